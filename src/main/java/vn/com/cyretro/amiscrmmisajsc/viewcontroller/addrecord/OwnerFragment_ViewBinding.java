/*
 * Generated Butter Knife binding that wires OwnerFragment's views by resource id and clears them
 * again. The constructor looks up each required view in the inflated source and writes it into the
 * fragment's fields. It gives layout_owner, tvDone and layout_back a debouncing click listener
 * that forwards to clickEvent. unbind later nulls those fields and detaches the listeners, so it
 * must run once, after the constructor, before the view hierarchy is dropped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class OwnerFragment_ViewBinding implements Unbinder {
  private OwnerFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment also holds this view as
   * layoutOwner.
   */
  private View viewLayoutOwner;

  private View viewTvDone;

  /**
   * layout_back has no fragment field, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View viewLayoutBack;

  @UiThread
  public OwnerFragment_ViewBinding(final OwnerFragment target, View source) {
    this.target = target;

    View view;
    target.bsvSearchOwner = Utils.findRequiredViewAsType(source, R.id.bsv_search_owner, "field 'bsvSearchOwner'", BaseSearchView.class);
    target.rvOwnerList = Utils.findRequiredViewAsType(source, R.id.rvOwnerList, "field 'rvOwnerList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.layout_owner, "field 'layoutOwner' and method 'clickEvent'");
    target.layoutOwner = Utils.castView(view, R.id.layout_owner, "field 'layoutOwner'", RelativeLayout.class);
    viewLayoutOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'clickEvent'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", BaseSubHeaderTextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frameLoading, "field 'frameLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    // Bound for its click only: the view is kept here and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickEvent'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OwnerFragment target = this.target;
    // A second unbind finds target already null and throws, so a double teardown shows up at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsvSearchOwner = null;
    target.rvOwnerList = null;
    target.tvTitle = null;
    target.layoutOwner = null;
    target.tvDone = null;
    target.frameLoading = null;
    target.lnErrorView = null;

    // Listeners are removed as well as the references, because each listener's closure still
    // captures the fragment.
    viewLayoutOwner.setOnClickListener(null);
    viewLayoutOwner = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
