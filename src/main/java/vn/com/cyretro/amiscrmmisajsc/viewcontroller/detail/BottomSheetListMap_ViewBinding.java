/*
 * Assigns BottomSheetListMap's rcvAddress field from the rcvAddress RecyclerView in a source view,
 * and clears it on unbind. The lookup fails when the view is missing or of another type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetListMap_ViewBinding implements Unbinder {
  private BottomSheetListMap target;

  @UiThread
  public BottomSheetListMap_ViewBinding(BottomSheetListMap target, View source) {
    this.target = target;

    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcvAddress, "field 'rcvAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetListMap target = this.target;
    // Unbinding twice throws, because the target reference is already cleared after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAddress = null;
  }
}
