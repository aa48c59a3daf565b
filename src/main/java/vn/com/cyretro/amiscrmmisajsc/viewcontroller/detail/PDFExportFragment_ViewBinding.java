/*
 * Connects the fragment's view fields to the views found by id in the given layout, and
 * disconnects them again. The constructor looks up each id with findRequiredViewAsType, which
 * fails if a view is missing or has another type. unbind sets the same fields back to null and may
 * run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class PDFExportFragment_ViewBinding implements Unbinder {
  private PDFExportFragment target;

  @UiThread
  public PDFExportFragment_ViewBinding(PDFExportFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rlOverLayFormLayout = Utils.findRequiredViewAsType(source, R.id.rl_overLay_formlayout, "field 'rlOverLayFormLayout'", RelativeLayout.class);
    target.bct_layout = Utils.findRequiredViewAsType(source, R.id.bct_layout, "field 'bct_layout'", BaseCaption1TextView.class);
    target.ivIconLayout = Utils.findRequiredViewAsType(source, R.id.iv_icon_layout, "field 'ivIconLayout'", ImageView.class);
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsvSearch, "field 'bsvSearch'", BaseSearchView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFExportFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl_title = null;
    target.rlOverLayFormLayout = null;
    target.bct_layout = null;
    target.ivIconLayout = null;
    target.bsvSearch = null;
    target.rcvData = null;
  }
}
