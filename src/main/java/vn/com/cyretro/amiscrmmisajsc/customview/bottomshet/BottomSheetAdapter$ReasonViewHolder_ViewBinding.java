/*
 * Binds the eight views of a reason row to BottomSheetAdapter.ReasonViewHolder. Four are header
 * parts (icon, title, accept button, header container) and four are per-item parts (checkbox,
 * name, check mark, select area). Every row is inflated with the header parts, because the holder
 * shows the header container only at position 0 and hides it elsewhere. unbind resets target first
 * and then each field, so calling it twice throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetAdapter$ReasonViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.ReasonViewHolder target;

  @UiThread
  public BottomSheetAdapter$ReasonViewHolder_ViewBinding(BottomSheetAdapter.ReasonViewHolder target, View source) {
    this.target = target;

    target.ivReason = Utils.findRequiredViewAsType(source, R.id.iv_reason, "field 'ivReason'", ImageView.class);
    target.cbReason = Utils.findRequiredViewAsType(source, R.id.cb_reason, "field 'cbReason'", CheckBox.class);
    target.tvTitleReason = Utils.findRequiredViewAsType(source, R.id.tv_title_reason, "field 'tvTitleReason'", TextView.class);
    target.tvTitleAccept = Utils.findRequiredViewAsType(source, R.id.tv_title_accept, "field 'tvTitleAccept'", TextView.class);
    // The header container is found under rl_title, the same id the call row uses for its own
    // header, so the two layouts share that name.
    target.rlTitleReason = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitleReason'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.ReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReason = null;
    target.cbReason = null;
    target.tvTitleReason = null;
    target.tvTitleAccept = null;
    target.rlTitleReason = null;
    target.tvName = null;
    target.ivCheck = null;
    target.layoutSelect = null;
  }
}
