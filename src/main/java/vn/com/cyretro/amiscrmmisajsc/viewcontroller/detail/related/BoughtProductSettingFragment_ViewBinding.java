/*
 * Looks up the six views of the bought-product settings layout by id and assigns them to the
 * fragment's fields. ButterKnife's Utils throws if any view is missing or has the wrong type.
 * unbind clears the fields again and releases the fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class BoughtProductSettingFragment_ViewBinding implements Unbinder {
  private BoughtProductSettingFragment target;

  /**
   * Runs on the UI thread, with source being the inflated root that holds all six ids.
   */
  @UiThread
  public BoughtProductSettingFragment_ViewBinding(BoughtProductSettingFragment target,
                                                  View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", CustomFilterItem.class);
    target.itemFromDate = Utils.findRequiredViewAsType(source, R.id.itemFromDate, "field 'itemFromDate'", CustomFilterItem.class);
    target.itemToDate = Utils.findRequiredViewAsType(source, R.id.itemToDate, "field 'itemToDate'", CustomFilterItem.class);
    target.itemAnalysisBy = Utils.findRequiredViewAsType(source, R.id.itemAnalysisBy, "field 'itemAnalysisBy'", CustomFilterItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtProductSettingFragment target = this.target;
    // A second unbind is rejected. The target reference is cleared before the fields, so this
    // binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSave = null;
    target.itemTime = null;
    target.itemFromDate = null;
    target.itemToDate = null;
    target.itemAnalysisBy = null;
  }
}
