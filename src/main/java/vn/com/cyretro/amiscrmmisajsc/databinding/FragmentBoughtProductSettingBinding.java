/*
 * Provides typed references into the fragment_bought_product_setting layout. These are four
 * CustomFilterItem rows, a toolbar LinearLayout, cancel, save, title and report-name labels, and a
 * NestedScrollView. inflate creates the tree and calls bind. bind resolves every child by id in a
 * fixed order and throws NullPointerException naming the first absent id; otherwise it builds the
 * binding through the private constructor. Nothing here reads or writes filter values; the object
 * only holds the views for the code that uses it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentBoughtProductSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFilterItem itemAnalysisBy;

  @NonNull
  public final CustomFilterItem itemFromDate;

  @NonNull
  public final CustomFilterItem itemTime;

  @NonNull
  public final CustomFilterItem itemToDate;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  @NonNull
  public final BaseToolBarTextView tvReportName;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Private so that instances exist only after bind has found all ten child views.
   */
  private FragmentBoughtProductSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFilterItem itemAnalysisBy, @NonNull CustomFilterItem itemFromDate,
      @NonNull CustomFilterItem itemTime, @NonNull CustomFilterItem itemToDate,
      @NonNull LinearLayout layoutToolbar, @NonNull NestedScrollView nestScroll,
      @NonNull BaseSubHeaderTextView tvCancel, @NonNull BaseToolBarTextView tvReportName,
      @NonNull BaseSubHeaderTextView tvSave, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.itemAnalysisBy = itemAnalysisBy;
    this.itemFromDate = itemFromDate;
    this.itemTime = itemTime;
    this.itemToDate = itemToDate;
    this.layoutToolbar = layoutToolbar;
    this.nestScroll = nestScroll;
    this.tvCancel = tvCancel;
    this.tvReportName = tvReportName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false defers attaching so that bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_bought_product_setting, parent, false);
    // With attachToParent true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtProductSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a view is absent the break leaves id on that
    // view. For example, if the three filter items before it are found but itemToDate is not, id
    // is R.id.itemToDate and the toolbar and labels are never searched.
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

      // The layout_toolbar id is snake case while the field is layoutToolbar. The field and layout
      // names differ in form here.
      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReportName;
      BaseToolBarTextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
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

      // Runs only after every lookup succeeded; the cast here is where a non-LinearLayout root
      // fails.
      return new FragmentBoughtProductSettingBinding((LinearLayout) rootView, itemAnalysisBy,
          itemFromDate, itemTime, itemToDate, layoutToolbar, nestScroll, tvCancel, tvReportName,
          tvSave, tvTitle);
    }
    // Reached only through a break. getResourceName expands the stored id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
