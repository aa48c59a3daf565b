/*
 * Finds the seven views of a selection row and stores them in
 * AddRecordAdapter.ItemSelectViewHolder: the clickable container, the item layout, the title, the
 * value text, the trailing icon, the value background and the error caption. unbind nulls them
 * once. One holder serves list, date, lookup, user, tree and time fields in both orientations, so
 * every layout used for them must contain all seven ids.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AddRecordAdapter$ItemSelectViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemSelectViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemSelectViewHolder_ViewBinding(AddRecordAdapter.ItemSelectViewHolder target,
      View source) {
    this.target = target;

    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    // bbvContent is checked only as a TextView, so the layout may place any TextView subclass
    // under this id.
    target.bbvContent = Utils.findRequiredViewAsType(source, R.id.bbv_content, "field 'bbvContent'", TextView.class);
    target.icView = Utils.findRequiredViewAsType(source, R.id.ic_view, "field 'icView'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", BaseCaption1TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemSelectViewHolder target = this.target;
    // Once target is null, a further unbind throws IllegalStateException rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlType2 = null;
    target.lnItem = null;
    target.tvTitle = null;
    target.bbvContent = null;
    target.icView = null;
    target.rlContent = null;
    target.tvError = null;
  }
}
