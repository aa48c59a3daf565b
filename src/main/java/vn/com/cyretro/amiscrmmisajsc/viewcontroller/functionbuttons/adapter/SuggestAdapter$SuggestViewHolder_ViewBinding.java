/*
 * Binds the five views of one suggestion row to a SuggestAdapter.SuggestViewHolder and clears them
 * again on unbind. There is no click handling here, because the holder sets its own listener on
 * the whole row.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SuggestAdapter$SuggestViewHolder_ViewBinding implements Unbinder {
  private SuggestAdapter.SuggestViewHolder target;

  @UiThread
  public SuggestAdapter$SuggestViewHolder_ViewBinding(SuggestAdapter.SuggestViewHolder target,
      View source) {
    this.target = target;

    // lineTop is kept as a plain View, so only its presence is checked and not its type. Each of
    // the other lookups also casts the view and throws if the id is missing or the view has
    // another type.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNameField = Utils.findRequiredViewAsType(source, R.id.tv_name_field, "field 'tvNameField'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.selectedItem = Utils.findRequiredViewAsType(source, R.id.selected_item, "field 'selectedItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestAdapter.SuggestViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.ivCheck = null;
    target.tvNameField = null;
    target.ivTick = null;
    target.selectedItem = null;
  }
}
