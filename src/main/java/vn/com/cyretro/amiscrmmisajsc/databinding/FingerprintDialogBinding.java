/*
 * Binds fingerprint_dialog, whose root is a plain LinearLayout, to typed fields: a Fingerprint
 * view, title, message and status texts, and cancel and use-password buttons. bind checks the six
 * children in order and throws at the first one that is absent. Otherwise it returns a binding in
 * which the root and all six fields are set. The Fingerprint field is the app's own view class, so
 * its lookup depends on the layout declaring that type under fingerprint_dialog_fp.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.fingerprint.view.Fingerprint;

public final class FingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton fingerprintDialogCancel;

  @NonNull
  public final Fingerprint fingerprintDialogFp;

  @NonNull
  public final AppCompatTextView fingerprintDialogMessage;

  @NonNull
  public final AppCompatTextView fingerprintDialogStatus;

  @NonNull
  public final AppCompatTextView fingerprintDialogTitle;

  @NonNull
  public final AppCompatButton fingerprintDialogUsePassword;

  private FingerprintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton fingerprintDialogCancel, @NonNull Fingerprint fingerprintDialogFp,
      @NonNull AppCompatTextView fingerprintDialogMessage,
      @NonNull AppCompatTextView fingerprintDialogStatus,
      @NonNull AppCompatTextView fingerprintDialogTitle,
      @NonNull AppCompatButton fingerprintDialogUsePassword) {
    this.rootView = rootView;
    this.fingerprintDialogCancel = fingerprintDialogCancel;
    this.fingerprintDialogFp = fingerprintDialogFp;
    this.fingerprintDialogMessage = fingerprintDialogMessage;
    this.fingerprintDialogStatus = fingerprintDialogStatus;
    this.fingerprintDialogTitle = fingerprintDialogTitle;
    this.fingerprintDialogUsePassword = fingerprintDialogUsePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps its default layout params and the caller must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned View is the dialog's root, which bind needs, even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fingerprint_dialog_cancel;
      AppCompatButton fingerprintDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogCancel == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_fp;
      // The generic lookup is cast to Fingerprint on assignment, so a view with this ID but
      // another type throws ClassCastException here instead of taking the missing-view exit.
      Fingerprint fingerprintDialogFp = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogFp == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_message;
      AppCompatTextView fingerprintDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogMessage == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_status;
      AppCompatTextView fingerprintDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogStatus == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_title;
      AppCompatTextView fingerprintDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogTitle == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_use_password;
      AppCompatButton fingerprintDialogUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogUsePassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the six views follow in the constructor's
      // parameter order.
      return new FingerprintDialogBinding((LinearLayout) rootView, fingerprintDialogCancel,
          fingerprintDialogFp, fingerprintDialogMessage, fingerprintDialogStatus,
          fingerprintDialogTitle, fingerprintDialogUsePassword);
    }
    // id holds the lookup that failed, so the exception names that child, such as
    // fingerprint_dialog_status when the status text is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
