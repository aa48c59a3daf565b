/*
 * Connects a note-attachment view holder's fields to the views inside its row layout, and later
 * clears them again. The constructor looks up each view by id in the source view and assigns it to
 * the holder. unbind drops the holder reference and nulls those same fields, and it may succeed
 * only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class NoteAttachmentAdapter$NoteAttachmentViewHolder_ViewBinding implements Unbinder {
  private NoteAttachmentAdapter.NoteAttachmentViewHolder target;

  @UiThread
  public NoteAttachmentAdapter$NoteAttachmentViewHolder_ViewBinding(
      NoteAttachmentAdapter.NoteAttachmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text is used in that error message.
    target.rlFatherLayout = Utils.findRequiredViewAsType(source, R.id.rl_father_layout, "field 'rlFatherLayout'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.lineFull = Utils.findRequiredView(source, R.id.line_full, "field 'lineFull'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAttachmentAdapter.NoteAttachmentViewHolder target = this.target;
    // Reading and checking the stored target first makes a second unbind call fail with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFatherLayout = null;
    target.ivThumbnail = null;
    target.tvFileName = null;
    target.tvSize = null;
    target.lineFull = null;
  }
}
