/*
 * Wraps the views of the fragment_report_list_setting layout in typed final fields. Either inflate
 * overload inflates that layout and hands the new root to bind. bind finds the eight required
 * children by id, in the order the fields are declared, and stops at the first absent one,
 * throwing with its resource name; otherwise it passes all of them to the private constructor. The
 * root view has to be a LinearLayout for the final cast to succeed.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentReportListSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnSyncTime;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * An androidx SwitchCompat, not the SwitchButton type used by the report filter binding.
   */
  @NonNull
  public final SwitchCompat swSyncTime;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  private FragmentReportListSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDrag, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout lnSyncTime, @NonNull RecyclerView rcvData,
      @NonNull SwitchCompat swSyncTime, @NonNull BaseSubHeaderTextView tvCancel,
      @NonNull BaseSubHeaderTextView tvSave, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.layoutToolbar = layoutToolbar;
    this.lnSyncTime = lnSyncTime;
    this.rcvData = rcvData;
    this.swSyncTime = swSyncTime;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which for the inflate overloads is the freshly
    // inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentReportListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, which is what bind expects to
    // search.
    View root = inflater.inflate(R.layout.fragment_report_list_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so the throw below can report which view was missing. A
    // missing lnSyncTime, for instance, leaves id at R.id.lnSyncTime after two successful lookups.
    missingId: {
      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnSyncTime;
      LinearLayout lnSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (lnSyncTime == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.swSyncTime;
      SwitchCompat swSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (swSyncTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // All eight views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentReportListSettingBinding((LinearLayout) rootView, ivDrag, layoutToolbar,
          lnSyncTime, rcvData, swSyncTime, tvCancel, tvSave, tvTitle);
    }
    // Resolves the id to its resource name so the message names the view rather than showing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
