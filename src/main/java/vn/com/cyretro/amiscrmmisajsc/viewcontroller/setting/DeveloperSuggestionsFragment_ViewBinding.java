/*
 * Connects DeveloperSuggestionsFragment to its inflated layout. The constructor looks up each view
 * by id and assigns it into the fragment's fields. It then wires ten clickable views to the
 * fragment's onClick or onViewClicked handlers and keeps those ten views in its own fields. unbind
 * undoes both steps: it nulls the same fragment fields and detaches every listener, so the
 * fragment stops holding the old layout. Because unbind clears the target on its first run, a
 * second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Binds the views and click handlers of DeveloperSuggestionsFragment from its layout; unbind clears them again.
 */
public class DeveloperSuggestionsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DeveloperSuggestionsFragment target;

  /**
   * The clickable views are kept here as well as in the fragment because three of them (the
   * suggest-history row, the send-email row and the guide text) have no fragment field, and unbind
   * still has to detach their listeners.
   */
  private View rlBottomSuggestHistoryView;

  private View rlSendEmailView;

  private View rlRequiresImprovementView;

  private View rlAddFunctionView;

  private View rlNotificationErrorView;

  private View tvCancelView;

  private View rlAppSupportView;

  private View tvSendView;

  private View tvGuideView;

  private View rlSettingView;

  @UiThread
  public DeveloperSuggestionsFragment_ViewBinding(final DeveloperSuggestionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rlNotificationError = Utils.findRequiredViewAsType(source, R.id.rl_notification_error, "field 'rlNotificationError'", RelativeLayout.class);
    target.tvNotificationBug = Utils.findRequiredViewAsType(source, R.id.tv_notification_bug, "field 'tvNotificationBug'", TextView.class);
    target.rlAddFunction = Utils.findRequiredViewAsType(source, R.id.rl_add_function, "field 'rlAddFunction'", RelativeLayout.class);
    target.tvAddFunction = Utils.findRequiredViewAsType(source, R.id.tv_add_function, "field 'tvAddFunction'", TextView.class);
    target.rlRequiresImprovement = Utils.findRequiredViewAsType(source, R.id.rl_requires_improvement, "field 'rlRequiresImprovement'", RelativeLayout.class);
    target.tvRequiresImprovement = Utils.findRequiredViewAsType(source, R.id.tv_requires_improvement, "field 'tvRequiresImprovement'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlToggleButton = Utils.findRequiredViewAsType(source, R.id.rl_toggle_button, "field 'rlToggleButton'", RelativeLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlAppSupport = Utils.findRequiredViewAsType(source, R.id.rl_app_support, "field 'rlAppSupport'", RelativeLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivMisaSupport = Utils.findRequiredViewAsType(source, R.id.iv_misa_support, "field 'ivMisaSupport'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSendToEmail = Utils.findRequiredViewAsType(source, R.id.tv_send_to_email, "field 'tvSendToEmail'", TextView.class);
    // Two rows go to onClick and the rest go to onViewClicked. Each handler receives the tapped
    // view as its only argument, so that view is all that tells the rows apart.
    view = Utils.findRequiredView(source, R.id.rl_bottom_suggest_history, "method 'onClick'");
    rlBottomSuggestHistoryView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_email, "method 'onClick'");
    rlSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the next two were also bound as fragment fields above, so the fragment can
    // reach the same view both ways.
    view = Utils.findRequiredView(source, R.id.rl_requires_improvement, "method 'onViewClicked'");
    rlRequiresImprovementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_function, "method 'onViewClicked'");
    rlAddFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification_error, "method 'onViewClicked'");
    rlNotificationErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_support, "method 'onViewClicked'");
    rlAppSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The guide text has no fragment field; only this listener and tvGuideView refer to it.
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onViewClicked'");
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the field can be cleared before any view is touched,
    // which lets the clearing run at most once.
    DeveloperSuggestionsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the constructor assigned into the fragment, so the fragment stops
    // referencing the old layout.
    target.toolbar = null;
    target.rlNotificationError = null;
    target.tvNotificationBug = null;
    target.rlAddFunction = null;
    target.tvAddFunction = null;
    target.rlRequiresImprovement = null;
    target.tvRequiresImprovement = null;
    target.edtContent = null;
    target.rlToggleButton = null;
    target.tvFirst = null;
    target.tvEmail = null;
    target.rlBottom = null;
    target.rlAppSupport = null;
    target.rlSetting = null;
    target.tvSend = null;
    target.tvCancel = null;
    target.ivMisaSupport = null;
    target.tvSetting = null;
    target.tvSecond = null;
    target.tvContent = null;
    target.tvSendToEmail = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // anonymous listener, which still holds the fragment as its captured target.
    rlBottomSuggestHistoryView.setOnClickListener(null);
    rlBottomSuggestHistoryView = null;
    rlSendEmailView.setOnClickListener(null);
    rlSendEmailView = null;
    rlRequiresImprovementView.setOnClickListener(null);
    rlRequiresImprovementView = null;
    rlAddFunctionView.setOnClickListener(null);
    rlAddFunctionView = null;
    rlNotificationErrorView.setOnClickListener(null);
    rlNotificationErrorView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlAppSupportView.setOnClickListener(null);
    rlAppSupportView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
