/*
 * Binds the item_contact_related layout: a LinearLayout root with three TextViews, tvEmail,
 * tvPhone and tvTitle. Both inflate overloads lead to bind, which looks up tv_email, tv_phone and
 * tv_title in that order. It returns the binding only when all three are found, and the first one
 * missing becomes a NullPointerException naming its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemContactRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private ItemContactRelatedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and the inflater has no
    // container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_related, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactRelatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemContactRelatedBinding((LinearLayout) rootView, tvEmail, tvPhone, tvTitle);
    }
    // For example, a layout lacking tv_phone leaves id at R.id.tv_phone, so tv_title is never
    // searched and the message names tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
