/*
 * Binds the item_color layout: a CardView root holding an ImageView under iv_check and a
 * LinearLayout under layout_color. inflate builds the tree and calls bind, which looks up iv_check
 * and then layout_color. It returns the binding only when both are present, and the first absent
 * one becomes a NullPointerException naming its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutColor;

  private ItemColorBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layoutColor) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutColor = layoutColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the root detached even when a parent is given. Attaching, when
    // requested, is done once by addView below.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException.
      return new ItemColorBinding((CardView) rootView, ivCheck, layoutColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
