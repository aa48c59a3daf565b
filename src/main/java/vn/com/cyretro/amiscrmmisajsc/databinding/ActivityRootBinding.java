/*
 * Binds the views of the activity_root layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id in declaration order. bind then
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private, so a binding only exists once every lookup has succeeded, and each field is set once
 * and never null.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityRootBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root it receives to that class; a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView txtMisajsc;

  private ActivityRootBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCopyRight,
      @NonNull TextView txtMisajsc) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.tvCopyRight = tvCopyRight;
    this.txtMisajsc = txtMisajsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the step below; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Example: if llBottom is found but progressBar is not, id still holds R.id.progressBar at
      // the break, so the error names progressBar and tvCopyRight is never looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.txt_misajsc;
      TextView txtMisajsc = ViewBindings.findChildViewById(rootView, id);
      if (txtMisajsc == null) {
        break missingId;
      }

      return new ActivityRootBinding((ConstraintLayout) rootView, llBottom, progressBar,
          tvCopyRight, txtMisajsc);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
