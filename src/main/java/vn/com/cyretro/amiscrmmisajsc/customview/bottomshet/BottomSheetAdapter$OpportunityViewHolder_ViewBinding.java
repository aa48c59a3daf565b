/*
 * Binds the selection container, check mark, circular progress ring, like/unlike icon and label of
 * an opportunity-status row to BottomSheetAdapter.OpportunityViewHolder, and clears them on
 * unbind. The holder shows either the progress ring or the icon in the same row, so both views
 * must exist in item_bottom_sheet_opportunity even though only one is visible at a time.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;

public class BottomSheetAdapter$OpportunityViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.OpportunityViewHolder target;

  @UiThread
  public BottomSheetAdapter$OpportunityViewHolder_ViewBinding(BottomSheetAdapter.OpportunityViewHolder target,
      View source) {
    this.target = target;

    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // The view with id progress_bar is cast to the app's CircleProgressView, so any other view
    // type under that id makes this lookup throw.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressView'", CircleProgressView.class);
    target.ivLikeOrUnlike = Utils.findRequiredViewAsType(source, R.id.iv_like_or_unlike, "field 'ivLikeOrUnlike'", ImageView.class);
    target.tvChooseField = Utils.findRequiredViewAsType(source, R.id.tv_choose_field, "field 'tvChooseField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.OpportunityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSelect = null;
    target.ivCheck = null;
    target.progressView = null;
    target.ivLikeOrUnlike = null;
    target.tvChooseField = null;
  }
}
