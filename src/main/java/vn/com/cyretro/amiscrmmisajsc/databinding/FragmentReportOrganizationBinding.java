/*
 * Binds the fragment_report_organization layout to typed fields: a search view, a back icon, a
 * toolbar container, two RecyclerViews, a search container and four text views. Both inflate
 * overloads inflate the layout unattached and finish in bind. bind searches rootView for the ten
 * required ids in declaration order and either builds the instance or throws, naming the first id
 * not found. The root must be a LinearLayout, while layoutToolbar here is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentReportOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ConstraintLayout here, so the view under layout_toolbar in this layout must be
   * one, even though the same id is bound as LinearLayout in the other two layouts.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * rcvData and rcvSearch are separate RecyclerView instances found under different ids.
   */
  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  /**
   * A plain TextView, unlike the other text fields, which use the customview label classes.
   */
  @NonNull
  public final TextView tvParent;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  private FragmentReportOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchView bsvSearch, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutToolbar, @NonNull RecyclerView rcvData,
      @NonNull RecyclerView rcvSearch, @NonNull RelativeLayout rlSearch,
      @NonNull BaseSubHeaderTextView tvCancel, @NonNull TextView tvParent,
      @NonNull BaseSubHeaderTextView tvSave, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.bsvSearch = bsvSearch;
    this.ivBack = ivBack;
    this.layoutToolbar = layoutToolbar;
    this.rcvData = rcvData;
    this.rcvSearch = rcvSearch;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
    this.tvParent = tvParent;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent, which is
    // the tree bind must search.
    View root = inflater.inflate(R.layout.fragment_report_organization, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportOrganizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it at the missing view. If rcvSearch is
    // absent, for example, four lookups succeed, id holds R.id.rcvSearch, and control goes to the
    // throw.
    missingId: {
      id = R.id.bsvSearch;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The generic lookup casts to ConstraintLayout at assignment, so a different view class
      // under layout_toolbar raises ClassCastException here rather than breaking out.
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rcvSearch;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvParent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BaseSubHeaderTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentReportOrganizationBinding((LinearLayout) rootView, bsvSearch, ivBack,
          layoutToolbar, rcvData, rcvSearch, rlSearch, tvCancel, tvParent, tvSave, tvTitle);
    }
    // Converts the id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
