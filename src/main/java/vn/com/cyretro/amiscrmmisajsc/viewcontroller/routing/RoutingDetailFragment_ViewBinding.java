/*
 * Fills fifteen view fields of a RoutingDetailFragment from its inflated layout and clears them
 * again on unbind; no click listeners are attached. Every lookup in the constructor must find its
 * view. unbind may run only once, after which all of those fragment fields are null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;

public class RoutingDetailFragment_ViewBinding implements Unbinder {
  private RoutingDetailFragment target;

  @UiThread
  public RoutingDetailFragment_ViewBinding(RoutingDetailFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is missing from source or the view is not
    // of the given class. vpDetail, for example, must be a ViewPagerNotSwipe in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.lnInfo = Utils.findRequiredViewAsType(source, R.id.lnInfo, "field 'lnInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.lnTime = Utils.findRequiredViewAsType(source, R.id.lnTime, "field 'lnTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lnDistance = Utils.findRequiredViewAsType(source, R.id.lnDistance, "field 'lnDistance'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", TextView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcvTab, "field 'rcvTab'", RecyclerView.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vpDetail, "field 'vpDetail'", ViewPagerNotSwipe.class);
    target.rcvCustomBottomTab = Utils.findRequiredViewAsType(source, R.id.rcv_custom_bottom_tab, "field 'rcvCustomBottomTab'", RecyclerView.class);
    target.ivIsCorrectRoute = Utils.findRequiredViewAsType(source, R.id.ivIsCorrectRoute, "field 'ivIsCorrectRoute'", ImageView.class);
    target.lnBottomTab = Utils.findRequiredViewAsType(source, R.id.ln_bottom_tab, "field 'lnBottomTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running the assignments
    // again.
    this.target = null;

    // This list must name the same fields the constructor assigns, or the fragment keeps a view
    // reference after unbind.
    target.ivBack = null;
    target.lnInfo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.lnTime = null;
    target.tvTime = null;
    target.lnDistance = null;
    target.tvDistance = null;
    target.ivPin = null;
    target.tvPin = null;
    target.rcvTab = null;
    target.vpDetail = null;
    target.rcvCustomBottomTab = null;
    target.ivIsCorrectRoute = null;
    target.lnBottomTab = null;
  }
}
