/*
 * Stores the tvName text view and the ivCheck image view of a field-select row into the holder's
 * fields, looked up by view id, and clears them again on unbind. findRequiredViewAsType makes
 * construction fail as soon as the layout lacks a view or has one of the wrong type. unbind may
 * run only once: a second call finds target null and throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class FieldSelectAdapter$DisplayFieldHolderAdapter_ViewBinding implements Unbinder {
  private FieldSelectAdapter.DisplayFieldHolderAdapter target;

  @UiThread
  public FieldSelectAdapter$DisplayFieldHolderAdapter_ViewBinding(
      FieldSelectAdapter.DisplayFieldHolderAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldSelectAdapter.DisplayFieldHolderAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
