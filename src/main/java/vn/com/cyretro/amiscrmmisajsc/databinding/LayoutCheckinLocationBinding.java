/*
 * Holds typed references to the views of R.layout.layout_checkin_location, so callers use fields
 * instead of repeated id lookups. Either inflate overload inflates that layout and passes the new
 * root to bind. bind can also be called on a view that is already inflated. It resolves each
 * required child by id and hands them all, with the root, to the private constructor. A binding
 * therefore exists only when every looked-up child was present, and its fields never change
 * afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.utils.BottomSheetMapView;

public final class LayoutCheckinLocationBinding implements ViewBinding {
  /**
   * The root is private and is read through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivAnimationNoAdapter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationNoAdapter;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child with this id.
   */
  @NonNull
  public final RelativeLayout layoutBehaviorLocation;

  @NonNull
  public final LinearLayout layoutEvent;

  @NonNull
  public final LinearLayout layoutNoEvent;

  @NonNull
  public final RelativeLayout layoutSelectAndNewNoAdapter;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayoutCompat lnCheckIn;

  @NonNull
  public final LinearLayoutCompat lnTitle;

  @NonNull
  public final BottomSheetMapView map;

  @NonNull
  public final SpinKitView progressBarCheckin;

  @NonNull
  public final RecyclerView rcvEvent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocaitonAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNewEvent;

  @NonNull
  public final TextView tvNewEventNoAdapter;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned a non-null view.
   */
  private LayoutCheckinLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivAnimationNoAdapter,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLocationNoAdapter, @NonNull RelativeLayout layoutBehaviorLocation,
      @NonNull LinearLayout layoutEvent, @NonNull LinearLayout layoutNoEvent,
      @NonNull RelativeLayout layoutSelectAndNewNoAdapter, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayoutCompat lnCheckIn, @NonNull LinearLayoutCompat lnTitle,
      @NonNull BottomSheetMapView map, @NonNull SpinKitView progressBarCheckin,
      @NonNull RecyclerView rcvEvent, @NonNull TextView tvDistance,
      @NonNull TextView tvLocaitonAddress, @NonNull TextView tvLocation,
      @NonNull TextView tvNewEvent, @NonNull TextView tvNewEventNoAdapter) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
    this.ivAnimationNoAdapter = ivAnimationNoAdapter;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivLocationNoAdapter = ivLocationNoAdapter;
    this.layoutBehaviorLocation = layoutBehaviorLocation;
    this.layoutEvent = layoutEvent;
    this.layoutNoEvent = layoutNoEvent;
    this.layoutSelectAndNewNoAdapter = layoutSelectAndNewNoAdapter;
    this.layoutTitle = layoutTitle;
    this.lnCheckIn = lnCheckIn;
    this.lnTitle = lnTitle;
    this.map = map;
    this.progressBarCheckin = progressBarCheckin;
    this.rcvEvent = rcvEvent;
    this.tvDistance = tvDistance;
    this.tvLocaitonAddress = tvLocaitonAddress;
    this.tvLocation = tvLocation;
    this.tvNewEvent = tvNewEvent;
    this.tvNewEventNoAdapter = tvNewEventNoAdapter;
  }

  /**
   * Returns the root with the narrower RelativeLayout type, so callers need no cast to use
   * RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller must place it, for example as a content view.
   */
  @NonNull
  public static LayoutCheckinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, even when attachToParent is true. A
    // non-null parent still supplies layout params, and attaching by hand below keeps the root,
    // not the parent, as the value to bind. If attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_checkin_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout inflated from this layout. The method returns
   * a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static LayoutCheckinLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed. For example, if tv_distance and tv_location are both absent, the checks
    // stop at tv_distance because it comes first, and only that id reaches the message.
    missingId: {
      id = R.id.iv_animation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.iv_animation_no_adapter;
      ImageView ivAnimationNoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationNoAdapter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_no_adapter;
      ImageView ivLocationNoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationNoAdapter == null) {
        break missingId;
      }

      // No lookup here, so nothing can break out. A root that is not a RelativeLayout fails with
      // ClassCastException at this point, but only after the first five lookups have succeeded.
      RelativeLayout layoutBehaviorLocation = (RelativeLayout) rootView;

      id = R.id.layout_event;
      LinearLayout layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.layout_no_event;
      LinearLayout layoutNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoEvent == null) {
        break missingId;
      }

      id = R.id.layout_select_and_new_no_adapter;
      RelativeLayout layoutSelectAndNewNoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAndNewNoAdapter == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lnCheckIn;
      LinearLayoutCompat lnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lnCheckIn == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayoutCompat lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.map;
      BottomSheetMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress_bar_checkin;
      SpinKitView progressBarCheckin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckin == null) {
        break missingId;
      }

      id = R.id.rcv_event;
      RecyclerView rcvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEvent == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_locaiton_address;
      TextView tvLocaitonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocaitonAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_new_event;
      TextView tvNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvent == null) {
        break missingId;
      }

      id = R.id.tv_new_event_no_adapter;
      TextView tvNewEventNoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEventNoAdapter == null) {
        break missingId;
      }

      // Every lookup succeeded. The same root cast is passed as rootView and, through
      // layoutBehaviorLocation, a second time as a field.
      return new LayoutCheckinLocationBinding((RelativeLayout) rootView, ivAnimation,
          ivAnimationNoAdapter, ivClose, ivLocation, ivLocationNoAdapter, layoutBehaviorLocation,
          layoutEvent, layoutNoEvent, layoutSelectAndNewNoAdapter, layoutTitle, lnCheckIn, lnTitle,
          map, progressBarCheckin, rcvEvent, tvDistance, tvLocaitonAddress, tvLocation, tvNewEvent,
          tvNewEventNoAdapter);
    }
    // getResourceName turns the numeric id into its readable package:id/entry name, so the error
    // names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view; only the first missing id in lookup order is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
