/*
 * Binds the views of the fragment_product_info layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate methods inflate that layout and end in bind, while bind
 * alone serves a root inflated elsewhere. bind resolves each required id beneath the root in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root RelativeLayout is exposed twice, through getRoot and through lnProductInfo.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lnProductInfo;

  @NonNull
  public final RecyclerView rcvInfoProduct;

  @NonNull
  public final TextView tvTitle;

  private FragmentProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSubHeaderTextView btnDone, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout lnProductInfo,
      @NonNull RecyclerView rcvInfoProduct, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.lnProductInfo = lnProductInfo;
    this.rcvInfoProduct = rcvInfoProduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: parent only supplies layout params
    // here, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this role, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout lnProductInfo = (RelativeLayout) rootView;

      id = R.id.rcv_info_product;
      RecyclerView rcvInfoProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvInfoProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentProductInfoBinding((RelativeLayout) rootView, btnDone, layoutBack,
          layoutToolbar, lnProductInfo, rcvInfoProduct, tvTitle);
    }
    // id still holds the id that broke the block; getResourceName turns it into a readable name,
    // so a missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
