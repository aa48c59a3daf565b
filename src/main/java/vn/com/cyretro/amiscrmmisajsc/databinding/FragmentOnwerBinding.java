/*
 * Binds the layout fragment_onwer to typed view references. inflate builds the view tree and
 * passes its root to bind, and bind looks up each required child by id and hands them all to the
 * private constructor. Because every field is final and set only there, a binding either holds all
 * ten views or is never created. A missing id ends bind with a NullPointerException that names it.
 * layoutOwner is not searched for: it is the root itself, cast to RelativeLayout, so it and
 * getRoot() return the same object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentOnwerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearchOwner;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final RelativeLayout layoutBack;

  /**
   * Same instance as rootView, because bind casts the root into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutOwner;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final RecyclerView rvOwnerList;

  @NonNull
  public final BaseSubHeaderTextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentOnwerBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSearchView bsvSearchOwner, @NonNull FrameLayout frameLoading,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutOwner,
      @NonNull RelativeLayout layoutToolbar, @NonNull ErrorView lnErrorView,
      @NonNull RecyclerView rvOwnerList, @NonNull BaseSubHeaderTextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bsvSearchOwner = bsvSearchOwner;
    this.frameLoading = frameLoading;
    this.layoutBack = layoutBack;
    this.layoutOwner = layoutOwner;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.rvOwnerList = rvOwnerList;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnwerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnwerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and uses
    // parent only to build its layout params. Attaching is done by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onwer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnwerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores the id it is about to look up before the lookup, so when a null result
    // breaks out of this block, id still holds the id of the missing view.
    missingId: {
      id = R.id.bsv_search_owner;
      BaseSearchView bsvSearchOwner = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchOwner == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // Casts the root instead of searching it. A root that is not a RelativeLayout throws
      // ClassCastException here, before layout_toolbar and the ids after it are checked.
      RelativeLayout layoutOwner = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.rvOwnerList;
      RecyclerView rvOwnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvOwnerList == null) {
        break missingId;
      }

      id = R.id.tvDone;
      BaseSubHeaderTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOnwerBinding((RelativeLayout) rootView, bsvSearchOwner, frameLoading,
          layoutBack, layoutOwner, layoutToolbar, lnErrorView, rvOwnerList, tvDone, tvTitle);
    }
    // Example: if the frameLoading lookup returns null, id still holds R.id.frameLoading.
    // getResourceName turns it into a name ending in id/frameLoading, and the message becomes
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
