/*
 * Connects a login screen's layout to a LoginFragment by looking up each required child view of an
 * inflated root and storing it in the fragment's fields. The constructor does all the lookups and
 * attaches debounced click listeners that forward to the fragment's clickEvent, onViewClicked and
 * onClickLayoutLogin methods, passing the clicked view. Views that get a listener are also kept in
 * this object's own fields, so that unbind can later detach those listeners. unbind reverses the
 * work: it nulls every field it set on the fragment, then clears the listeners. It may be called
 * only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import crm.vn.com.misa.indicatorviewpager.ExtensiblePageIndicator;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

/**
 * Holds the fragment and the clickable views between construction and unbind. It implements
 * ButterKnife's Unbinder, so the owner keeps the returned instance and calls unbind when the view
 * hierarchy is torn down.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind uses a null value here to
   * detect a second call.
   */
  private LoginFragment target;

  /**
   * Each of these View fields keeps one view that received a click listener in the constructor, so
   * that unbind can detach it. Views with no listener are not stored here.
   */
  private View view2131364816;

  private View view2131364818;

  private View view2131364819;

  private View view2131364820;

  private View view2131364821;

  private View view2131364858;

  private View view2131364857;

  private View view2131364797;

  private View view2131361885;

  private View view2131364814;

  private View view2131364813;

  private View view2131364815;

  private View view7f0a08ca;

  /**
   * source must be the root of an inflated layout that contains every id looked up below. A
   * missing id makes ButterKnife's Utils throw IllegalStateException, and a view of the wrong
   * class makes the cast fail with an exception that names the field. Either way the constructor
   * stops partway, with only the earlier fields set.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field assignment and a listener.
    // Each view is stored in its own field before this variable is overwritten.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
    // only in the exception message when the view is missing or has the wrong type.
    target.lnCancel = Utils.findRequiredViewAsType(source, R.id.lnCancel, "field 'lnCancel'", LinearLayout.class);
    // For views that also take a click, the lookup and the cast are split. The untyped view is
    // still needed to attach the listener and to store it for unbind. The description names both
    // the field and the handler method, so a failure points at whichever needs fixing.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'clickEvent'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131364816 = view;
    // DebouncingOnClickListener drops repeat taps until the main thread re-enables clicks, so a
    // fast double tap does not run the handler twice. The anonymous class captures target, which
    // is why unbind must clear these listeners and not only the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view, not a fixed source. Because several views share
        // clickEvent, the fragment has to tell them apart using the view it is passed.
        target.clickEvent(p0);
      }
    });
    target.ivLoginInfo = Utils.findRequiredViewAsType(source, R.id.ivLoginInfo, "field 'ivLoginInfo'", ImageView.class);
    target.tvTitleOwner = Utils.findRequiredViewAsType(source, R.id.tv_title_owner, "field 'tvTitleOwner'", TextView.class);
    target.tvTitleOwnerError = Utils.findRequiredViewAsType(source, R.id.tv_title_owner_error, "field 'tvTitleOwnerError'", BaseCaption1TextView.class);
    target.edtOwner = Utils.findRequiredViewAsType(source, R.id.edt_owner, "field 'edtOwner'", EditText.class);
    target.ivRemoveOwner = Utils.findRequiredViewAsType(source, R.id.iv_remove_owner, "field 'ivRemoveOwner'", ImageView.class);
    // The four remove containers for owner, domain, login and password all route to onViewClicked.
    // The ImageView inside each container is bound without a listener, so only taps on the
    // container trigger the handler.
    view = Utils.findRequiredView(source, R.id.rl_remove_owner, "field 'rlRemoveOwner' and method 'onViewClicked'");
    target.rlRemoveOwner = Utils.castView(view, R.id.rl_remove_owner, "field 'rlRemoveOwner'", RelativeLayout.class);
    view2131364818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorOwner = Utils.findRequiredViewAsType(source, R.id.tv_error_owner, "field 'tvErrorOwner'", BaseCaption1TextView.class);
    target.tvTitleDomain = Utils.findRequiredViewAsType(source, R.id.tv_title_domain, "field 'tvTitleDomain'", TextView.class);
    target.tvTitleDomainError = Utils.findRequiredViewAsType(source, R.id.tv_title_domain_error, "field 'tvTitleDomainError'", BaseCaption1TextView.class);
    target.edtDomain = Utils.findRequiredViewAsType(source, R.id.edt_domain, "field 'edtDomain'", EditText.class);
    target.ivRemoveDomain = Utils.findRequiredViewAsType(source, R.id.iv_remove_domain, "field 'ivRemoveDomain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_domain, "field 'rlRemoveDomain' and method 'onViewClicked'");
    target.rlRemoveDomain = Utils.castView(view, R.id.rl_remove_domain, "field 'rlRemoveDomain'", RelativeLayout.class);
    view2131364819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorDomain = Utils.findRequiredViewAsType(source, R.id.tv_error_domain, "field 'tvErrorDomain'", BaseCaption1TextView.class);
    // The divider lines are kept as plain View, since no cast is requested. Any view type with
    // that id satisfies the lookup.
    target.lineOwner = Utils.findRequiredView(source, R.id.line_owner, "field 'lineOwner'");
    target.tvTitleLogin = Utils.findRequiredViewAsType(source, R.id.tv_title_login, "field 'tvTitleLogin'", TextView.class);
    target.tvTitleLoginError = Utils.findRequiredViewAsType(source, R.id.tv_title_login_error, "field 'tvTitleLoginError'", TextView.class);
    target.edtLogin = Utils.findRequiredViewAsType(source, R.id.edt_login, "field 'edtLogin'", EditText.class);
    target.ivRemoveLogin = Utils.findRequiredViewAsType(source, R.id.iv_remove_login, "field 'ivRemoveLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_login, "field 'rlRemoveLogin' and method 'onViewClicked'");
    target.rlRemoveLogin = Utils.castView(view, R.id.rl_remove_login, "field 'rlRemoveLogin'", RelativeLayout.class);
    view2131364820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", BaseCaption1TextView.class);
    target.lineUser = Utils.findRequiredView(source, R.id.line_user, "field 'lineUser'");
    target.tvTitlePassword = Utils.findRequiredViewAsType(source, R.id.tv_title_password, "field 'tvTitlePassword'", TextView.class);
    target.tvTitlePasswordError = Utils.findRequiredViewAsType(source, R.id.tv_title_password_error, "field 'tvTitlePasswordError'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.ivRemovePassword = Utils.findRequiredViewAsType(source, R.id.iv_remove_password, "field 'ivRemovePassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_password, "field 'rlRemovePassword' and method 'onViewClicked'");
    target.rlRemovePassword = Utils.castView(view, R.id.rl_remove_password, "field 'rlRemovePassword'", RelativeLayout.class);
    view2131364821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", BaseCaption1TextView.class);
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    // lnLogin and layoutLogin further down both forward to onClickLayoutLogin. A tap on either one
    // reaches the same fragment method.
    view = Utils.findRequiredView(source, R.id.lnLogin, "field 'lnLogin' and method 'onClickLayoutLogin'");
    target.lnLogin = Utils.castView(view, R.id.lnLogin, "field 'lnLogin'", LinearLayout.class);
    view2131364858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutLogin(p0);
      }
    });
    target.lnAMISVN = Utils.findRequiredViewAsType(source, R.id.lnAMISVN, "field 'lnAMISVN'", LinearLayout.class);
    target.ivAMISVN = Utils.findRequiredViewAsType(source, R.id.ivAMISVN, "field 'ivAMISVN'", ImageView.class);
    target.rlAMISVN = Utils.findRequiredViewAsType(source, R.id.rlAMISVN, "field 'rlAMISVN'", RelativeLayout.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rlPlatform, "field 'rlPlatform'", RelativeLayout.class);
    target.lnPlatform = Utils.findRequiredViewAsType(source, R.id.lnPlatform, "field 'lnPlatform'", LinearLayout.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.ivPlatform, "field 'ivPlatform'", ImageView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rlCompany, "field 'rlCompany'", RelativeLayout.class);
    target.rlDomain = Utils.findRequiredViewAsType(source, R.id.rlDomain, "field 'rlDomain'", RelativeLayout.class);
    target.messageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'messageError'", TextView.class);
    // The intro pager and its page indicator are only looked up here. Pairing the indicator with
    // the pager is left to the fragment.
    target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'viewPagerIntro'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ExtensiblePageIndicator.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
    // The login button is a RelativeLayout rather than a Button. Code that changes its type must
    // keep the cast class below in step with the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickEvent'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RelativeLayout.class);
    view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvTitlePasswordRemember = Utils.findRequiredViewAsType(source, R.id.tv_title_password_remember, "field 'tvTitlePasswordRemember'", TextView.class);
    target.tvTitlePasswordErrorRemember = Utils.findRequiredViewAsType(source, R.id.tv_title_password_error_remember, "field 'tvTitlePasswordErrorRemember'", TextView.class);
    target.edtPasswordRemember = Utils.findRequiredViewAsType(source, R.id.edt_password_remember, "field 'edtPasswordRemember'", EditText.class);
    target.ivRemovePasswordRemember = Utils.findRequiredViewAsType(source, R.id.iv_remove_password_remember, "field 'ivRemovePasswordRemember'", ImageView.class);
    // Unlike the other remove containers, this one is bound without a click listener. Taps on it
    // do not reach onViewClicked through this binding.
    target.rlRemovePasswordRemember = Utils.findRequiredViewAsType(source, R.id.rl_remove_password_remember, "field 'rlRemovePasswordRemember'", RelativeLayout.class);
    target.tvErrorPasswordRemember = Utils.findRequiredViewAsType(source, R.id.tv_error_password_remember, "field 'tvErrorPasswordRemember'", BaseCaption1TextView.class);
    target.rlRememberLogin = Utils.findRequiredViewAsType(source, R.id.rl_remember_login, "field 'rlRememberLogin'", RelativeLayout.class);
    target.linePasswordRemember = Utils.findRequiredView(source, R.id.line_password_remember, "field 'linePasswordRemember'");
    target.tvOwnerCrm = Utils.findRequiredViewAsType(source, R.id.tv_owner_crm, "field 'tvOwnerCrm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onClickLayoutLogin'");
    target.layoutLogin = Utils.castView(view, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    view2131364797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutLogin(p0);
      }
    });
    target.lnLoginInput = Utils.findRequiredViewAsType(source, R.id.lnLoginInput, "field 'lnLoginInput'", LinearLayout.class);
    target.lnTwoFactor = Utils.findRequiredViewAsType(source, R.id.lnTwoFactor, "field 'lnTwoFactor'", LinearLayout.class);
    target.tvTwoFactorPhone = Utils.findRequiredViewAsType(source, R.id.tvTwoFactorPhone, "field 'tvTwoFactorPhone'", TextView.class);
    // Six separate one-character fields for the PIN. This binding sets no listeners on them, so
    // any moving of focus between them is up to the fragment.
    target.edPin1 = Utils.findRequiredViewAsType(source, R.id.edPin1, "field 'edPin1'", EditText.class);
    target.edPin2 = Utils.findRequiredViewAsType(source, R.id.edPin2, "field 'edPin2'", EditText.class);
    target.edPin3 = Utils.findRequiredViewAsType(source, R.id.edPin3, "field 'edPin3'", EditText.class);
    target.edPin4 = Utils.findRequiredViewAsType(source, R.id.edPin4, "field 'edPin4'", EditText.class);
    target.edPin5 = Utils.findRequiredViewAsType(source, R.id.edPin5, "field 'edPin5'", EditText.class);
    target.edPin6 = Utils.findRequiredViewAsType(source, R.id.edPin6, "field 'edPin6'", EditText.class);
    target.tvOTPOther = Utils.findRequiredViewAsType(source, R.id.tvOTPOther, "field 'tvOTPOther'", TextView.class);
    target.tvLoginOther = Utils.findRequiredViewAsType(source, R.id.tvLoginOther, "field 'tvLoginOther'", TextView.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.lnChooseDomain = Utils.findRequiredViewAsType(source, R.id.lnChooseDomain, "field 'lnChooseDomain'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    // This field is the only one whose name matches its id, underscores included. Renaming it in
    // the fragment also means changing it here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_testamissapp, "field 'tv_testamissapp' and method 'clickEvent'");
    target.tv_testamissapp = Utils.castView(view, R.id.tv_testamissapp, "field 'tv_testamissapp'", TextView.class);
    view2131364814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // No fragment field receives this view, and the description names only the method. The
    // binding's own field is therefore the only reference to it, and unbind needs that reference
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.tvAmisApp, "method 'clickEvent'");
    view2131364813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDemoAmisApp, "method 'clickEvent'");
    view2131364815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // This view also exists only in the binding. Its taps go to onViewClicked, the same method
    // used by the remove containers.
    view = Utils.findRequiredView(source, R.id.tv_login_with_account_other, "method 'onViewClicked'");
    view7f0a08ca = view;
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
    // The target is read into a local before the field is nulled. The local lets the rest of the
    // method keep clearing the fragment's fields after this object has dropped its own reference.
    LoginFragment target = this.target;
    // A second call, or a call after the field was cleared, fails here, before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound. Afterwards the fragment holds no
    // reference to the old hierarchy, so touching a bound field after unbind results in a
    // NullPointerException.
    target.lnCancel = null;
    target.ivCancel = null;
    target.ivLoginInfo = null;
    target.tvTitleOwner = null;
    target.tvTitleOwnerError = null;
    target.edtOwner = null;
    target.ivRemoveOwner = null;
    target.rlRemoveOwner = null;
    target.tvErrorOwner = null;
    target.tvTitleDomain = null;
    target.tvTitleDomainError = null;
    target.edtDomain = null;
    target.ivRemoveDomain = null;
    target.rlRemoveDomain = null;
    target.tvErrorDomain = null;
    target.lineOwner = null;
    target.tvTitleLogin = null;
    target.tvTitleLoginError = null;
    target.edtLogin = null;
    target.ivRemoveLogin = null;
    target.rlRemoveLogin = null;
    target.tvError = null;
    target.lineUser = null;
    target.tvTitlePassword = null;
    target.tvTitlePasswordError = null;
    target.edtPassword = null;
    target.ivRemovePassword = null;
    target.rlRemovePassword = null;
    target.tvErrorPassword = null;
    target.linePassword = null;
    target.lnLogin = null;
    target.lnAMISVN = null;
    target.ivAMISVN = null;
    target.rlAMISVN = null;
    target.rlPlatform = null;
    target.lnPlatform = null;
    target.ivPlatform = null;
    target.rlCompany = null;
    target.rlDomain = null;
    target.messageError = null;
    target.viewPagerIntro = null;
    target.indicator = null;
    target.rlViewPager = null;
    target.tvLogin = null;
    target.progressBar = null;
    target.btnLogin = null;
    target.ivInfo = null;
    target.tvTitlePasswordRemember = null;
    target.tvTitlePasswordErrorRemember = null;
    target.edtPasswordRemember = null;
    target.ivRemovePasswordRemember = null;
    target.rlRemovePasswordRemember = null;
    target.tvErrorPasswordRemember = null;
    target.rlRememberLogin = null;
    target.linePasswordRemember = null;
    target.tvOwnerCrm = null;
    target.layoutLogin = null;
    target.lnLoginInput = null;
    target.lnTwoFactor = null;
    target.tvTwoFactorPhone = null;
    target.edPin1 = null;
    target.edPin2 = null;
    target.edPin3 = null;
    target.edPin4 = null;
    target.edPin5 = null;
    target.edPin6 = null;
    target.tvOTPOther = null;
    target.tvLoginOther = null;
    target.tvForgotPassword = null;
    target.lnChooseDomain = null;
    target.lineBottom = null;
    target.tv_testamissapp = null;

    // Each listener is removed before its stored view is dropped. Otherwise the view would keep
    // the captured fragment reachable through the anonymous listener.
    view2131364816.setOnClickListener(null);
    view2131364816 = null;
    view2131364818.setOnClickListener(null);
    view2131364818 = null;
    view2131364819.setOnClickListener(null);
    view2131364819 = null;
    view2131364820.setOnClickListener(null);
    view2131364820 = null;
    view2131364821.setOnClickListener(null);
    view2131364821 = null;
    view2131364858.setOnClickListener(null);
    view2131364858 = null;
    view2131361885.setOnClickListener(null);
    view2131361885 = null;
    view2131364797.setOnClickListener(null);
    view2131364797 = null;
    view2131364814.setOnClickListener(null);
    view2131364814 = null;
    view2131364813.setOnClickListener(null);
    view2131364813 = null;
    view2131364815.setOnClickListener(null);
    view2131364815 = null;
    // Clearing this last stored view leaves the binding holding no views at all. Only the declared
    // but never-assigned field stays null from the start.
    view7f0a08ca.setOnClickListener(null);
    view7f0a08ca = null;
  }
}
