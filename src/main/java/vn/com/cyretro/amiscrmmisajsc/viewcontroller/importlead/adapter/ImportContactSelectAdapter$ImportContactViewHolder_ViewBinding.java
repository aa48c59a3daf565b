/*
 * Connects the seven view fields of ImportContactSelectAdapter's view holder to the views of one
 * inflated row, and detaches them again. The constructor fills each field with a required lookup
 * by id. That lookup fails with an exception if the row lacks the id or holds a different view
 * type. unbind nulls every field and may be called only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;

public class ImportContactSelectAdapter$ImportContactViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is what marks the binding as
   * already released.
   */
  private ImportContactSelectAdapter.ImportContactViewHolder target;

  @UiThread
  public ImportContactSelectAdapter$ImportContactViewHolder_ViewBinding(
      ImportContactSelectAdapter.ImportContactViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a layout missing one of these ids fails at
    // construction and names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivNoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_no_avatar, "field 'ivNoAvatar'", BaseNoAvatarView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactSelectAdapter.ImportContactViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a retry after this point also hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvNote = null;
    target.ivNoAvatar = null;
    target.layoutSelect = null;
    target.rlSelect = null;
    target.ivCheck = null;
    target.layoutContact = null;
  }
}
