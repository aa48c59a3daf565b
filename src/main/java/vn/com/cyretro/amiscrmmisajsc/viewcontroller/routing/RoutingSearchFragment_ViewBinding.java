/*
 * Binds the four view fields of RoutingSearchFragment to their views in the layout, using
 * ButterKnife's required-view lookup. unbind clears those fields again and can run only once per
 * binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class RoutingSearchFragment_ViewBinding implements Unbinder {
  private RoutingSearchFragment target;

  @UiThread
  public RoutingSearchFragment_ViewBinding(RoutingSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.bsvSearchModule = Utils.findRequiredViewAsType(source, R.id.bsv_search_module, "field 'bsvSearchModule'", BaseSearchViewType1.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.lnError = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnError'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingSearchFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the fragment no longer holds references to the
    // views once it is unbound.
    this.target = null;

    target.bsvSearchModule = null;
    target.rlToolbar = null;
    target.rcvData = null;
    target.lnError = null;
  }
}
