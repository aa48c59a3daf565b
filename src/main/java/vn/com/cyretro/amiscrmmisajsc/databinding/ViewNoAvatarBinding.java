/*
 * Binds the view_no_avatar layout, a ConstraintLayout root holding one text view, to typed
 * references. inflate builds the tree, and bind looks up tv_image, throwing with its resource name
 * if it is absent.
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

public final class ViewNoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvImage;

  private ViewNoAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout parameters. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tv_image is found, so a missing child is
      // reported before a wrong root type would be.
      return new ViewNoAvatarBinding((ConstraintLayout) rootView, tvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
