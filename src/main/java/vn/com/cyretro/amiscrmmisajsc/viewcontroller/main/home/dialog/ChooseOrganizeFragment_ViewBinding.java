/*
 * Binds the four views of ChooseOrganizeFragment from a layout view into the fragment's fields,
 * and clears them again. The constructor looks up each view by id through Butter Knife's Utils,
 * which throws if a required view is missing or has the wrong type. unbind later nulls the same
 * fields so the fragment stops holding the views. It may run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class ChooseOrganizeFragment_ViewBinding implements Unbinder {
  private ChooseOrganizeFragment target;

  @UiThread
  public ChooseOrganizeFragment_ViewBinding(ChooseOrganizeFragment target, View source) {
    this.target = target;

    target.itemMode = Utils.findRequiredViewAsType(source, R.id.itemMode, "field 'itemMode'", CustomFilterItem.class);
    target.itemOrganization = Utils.findRequiredViewAsType(source, R.id.itemOrganization, "field 'itemOrganization'", CustomFilterItem.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'btnCancel'", BaseSubHeaderTextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'btnSave'", BaseSubHeaderTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrganizeFragment target = this.target;
    // A second unbind finds target already null and throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMode = null;
    target.itemOrganization = null;
    target.btnCancel = null;
    target.btnSave = null;
  }
}
