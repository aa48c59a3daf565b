/*
 * Connects the views of the home dashboard layout to the matching fields of a HomeV2Fragment, and
 * clears them again. The constructor looks up each id under the given root view and assigns the
 * result to its field. unbind nulls those fields and forgets the fragment, after which the
 * fragment's view fields must not be used.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  private HomeV2Fragment target;

  @UiThread
  public HomeV2Fragment_ViewBinding(HomeV2Fragment target, android.view.View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all eight views.
    target.frmDirectionalMain = Utils.findRequiredViewAsType(source, R.id.frmDirectionalMain, "field 'frmDirectionalMain'", FrameLayout.class);
    target.rcvListItem = Utils.findRequiredViewAsType(source, R.id.rcvListItem, "field 'rcvListItem'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.spnBrandName = Utils.findRequiredViewAsType(source, R.id.spnBrandName, "field 'spnBrandName'", TextView.class);
    // viewMore is looked up without a type check because its field is a plain View.
    target.viewMore = Utils.findRequiredView(source, R.id.viewMore, "field 'viewMore'");
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    target.msNotification = Utils.findRequiredViewAsType(source, R.id.msNotification, "field 'msNotification'", MSBridgeNumber.class);
    target.msReport = Utils.findRequiredViewAsType(source, R.id.msReport, "field 'msReport'", MSBridgeNumber.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeV2Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmDirectionalMain = null;
    target.rcvListItem = null;
    target.swipeRefresh = null;
    target.spnBrandName = null;
    target.viewMore = null;
    target.rlMore = null;
    target.msNotification = null;
    target.msReport = null;
  }
}
