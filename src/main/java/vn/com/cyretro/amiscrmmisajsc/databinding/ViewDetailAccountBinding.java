/*
 * Binds the view_detail_account layout to typed final fields: a LinearLayout root with one
 * RelativeLayout and three TextView children. The inflate methods create the tree, and bind checks
 * the four ids in a fixed order. A binding is built only when all four are found. Otherwise the
 * first missing id is reported in a NullPointerException. getRoot returns the LinearLayout that
 * bind received.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Lớp ViewDetailAccountBinding là một đối tượng ViewBinding được sử dụng để truy cập các thành phần giao diện của view view_detail_account.
 *
 */
public final class ViewDetailAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final TextView tvNameOwner;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerAvatar;

  private ViewDetailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout constraintLayout4, @NonNull TextView tvNameOwner,
      @NonNull TextView tvOwner, @NonNull TextView tvOwnerAvatar) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.tvNameOwner = tvNameOwner;
    this.tvOwner = tvOwner;
    this.tvOwnerAvatar = tvOwnerAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done below, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.view_detail_account, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in the order written. If several views are missing, the block exits at the
      // first null, so constraintLayout4 is reported before any later id.
      id = R.id.constraintLayout4;
      RelativeLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_name_owner;
      TextView tvNameOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_avatar;
      TextView tvOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDetailAccountBinding((LinearLayout) rootView, constraintLayout4, tvNameOwner,
          tvOwner, tvOwnerAvatar);
    }
    // Example: if tv_owner is missing, the first two lookups have succeeded, id holds
    // R.id.tv_owner, and the message ends with its package:id/tv_owner name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
