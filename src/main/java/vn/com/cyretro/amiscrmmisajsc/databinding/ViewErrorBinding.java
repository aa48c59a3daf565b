/*
 * Wraps the view_error layout, a RelativeLayout root with two text views and an image view, in
 * typed fields. inflate builds the layout and hands it to bind, and bind can also wrap a view
 * inflated elsewhere from the same layout. bind resolves the children by id in a fixed order and
 * throws with the name of the first one missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgain;

  @NonNull
  public final ImageView ivError;

  /**
   * This is the same object as the root, because bind takes it from the root view without an id
   * lookup, so its absence never causes the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvError;

  private ViewErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAgain,
      @NonNull ImageView ivError, @NonNull RelativeLayout rlView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.ivError = ivError;
    this.rlView = rlView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added to it
    // directly after inflation. The root has already been given the parent's layout params.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_again;
      TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The root stands in for this view with no search, so no break is needed here. A root that
      // is not a RelativeLayout throws ClassCastException at this cast, before tv_error is
      // checked.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ViewErrorBinding((RelativeLayout) rootView, btnAgain, ivError, rlView, tvError);
    }
    // getResourceName turns the id kept from the failed step into its full resource name, in the
    // form package:id/tv_error, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
