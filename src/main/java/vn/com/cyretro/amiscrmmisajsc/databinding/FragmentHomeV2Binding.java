/*
 * Holds typed references to the ten views of the fragment_home_v2 layout: the ConstraintLayout
 * root plus nine children found by id. inflate builds the view tree and hands it to bind, and bind
 * either returns a complete holder or throws. The thrown message names the first child, in lookup
 * order, that could not be found. Each reference is final and set once in the private constructor,
 * so a holder never has a partly filled state.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frmDirectionalMain;

  @NonNull
  public final ImageView ivMore;

  /**
   * msNotification and msReport share the MSBridgeNumber type and differ only in the id used to
   * find them in bind.
   */
  @NonNull
  public final MSBridgeNumber msNotification;

  @NonNull
  public final MSBridgeNumber msReport;

  @NonNull
  public final RecyclerView rcvListItem;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView spnBrandName;

  /**
   * The field name is camel case, but bind finds it through the snake_case id R.id.swipe_refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayoutCompat viewMore;

  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frmDirectionalMain, @NonNull ImageView ivMore,
      @NonNull MSBridgeNumber msNotification, @NonNull MSBridgeNumber msReport,
      @NonNull RecyclerView rcvListItem, @NonNull RelativeLayout rlMore,
      @NonNull TextView spnBrandName, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayoutCompat viewMore) {
    this.rootView = rootView;
    this.frmDirectionalMain = frmDirectionalMain;
    this.ivMore = ivMore;
    this.msNotification = msNotification;
    this.msReport = msReport;
    this.rcvListItem = rcvListItem;
    this.rlMore = rlMore;
    this.spnBrandName = spnBrandName;
    this.swipeRefresh = swipeRefresh;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done separately below. Passing
    // true for attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // failed. For example, if ivMore is missing, the later lookups for msNotification through
    // viewMore never run.
    missingId: {
      id = R.id.frmDirectionalMain;
      FrameLayout frmDirectionalMain = ViewBindings.findChildViewById(rootView, id);
      if (frmDirectionalMain == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.msNotification;
      MSBridgeNumber msNotification = ViewBindings.findChildViewById(rootView, id);
      if (msNotification == null) {
        break missingId;
      }

      id = R.id.msReport;
      MSBridgeNumber msReport = ViewBindings.findChildViewById(rootView, id);
      if (msReport == null) {
        break missingId;
      }

      id = R.id.rcvListItem;
      RecyclerView rcvListItem = ViewBindings.findChildViewById(rootView, id);
      if (rcvListItem == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.spnBrandName;
      TextView spnBrandName = ViewBindings.findChildViewById(rootView, id);
      if (spnBrandName == null) {
        break missingId;
      }

      // This lookup's id differs in style from the field it fills, so renaming either side alone
      // breaks the binding.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewMore;
      LinearLayoutCompat viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, frmDirectionalMain, ivMore,
          msNotification, msReport, rcvListItem, rlMore, spnBrandName, swipeRefresh, viewMore);
    }
    // Only reached through a break, so id is always the id of a child that findChildViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
