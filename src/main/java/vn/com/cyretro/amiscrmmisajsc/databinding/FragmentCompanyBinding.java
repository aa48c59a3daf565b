/*
 * Wraps the view tree of R.layout.fragment_company in one object whose public final fields hold
 * its child views, so callers can reach them without repeated lookups. Both inflate overloads load
 * that layout and pass its root to bind. bind finds each child by resource id and checks that it
 * exists before it calls the private constructor. A binding therefore never holds a null view: if
 * the layout lacks any required id, bind throws instead of returning a partial object. The root
 * must be a RelativeLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentCompanyBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns; bind also stores this same object in
   * layoutSelectData.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCaption1TextView bctModuleSelect;

  @NonNull
  public final BaseSearchView bsvSearchCompany;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final BaseBodyTextView btnDoneBottom;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivIconLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout layoutSelectData;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlModuleSelect;

  @NonNull
  public final RelativeLayout rlOverLayFormlayout;

  @NonNull
  public final RecyclerView rvCompanyList;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCaption1TextView bctModuleSelect, @NonNull BaseSearchView bsvSearchCompany,
      @NonNull ImageView btnAdd, @NonNull ImageView btnBack, @NonNull BaseSubHeaderTextView btnDone,
      @NonNull BaseBodyTextView btnDoneBottom, @NonNull ImageView btnFilter,
      @NonNull FrameLayout frameLoading, @NonNull ImageView ivIconLayout,
      @NonNull RelativeLayout layoutSelectData, @NonNull RelativeLayout layoutToolbar,
      @NonNull ErrorView lnErrorView, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlModuleSelect, @NonNull RelativeLayout rlOverLayFormlayout,
      @NonNull RecyclerView rvCompanyList, @NonNull TextView tvProductCategory,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bctModuleSelect = bctModuleSelect;
    this.bsvSearchCompany = bsvSearchCompany;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnDoneBottom = btnDoneBottom;
    this.btnFilter = btnFilter;
    this.frameLoading = frameLoading;
    this.ivIconLayout = ivIconLayout;
    this.layoutSelectData = layoutSelectData;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.rlFooter = rlFooter;
    this.rlModuleSelect = rlModuleSelect;
    this.rlOverLayFormlayout = rlOverLayFormlayout;
    this.rvCompanyList = rvCompanyList;
    this.tvProductCategory = tvProductCategory;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, which callers place in the window or fragment; here
    // it is the same object as layoutSelectData.
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the layout's root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but always with attach set to
    // false. The inflater then returns the layout's own root rather than the parent, which is what
    // bind needs, and any attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so after the block
    // id holds the first view that is missing. Views are checked in the order listed: if both
    // btn_add and btn_back are absent, the error names btn_add.
    missingId: {
      id = R.id.bct_module_select;
      BaseCaption1TextView bctModuleSelect = ViewBindings.findChildViewById(rootView, id);
      if (bctModuleSelect == null) {
        break missingId;
      }

      id = R.id.bsv_search_company;
      BaseSearchView bsvSearchCompany = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchCompany == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.btn_done_bottom;
      BaseBodyTextView btnDoneBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottom == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon_layout;
      ImageView ivIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLayout == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this field can never be reported as missing. A root
      // that is not a RelativeLayout fails with a ClassCastException instead.
      RelativeLayout layoutSelectData = (RelativeLayout) rootView;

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

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rl_module_select;
      RelativeLayout rlModuleSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlModuleSelect == null) {
        break missingId;
      }

      id = R.id.rl_overLay_formlayout;
      RelativeLayout rlOverLayFormlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOverLayFormlayout == null) {
        break missingId;
      }

      id = R.id.rv_company_list;
      RecyclerView rvCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyList == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen views looked up by id were found; the root is passed twice,
      // once as rootView and once as layoutSelectData.
      return new FragmentCompanyBinding((RelativeLayout) rootView, bctModuleSelect, bsvSearchCompany,
          btnAdd, btnBack, btnDone, btnDoneBottom, btnFilter, frameLoading, ivIconLayout,
          layoutSelectData, layoutToolbar, lnErrorView, rlFooter, rlModuleSelect,
          rlOverLayFormlayout, rvCompanyList, tvProductCategory, tvTitle, view);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // says which view the layout lacks rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
