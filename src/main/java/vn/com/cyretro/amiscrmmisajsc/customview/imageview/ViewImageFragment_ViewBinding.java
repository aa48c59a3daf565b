/*
 * Binds ViewImageFragment's views from its inflated layout and sends clicks on the image, share
 * and cancel views to eventClick. The constructor looks up each required view by id, casts it into
 * the matching fragment field, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the fragment fields and listeners and can run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;

public class ViewImageFragment_ViewBinding implements Unbinder {
  private ViewImageFragment target;

  private View tivImageView;

  private View rlShareView;

  private View rlCancelView;

  @UiThread
  public ViewImageFragment_ViewBinding(final ViewImageFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tiv_image, "field 'tivImage' and method 'eventClick'");
    target.tivImage = Utils.castView(view, R.id.tiv_image, "field 'tivImage'", TouchImageView.class);
    tivImageView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    // The control bar is bound with no click listener; it is shown and hidden only through image
    // taps.
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'eventClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'eventClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewImageFragment target = this.target;
    // A second unbind throws here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivImage = null;
    target.rlControl = null;
    target.rlShare = null;
    target.rlCancel = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    tivImageView.setOnClickListener(null);
    tivImageView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}
