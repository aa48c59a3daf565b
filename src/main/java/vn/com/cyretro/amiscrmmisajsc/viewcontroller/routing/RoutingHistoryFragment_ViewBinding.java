/*
 * Binds the routing history screen's list, loading panel and error view from an inflated layout
 * into the fragment's fields, and clears them again on unbind. The constructor must run before the
 * fragment reads those fields, and unbind can succeed only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class RoutingHistoryFragment_ViewBinding implements Unbinder {
  private RoutingHistoryFragment target;

  @UiThread
  public RoutingHistoryFragment_ViewBinding(RoutingHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or holds a view of another type, so the layout
    // and these three fields must change together.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    target.lnError = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnError'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that any later unbind call hits the exception above.
    this.target = null;

    target.rcvData = null;
    target.lnLoading = null;
    target.lnError = null;
  }
}
