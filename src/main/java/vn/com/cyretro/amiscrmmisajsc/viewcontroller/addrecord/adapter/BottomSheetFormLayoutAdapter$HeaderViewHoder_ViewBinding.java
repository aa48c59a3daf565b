/*
 * Sets a header row holder's tvHeader field to the TextView with id tv_header_object in the row
 * view, and clears that field again on unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetFormLayoutAdapter$HeaderViewHoder_ViewBinding implements Unbinder {
  private BottomSheetFormLayoutAdapter.HeaderViewHoder target;

  @UiThread
  public BottomSheetFormLayoutAdapter$HeaderViewHoder_ViewBinding(BottomSheetFormLayoutAdapter.HeaderViewHoder target,
      View source) {
    this.target = target;

    // Throws if tv_header_object is missing from source or is not a TextView, with the quoted
    // field name in the message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFormLayoutAdapter.HeaderViewHoder target = this.target;
    // target is null after the first unbind, so a second call throws here and each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
