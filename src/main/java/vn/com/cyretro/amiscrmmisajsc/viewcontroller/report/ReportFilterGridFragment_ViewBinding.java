/*
 * Binds the eight view fields of a ReportFilterGridFragment from its layout and clears them again
 * in unbind. It uses the same required-view lookups and once-only unbind rule as the other report
 * filter bindings.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ReportFilterGridFragment_ViewBinding implements Unbinder {
  private ReportFilterGridFragment target;

  @UiThread
  public ReportFilterGridFragment_ViewBinding(ReportFilterGridFragment target, View source) {
    this.target = target;

    // The three header views come first and the other five are all CustomFilterItem rows; any id
    // missing from the grid layout makes binding throw.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tvReportName, "field 'tvReportName'", BaseToolBarTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", CustomFilterItem.class);
    target.itemFromDate = Utils.findRequiredViewAsType(source, R.id.itemFromDate, "field 'itemFromDate'", CustomFilterItem.class);
    target.itemToDate = Utils.findRequiredViewAsType(source, R.id.itemToDate, "field 'itemToDate'", CustomFilterItem.class);
    target.itemAnalysisBy = Utils.findRequiredViewAsType(source, R.id.itemAnalysisBy, "field 'itemAnalysisBy'", CustomFilterItem.class);
    target.itemStatisticBy = Utils.findRequiredViewAsType(source, R.id.itemStatisticBy, "field 'itemStatisticBy'", CustomFilterItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFilterGridFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the eight fields assigned in the constructor; a field added there must also
    // be nulled here.
    target.tvCancel = null;
    target.tvSave = null;
    target.tvReportName = null;
    target.itemTime = null;
    target.itemFromDate = null;
    target.itemToDate = null;
    target.itemAnalysisBy = null;
    target.itemStatisticBy = null;
  }
}
