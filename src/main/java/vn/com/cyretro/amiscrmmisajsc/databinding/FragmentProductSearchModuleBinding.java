/*
 * Holds typed references to the views of the fragment_product_search_module layout, resolved once
 * when the binding is built. The inflate overloads inflate that layout, optionally add it to a
 * parent, and hand the root to bind; bind can also be called on a root inflated elsewhere. bind
 * looks up nine required ids under the root in a fixed order and throws as soon as one is absent,
 * so a binding object only exists when every field has a view. No field aliases the root here; it
 * is reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentProductSearchModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSearchViewType1 bsvSearchModule;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the app's ErrorView; if the view under ln_error_view is of another class, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final LinearLayout lnStock;

  @NonNull
  public final RecyclerView rcvCommon;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final BaseSubHeaderTextView tvStock;

  private FragmentProductSearchModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSearchViewType1 bsvSearchModule, @NonNull ImageView ivArrow,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnFilter, @NonNull LinearLayout lnStock,
      @NonNull RecyclerView rcvCommon, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvSetting, @NonNull BaseSubHeaderTextView tvStock) {
    this.rootView = rootView;
    this.bsvSearchModule = bsvSearchModule;
    this.ivArrow = ivArrow;
    this.lnErrorView = lnErrorView;
    this.lnFilter = lnFilter;
    this.lnStock = lnStock;
    this.rcvCommon = rcvCommon;
    this.rlToolbar = rlToolbar;
    this.tvSetting = tvSetting;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the explicit addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent by the step above stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bsv_search_module;
      // Lookups run in this order, so when several ids are missing the exception reports the
      // earliest one, bsv_search_module before ivArrow and so on.
      BaseSearchViewType1 bsvSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchModule == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnFilter;
      LinearLayout lnFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnFilter == null) {
        break missingId;
      }

      id = R.id.lnStock;
      LinearLayout lnStock = ViewBindings.findChildViewById(rootView, id);
      if (lnStock == null) {
        break missingId;
      }

      id = R.id.rcv_common;
      RecyclerView rcvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rcvCommon == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStock;
      BaseSubHeaderTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentProductSearchModuleBinding((RelativeLayout) rootView, bsvSearchModule,
          ivArrow, lnErrorView, lnFilter, lnStock, rcvCommon, rlToolbar, tvSetting, tvStock);
    }
    // Reached only through a break, with id naming the missing view; for example a layout lacking
    // tvStock produces a message ending in id/tvStock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
