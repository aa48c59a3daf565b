/*
 * Looks up NotificationFragment's views by ID in the given root and stores them in the fragment's
 * fields. It routes clicks on the back and check-all views to clickEvent, and unbind undoes all of
 * it. Utils.findRequired* throws when an ID is missing or the view has the wrong type, so the
 * layout must contain every view listed. DebouncingOnClickListener drops clicks that follow one
 * another too closely. unbind works once only, because it uses target as its "still bound" flag.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Binds the views and click handlers of NotificationFragment from its layout; unbind clears them again.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target means the bindings were already
   * cleared.
   */
  private NotificationFragment target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View rlBackView;

  private View rlCheckAllView;

  private View icBackView;

  private View ivCheckallView;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or has the
    // wrong type.
    target.lnErrorMISA = Utils.findRequiredViewAsType(source, R.id.lnErrorMISA, "field 'lnErrorMISA'", ErrorView.class);
    target.rvMISA = Utils.findRequiredViewAsType(source, R.id.rvMISA, "field 'rvMISA'", RecyclerView.class);
    target.lnNotificationSetting = Utils.findRequiredViewAsType(source, R.id.lnNotificationSetting, "field 'lnNotificationSetting'", LinearLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    target.lnTab = Utils.findRequiredViewAsType(source, R.id.lnTab, "field 'lnTab'", LinearLayout.class);
    target.tabCRM = Utils.findRequiredViewAsType(source, R.id.tabCRM, "field 'tabCRM'", FrameLayout.class);
    target.tabMISA = Utils.findRequiredViewAsType(source, R.id.tabMISA, "field 'tabMISA'", FrameLayout.class);
    target.rlMISA = Utils.findRequiredViewAsType(source, R.id.rlMISA, "field 'rlMISA'", RelativeLayout.class);
    target.rlCRM = Utils.findRequiredViewAsType(source, R.id.rlCRM, "field 'rlCRM'", RelativeLayout.class);
    target.tvCRM = Utils.findRequiredViewAsType(source, R.id.tvCRM, "field 'tvCRM'", TextView.class);
    target.tvMISA = Utils.findRequiredViewAsType(source, R.id.tvMISA, "field 'tvMISA'", TextView.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", AppCompatImageView.class);
    target.ivCheckall = Utils.findRequiredViewAsType(source, R.id.iv_checkall, "field 'ivCheckall'", AppCompatImageView.class);
    target.rlCheckAll = Utils.findRequiredViewAsType(source, R.id.rl_checkAll, "field 'rlCheckAll'", RelativeLayout.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    // The same view as the rlBack field is looked up again, this time for its click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickEvent'");
    rlBackView = view;
    // All four listeners call the same clickEvent, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checkAll, "method 'clickEvent'");
    rlCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickEvent'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkall, "method 'clickEvent'");
    ivCheckallView = view;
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
    NotificationFragment target = this.target;
    // A second unbind throws instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnErrorMISA = null;
    target.rvMISA = null;
    target.lnNotificationSetting = null;
    target.rlSetting = null;
    target.lnTab = null;
    target.tabCRM = null;
    target.tabMISA = null;
    target.rlMISA = null;
    target.rlCRM = null;
    target.tvCRM = null;
    target.tvMISA = null;
    target.rvNotification = null;
    target.swipeRefresh = null;
    target.rlBack = null;
    target.icBack = null;
    target.ivCheckall = null;
    target.rlCheckAll = null;
    target.layoutToolbar = null;
    target.lnErrorView = null;
    target.lnLoading = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCheckAllView.setOnClickListener(null);
    rlCheckAllView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    ivCheckallView.setOnClickListener(null);
    ivCheckallView = null;
  }
}
