/*
 * Connects ModuleProductSearchFragment's view fields to the views in its layout, and routes clicks
 * on the toolbar row to the fragment's clickEvent. ButterKnife finds this class by name when the
 * fragment is bound. The constructor fills the fields one by one and throws at the first id that
 * is missing or has the wrong view type. unbind undoes both the fields and the listener, and may
 * run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class ModuleProductSearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private ModuleProductSearchFragment target;

  /**
   * Kept apart from target.rlToolbar because unbind nulls that field before it removes the click
   * listener.
   */
  private View rlToolbarView;

  @UiThread
  public ModuleProductSearchFragment_ViewBinding(final ModuleProductSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is not under source or the view is not of the given class.
    target.bsvSearchModule = Utils.findRequiredViewAsType(source, R.id.bsv_search_module, "field 'bsvSearchModule'", BaseSearchViewType1.class);
    // The description names both the field and the method because this one view serves both;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar' and method 'clickEvent'");
    target.rlToolbar = Utils.castView(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    rlToolbarView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables it
    // after the previous click, so a rapid double tap calls clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent();
      }
    });
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    target.lnStock = Utils.findRequiredViewAsType(source, R.id.lnStock, "field 'lnStock'", LinearLayout.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", BaseSubHeaderTextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleProductSearchFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsvSearchModule = null;
    target.rlToolbar = null;
    target.lnFilter = null;
    target.lnStock = null;
    target.tvStock = null;
    target.tvSetting = null;
    target.ivArrow = null;
    target.rcvCommon = null;
    target.lnErrorView = null;

    // The anonymous listener holds the fragment, so removing it stops the toolbar view from
    // keeping the fragment reachable after unbind.
    rlToolbarView.setOnClickListener(null);
    rlToolbarView = null;
  }
}
