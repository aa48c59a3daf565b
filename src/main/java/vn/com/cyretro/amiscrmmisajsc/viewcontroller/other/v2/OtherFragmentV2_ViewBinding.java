/*
 * Links the fragment's view fields to the views in its inflated layout, and later clears them. The
 * constructor looks up each of the fifteen ids with findRequiredViewAsType and assigns the result
 * to the field of the same name; the lookup fails if a view is missing or has a different type.
 * unbind sets every one of those fields to null, along with the stored target.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public class OtherFragmentV2_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Null means the bindings have already been cleared.
     */
    private OtherFragmentV2 target;

    @UiThread
    public OtherFragmentV2_ViewBinding(OtherFragmentV2 target, View source) {
        this.target = target;

        target.rcvMore = Utils.findRequiredViewAsType(source, R.id.rcvMore, "field 'rcvMore'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserAvatar = Utils.findRequiredViewAsType(source, R.id.tvUserAvatar, "field 'tvUserAvatar'", TextView.class);
        target.msSort = Utils.findRequiredViewAsType(source, R.id.msSort, "field 'msSort'", MSBridgeNumber.class);
        target.msSetting = Utils.findRequiredViewAsType(source, R.id.msSetting, "field 'msSetting'", MSBridgeNumber.class);
        target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tvUserCode, "field 'tvUserCode'", TextView.class);
        target.tvUserDescription = Utils.findRequiredViewAsType(source, R.id.tvUserDescription, "field 'tvUserDescription'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.frmDirectional = Utils.findRequiredViewAsType(source, R.id.frmDirectional, "field 'frmDirectional'", FrameLayout.class);
        target.cardUser = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
        target.itemCardUserInfo = Utils.findRequiredViewAsType(source, R.id.itemCardUserInfo, "field 'itemCardUserInfo'", LinearLayoutCompat.class);
        target.viewShimmer = Utils.findRequiredViewAsType(source, R.id.viewShimmer, "field 'viewShimmer'", LinearLayoutCompat.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that any later call to unbind fails fast, while the local
        // copy is still used to null the fields.
        this.target = null;

        target.rcvMore = null;
        target.tvUserName = null;
        target.tvUserAvatar = null;
        target.msSort = null;
        target.msSetting = null;
        target.tvUserCode = null;
        target.tvUserDescription = null;
        target.ivUserAvatar = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.frmDirectional = null;
        target.cardUser = null;
        target.itemCardUserInfo = null;
        target.viewShimmer = null;
        target.shimmerFrameLayout = null;
    }
}
