/*
 * Connects ModuleSearchFragment's toolbar, progress, list, tab, toggle and error views to its
 * fields, and sends toolbar row clicks to clickEvent. ButterKnife finds this class by name when
 * binding the fragment. Any missing id or mismatched view type throws during construction. unbind
 * nulls every field, detaches the listener, and throws if it is called again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;

public class ModuleSearchFragment_ViewBinding implements Unbinder {
  private ModuleSearchFragment target;

  /**
   * Holds the toolbar view separately so its listener can still be removed after target.rlToolbar
   * is nulled.
   */
  private View rlToolbarView;

  @UiThread
  public ModuleSearchFragment_ViewBinding(final ModuleSearchFragment target, View source) {
    this.target = target;

    View view;
    target.bsvSearchModule = Utils.findRequiredViewAsType(source, R.id.bsv_search_module, "field 'bsvSearchModule'", BaseSearchViewType1.class);
    // One lookup feeds both the rlToolbar field and the click wiring; castView throws unless the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar' and method 'clickEvent'");
    target.rlToolbar = Utils.castView(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    rlToolbarView = view;
    // Repeated clicks that come in before the main thread re-enables the debouncing listener are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.layoutToggle = Utils.findRequiredViewAsType(source, R.id.layout_toggle, "field 'layoutToggle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleSearchFragment target = this.target;
    // Guards against a double unbind; the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsvSearchModule = null;
    target.rlToolbar = null;
    target.rlProgress = null;
    target.rcvCommon = null;
    target.lnErrorView = null;
    target.rcvTab = null;
    target.layoutToggle = null;

    // Clearing the listener releases the fragment, which the anonymous listener captured as
    // target.
    rlToolbarView.setOnClickListener(null);
    rlToolbarView = null;
  }
}
