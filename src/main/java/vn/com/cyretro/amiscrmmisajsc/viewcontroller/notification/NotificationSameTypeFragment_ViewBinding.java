/*
 * Connects NotificationSameTypeFragment to its inflated layout. The constructor finds each
 * required view in source, stores it in the fragment's field and attaches click listeners, and
 * unbind reverses all of it. Both ic_back and rl_back send taps to the fragment's single
 * clickEvent method through a DebouncingOnClickListener, which drops clicks that come in quick
 * succession. The two clickable views are also held here, apart from the fragment, so their
 * listeners can still be removed after the fragment's fields are nulled.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Binds the views and click handlers of NotificationSameTypeFragment from its layout; unbind clears them again.
 */
public class NotificationSameTypeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so it also serves as the already-unbound flag checked there.
   */
  private NotificationSameTypeFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View icBackView;

  private View rlBackView;

  @UiThread
  public NotificationSameTypeFragment_ViewBinding(final NotificationSameTypeFragment target, View source) {
    this.target = target;

    View view;
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.rvNotificationList = Utils.findRequiredViewAsType(source, R.id.rv_notification_list, "field 'rvNotificationList'", RecyclerView.class);
    // ic_back is fetched again as a plain View for its listener. clickEvent receives the tapped
    // view, so one handler serves both ids.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickEvent'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickEvent'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSameTypeFragment target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.layoutToolbar = null;
    target.rvNotificationList = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
