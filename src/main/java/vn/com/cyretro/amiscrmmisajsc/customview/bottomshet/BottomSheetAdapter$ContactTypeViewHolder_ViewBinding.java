/*
 * Fills the five view fields of BottomSheetAdapter.ContactTypeViewHolder from an inflated
 * check-style row and empties them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws IllegalStateException naming the field when the id is
 * missing or the view has another type. A layout that lacks any of these ids therefore fails when
 * the holder is created.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class BottomSheetAdapter$ContactTypeViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.ContactTypeViewHolder target;

  @UiThread
  public BottomSheetAdapter$ContactTypeViewHolder_ViewBinding(BottomSheetAdapter.ContactTypeViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseBodyTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // rlItem is typed LinearLayout here, matching the holder's declaration. The image-row binding
    // uses the same id as a RelativeLayout in its own layout.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.lnTitle = Utils.findRequiredViewAsType(source, R.id.lnTitle, "field 'lnTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseBodyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.ContactTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.rlItem = null;
    target.lnTitle = null;
    target.tvTitle = null;
  }
}
