/*
 * Binds the icon, name, container and more-icon views of an image-style row to
 * BottomSheetAdapter.ImageTypeViewHolder, and clears them on unbind. The adapter builds this
 * holder from item_bottom_sheet_image and, for unmatched types, from item_header_object. Both
 * layouts therefore need iv_icon, tv_name, rl_item and iv_more with these view types for the
 * constructor to succeed.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class BottomSheetAdapter$ImageTypeViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.ImageTypeViewHolder target;

  @UiThread
  public BottomSheetAdapter$ImageTypeViewHolder_ViewBinding(BottomSheetAdapter.ImageTypeViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseBodyTextView.class);
    // rl_item must be a RelativeLayout in these layouts, unlike the contact row, where the same id
    // is a LinearLayout.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.ImageTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.rlItem = null;
    target.ivMore = null;
  }
}
