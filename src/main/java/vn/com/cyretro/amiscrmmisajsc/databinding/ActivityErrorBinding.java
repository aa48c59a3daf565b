/*
 * Binds the activity_error layout: a ConstraintLayout root holding a TextView with id
 * tvErrorMessage and an EmptyStateWidget with id vEmptyState. Both inflate paths end in bind,
 * which finds both children and returns a binding, or throws a NullPointerException naming the
 * first one not found.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.widgets.EmptyStateWidget;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final EmptyStateWidget vEmptyState;

  /**
   * Private; bind is its only caller, once both lookups have succeeded.
   */
  private ActivityErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvErrorMessage, @NonNull EmptyStateWidget vEmptyState) {
    this.rootView = rootView;
    this.tvErrorMessage = tvErrorMessage;
    this.vEmptyState = vEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvErrorMessage is checked first, so if both views are absent the exception names
      // tvErrorMessage.
      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vEmptyState;
      EmptyStateWidget vEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyState == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type.
      return new ActivityErrorBinding((ConstraintLayout) rootView, tvErrorMessage, vEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
