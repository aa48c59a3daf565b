/*
 * Binds the dialog_acc_info layout, a LinearLayout root holding two ImageViews and two nested
 * LinearLayouts. The inflate overloads build the tree and pass it to bind. bind checks ivAMISVN,
 * ivPlatform, lnAMISVN and lnPlatform in that order and throws at the first missing one. Otherwise
 * it returns a binding that holds all four views with the root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class DialogAccInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAMISVN;

  @NonNull
  public final ImageView ivPlatform;

  /**
   * A LinearLayout found by id beneath the root; it is a separate view from rootView, which shares
   * the same type.
   */
  @NonNull
  public final LinearLayout lnAMISVN;

  @NonNull
  public final LinearLayout lnPlatform;

  private DialogAccInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAMISVN,
      @NonNull ImageView ivPlatform, @NonNull LinearLayout lnAMISVN,
      @NonNull LinearLayout lnPlatform) {
    this.rootView = rootView;
    this.ivAMISVN = ivAMISVN;
    this.ivPlatform = ivPlatform;
    this.lnAMISVN = lnAMISVN;
    this.lnPlatform = lnPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes the explicit addView below the only attach step, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_acc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAMISVN;
      // The image views are checked before the layouts, so a layout missing both ivAMISVN and
      // lnAMISVN reports ivAMISVN.
      ImageView ivAMISVN = ViewBindings.findChildViewById(rootView, id);
      if (ivAMISVN == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.lnAMISVN;
      // The declared type makes the lookup's cast demand a LinearLayout; another ViewGroup type
      // under this id throws ClassCastException.
      LinearLayout lnAMISVN = ViewBindings.findChildViewById(rootView, id);
      if (lnAMISVN == null) {
        break missingId;
      }

      id = R.id.lnPlatform;
      LinearLayout lnPlatform = ViewBindings.findChildViewById(rootView, id);
      if (lnPlatform == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must also be a LinearLayout
      // for this cast.
      return new DialogAccInfoBinding((LinearLayout) rootView, ivAMISVN, ivPlatform, lnAMISVN,
          lnPlatform);
    }
    // Example: if only lnPlatform is absent, id holds R.id.lnPlatform when the block is left, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
