/*
 * Binds the bottomsheetbuilder_grid_adapter layout, a LinearLayout root with an AppCompatImageView
 * and a TextView. inflate inflates the layout and passes the root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomsheetbuilderGridAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Reached only from bind, after both children have been found.
   */
  private BottomsheetbuilderGridAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetbuilderGridAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static BottomsheetbuilderGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheetbuilder_grid_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageView is checked before textView, so when both are absent the error names imageView.
   */
  @NonNull
  public static BottomsheetbuilderGridAdapterBinding bind(@NonNull View rootView) {
    // On the first missing required child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new BottomsheetbuilderGridAdapterBinding((LinearLayout) rootView, imageView,
          textView);
    }
    // id is the child that could not be found, for example R.id.textView when only the image is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
