/*
 * ButterKnife Unbinder for BottomSheetAdapter.BottomSheetTitleViewHolder. The constructor looks up
 * the view with id tvTitle in the source as a TextView, which throws IllegalStateException naming
 * the field if it is absent or of another type, and then ends by throwing. unbind throws
 * IllegalStateException on every call.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetAdapter$BottomSheetTitleViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.BottomSheetTitleViewHolder target;

  @UiThread
  public BottomSheetAdapter$BottomSheetTitleViewHolder_ViewBinding(BottomSheetAdapter.BottomSheetTitleViewHolder target,
      View source) {
    // The holder has no field to receive the view, so binding always fails
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
