/*
 * Binds the views of the excellent staff list item, whose root is a LinearLayout, into final
 * public fields. Both inflate overloads end in bind, which finds each of the seven children by id
 * and passes them to the private constructor. If one is missing, bind throws and no binding is
 * made. No field here aliases the root, so every child goes through a lookup.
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
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

/**
 * Objects are created only by bind; callers reach the inflated layout through getRoot.
 */
public final class ItemExllentStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStaffName;

  private ItemExllentStaffBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNoAvatarView civAvatar, @NonNull CircleImageView imAvatar,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlFirst,
      @NonNull TextView tvOrganization, @NonNull TextView tvSales, @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.imAvatar = imAvatar;
    this.rlAvatar = rlAvatar;
    this.rlFirst = rlFirst;
    this.tvOrganization = tvOrganization;
    this.tvSales = tvSales;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExllentStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into
    // LayoutParams and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExllentStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only serves to build layout params, and attaching happens separately below.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exllent_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExllentStaffBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The id constants mix styles such as civ_avatar, rlAvatar and tv_Sales. Each must match the
      // layout's android:id exactly, or the lookup returns null and bind throws.
      id = R.id.civ_avatar;
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      // The generic lookup casts to the declared local type at this assignment, so a different
      // view class under im_avatar would throw ClassCastException rather than take the
      // missing-view path.
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_Sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_Staff_Name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new ItemExllentStaffBinding((LinearLayout) rootView, civAvatar, imAvatar, rlAvatar,
          rlFirst, tvOrganization, tvSales, tvStaffName);
    }
    // Produces e.g. vn.com.cyretro.amiscrmmisajsc:id/tv_Sales.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local String are both called missingId. Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
