/*
 * Binds the item_employee layout: a RelativeLayout root with two avatar views, a status icon, an
 * avatar container, first- and last-name text views and two divider views. The inflate overloads
 * build the tree and pass it to bind. bind resolves eight children in a fixed order, reuses the
 * root as rlItem, and constructs the holder only when none are missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLastName;

  /**
   * vLine and vLineVertical are typed as plain View, so any view class under these ids is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineVertical;

  private ItemEmployeeBinding(@NonNull RelativeLayout rootView, @NonNull BaseNoAvatarView civAvatar,
      @NonNull CircleImageView imAvatar, @NonNull AppCompatImageView ivStatus,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlItem,
      @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvLastName,
      @NonNull View vLine, @NonNull View vLineVertical) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.imAvatar = imAvatar;
    this.ivStatus = ivStatus;
    this.rlAvatar = rlAvatar;
    this.rlItem = rlItem;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.vLine = vLine;
    this.vLineVertical = vLineVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and attachment happens only through the addView below. That
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with both civAvatar and tvLastName missing, id is left
      // at R.id.civAvatar and the message names that one.
      id = R.id.civAvatar;
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.imAvatar;
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The root stands in for rlItem with no search. This cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineVertical;
      View vLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (vLineVertical == null) {
        break missingId;
      }

      // The same root is cast again and passed as both rootView and rlItem.
      return new ItemEmployeeBinding((RelativeLayout) rootView, civAvatar, imAvatar, ivStatus,
          rlAvatar, rlItem, tvFirstName, tvLastName, vLine, vLineVertical);
    }
    // Reached only through break, with id naming the first unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
