/*
 * Holds typed references to the views of the item_routing_list layout, so callers can reach them
 * without looking each one up again. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each of the nine required children by ID and passes them, together with the
 * root cast to LinearLayout, to the private constructor. After construction the object only stores
 * these references and keeps no other state. If any child is missing, bind throws a
 * NullPointerException that names the resource, so a layout edit that drops or renames one of
 * these IDs fails on the first bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemRoutingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCorrectRoute;

  @NonNull
  public final LinearLayout lnDistance;

  @NonNull
  public final RelativeLayout lnTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  private ItemRoutingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClock,
      @NonNull ImageView ivCorrectRoute, @NonNull LinearLayout lnDistance,
      @NonNull RelativeLayout lnTime, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvPin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivCorrectRoute = ivCorrectRoute;
    this.lnDistance = lnDistance;
    this.lnTime = lnTime;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // returned root is the layout's own root in both cases; when attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_routing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks to the same error path while id still holds the ID that failed;
    // e.g. if ivClock is found but ivCorrectRoute is not, id equals R.id.ivCorrectRoute when the
    // block exits.
    missingId: {
      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivCorrectRoute;
      ImageView ivCorrectRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectRoute == null) {
        break missingId;
      }

      id = R.id.lnDistance;
      LinearLayout lnDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnDistance == null) {
        break missingId;
      }

      id = R.id.lnTime;
      RelativeLayout lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ItemRoutingListBinding((LinearLayout) rootView, ivClock, ivCorrectRoute,
          lnDistance, lnTime, tvAddress, tvDistance, tvName, tvPin, tvTime);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
