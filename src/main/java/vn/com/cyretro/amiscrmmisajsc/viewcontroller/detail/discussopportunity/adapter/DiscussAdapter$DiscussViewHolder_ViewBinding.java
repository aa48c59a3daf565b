/*
 * Fills the view fields of one discussion row holder from its row layout: the constructor finds
 * each required view by id, checks its type and stores it, and unbind nulls them again. Each view
 * must exist in the row layout with the expected type, or the lookup fails when the holder is
 * built. unbind may run once; the target reference is cleared first, so a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class DiscussAdapter$DiscussViewHolder_ViewBinding implements Unbinder {
    private DiscussAdapter.DiscussViewHolder target;

    @UiThread
    public DiscussAdapter$DiscussViewHolder_ViewBinding(DiscussAdapter.DiscussViewHolder target, View source) {
        this.target = target;

        // Both avatar views are bound because the adapter shows one or the other depending on
        // whether the user's photo loads.
        target.ivCircleImage = Utils.findRequiredViewAsType(source, R.id.iv_circle_image, "field 'ivCircleImage'", CircleImageView.class);
        target.ivNoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_no_avatar, "field 'ivNoAvatar'", BaseNoAvatarView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussAdapter.DiscussViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCircleImage = null;
        target.ivNoAvatar = null;
        target.tvUser = null;
        target.tvBody = null;
        target.rlBody = null;
        target.tvDate = null;
    }
}
