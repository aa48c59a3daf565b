/*
 * Holds typed references to the views of the fragment_routing_detail_end layout, whose top view is
 * a MotionLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which finds each child by id once and
 * passes all of them to the private constructor. Every field is final and set only there, so a
 * binding is either complete or never built: a missing child makes bind throw instead of returning
 * a partial object.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;

public final class FragmentRoutingDetailEndBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final View lineTab;

  @NonNull
  public final LinearLayout lnBottomTab;

  @NonNull
  public final LinearLayout lnDistance;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final LinearLayout lnInfoRoot;

  @NonNull
  public final LinearLayout lnTime;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rcvCustomBottomTab;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final RelativeLayout rlRefresh;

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

  @NonNull
  public final BaseToolBarTextView tvTitleModule;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPagerNotSwipe vpDetail;

  /**
   * Private and only called from bind, so every argument passed here has already been found and
   * checked for null.
   */
  private FragmentRoutingDetailEndBinding(@NonNull MotionLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutToolbar, @NonNull View lineTab,
      @NonNull LinearLayout lnBottomTab, @NonNull LinearLayout lnDistance,
      @NonNull LinearLayout lnInfo, @NonNull LinearLayout lnInfoRoot, @NonNull LinearLayout lnTime,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView rcvCustomBottomTab,
      @NonNull RecyclerView rcvTab, @NonNull RelativeLayout rlRefresh, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvPin,
      @NonNull TextView tvTime, @NonNull BaseToolBarTextView tvTitleModule, @NonNull View viewLine,
      @NonNull ViewPagerNotSwipe vpDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutToolbar = layoutToolbar;
    this.lineTab = lineTab;
    this.lnBottomTab = lnBottomTab;
    this.lnDistance = lnDistance;
    this.lnInfo = lnInfo;
    this.lnInfoRoot = lnInfoRoot;
    this.lnTime = lnTime;
    this.motionLayout = motionLayout;
    this.rcvCustomBottomTab = rcvCustomBottomTab;
    this.rcvTab = rcvTab;
    this.rlRefresh = rlRefresh;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
    this.tvTitleModule = tvTitleModule;
    this.viewLine = viewLine;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingDetailEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingDetailEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested, because inflate with true
    // would return the parent, and bind needs the inflated root itself; the parent here only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_routing_detail_end, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingDetailEndBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported: if
    // both ivBack and tvPin are absent, the message names iv_back and tvPin is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.line_tab;
      View lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.ln_bottom_tab;
      LinearLayout lnBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomTab == null) {
        break missingId;
      }

      id = R.id.lnDistance;
      LinearLayout lnDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnDistance == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.lnInfoRoot;
      LinearLayout lnInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnInfoRoot == null) {
        break missingId;
      }

      id = R.id.lnTime;
      LinearLayout lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException for a view that is
      // not a MotionLayout; id still holds lnTime's value, but id is only read after a break, and
      // this line cannot break.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.rcv_custom_bottom_tab;
      RecyclerView rcvCustomBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvCustomBottomTab == null) {
        break missingId;
      }

      id = R.id.rcvTab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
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

      id = R.id.tv_title_module;
      BaseToolBarTextView tvTitleModule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModule == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vpDetail;
      ViewPagerNotSwipe vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every constructor argument is non-null.
      return new FragmentRoutingDetailEndBinding((MotionLayout) rootView, ivBack, ivSearch,
          layoutToolbar, lineTab, lnBottomTab, lnDistance, lnInfo, lnInfoRoot, lnTime, motionLayout,
          rcvCustomBottomTab, rcvTab, rlRefresh, tvAddress, tvDistance, tvName, tvPin, tvTime,
          tvTitleModule, viewLine, vpDetail);
    }
    // Turns the numeric id into its package:type/name resource name, so a missing tvPin gives a
    // message ending in id/tvPin.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; a layout that
    // lacks one of these ids fails here at bind time rather than later, when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
