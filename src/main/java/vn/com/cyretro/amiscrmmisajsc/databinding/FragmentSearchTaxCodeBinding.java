/*
 * Binds the fragment_search_tax_code layout, whose root is a LinearLayout, and exposes eight child
 * views found by id as typed fields. inflate builds the tree and passes it to bind. bind resolves
 * the children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing id. lnSearchTaxcode is not looked up: bind takes it from the root
 * itself, so it and getRoot() refer to the same LinearLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentSearchTaxCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the constructor receives this same object twice, as
   * rootView and as lnSearchTaxcode.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  /**
   * An alias of rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout lnSearchTaxcode;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  private FragmentSearchTaxCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchView bsvSearch, @NonNull ImageView btnBack,
      @NonNull BaseSubHeaderTextView btnDone, @NonNull RelativeLayout layoutToolbar,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnSearchTaxcode,
      @NonNull RecyclerView rcvData, @NonNull RelativeLayout rlSearch,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.bsvSearch = bsvSearch;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.lnSearchTaxcode = lnSearchTaxcode;
    this.rcvData = rcvData;
    this.rlSearch = rlSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTaxCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTaxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_search_tax_code, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTaxCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Lookups run in field order, with lnSearchTaxcode skipped. For example, a tree missing
    // btn_done gets past bsv_Search and btn_back, breaks with id equal to R.id.btn_done, and never
    // reaches the later ids.
    missingId: {
      id = R.id.bsv_Search;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      // This is a cast, not a lookup, so it cannot cause a break. A root that is not a
      // LinearLayout throws ClassCastException here, before rcv_data is even checked.
      LinearLayout lnSearchTaxcode = (LinearLayout) rootView;

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the cast at the lnSearchTaxcode step
      // already succeeded.
      return new FragmentSearchTaxCodeBinding((LinearLayout) rootView, bsvSearch, btnBack, btnDone,
          layoutToolbar, lnErrorView, lnSearchTaxcode, rcvData, rlSearch, tvTitle);
    }
    // The resource name gives the readable package:id/name form, e.g.
    // vn.com.cyretro.amiscrmmisajsc:id/rcv_data, for the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
