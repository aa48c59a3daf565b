/*
 * Connects the fragment's five view fields to the views in the inflated layout, looking each one
 * up by its id. The constructor uses Butterknife's findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type. unbind nulls those fields and drops the target reference, so
 * it can succeed only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class ReportListSettingFragment_ViewBinding implements Unbinder {
  private ReportListSettingFragment target;

  @UiThread
  public ReportListSettingFragment_ViewBinding(ReportListSettingFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.lnSyncTime = Utils.findRequiredViewAsType(source, R.id.lnSyncTime, "field 'lnSyncTime'", LinearLayout.class);
    target.swSyncTime = Utils.findRequiredViewAsType(source, R.id.swSyncTime, "field 'swSyncTime'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListSettingFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSave = null;
    target.rcvData = null;
    target.lnSyncTime = null;
    target.swSyncTime = null;
  }
}
