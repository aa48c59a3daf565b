/*
 * Binds the bottomsheetbuilder_list_adapter layout, a LinearLayout root with an AppCompatImageView
 * and a TextView, using the same inflate-then-bind path as the grid item. bind checks both ids in
 * turn and throws a NullPointerException naming the first missing one. An instance is never
 * created with a null field.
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

public final class BottomsheetbuilderListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind passes it only views that have been checked for null.
   */
  private BottomsheetbuilderListAdapterBinding(@NonNull LinearLayout rootView,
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
  public static BottomsheetbuilderListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static BottomsheetbuilderListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached; the parent, if any, only sets its layout
    // params.
    View root = inflater.inflate(R.layout.bottomsheetbuilder_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up first, so a layout that lacks both children reports imageView.
   */
  @NonNull
  public static BottomsheetbuilderListAdapterBinding bind(@NonNull View rootView) {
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new BottomsheetbuilderListAdapterBinding((LinearLayout) rootView, imageView, textView);
    }
    // id names the failed lookup; for example, with imageView found and textView missing, the
    // message carries textView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
