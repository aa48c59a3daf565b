/*
 * Binds the views of the fragment_login layout to typed, non-null fields, so callers can reach
 * each listed widget without calling findViewById themselves. Callers start at one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or call bind directly with a root
 * that is already inflated. bind looks up every required child id in a fixed order. It then either
 * passes all the found views to the private constructor or throws a NullPointerException naming
 * the first id it could not find. The resulting object only holds these references and does no
 * work after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;

import crm.vn.com.misa.indicatorviewpager.ExtensiblePageIndicator;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

/**
 * Instances can only come from bind, because the constructor is private. Every instance has
 * therefore passed the lookup of all ids checked there, and each public field refers either to the
 * root itself or to a view found beneath it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). It is the same object as layoutLogin,
   * because bind passes the cast root for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under id btn_login must be one. It is also the first id
   * bind checks, so a layout lacking it is reported before anything else.
   */
  @NonNull
  public final RelativeLayout btnLogin;

  /**
   * edPin1 to edPin6 are six separate EditText fields, each bound to its own id. bind checks them
   * in numeric order, so if several are missing, the lowest-numbered one is the one reported.
   */
  @NonNull
  public final EditText edPin1;

  @NonNull
  public final EditText edPin2;

  @NonNull
  public final EditText edPin3;

  @NonNull
  public final EditText edPin4;

  @NonNull
  public final EditText edPin5;

  @NonNull
  public final EditText edPin6;

  @NonNull
  public final EditText edtDomain;

  @NonNull
  public final EditText edtLogin;

  @NonNull
  public final EditText edtOwner;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPasswordRemember;

  /**
   * Typed as the library's ExtensiblePageIndicator class. If the view under id indicator has any
   * other class, bind fails with ClassCastException at the assignment instead of with the
   * missing-view exception.
   */
  @NonNull
  public final ExtensiblePageIndicator indicator;

  @NonNull
  public final ImageView ivAMISVN;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLoginInfo;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final ImageView ivRemoveDomain;

  @NonNull
  public final ImageView ivRemoveLogin;

  @NonNull
  public final ImageView ivRemoveOwner;

  @NonNull
  public final ImageView ivRemovePassword;

  @NonNull
  public final ImageView ivRemovePasswordRemember;

  /**
   * Not found by id. bind fills it with the root itself cast to RelativeLayout, so layoutLogin and
   * getRoot() are the same object and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout layoutLogin;

  /**
   * The line fields are typed as plain View, so bind accepts any view class under their ids.
   * Callers get only the View API unless they cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineOwner;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePasswordRemember;

  @NonNull
  public final View lineUser;

  /**
   * The ln-prefixed fields are LinearLayouts and the rl-prefixed ones are RelativeLayouts. bind
   * casts to these exact types, so changing a container's class in the layout means changing the
   * field type here too.
   */
  @NonNull
  public final LinearLayout lnAMISVN;

  @NonNull
  public final LinearLayout lnCancel;

  @NonNull
  public final LinearLayout lnChooseDomain;

  @NonNull
  public final LinearLayout lnLogin;

  @NonNull
  public final LinearLayout lnLoginInput;

  @NonNull
  public final LinearLayout lnPlatform;

  @NonNull
  public final LinearLayout lnTwoFactor;

  @NonNull
  public final TextView messageError;

  /**
   * Typed as SpinKitView from the spinkit library. bind casts whatever view sits under id
   * progress_bar to that class.
   */
  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RelativeLayout rlAMISVN;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDomain;

  @NonNull
  public final RelativeLayout rlPlatform;

  @NonNull
  public final RelativeLayout rlRememberLogin;

  @NonNull
  public final RelativeLayout rlRemoveDomain;

  @NonNull
  public final RelativeLayout rlRemoveLogin;

  @NonNull
  public final RelativeLayout rlRemoveOwner;

  @NonNull
  public final RelativeLayout rlRemovePassword;

  @NonNull
  public final RelativeLayout rlRemovePasswordRemember;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final TextView tvAmisApp;

  @NonNull
  public final TextView tvDemoAmisApp;

  /**
   * The five tvError fields use the project's BaseCaption1TextView type, while most other text
   * fields are plain TextView. The layout must declare these ids with that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvErrorDomain;

  @NonNull
  public final BaseCaption1TextView tvErrorOwner;

  @NonNull
  public final BaseCaption1TextView tvErrorPassword;

  @NonNull
  public final BaseCaption1TextView tvErrorPasswordRemember;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvLoginWithAccountOther;

  @NonNull
  public final TextView tvOTPOther;

  @NonNull
  public final TextView tvOwnerCrm;

  @NonNull
  public final TextView tvTestamissapp;

  @NonNull
  public final TextView tvTitleDomain;

  /**
   * The title error fields mix two types: the domain and owner ones are BaseCaption1TextView,
   * while the login and password ones are plain TextView. Code that handles them as a group has to
   * account for the difference.
   */
  @NonNull
  public final BaseCaption1TextView tvTitleDomainError;

  @NonNull
  public final TextView tvTitleLogin;

  @NonNull
  public final TextView tvTitleLoginError;

  @NonNull
  public final TextView tvTitleOwner;

  @NonNull
  public final BaseCaption1TextView tvTitleOwnerError;

  @NonNull
  public final TextView tvTitlePassword;

  @NonNull
  public final TextView tvTitlePasswordError;

  @NonNull
  public final TextView tvTitlePasswordErrorRemember;

  @NonNull
  public final TextView tvTitlePasswordRemember;

  @NonNull
  public final TextView tvTwoFactorPhone;

  /**
   * The last view bind looks up. It is reported as missing only when every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final ViewPager viewPagerIntro;

  /**
   * Takes the root plus one argument per public field, in the order the fields are declared.
   * bind's single call must list its locals in exactly this order. Many parameters share a type
   * (for example, eleven are ImageView), so a swapped pair still compiles but silently wires a
   * field to the wrong view.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLogin,
      @NonNull EditText edPin1, @NonNull EditText edPin2, @NonNull EditText edPin3,
      @NonNull EditText edPin4, @NonNull EditText edPin5, @NonNull EditText edPin6,
      @NonNull EditText edtDomain, @NonNull EditText edtLogin, @NonNull EditText edtOwner,
      @NonNull EditText edtPassword, @NonNull EditText edtPasswordRemember,
      @NonNull ExtensiblePageIndicator indicator, @NonNull ImageView ivAMISVN,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCancel, @NonNull ImageView ivInfo,
      @NonNull ImageView ivLoginInfo, @NonNull ImageView ivPlatform,
      @NonNull ImageView ivRemoveDomain, @NonNull ImageView ivRemoveLogin,
      @NonNull ImageView ivRemoveOwner, @NonNull ImageView ivRemovePassword,
      @NonNull ImageView ivRemovePasswordRemember, @NonNull RelativeLayout layoutLogin,
      @NonNull View lineBottom, @NonNull View lineOwner, @NonNull View linePassword,
      @NonNull View linePasswordRemember, @NonNull View lineUser, @NonNull LinearLayout lnAMISVN,
      @NonNull LinearLayout lnCancel, @NonNull LinearLayout lnChooseDomain,
      @NonNull LinearLayout lnLogin, @NonNull LinearLayout lnLoginInput,
      @NonNull LinearLayout lnPlatform, @NonNull LinearLayout lnTwoFactor,
      @NonNull TextView messageError, @NonNull SpinKitView progressBar,
      @NonNull RelativeLayout rlAMISVN, @NonNull RelativeLayout rlCompany,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDomain,
      @NonNull RelativeLayout rlPlatform, @NonNull RelativeLayout rlRememberLogin,
      @NonNull RelativeLayout rlRemoveDomain, @NonNull RelativeLayout rlRemoveLogin,
      @NonNull RelativeLayout rlRemoveOwner, @NonNull RelativeLayout rlRemovePassword,
      @NonNull RelativeLayout rlRemovePasswordRemember, @NonNull RelativeLayout rlViewPager,
      @NonNull TextView tvAmisApp, @NonNull TextView tvDemoAmisApp,
      @NonNull BaseCaption1TextView tvError, @NonNull BaseCaption1TextView tvErrorDomain,
      @NonNull BaseCaption1TextView tvErrorOwner, @NonNull BaseCaption1TextView tvErrorPassword,
      @NonNull BaseCaption1TextView tvErrorPasswordRemember,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginOther, @NonNull TextView tvLoginWithAccountOther,
      @NonNull TextView tvOTPOther, @NonNull TextView tvOwnerCrm, @NonNull TextView tvTestamissapp,
      @NonNull TextView tvTitleDomain, @NonNull BaseCaption1TextView tvTitleDomainError,
      @NonNull TextView tvTitleLogin, @NonNull TextView tvTitleLoginError,
      @NonNull TextView tvTitleOwner, @NonNull BaseCaption1TextView tvTitleOwnerError,
      @NonNull TextView tvTitlePassword, @NonNull TextView tvTitlePasswordError,
      @NonNull TextView tvTitlePasswordErrorRemember, @NonNull TextView tvTitlePasswordRemember,
      @NonNull TextView tvTwoFactorPhone, @NonNull ViewPager viewPagerIntro) {
    // Plain reference copies. The constructor does no null check of its own and relies on bind
    // having stopped before calling it if any view was missing.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edPin1 = edPin1;
    this.edPin2 = edPin2;
    this.edPin3 = edPin3;
    this.edPin4 = edPin4;
    this.edPin5 = edPin5;
    this.edPin6 = edPin6;
    this.edtDomain = edtDomain;
    this.edtLogin = edtLogin;
    this.edtOwner = edtOwner;
    this.edtPassword = edtPassword;
    this.edtPasswordRemember = edtPasswordRemember;
    this.indicator = indicator;
    this.ivAMISVN = ivAMISVN;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivInfo = ivInfo;
    this.ivLoginInfo = ivLoginInfo;
    this.ivPlatform = ivPlatform;
    this.ivRemoveDomain = ivRemoveDomain;
    this.ivRemoveLogin = ivRemoveLogin;
    this.ivRemoveOwner = ivRemoveOwner;
    this.ivRemovePassword = ivRemovePassword;
    this.ivRemovePasswordRemember = ivRemovePasswordRemember;
    this.layoutLogin = layoutLogin;
    this.lineBottom = lineBottom;
    this.lineOwner = lineOwner;
    this.linePassword = linePassword;
    this.linePasswordRemember = linePasswordRemember;
    this.lineUser = lineUser;
    this.lnAMISVN = lnAMISVN;
    this.lnCancel = lnCancel;
    this.lnChooseDomain = lnChooseDomain;
    this.lnLogin = lnLogin;
    this.lnLoginInput = lnLoginInput;
    this.lnPlatform = lnPlatform;
    this.lnTwoFactor = lnTwoFactor;
    this.messageError = messageError;
    this.progressBar = progressBar;
    this.rlAMISVN = rlAMISVN;
    this.rlCompany = rlCompany;
    this.rlContent = rlContent;
    this.rlDomain = rlDomain;
    this.rlPlatform = rlPlatform;
    this.rlRememberLogin = rlRememberLogin;
    this.rlRemoveDomain = rlRemoveDomain;
    this.rlRemoveLogin = rlRemoveLogin;
    this.rlRemoveOwner = rlRemoveOwner;
    this.rlRemovePassword = rlRemovePassword;
    this.rlRemovePasswordRemember = rlRemovePasswordRemember;
    this.rlViewPager = rlViewPager;
    this.tvAmisApp = tvAmisApp;
    this.tvDemoAmisApp = tvDemoAmisApp;
    this.tvError = tvError;
    this.tvErrorDomain = tvErrorDomain;
    this.tvErrorOwner = tvErrorOwner;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorPasswordRemember = tvErrorPasswordRemember;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginWithAccountOther = tvLoginWithAccountOther;
    this.tvOTPOther = tvOTPOther;
    this.tvOwnerCrm = tvOwnerCrm;
    this.tvTestamissapp = tvTestamissapp;
    this.tvTitleDomain = tvTitleDomain;
    this.tvTitleDomainError = tvTitleDomainError;
    this.tvTitleLogin = tvTitleLogin;
    this.tvTitleLoginError = tvTitleLoginError;
    this.tvTitleOwner = tvTitleOwner;
    this.tvTitleOwnerError = tvTitleOwnerError;
    this.tvTitlePassword = tvTitlePassword;
    this.tvTitlePasswordError = tvTitlePasswordError;
    this.tvTitlePasswordErrorRemember = tvTitlePasswordErrorRemember;
    this.tvTitlePasswordRemember = tvTitlePasswordRemember;
    this.tvTwoFactorPhone = tvTwoFactorPhone;
    this.viewPagerIntro = viewPagerIntro;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, which is the same object
   * as layoutLogin.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With a null parent the inflater
   * builds no layout params for the root, so layout_* attributes on the root element are not
   * applied.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the root is added to parent. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent. A non-null parent is still used to build layout params from the root's layout_*
    // attributes.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching is done here by hand instead. A null parent with attachToParent true throws
    // NullPointerException on this line, after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root supplied from outside, so a
    // layout missing any id fails here too.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a RelativeLayout containing every id checked
   * below, or the call throws.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    int id;
    // The labeled block lets every failed lookup jump past the remaining steps with a single
    // break. The return inside the block is the only way out when all views are present.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // The error message after the block is built from it.
      id = R.id.btn_login;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing has the id. The declared type of the local decides the cast, so a found view
      // of another class throws ClassCastException here.
      RelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      // On null, all remaining lookups are skipped and the locals found so far are dropped.
      if (btnLogin == null) {
        break missingId;
      }

      // Each step from here on repeats the same pattern: set id, look up, break on null. Adding a
      // view means adding one such step, plus a matching field, constructor parameter and
      // constructor argument.
      id = R.id.edPin1;
      EditText edPin1 = ViewBindings.findChildViewById(rootView, id);
      if (edPin1 == null) {
        break missingId;
      }

      id = R.id.edPin2;
      EditText edPin2 = ViewBindings.findChildViewById(rootView, id);
      if (edPin2 == null) {
        break missingId;
      }

      id = R.id.edPin3;
      EditText edPin3 = ViewBindings.findChildViewById(rootView, id);
      if (edPin3 == null) {
        break missingId;
      }

      id = R.id.edPin4;
      EditText edPin4 = ViewBindings.findChildViewById(rootView, id);
      if (edPin4 == null) {
        break missingId;
      }

      id = R.id.edPin5;
      EditText edPin5 = ViewBindings.findChildViewById(rootView, id);
      if (edPin5 == null) {
        break missingId;
      }

      id = R.id.edPin6;
      EditText edPin6 = ViewBindings.findChildViewById(rootView, id);
      if (edPin6 == null) {
        break missingId;
      }

      id = R.id.edt_domain;
      EditText edtDomain = ViewBindings.findChildViewById(rootView, id);
      if (edtDomain == null) {
        break missingId;
      }

      id = R.id.edt_login;
      EditText edtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtLogin == null) {
        break missingId;
      }

      id = R.id.edt_owner;
      EditText edtOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtOwner == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_remember;
      EditText edtPasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordRemember == null) {
        break missingId;
      }

      id = R.id.indicator;
      ExtensiblePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAMISVN;
      ImageView ivAMISVN = ViewBindings.findChildViewById(rootView, id);
      if (ivAMISVN == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLoginInfo;
      ImageView ivLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginInfo == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.iv_remove_domain;
      ImageView ivRemoveDomain = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDomain == null) {
        break missingId;
      }

      id = R.id.iv_remove_login;
      ImageView ivRemoveLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLogin == null) {
        break missingId;
      }

      id = R.id.iv_remove_owner;
      ImageView ivRemoveOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveOwner == null) {
        break missingId;
      }

      id = R.id.iv_remove_password;
      ImageView ivRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePassword == null) {
        break missingId;
      }

      id = R.id.iv_remove_password_remember;
      ImageView ivRemovePasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePasswordRemember == null) {
        break missingId;
      }

      // The root is reused directly because findChildViewById never matches the root itself. The
      // cast throws ClassCastException if the root is not a RelativeLayout, and it is only reached
      // after the twenty-four lookups above have succeeded.
      RelativeLayout layoutLogin = (RelativeLayout) rootView;

      // These lookups use type View, so they succeed for any widget class under these ids.
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_owner;
      View lineOwner = ViewBindings.findChildViewById(rootView, id);
      if (lineOwner == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_password_remember;
      View linePasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (linePasswordRemember == null) {
        break missingId;
      }

      id = R.id.line_user;
      View lineUser = ViewBindings.findChildViewById(rootView, id);
      if (lineUser == null) {
        break missingId;
      }

      id = R.id.lnAMISVN;
      LinearLayout lnAMISVN = ViewBindings.findChildViewById(rootView, id);
      if (lnAMISVN == null) {
        break missingId;
      }

      id = R.id.lnCancel;
      LinearLayout lnCancel = ViewBindings.findChildViewById(rootView, id);
      if (lnCancel == null) {
        break missingId;
      }

      id = R.id.lnChooseDomain;
      LinearLayout lnChooseDomain = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseDomain == null) {
        break missingId;
      }

      id = R.id.lnLogin;
      LinearLayout lnLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnLogin == null) {
        break missingId;
      }

      id = R.id.lnLoginInput;
      LinearLayout lnLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (lnLoginInput == null) {
        break missingId;
      }

      id = R.id.lnPlatform;
      LinearLayout lnPlatform = ViewBindings.findChildViewById(rootView, id);
      if (lnPlatform == null) {
        break missingId;
      }

      id = R.id.lnTwoFactor;
      LinearLayout lnTwoFactor = ViewBindings.findChildViewById(rootView, id);
      if (lnTwoFactor == null) {
        break missingId;
      }

      // messageError is a plain TextView, separate from the BaseCaption1TextView tvError looked up
      // further down.
      id = R.id.message_error;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAMISVN;
      RelativeLayout rlAMISVN = ViewBindings.findChildViewById(rootView, id);
      if (rlAMISVN == null) {
        break missingId;
      }

      id = R.id.rlCompany;
      RelativeLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlCompany == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlDomain;
      RelativeLayout rlDomain = ViewBindings.findChildViewById(rootView, id);
      if (rlDomain == null) {
        break missingId;
      }

      id = R.id.rlPlatform;
      RelativeLayout rlPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlPlatform == null) {
        break missingId;
      }

      id = R.id.rl_remember_login;
      RelativeLayout rlRememberLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlRememberLogin == null) {
        break missingId;
      }

      id = R.id.rl_remove_domain;
      RelativeLayout rlRemoveDomain = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveDomain == null) {
        break missingId;
      }

      id = R.id.rl_remove_login;
      RelativeLayout rlRemoveLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveLogin == null) {
        break missingId;
      }

      id = R.id.rl_remove_owner;
      RelativeLayout rlRemoveOwner = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveOwner == null) {
        break missingId;
      }

      id = R.id.rl_remove_password;
      RelativeLayout rlRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlRemovePassword == null) {
        break missingId;
      }

      id = R.id.rl_remove_password_remember;
      RelativeLayout rlRemovePasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (rlRemovePasswordRemember == null) {
        break missingId;
      }

      id = R.id.rl_view_pager;
      RelativeLayout rlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rlViewPager == null) {
        break missingId;
      }

      id = R.id.tvAmisApp;
      TextView tvAmisApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAmisApp == null) {
        break missingId;
      }

      id = R.id.tvDemoAmisApp;
      TextView tvDemoAmisApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoAmisApp == null) {
        break missingId;
      }

      id = R.id.tv_error;
      BaseCaption1TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_domain;
      BaseCaption1TextView tvErrorDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDomain == null) {
        break missingId;
      }

      id = R.id.tv_error_owner;
      BaseCaption1TextView tvErrorOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOwner == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      BaseCaption1TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_password_remember;
      BaseCaption1TextView tvErrorPasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPasswordRemember == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginOther;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_login_with_account_other;
      TextView tvLoginWithAccountOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithAccountOther == null) {
        break missingId;
      }

      id = R.id.tvOTPOther;
      TextView tvOTPOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPOther == null) {
        break missingId;
      }

      id = R.id.tv_owner_crm;
      TextView tvOwnerCrm = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerCrm == null) {
        break missingId;
      }

      id = R.id.tv_testamissapp;
      TextView tvTestamissapp = ViewBindings.findChildViewById(rootView, id);
      if (tvTestamissapp == null) {
        break missingId;
      }

      id = R.id.tv_title_domain;
      TextView tvTitleDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDomain == null) {
        break missingId;
      }

      id = R.id.tv_title_domain_error;
      BaseCaption1TextView tvTitleDomainError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDomainError == null) {
        break missingId;
      }

      id = R.id.tv_title_login;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      id = R.id.tv_title_login_error;
      TextView tvTitleLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoginError == null) {
        break missingId;
      }

      id = R.id.tv_title_owner;
      TextView tvTitleOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOwner == null) {
        break missingId;
      }

      id = R.id.tv_title_owner_error;
      BaseCaption1TextView tvTitleOwnerError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOwnerError == null) {
        break missingId;
      }

      id = R.id.tv_title_password;
      TextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      id = R.id.tv_title_password_error;
      TextView tvTitlePasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePasswordError == null) {
        break missingId;
      }

      id = R.id.tv_title_password_error_remember;
      TextView tvTitlePasswordErrorRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePasswordErrorRemember == null) {
        break missingId;
      }

      id = R.id.tv_title_password_remember;
      TextView tvTitlePasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePasswordRemember == null) {
        break missingId;
      }

      id = R.id.tvTwoFactorPhone;
      TextView tvTwoFactorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoFactorPhone == null) {
        break missingId;
      }

      // The last check. Getting past it means every required view exists, so the constructor call
      // below receives no nulls.
      id = R.id.view_pager_intro;
      ViewPager viewPagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntro == null) {
        break missingId;
      }

      // The cast root is passed twice: once as rootView and once through the layoutLogin local
      // taken from the same cast above.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, edPin1, edPin2, edPin3,
          edPin4, edPin5, edPin6, edtDomain, edtLogin, edtOwner, edtPassword, edtPasswordRemember,
          indicator, ivAMISVN, ivAvatar, ivCancel, ivInfo, ivLoginInfo, ivPlatform,
          ivRemoveDomain, ivRemoveLogin, ivRemoveOwner, ivRemovePassword, ivRemovePasswordRemember,
          layoutLogin, lineBottom, lineOwner, linePassword, linePasswordRemember, lineUser,
          lnAMISVN, lnCancel, lnChooseDomain, lnLogin, lnLoginInput, lnPlatform, lnTwoFactor,
          messageError, progressBar, rlAMISVN, rlCompany, rlContent, rlDomain, rlPlatform,
          rlRememberLogin, rlRemoveDomain, rlRemoveLogin, rlRemoveOwner, rlRemovePassword,
          rlRemovePasswordRemember, rlViewPager, tvAmisApp, tvDemoAmisApp, tvError, tvErrorDomain,
          tvErrorOwner, tvErrorPassword, tvErrorPasswordRemember, tvForgotPassword, tvLogin,
          tvLoginOther, tvLoginWithAccountOther, tvOTPOther, tvOwnerCrm, tvTestamissapp,
          tvTitleDomain, tvTitleDomainError, tvTitleLogin, tvTitleLoginError, tvTitleOwner,
          tvTitleOwnerError, tvTitlePassword, tvTitlePasswordError, tvTitlePasswordErrorRemember,
          tvTitlePasswordRemember, tvTwoFactorPhone, viewPagerIntro);
    }
    // Reached only through a break. getResourceName turns the failing integer id into the
    // resource's full name, made of package, type and entry, which is readable in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
