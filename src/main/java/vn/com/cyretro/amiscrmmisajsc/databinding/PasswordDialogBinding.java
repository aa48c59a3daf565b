/*
 * Binds the password_dialog layout: a LinearLayout root that holds an input field, a message and a
 * title. inflate builds the tree and can attach it; bind looks up the three children by id and
 * returns a binding holding all of them, or throws a NullPointerException naming the first missing
 * id. So the input, message and title fields are never null in a returned binding.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText passwordDialogInput;

  @NonNull
  public final AppCompatTextView passwordDialogMessage;

  @NonNull
  public final AppCompatTextView passwordDialogTitle;

  /**
   * Private so that every instance passes through the lookups in bind.
   */
  private PasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText passwordDialogInput,
      @NonNull AppCompatTextView passwordDialogMessage,
      @NonNull AppCompatTextView passwordDialogTitle) {
    this.rootView = rootView;
    this.passwordDialogInput = passwordDialogInput;
    this.passwordDialogMessage = passwordDialogMessage;
    this.passwordDialogTitle = passwordDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root, not parent; parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is input, message, title: if message and title are both missing, the error names
      // password_dialog_message.
      id = R.id.password_dialog_input;
      AppCompatEditText passwordDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialogInput == null) {
        break missingId;
      }

      id = R.id.password_dialog_message;
      AppCompatTextView passwordDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialogMessage == null) {
        break missingId;
      }

      id = R.id.password_dialog_title;
      AppCompatTextView passwordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new PasswordDialogBinding((LinearLayout) rootView, passwordDialogInput,
          passwordDialogMessage, passwordDialogTitle);
    }
    // At this point id holds the failed lookup; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
