/*
 * Holds the single TouchImageView of the item_image_view layout alongside its RelativeLayout root.
 * inflate creates the tree and delegates to bind, which returns the holder or throws a
 * NullPointerException naming tiv_image when that view is missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;

public final class ItemImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView tivImage;

  private ItemImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView tivImage) {
    this.rootView = rootView;
    this.tivImage = tivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the inflated root rather than the
    // parent. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tiv_image;
      TouchImageView tivImage = ViewBindings.findChildViewById(rootView, id);
      if (tivImage == null) {
        break missingId;
      }

      // The cast requires the root of item_image_view to be a RelativeLayout. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemImageViewBinding((RelativeLayout) rootView, tivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
