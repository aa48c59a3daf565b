/*
 * Gives typed access to the fragment_routing_image layout, a RelativeLayout root holding image,
 * toolbar, list and refresh views. The inflate methods parse the layout and hand its root to bind.
 * bind finds each child by id, exposes the root twice (as rootView and rlRoot) and throws if any
 * child is absent, so a constructed binding never has a null field.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentRoutingImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlRefresh;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final BaseToolBarTextView tvTitleModule;

  /**
   * Private, so every instance comes from bind, with each looked-up view already checked for null.
   */
  private FragmentRoutingImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutToolbar,
      @NonNull RecyclerView rcvData, @NonNull RelativeLayout rlRefresh,
      @NonNull RelativeLayout rlRoot, @NonNull BaseToolBarTextView tvTitleModule) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutToolbar = layoutToolbar;
    this.rcvData = rcvData;
    this.rlRefresh = rlRefresh;
    this.rlRoot = rlRoot;
    this.tvTitleModule = tvTitleModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // must receive; the optional addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_routing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Checks run in field order and stop at the first miss, so with both rcvData and
    // tv_title_module absent, the error names rcvData.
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

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout;
      // it leaves id unchanged, and id is only read after a break.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_title_module;
      BaseToolBarTextView tvTitleModule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModule == null) {
        break missingId;
      }

      return new FragmentRoutingImageBinding((RelativeLayout) rootView, ivBack, ivSearch,
          layoutToolbar, rcvData, rlRefresh, rlRoot, tvTitleModule);
    }
    // Resolves the numeric id to a readable resource name, so the thrown message ends in, for
    // example, id/rlRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
