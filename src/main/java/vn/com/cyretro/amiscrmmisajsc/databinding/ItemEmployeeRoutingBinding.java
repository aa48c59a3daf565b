/*
 * Binds the item_employee_routing layout: a LinearLayoutCompat root with avatar views, a battery
 * container and percentage text, name, organization and status text, and a status marker view.
 * Each inflate overload produces the view tree and hands it to bind. bind resolves all nine
 * children by id in order and builds the holder only when each is present; otherwise it throws
 * naming the first missing one.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public final class ItemEmployeeRoutingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * This is a child container distinct from the root, even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat lnBattery;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvPercentBattery;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so no specific widget class is required under this id.
   */
  @NonNull
  public final View vStatus;

  private ItemEmployeeRoutingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseNoAvatarView civAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayoutCompat lnBattery, @NonNull RelativeLayout rlAvatar,
      @NonNull TextView tvName, @NonNull TextView tvOrganization,
      @NonNull TextView tvPercentBattery, @NonNull TextView tvStatus, @NonNull View vStatus) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivAvatar = ivAvatar;
    this.lnBattery = lnBattery;
    this.rlAvatar = rlAvatar;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.tvPercentBattery = tvPercentBattery;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false for attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here, and the branch below attaches the root when
    // asked. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeRoutingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each found view is cast to its declared type at assignment. A view of a different class
      // under this id throws ClassCastException instead of triggering the missing-view path.
      id = R.id.civAvatar;
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lnBattery;
      LinearLayoutCompat lnBattery = ViewBindings.findChildViewById(rootView, id);
      if (lnBattery == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tvPercentBattery;
      TextView tvPercentBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentBattery == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayoutCompat.
      return new ItemEmployeeRoutingBinding((LinearLayoutCompat) rootView, civAvatar, ivAvatar,
          lnBattery, rlAvatar, tvName, tvOrganization, tvPercentBattery, tvStatus, vStatus);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // with only vStatus absent, the message names vStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
