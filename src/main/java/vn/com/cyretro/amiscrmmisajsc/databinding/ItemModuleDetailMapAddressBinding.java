/*
 * Binds the item_module_detail_map_address layout: a FrameLayout root containing a SwipeLayout
 * plus image views, two LinearLayouts and two text views. Either inflate overload ends in bind,
 * which finds eight children by id and stores them in public final fields, while getRoot returns
 * the FrameLayout for insertion into a list or parent. No state is shared beyond these final
 * references, fixed at construction.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemModuleDetailMapAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout lnRight;

  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that each reference is
   * non-null.
   */
  private ItemModuleDetailMapAddressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icLocation, @NonNull ImageView ivEdit, @NonNull ImageView ivMap,
      @NonNull LinearLayout lnRight, @NonNull LinearLayout lnRoot, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icLocation = icLocation;
    this.ivEdit = ivEdit;
    this.ivMap = ivMap;
    this.lnRight = lnRight;
    this.lnRoot = lnRoot;
    this.swipeLayout = swipeLayout;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleDetailMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleDetailMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching; passing parent still gives the root the parent's
    // layout params, and attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_module_detail_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleDetailMapAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id before searching, so when a child is absent
    // the break leaves id at that child's resource; for example a layout without tvAddress stops
    // at the seventh lookup and the message names tvAddress, with tvTitle never searched.
    missingId: {
      id = R.id.icLocation;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.lnRight;
      LinearLayout lnRight = ViewBindings.findChildViewById(rootView, id);
      if (lnRight == null) {
        break missingId;
      }

      id = R.id.lnRoot;
      LinearLayout lnRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnRoot == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all eight lookups pass; a different root type
      // throws ClassCastException here.
      return new ItemModuleDetailMapAddressBinding((FrameLayout) rootView, icLocation, ivEdit, ivMap,
          lnRight, lnRoot, swipeLayout, tvAddress, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the error reads as text
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
