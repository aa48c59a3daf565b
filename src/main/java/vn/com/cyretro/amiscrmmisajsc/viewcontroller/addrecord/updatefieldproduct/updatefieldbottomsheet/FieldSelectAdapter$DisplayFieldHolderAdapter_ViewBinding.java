/*
 * Binds the holder's tvName and ivCheck fields to the views with the matching ids inside the row
 * view, and clears them again on unbind. findRequiredViewAsType throws if a view is absent or of
 * another type, so the row layout must contain both ids.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.updatefieldbottomsheet;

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
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
