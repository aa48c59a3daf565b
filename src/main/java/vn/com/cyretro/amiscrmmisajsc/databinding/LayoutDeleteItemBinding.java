/*
 * Binds R.layout.layout_delete_item: a LinearLayout root containing a LinearLayout found by the id
 * button and an ImageView found by buttonImage. inflate loads the layout and calls bind, which
 * needs both children before it constructs the binding.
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

public final class LayoutDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView buttonImage;

  private LayoutDeleteItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull ImageView buttonImage) {
    this.rootView = rootView;
    this.button = button;
    this.buttonImage = buttonImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. A null parent is fine unless attachToParent is
    // true, in which case addView throws.
    View root = inflater.inflate(R.layout.layout_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // button is checked before buttonImage. If both are absent, the message names button.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new LayoutDeleteItemBinding((LinearLayout) rootView, button, buttonImage);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
