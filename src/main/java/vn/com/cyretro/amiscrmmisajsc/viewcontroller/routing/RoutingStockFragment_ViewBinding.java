/*
 * Assigns the fragment's rcvData and lnLoading fields from views found by id in the given root
 * view, and sets them back to null on unbind.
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

public class RoutingStockFragment_ViewBinding implements Unbinder {
  private RoutingStockFragment target;

  @UiThread
  public RoutingStockFragment_ViewBinding(RoutingStockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has a different
    // type.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingStockFragment target = this.target;
    // Unbinding works once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.lnLoading = null;
  }
}
