/*
 * Binds the demo layout: a RelativeLayout root with seventeen child views, several of them custom
 * view classes. The two inflate overloads share one path and pass the inflated root to bind. bind
 * looks up the seventeen ids one by one in the order of its checks and stops at the first one
 * missing. It then throws a NullPointerException naming that id, so a binding exists only when
 * every view is present. The fields are public and final, and they keep the view references for as
 * long as the binding lives.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.sectionindex.Alphabetik;

public final class DemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom Alphabetik class, so the view under the alphabet id must be that class or
   * a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final Alphabetik alphabet;

  /**
   * A custom search view type; the same cast rule applies as for alphabet.
   */
  @NonNull
  public final BaseSearchViewType1 bsvSearchModule;

  /**
   * A RelativeLayout despite its btn prefix. The declared type, not the name, decides the cast in
   * bind.
   */
  @NonNull
  public final RelativeLayout btnSearchModule;

  @NonNull
  public final ImageView ivMap;

  /**
   * Declared as ImageButton rather than ImageView, so the layout must use an ImageButton under
   * iv_setting.
   */
  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RelativeLayout layoutAllPotential;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout lnLocation;

  @NonNull
  public final RelativeLayout rlDataCommonList;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSearchModule;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * Found by id like the other children, so bind does not depend on where it sits among the swipe
   * and list layouts.
   */
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SwipeRefreshLayout swipeDataCommon;

  /**
   * A custom text view type; the view under tv_title_filter must match it, or a ClassCastException
   * replaces the missing-view error.
   */
  @NonNull
  public final BaseSubHeaderTextView tvTitleFilter;

  /**
   * Typed as plain View, so any widget under the view id satisfies it; only absence can fail.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order must match the argument order in bind, since several neighbouring
   * parameters share the RelativeLayout type and a swap would still compile.
   */
  private DemoBinding(@NonNull RelativeLayout rootView, @NonNull Alphabetik alphabet,
      @NonNull BaseSearchViewType1 bsvSearchModule, @NonNull RelativeLayout btnSearchModule,
      @NonNull ImageView ivMap, @NonNull ImageButton ivSetting, @NonNull ImageView ivTriangle,
      @NonNull RelativeLayout layoutAllPotential, @NonNull RelativeLayout layoutToolbar,
      @NonNull RelativeLayout lnLocation, @NonNull RelativeLayout rlDataCommonList,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlSearchModule,
      @NonNull RelativeLayout rlSetting, @NonNull RecyclerView rvCommon,
      @NonNull SwipeRefreshLayout swipeDataCommon, @NonNull BaseSubHeaderTextView tvTitleFilter,
      @NonNull View view) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.bsvSearchModule = bsvSearchModule;
    this.btnSearchModule = btnSearchModule;
    this.ivMap = ivMap;
    this.ivSetting = ivSetting;
    this.ivTriangle = ivTriangle;
    this.layoutAllPotential = layoutAllPotential;
    this.layoutToolbar = layoutToolbar;
    this.lnLocation = lnLocation;
    this.rlDataCommonList = rlDataCommonList;
    this.rlSave = rlSave;
    this.rlSearchModule = rlSearchModule;
    this.rlSetting = rlSetting;
    this.rvCommon = rvCommon;
    this.swipeDataCommon = swipeDataCommon;
    this.tvTitleFilter = tvTitleFilter;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first of seventeen checks; a failure here skips all later lookups.
      id = R.id.alphabet;
      Alphabetik alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.bsv_search_module;
      BaseSearchViewType1 bsvSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchModule == null) {
        break missingId;
      }

      id = R.id.btn_search_module;
      RelativeLayout btnSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchModule == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.layout_all_potential;
      RelativeLayout layoutAllPotential = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllPotential == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_location;
      RelativeLayout lnLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnLocation == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are missing the message always names
      // whichever comes first here, e.g. rl_data_common_list before rl_save.
      id = R.id.rl_data_common_list;
      RelativeLayout rlDataCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rlDataCommonList == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rl_search_module;
      RelativeLayout rlSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchModule == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.swipe_data_common;
      SwipeRefreshLayout swipeDataCommon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDataCommon == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      BaseSubHeaderTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all seventeen lookups returned
      // non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DemoBinding((RelativeLayout) rootView, alphabet, bsvSearchModule, btnSearchModule,
          ivMap, ivSetting, ivTriangle, layoutAllPotential, layoutToolbar, lnLocation,
          rlDataCommonList, rlSave, rlSearchModule, rlSetting, rvCommon, swipeDataCommon,
          tvTitleFilter, view);
    }
    // Example: if every id up to iv_triangle is found and layout_all_potential is missing, id
    // holds R.id.layout_all_potential, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
