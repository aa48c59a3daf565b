/*
 * Binds SettingFragmentV2's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor assigns every field with a required, type-checked
 * lookup; unbind nulls the same fields and can run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SettingFragmentV2_ViewBinding implements Unbinder {
  private SettingFragmentV2 target;

  @UiThread
  public SettingFragmentV2_ViewBinding(SettingFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.rcvListItem = Utils.findRequiredViewAsType(source, R.id.rcvListItem, "field 'rcvListItem'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.viewShimmer = Utils.findRequiredViewAsType(source, R.id.viewShimmer, "field 'viewShimmer'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragmentV2 target = this.target;
    // The first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvListItem = null;
    target.toolbar = null;
    target.shimmerFrameLayout = null;
    target.viewShimmer = null;
  }
}
