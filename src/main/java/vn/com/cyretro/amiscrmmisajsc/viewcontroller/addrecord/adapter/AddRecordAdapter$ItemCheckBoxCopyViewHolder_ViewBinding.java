/*
 * Puts the copy checkbox and its caption from a copy-checkbox row into
 * AddRecordAdapter.ItemCheckBoxCopyViewHolder, and clears them on unbind. The holder attaches its
 * checked-change listener to cbCopy right after this binding runs, so the lookup must succeed
 * first.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AddRecordAdapter$ItemCheckBoxCopyViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemCheckBoxCopyViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemCheckBoxCopyViewHolder_ViewBinding(
      AddRecordAdapter.ItemCheckBoxCopyViewHolder target, View source) {
    this.target = target;

    target.cbCopy = Utils.findRequiredViewAsType(source, R.id.cb_copy, "field 'cbCopy'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_box, "field 'tvContent'", BaseCaption1TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemCheckBoxCopyViewHolder target = this.target;
    // unbind works only once: target becomes null before the fields do, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCopy = null;
    target.tvContent = null;
  }
}
