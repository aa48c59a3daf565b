/*
 * Holds typed references to the views of the employee routing map list item, whose root is a
 * CardView. Callers get an instance in one of two ways: they call an inflate overload, or they
 * pass an already inflated root to bind. Both ways end in bind, which looks up every child by id
 * and hands the references to the private constructor. Each field is final and set once, so
 * callers read views from the object instead of searching the hierarchy again. If any required
 * child is absent, bind throws rather than returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; getRoot and the public fields
 * are the whole interface.
 */
public final class ItemEmployeeRoutingMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CardView cvData;

  @NonNull
  public final CircleImageView ivAvatar;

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

  @NonNull
  public final View vStatus;

  /**
   * Receives views that bind has already checked for null; the constructor does no checks of its
   * own.
   */
  private ItemEmployeeRoutingMapBinding(@NonNull CardView rootView,
      @NonNull BaseNoAvatarView civAvatar, @NonNull CardView cvData,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayoutCompat lnBattery,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvName,
      @NonNull TextView tvOrganization, @NonNull TextView tvPercentBattery,
      @NonNull TextView tvStatus, @NonNull View vStatus) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.cvData = cvData;
    this.ivAvatar = ivAvatar;
    this.lnBattery = lnBattery;
    this.rlAvatar = rlAvatar;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.tvPercentBattery = tvPercentBattery;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
  }

  /**
   * Returns the same CardView object that is also exposed as cvData.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeRoutingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeRoutingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so here parent only
    // supplies layout params and the view is added explicitly below. Passing true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_employee_routing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeRoutingMapBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.civAvatar;
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // cvData is the root itself cast to CardView, so it needs no lookup, never takes the
      // missing-view path and leaves id unchanged. If the root is of another type, this cast
      // throws ClassCastException before any later child is checked.
      CardView cvData = (CardView) rootView;

      // The checks run in a fixed order, so when several views are absent only the first one in
      // this order is named. For example, if both ivAvatar and tvName are missing, the message
      // names ivAvatar.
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

      // The same root object goes in twice, once as the private root and once as the cvData found
      // above.
      return new ItemEmployeeRoutingMapBinding((CardView) rootView, civAvatar, cvData, ivAvatar,
          lnBattery, rlAvatar, tvName, tvOrganization, tvPercentBattery, tvStatus, vStatus);
    }
    // The resource name has the form package:type/entry, e.g.
    // vn.com.cyretro.amiscrmmisajsc:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failing lookup, because each break leaves the
    // block right after its own assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
