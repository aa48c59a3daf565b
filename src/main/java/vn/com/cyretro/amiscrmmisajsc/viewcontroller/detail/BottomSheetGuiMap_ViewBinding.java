/*
 * Assigns BottomSheetGuiMap's btnDismiss field from the btn_dismiss view in a source view, and
 * clears it on unbind. findRequiredViewAsType fails if that view is absent or is not a TextView.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetGuiMap_ViewBinding implements Unbinder {
  private BottomSheetGuiMap target;

  @UiThread
  public BottomSheetGuiMap_ViewBinding(BottomSheetGuiMap target, View source) {
    this.target = target;

    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetGuiMap target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDismiss = null;
  }
}
