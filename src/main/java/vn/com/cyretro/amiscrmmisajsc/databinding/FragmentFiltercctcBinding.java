/*
 * Holds typed references to the views of the fragment_filtercctc layout: five CustomFilterItem
 * rows, a toolbar, two BaseSubHeaderTextView items and a BaseToolBarTextView title. The inflate
 * methods build the tree and pass it to bind, and bind checks the nine child ids in a fixed order.
 * It stops at the first missing id with an exception, so a binding that is returned always has
 * every field set.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

/**
 * All fields are final and are assigned once by the private constructor. Keeping an instance keeps
 * the whole view tree reachable.
 */
public final class FragmentFiltercctcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFilterItem itemAnalysisBy;

  @NonNull
  public final CustomFilterItem itemFromDate;

  @NonNull
  public final CustomFilterItem itemMode;

  @NonNull
  public final CustomFilterItem itemTime;

  @NonNull
  public final CustomFilterItem itemToDate;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private FragmentFiltercctcBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFilterItem itemAnalysisBy, @NonNull CustomFilterItem itemFromDate,
      @NonNull CustomFilterItem itemMode, @NonNull CustomFilterItem itemTime,
      @NonNull CustomFilterItem itemToDate, @NonNull LinearLayout layoutToolbar,
      @NonNull BaseSubHeaderTextView tvCancel, @NonNull BaseSubHeaderTextView tvSave,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.itemAnalysisBy = itemAnalysisBy;
    this.itemFromDate = itemFromDate;
    this.itemMode = itemMode;
    this.itemTime = itemTime;
    this.itemToDate = itemToDate;
    this.layoutToolbar = layoutToolbar;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltercctcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltercctcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but attaching is done by hand so that the layout
    // root itself reaches bind. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_filtercctc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltercctcBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.itemAnalysisBy;
      CustomFilterItem itemAnalysisBy = ViewBindings.findChildViewById(rootView, id);
      if (itemAnalysisBy == null) {
        break missingId;
      }

      id = R.id.itemFromDate;
      CustomFilterItem itemFromDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFromDate == null) {
        break missingId;
      }

      id = R.id.itemMode;
      CustomFilterItem itemMode = ViewBindings.findChildViewById(rootView, id);
      if (itemMode == null) {
        break missingId;
      }

      id = R.id.itemTime;
      CustomFilterItem itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemToDate;
      CustomFilterItem itemToDate = ViewBindings.findChildViewById(rootView, id);
      if (itemToDate == null) {
        break missingId;
      }

      // This layout's layout_toolbar is a LinearLayout. Each binding types the id by its own
      // layout, so the same id name can stand for different classes in different bindings.
      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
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

      // Throws a ClassCastException if the root of the given tree is not a LinearLayout.
      return new FragmentFiltercctcBinding((LinearLayout) rootView, itemAnalysisBy, itemFromDate,
          itemMode, itemTime, itemToDate, layoutToolbar, tvCancel, tvSave, tvTitle);
    }
    // The message carries the full resource name, such as package:id/itemTime when that row is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
