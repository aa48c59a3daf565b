/*
 * Binds the three required children of the item_product_check_box layout (an ImageView, a
 * LinearLayout and a TextView) to typed fields alongside its LinearLayout root. inflate loads the
 * layout and passes the root to bind, which looks up each child by id and throws on the first one
 * missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemProductCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final TextView tvName;

  private ItemProductCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout lnSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.lnSelect = lnSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_check_box, parent, false);
    // Attaching is done by hand after inflating, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCheckBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id naming the view; only full success returns from inside the
    // block.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ln_select;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemProductCheckBoxBinding((LinearLayout) rootView, ivSelect, lnSelect, tvName);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
