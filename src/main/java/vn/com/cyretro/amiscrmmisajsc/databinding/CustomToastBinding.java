/*
 * Binds the custom_toast layout, whose root is a LinearLayoutCompat holding an AppCompatImageView
 * and an AppCompatTextView. Each inflate overload feeds the new tree into bind, which checks
 * ivImage and then tvContent. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvContent;

  private CustomToastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root through
    // addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findChildViewById is generic, so the declared AppCompat type decides the cast. A view
      // under this id that is not an AppCompatImageView fails with ClassCastException, not with
      // the missing-view error.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new CustomToastBinding((LinearLayoutCompat) rootView, ivImage, tvContent);
    }
    // Example: ivImage exists but tvContent does not, so id holds R.id.tvContent and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
