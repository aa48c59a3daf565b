/*
 * Binds the views of the activity_two_factor_auth layout into fourteen public fields plus a
 * private root. inflate builds the tree and hands its root to bind. bind checks the ids one after
 * another in field order, stops at the first missing one and throws an exception that names it.
 * lnBackground is not looked up: it is the root view itself, so getRoot and lnBackground return
 * the same RelativeLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityTwoFactorAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of finding it by id.
   */
  @NonNull
  public final RelativeLayout lnBackground;

  @NonNull
  public final LinearLayout lnClearText;

  @NonNull
  public final LinearLayout lnMainContent;

  @NonNull
  public final LinearLayout lnVerificationCode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAnotherWay;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityTwoFactorAuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull AppCompatCheckBox cbCheck, @NonNull EditText edtVerificationCode,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout lnBackground,
      @NonNull LinearLayout lnClearText, @NonNull LinearLayout lnMainContent,
      @NonNull LinearLayout lnVerificationCode, @NonNull ScrollView scrollView,
      @NonNull TextView tvAnotherWay, @NonNull TextView tvBackToLogin, @NonNull TextView tvError,
      @NonNull TextView tvTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbCheck = cbCheck;
    this.edtVerificationCode = edtVerificationCode;
    this.ivBack = ivBack;
    this.lnBackground = lnBackground;
    this.lnClearText = lnClearText;
    this.lnMainContent = lnMainContent;
    this.lnVerificationCode = lnVerificationCode;
    this.scrollView = scrollView;
    this.tvAnotherWay = tvAnotherWay;
    this.tvBackToLogin = tvBackToLogin;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value, so bind gets that root
    // rather than the parent. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first failure. When several views are missing,
    // the error reports only the earliest one.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById returns null when no view below the root has this id, and that sends
      // control to the throw after the block.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.edtVerificationCode;
      EditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup happens here: the root is used directly. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout lnBackground = (RelativeLayout) rootView;

      id = R.id.lnClearText;
      LinearLayout lnClearText = ViewBindings.findChildViewById(rootView, id);
      if (lnClearText == null) {
        break missingId;
      }

      id = R.id.lnMainContent;
      LinearLayout lnMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnMainContent == null) {
        break missingId;
      }

      id = R.id.lnVerificationCode;
      LinearLayout lnVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lnVerificationCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAnotherWay;
      TextView tvAnotherWay = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherWay == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView and lnBackground receive the same object.
      return new ActivityTwoFactorAuthBinding((RelativeLayout) rootView, btnLogin, cbCheck,
          edtVerificationCode, ivBack, lnBackground, lnClearText, lnMainContent, lnVerificationCode,
          scrollView, tvAnotherWay, tvBackToLogin, tvError, tvTitle, viewStatusBar);
    }
    // Every path here comes from a break, so id holds the last id assigned. For example, if every
    // lookup before tvError succeeds and tvError fails, the message names tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
