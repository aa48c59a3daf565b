/*
 * Binds the seventeen view fields of a ReportFilterNewFragment from its layout and releases them
 * in unbind. Compared with the ReportFilterFragment binding, it adds time-by, year, product
 * category and include-draft controls. It drops the mode, organization, sale order switch and
 * scroll views. Lookups throw at bind time when an id is absent or a view has the wrong class, and
 * unbind may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ReportFilterNewFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ReportFilterNewFragment target;

  @UiThread
  public ReportFilterNewFragment_ViewBinding(ReportFilterNewFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tvReportName, "field 'tvReportName'", BaseToolBarTextView.class);
    // Among the bindings in this package shown here, only this one binds itemTimeBy, itemYear and
    // itemProductCategory.
    target.itemTimeBy = Utils.findRequiredViewAsType(source, R.id.itemTimeBy, "field 'itemTimeBy'", CustomFilterItem.class);
    target.itemYear = Utils.findRequiredViewAsType(source, R.id.itemYear, "field 'itemYear'", CustomFilterItem.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", CustomFilterItem.class);
    target.itemFromDate = Utils.findRequiredViewAsType(source, R.id.itemFromDate, "field 'itemFromDate'", CustomFilterItem.class);
    target.itemToDate = Utils.findRequiredViewAsType(source, R.id.itemToDate, "field 'itemToDate'", CustomFilterItem.class);
    target.itemAnalysisBy = Utils.findRequiredViewAsType(source, R.id.itemAnalysisBy, "field 'itemAnalysisBy'", CustomFilterItem.class);
    target.itemStatisticBy = Utils.findRequiredViewAsType(source, R.id.itemStatisticBy, "field 'itemStatisticBy'", CustomFilterItem.class);
    target.itemProductCategory = Utils.findRequiredViewAsType(source, R.id.itemProductCategory, "field 'itemProductCategory'", CustomFilterItem.class);
    // Unlike the ReportFilterFragment binding, this container uses the id lnCountDisplay, while
    // its title and edit text keep the snake_case ids tv_count_display_title and
    // edt_count_display.
    target.lnCountDisplay = Utils.findRequiredViewAsType(source, R.id.lnCountDisplay, "field 'lnCountDisplay'", LinearLayout.class);
    target.tvCountDisplayTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_display_title, "field 'tvCountDisplayTitle'", BaseCaption1TextView.class);
    target.edtCountDisplay = Utils.findRequiredViewAsType(source, R.id.edt_count_display, "field 'edtCountDisplay'", CurrencyEditText.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", LinearLayout.class);
    // The include-draft row and its SwitchButton are both required, so the layout must declare
    // both lnIncludeDraft and swIncludeDraft.
    target.lnIncludeDraft = Utils.findRequiredViewAsType(source, R.id.lnIncludeDraft, "field 'lnIncludeDraft'", LinearLayout.class);
    target.swIncludeDraft = Utils.findRequiredViewAsType(source, R.id.swIncludeDraft, "field 'swIncludeDraft'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFilterNewFragment target = this.target;
    // Throws on a repeated call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seventeen fields the constructor set, in the same order, so the fragment
    // drops its references to the bound views.
    target.tvCancel = null;
    target.tvSave = null;
    target.tvReportName = null;
    target.itemTimeBy = null;
    target.itemYear = null;
    target.itemTime = null;
    target.itemFromDate = null;
    target.itemToDate = null;
    target.itemAnalysisBy = null;
    target.itemStatisticBy = null;
    target.itemProductCategory = null;
    target.lnCountDisplay = null;
    target.tvCountDisplayTitle = null;
    target.edtCountDisplay = null;
    target.rlRemove = null;
    target.lnIncludeDraft = null;
    target.swIncludeDraft = null;
  }
}
