/*
 * Binds the dialog's views and click handlers in the form ButterKnife uses. The constructor looks
 * up each required view in the inflated layout and casts it onto the target's field. For the five
 * clickable views it also installs a listener that forwards to onViewClicked. unbind reverses
 * this, clearing the target's fields and detaching every listener, and it may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.platform.base.CustomViewLine;

public class DialogTwoStepVerification_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DialogTwoStepVerification target;

  /**
   * Each *Click field keeps its clickable view so that unbind can remove the listener after the
   * target's own fields are cleared.
   */
  private View lnVerificationAppClick;

  private View lnVerificationMailClick;

  private View lnVerificationSMSClick;

  private View tvReturnLoginClick;

  private View tvCancelClick;

  @UiThread
  public DialogTwoStepVerification_ViewBinding(final DialogTwoStepVerification target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from the layout. A layout that drops one of these ids therefore fails as soon as
    // the dialog binds.
    view = Utils.findRequiredView(source, R.id.lnVerificationApp, "field 'lnVerificationApp' and method 'onViewClicked'");
    // castView checks the type and likewise throws with the description when the view is not a
    // LinearLayout.
    target.lnVerificationApp = Utils.castView(view, R.id.lnVerificationApp, "field 'lnVerificationApp'", LinearLayout.class);
    lnVerificationAppClick = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it after
    // a click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.lineApp = Utils.findRequiredViewAsType(source, R.id.lineApp, "field 'lineApp'", CustomViewLine.class);
    target.tvVerificationEmail = Utils.findRequiredViewAsType(source, R.id.tvVerificationEmail, "field 'tvVerificationEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnVerificationMail, "field 'lnVerificationMail' and method 'onViewClicked'");
    target.lnVerificationMail = Utils.castView(view, R.id.lnVerificationMail, "field 'lnVerificationMail'", LinearLayout.class);
    lnVerificationMailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineEmail = Utils.findRequiredViewAsType(source, R.id.lineEmail, "field 'lineEmail'", CustomViewLine.class);
    target.tvVerificationPhone = Utils.findRequiredViewAsType(source, R.id.tvVerificationPhone, "field 'tvVerificationPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnVerificationSMS, "field 'lnVerificationSMS' and method 'onViewClicked'");
    target.lnVerificationSMS = Utils.castView(view, R.id.lnVerificationSMS, "field 'lnVerificationSMS'", LinearLayout.class);
    lnVerificationSMSClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnLogin, "field 'tvReturnLogin' and method 'onViewClicked'");
    target.tvReturnLogin = Utils.castView(view, R.id.tvReturnLogin, "field 'tvReturnLogin'", TextView.class);
    tvReturnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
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
    DialogTwoStepVerification target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnVerificationApp = null;
    target.lineApp = null;
    target.tvVerificationEmail = null;
    target.lnVerificationMail = null;
    target.lineEmail = null;
    target.tvVerificationPhone = null;
    target.lnVerificationSMS = null;
    target.tvReturnLogin = null;
    target.tvCancel = null;

    // Listeners are detached so the views no longer hold a reference back to the dialog through
    // the anonymous listeners.
    lnVerificationAppClick.setOnClickListener(null);
    lnVerificationAppClick = null;
    lnVerificationMailClick.setOnClickListener(null);
    lnVerificationMailClick = null;
    lnVerificationSMSClick.setOnClickListener(null);
    lnVerificationSMSClick = null;
    tvReturnLoginClick.setOnClickListener(null);
    tvReturnLoginClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
  }
}
