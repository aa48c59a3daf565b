/*
 * Binds the item_more_v2 layout, a CardView root with a LinearLayoutCompat child whose id is
 * rootView, an image view and two text views. bind exposes the CardView both privately for getRoot
 * and publicly as cardRoot, and finds the other four children by id. The names cross over: the
 * private field rootView_ is the CardView root, while the public field rootView is the child
 * LinearLayoutCompat.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemMoreV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivModuleImage;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvNotification;

  private ItemMoreV2Binding(@NonNull CardView rootView_, @NonNull CardView cardRoot,
      @NonNull ImageView ivModuleImage, @NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvModuleName, @NonNull TextView tvNotification) {
    this.rootView_ = rootView_;
    this.cardRoot = cardRoot;
    this.ivModuleImage = ivModuleImage;
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView, not the public rootView field, which is a child view.
    return rootView_;
  }

  @NonNull
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root by addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_more_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardRoot is the root itself, so it skips the lookup and null check.
      CardView cardRoot = (CardView) rootView;

      id = R.id.ivModuleImage;
      ImageView ivModuleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleImage == null) {
        break missingId;
      }

      // Inside bind the parameter rootView is the CardView, and the local rootView_ holds the
      // child found by R.id.rootView; it is passed on to the public rootView field.
      id = R.id.rootView;
      LinearLayoutCompat rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvModuleName;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // (CardView) rootView and cardRoot are the same object.
      return new ItemMoreV2Binding((CardView) rootView, cardRoot, ivModuleImage, rootView_,
          tvModuleName, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
