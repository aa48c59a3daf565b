/*
 * Connects TwoFactorAuthActivity to its layout. It finds each view by id, stores it in the
 * activity's fields, and sends clicks on six views to onViewClicked through debouncing listeners.
 * unbind reverses all of this and can run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class TwoFactorAuthActivity_ViewBinding implements Unbinder {
  private TwoFactorAuthActivity target;

  private View lnClearTextView;

  private View tvAnotherWayView;

  private View btnLoginView;

  private View tvBackToLoginView;

  private View ivBackView;

  private View lnBackgroundView;

  @UiThread
  public TwoFactorAuthActivity_ViewBinding(TwoFactorAuthActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoFactorAuthActivity_ViewBinding(final TwoFactorAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when its id is missing from the layout, so the
    // activity never gets a null view here.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edtVerificationCode, "field 'edtVerificationCode'", EditText.class);
    // The description names both the field and the click method, and it appears in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.lnClearText, "field 'lnClearText' and method 'onViewClicked'");
    target.lnClearText = Utils.castView(view, R.id.lnClearText, "field 'lnClearText'", LinearLayout.class);
    lnClearTextView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnVerificationCode = Utils.findRequiredViewAsType(source, R.id.lnVerificationCode, "field 'lnVerificationCode'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvAnotherWay, "field 'tvAnotherWay' and method 'onViewClicked'");
    target.tvAnotherWay = Utils.castView(view, R.id.tvAnotherWay, "field 'tvAnotherWay'", TextView.class);
    tvAnotherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackToLogin, "field 'tvBackToLogin' and method 'onViewClicked'");
    target.tvBackToLogin = Utils.castView(view, R.id.tvBackToLogin, "field 'tvBackToLogin'", TextView.class);
    tvBackToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnMainContent = Utils.findRequiredViewAsType(source, R.id.lnMainContent, "field 'lnMainContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lnBackground is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.lnBackground, "method 'onViewClicked'");
    lnBackgroundView = view;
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
    TwoFactorAuthActivity target = this.target;
    // A second call throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tvTitle = null;
    target.edtVerificationCode = null;
    target.lnClearText = null;
    target.lnVerificationCode = null;
    target.tvError = null;
    target.cbCheck = null;
    target.tvAnotherWay = null;
    target.btnLogin = null;
    target.tvBackToLogin = null;
    target.lnMainContent = null;
    target.scrollView = null;
    target.ivBack = null;

    // Removes each listener and drops the saved view, so the views no longer refer to the activity
    // through the listeners.
    lnClearTextView.setOnClickListener(null);
    lnClearTextView = null;
    tvAnotherWayView.setOnClickListener(null);
    tvAnotherWayView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvBackToLoginView.setOnClickListener(null);
    tvBackToLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lnBackgroundView.setOnClickListener(null);
    lnBackgroundView = null;
  }
}
