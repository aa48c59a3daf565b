/*
 * Puts the header row's title text and top divider view into the fields of
 * AddRecordAdapter.HeaderViewHolder, and nulls them again in unbind. The constructor fills the
 * fields. unbind may then run once; a second call finds target null and throws
 * IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class AddRecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.HeaderViewHolder target;

  @UiThread
  public AddRecordAdapter$HeaderViewHolder_ViewBinding(AddRecordAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.HeaderViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails loudly instead of touching a
    // holder this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.viewTop = null;
  }
}
