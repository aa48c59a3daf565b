/*
 * Connects the tvName and ivCheck views of a row layout to a FieldSelectEnumDateAdapter row
 * holder. The constructor requires both ids to be present with matching types, and unbind nulls
 * both fields. Calling unbind a second time throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class FieldSelectEnumDateAdapter$DisplayFieldHolderAdapter_ViewBinding implements Unbinder {
  private FieldSelectEnumDateAdapter.DisplayFieldHolderAdapter target;

  @UiThread
  public FieldSelectEnumDateAdapter$DisplayFieldHolderAdapter_ViewBinding(
      FieldSelectEnumDateAdapter.DisplayFieldHolderAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldSelectEnumDateAdapter.DisplayFieldHolderAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
