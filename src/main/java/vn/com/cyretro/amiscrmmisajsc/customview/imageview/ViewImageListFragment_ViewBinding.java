/*
 * Binds ViewImageListFragment's views from its inflated layout and sends clicks on the cancel and
 * share views to clickEvent. The constructor looks up each required view by id and casts it into
 * the matching fragment field, keeping the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and listener and can run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ViewImageListFragment_ViewBinding implements Unbinder {
  private ViewImageListFragment target;

  private View rlCancelView;

  private View rlShareView;

  @UiThread
  public ViewImageListFragment_ViewBinding(final ViewImageListFragment target, View source) {
    this.target = target;

    View view;
    // Bound without a click listener; the bar is toggled only by image taps reported from the
    // pager adapter.
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'clickEvent'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not pop or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'clickEvent'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // These two views get no click listener here; the label is set by the page listener and the
    // pager holds the image views.
    target.tvPositionImage = Utils.findRequiredViewAsType(source, R.id.tv_position_image, "field 'tvPositionImage'", TextView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewImageListFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlControl = null;
    target.rlCancel = null;
    target.rlShare = null;
    target.tvPositionImage = null;
    target.vpImages = null;

    // Detaching the listeners removes their references to the fragment.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
