/*
 * Connects a ReportFilterFragment to its inflated layout. The constructor finds each required view
 * by id under source, checks its class and stores it in the fragment's field. unbind reverses this
 * by nulling every field it set. The binder keeps the fragment reference only between those two
 * calls, so a second unbind throws IllegalStateException. Both are annotated for the UI thread,
 * and a missing or mistyped view fails at bind time with an error naming the field.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ReportFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private ReportFilterFragment target;

  @UiThread
  public ReportFilterFragment_ViewBinding(ReportFilterFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the given field description, when the id is absent from source
    // or the view is not of the requested class.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tvReportName, "field 'tvReportName'", BaseToolBarTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", CustomFilterItem.class);
    target.itemFromDate = Utils.findRequiredViewAsType(source, R.id.itemFromDate, "field 'itemFromDate'", CustomFilterItem.class);
    target.itemToDate = Utils.findRequiredViewAsType(source, R.id.itemToDate, "field 'itemToDate'", CustomFilterItem.class);
    target.itemAnalysisBy = Utils.findRequiredViewAsType(source, R.id.itemAnalysisBy, "field 'itemAnalysisBy'", CustomFilterItem.class);
    target.itemMode = Utils.findRequiredViewAsType(source, R.id.itemMode, "field 'itemMode'", CustomFilterItem.class);
    target.itemOrganization = Utils.findRequiredViewAsType(source, R.id.itemOrganization, "field 'itemOrganization'", CustomFilterItem.class);
    target.itemStatisticBy = Utils.findRequiredViewAsType(source, R.id.itemStatisticBy, "field 'itemStatisticBy'", CustomFilterItem.class);
    // This layout uses the snake_case ids ln_count_display, tv_count_display_title,
    // edt_count_display, sc_control and rl_remove, so renaming any of them in XML must be mirrored
    // here.
    target.lnCountDisplay = Utils.findRequiredViewAsType(source, R.id.ln_count_display, "field 'lnCountDisplay'", LinearLayout.class);
    target.tvCountDisplayTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_display_title, "field 'tvCountDisplayTitle'", BaseCaption1TextView.class);
    target.edtCountDisplay = Utils.findRequiredViewAsType(source, R.id.edt_count_display, "field 'edtCountDisplay'", CurrencyEditText.class);
    target.lnSaleOrderSwitch = Utils.findRequiredViewAsType(source, R.id.lnSaleOrderSwitch, "field 'lnSaleOrderSwitch'", LinearLayout.class);
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SwitchButton.class);
    // rlRemove is bound as a LinearLayout, so the view with id rl_remove must be a LinearLayout or
    // a subclass of it.
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", LinearLayout.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nestScroll, "field 'nestScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local first lets the method null the member and still reach the
    // fragment's fields.
    ReportFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 fields set by the constructor are cleared, so the fragment keeps no references to
    // views after unbinding.
    target.tvCancel = null;
    target.tvSave = null;
    target.tvReportName = null;
    target.itemTime = null;
    target.itemFromDate = null;
    target.itemToDate = null;
    target.itemAnalysisBy = null;
    target.itemMode = null;
    target.itemOrganization = null;
    target.itemStatisticBy = null;
    target.lnCountDisplay = null;
    target.tvCountDisplayTitle = null;
    target.edtCountDisplay = null;
    target.lnSaleOrderSwitch = null;
    target.scControl = null;
    target.rlRemove = null;
    target.nestScroll = null;
  }
}
