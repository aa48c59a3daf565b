/*
 * Binds the four view fields of UserInfoFragment from an inflated layout and releases them again.
 * The constructor looks each view up by id and expected type and assigns it straight into the
 * fragment; unbind sets them back to null so the fragment no longer holds its views.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcvItem, "field 'rcvItem'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.viewShimmer = Utils.findRequiredViewAsType(source, R.id.viewShimmer, "field 'viewShimmer'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvItem = null;
    target.shimmerFrameLayout = null;
    target.viewShimmer = null;
  }
}
