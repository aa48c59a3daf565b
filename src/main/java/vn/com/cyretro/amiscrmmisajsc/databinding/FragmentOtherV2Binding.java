/*
 * Binds the fragment_other_v2 layout to sixteen typed child-view fields plus its private
 * ConstraintLayout root. Both inflate overloads turn that layout into a view tree and pass the
 * root to bind, the one place that calls the private constructor. bind looks up the sixteen IDs in
 * a fixed order, from cardUser to viewShimmer, and builds the binding only when all of them were
 * found. The first failed lookup instead throws a NullPointerException whose message names that
 * ID. The fields are final, so a binding refers only to the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public final class FragmentOtherV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final FrameLayout frmDirectional;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayoutCompat itemCardUserInfo;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final MSBridgeNumber msSetting;

  @NonNull
  public final MSBridgeNumber msSort;

  @NonNull
  public final RecyclerView rcvMore;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvUserAvatar;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final TextView tvUserDescription;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayoutCompat viewShimmer;

  private FragmentOtherV2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardUser,
      @NonNull FrameLayout frmDirectional, @NonNull ImageView imageView3,
      @NonNull LinearLayoutCompat itemCardUserInfo, @NonNull CircleImageView ivUserAvatar,
      @NonNull MSBridgeNumber msSetting, @NonNull MSBridgeNumber msSort, @NonNull RecyclerView rcvMore,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RelativeLayout toolbar,
      @NonNull BaseToolBarTextView tvTitle, @NonNull TextView tvUserAvatar,
      @NonNull TextView tvUserCode, @NonNull TextView tvUserDescription,
      @NonNull TextView tvUserName, @NonNull LinearLayoutCompat viewShimmer) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.frmDirectional = frmDirectional;
    this.imageView3 = imageView3;
    this.itemCardUserInfo = itemCardUserInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.msSetting = msSetting;
    this.msSort = msSort;
    this.rcvMore = rcvMore;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserCode = tvUserCode;
    this.tvUserDescription = tvUserDescription;
    this.tvUserName = tvUserName;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent is null and attachToParent is false, so no layout
    // params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When parent is given it can still derive the root's
    // layout params from it, and the addView below does any attaching, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_other_v2, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root has already been
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the ID
    // of the lookup that failed.
    missingId: {
      id = R.id.cardUser;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // of another class under this ID throws ClassCastException before the null check is reached.
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.frmDirectional;
      FrameLayout frmDirectional = ViewBindings.findChildViewById(rootView, id);
      if (frmDirectional == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.itemCardUserInfo;
      LinearLayoutCompat itemCardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCardUserInfo == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.msSetting;
      // msSetting and msSort share the MSBridgeNumber type but are separate views under separate
      // IDs, and each is checked on its own.
      MSBridgeNumber msSetting = ViewBindings.findChildViewById(rootView, id);
      if (msSetting == null) {
        break missingId;
      }

      id = R.id.msSort;
      MSBridgeNumber msSort = ViewBindings.findChildViewById(rootView, id);
      if (msSort == null) {
        break missingId;
      }

      id = R.id.rcvMore;
      RecyclerView rcvMore = ViewBindings.findChildViewById(rootView, id);
      if (rcvMore == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAvatar;
      TextView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tvUserDescription;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewShimmer;
      LinearLayoutCompat viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of another
      // class therefore throws ClassCastException only once all sixteen children were found.
      return new FragmentOtherV2Binding((ConstraintLayout) rootView, cardUser, frmDirectional,
          imageView3, itemCardUserInfo, ivUserAvatar, msSetting, msSort, rcvMore,
          shimmerFrameLayout, toolbar, tvTitle, tvUserAvatar, tvUserCode, tvUserDescription,
          tvUserName, viewShimmer);
    }
    // getResourceName gives package:type/entry, e.g. "vn.com.cyretro.amiscrmmisajsc:id/viewShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
