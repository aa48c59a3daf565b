/*
 * Binds the views of the fragment_module_setting_search layout to typed fields, so callers can
 * reach the search box, toolbar icons, the two lists and the selection counter without repeated
 * lookups. Callers either use inflate, which inflates the layout and hands the new root to bind,
 * or call bind directly on a view tree they already have. bind looks up each required child by id
 * in a fixed order and builds the holder only when all are found. The first absent id aborts with
 * a NullPointerException that names it. The root itself must be a ConstraintLayout and also serves
 * as layoutSetting.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind and cannot be pointed at other views later.
 */
public final class FragmentModuleSettingSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object that it also stores
   * as layoutSetting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final LinearLayoutCompat lnSearch;

  @NonNull
  public final RecyclerView rcvSetting;

  @NonNull
  public final RecyclerView rvDataNoSelect;

  @NonNull
  public final AppCompatTextView tvNumberSelect;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final BaseToolBarTextView tvTitleToolbar;

  @NonNull
  public final View vLine;

  /**
   * Private so that each instance first passes the null checks in bind; it only stores references
   * and does no lookups of its own.
   */
  private FragmentModuleSettingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout layoutBody, @NonNull ConstraintLayout layoutSetting,
      @NonNull ConstraintLayout layoutToolbar, @NonNull LinearLayoutCompat lnSearch,
      @NonNull RecyclerView rcvSetting, @NonNull RecyclerView rvDataNoSelect,
      @NonNull AppCompatTextView tvNumberSelect, @NonNull AppCompatTextView tvReset,
      @NonNull BaseToolBarTextView tvTitleToolbar, @NonNull View vLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.layoutBody = layoutBody;
    this.layoutSetting = layoutSetting;
    this.layoutToolbar = layoutToolbar;
    this.lnSearch = lnSearch;
    this.rcvSetting = rcvSetting;
    this.rvDataNoSelect = rvDataNoSelect;
    this.tvNumberSelect = tvNumberSelect;
    this.tvReset = tvReset;
    this.tvTitleToolbar = tvTitleToolbar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleSettingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and the view is added by hand below. This
    // way bind always receives the layout's own root rather than the parent that inflate returns
    // when it attaches, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_module_setting_search, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, so callers that
    // attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleSettingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      // layoutSetting is not looked up because it is the root itself; this cast throws
      // ClassCastException if rootView is not a ConstraintLayout, before layoutToolbar and later
      // children are checked.
      ConstraintLayout layoutSetting = (ConstraintLayout) rootView;

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.rcv_setting;
      RecyclerView rcvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcvSetting == null) {
        break missingId;
      }

      id = R.id.rvDataNoSelect;
      RecyclerView rvDataNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDataNoSelect == null) {
        break missingId;
      }

      id = R.id.tvNumberSelect;
      AppCompatTextView tvNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSelect == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      BaseToolBarTextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentModuleSettingSearchBinding((ConstraintLayout) rootView, edtSearch, ivBack,
          ivClearText, ivSearch, layoutBody, layoutSetting, layoutToolbar, lnSearch, rcvSetting,
          rvDataNoSelect, tvNumberSelect, tvReset, tvTitleToolbar, vLine);
    }
    // Reached only through a break. id still holds the last id tried, and getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
