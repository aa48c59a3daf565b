/*
 * Holds typed references to the views of the fragment_report_filter_new layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads inflate that layout and finish in
 * bind, and a caller can also pass an already inflated tree to bind directly. bind looks up each
 * of the twenty-seven required child views by id, in the order the fields are declared, then hands
 * them all to the private constructor. Every field is final, so an instance always reflects the
 * tree it was bound to. The root must be a LinearLayout and every listed id must be present, or
 * bind throws.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentReportFilterNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyEditText edtCountDisplay;

  @NonNull
  public final CustomFilterItem itemAnalysisBy;

  @NonNull
  public final CustomFilterItem itemFromDate;

  @NonNull
  public final CustomFilterItem itemMode;

  @NonNull
  public final CustomFilterItem itemOrganization;

  @NonNull
  public final CustomFilterItem itemProductCategory;

  @NonNull
  public final CustomFilterItem itemStatisticBy;

  @NonNull
  public final CustomFilterItem itemTime;

  @NonNull
  public final CustomFilterItem itemTimeBy;

  @NonNull
  public final CustomFilterItem itemToDate;

  @NonNull
  public final CustomFilterItem itemYear;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSearchTaxCode;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnCountDisplay;

  @NonNull
  public final LinearLayout lnIncludeDraft;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Bound as a LinearLayout, so code using this field gets LinearLayout methods only.
   */
  @NonNull
  public final LinearLayout rlRemove;

  /**
   * Comes from the com.kyleduo.switchbutton library rather than the platform or androidx switch
   * classes.
   */
  @NonNull
  public final SwitchButton swIncludeDraft;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  @NonNull
  public final BaseCaption1TextView tvCountDisplayTitle;

  @NonNull
  public final BaseToolBarTextView tvReportName;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseSubBodyTextView tvSwitchName;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class under view_bottom satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentReportFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyEditText edtCountDisplay, @NonNull CustomFilterItem itemAnalysisBy,
      @NonNull CustomFilterItem itemFromDate, @NonNull CustomFilterItem itemMode,
      @NonNull CustomFilterItem itemOrganization, @NonNull CustomFilterItem itemProductCategory,
      @NonNull CustomFilterItem itemStatisticBy, @NonNull CustomFilterItem itemTime,
      @NonNull CustomFilterItem itemTimeBy, @NonNull CustomFilterItem itemToDate,
      @NonNull CustomFilterItem itemYear, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSearchTaxCode, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout lnCountDisplay, @NonNull LinearLayout lnIncludeDraft,
      @NonNull NestedScrollView nestScroll, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout rlRemove, @NonNull SwitchButton swIncludeDraft,
      @NonNull BaseSubHeaderTextView tvCancel, @NonNull BaseCaption1TextView tvCountDisplayTitle,
      @NonNull BaseToolBarTextView tvReportName, @NonNull BaseSubHeaderTextView tvSave,
      @NonNull BaseSubBodyTextView tvSwitchName, @NonNull BaseToolBarTextView tvTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.edtCountDisplay = edtCountDisplay;
    this.itemAnalysisBy = itemAnalysisBy;
    this.itemFromDate = itemFromDate;
    this.itemMode = itemMode;
    this.itemOrganization = itemOrganization;
    this.itemProductCategory = itemProductCategory;
    this.itemStatisticBy = itemStatisticBy;
    this.itemTime = itemTime;
    this.itemTimeBy = itemTimeBy;
    this.itemToDate = itemToDate;
    this.itemYear = itemYear;
    this.ivRemove = ivRemove;
    this.ivSearchTaxCode = ivSearchTaxCode;
    this.layoutToolbar = layoutToolbar;
    this.lnCountDisplay = lnCountDisplay;
    this.lnIncludeDraft = lnIncludeDraft;
    this.nestScroll = nestScroll;
    this.rlContent = rlContent;
    this.rlRemove = rlRemove;
    this.swIncludeDraft = swIncludeDraft;
    this.tvCancel = tvCancel;
    this.tvCountDisplayTitle = tvCountDisplayTitle;
    this.tvReportName = tvReportName;
    this.tvSave = tvSave;
    this.tvSwitchName = tvSwitchName;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built from it, and attaching stays
    // off. With attaching on, inflate would return the parent rather than the new root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_report_filter_new, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFilterNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before it searches, so a break leaves id naming exactly the view that
    // was not found. For example, if itemMode is absent, the first three lookups succeed, id holds
    // R.id.itemMode, and control jumps past the return to the throw below.
    missingId: {
      id = R.id.edt_count_display;
      // findChildViewById yields null when no view with this id exists under rootView. Its generic
      // return type lets the result be assigned to CurrencyEditText without an explicit cast.
      CurrencyEditText edtCountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (edtCountDisplay == null) {
        break missingId;
      }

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

      id = R.id.itemOrganization;
      CustomFilterItem itemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (itemOrganization == null) {
        break missingId;
      }

      id = R.id.itemProductCategory;
      CustomFilterItem itemProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCategory == null) {
        break missingId;
      }

      id = R.id.itemStatisticBy;
      CustomFilterItem itemStatisticBy = ViewBindings.findChildViewById(rootView, id);
      if (itemStatisticBy == null) {
        break missingId;
      }

      id = R.id.itemTime;
      CustomFilterItem itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemTimeBy;
      CustomFilterItem itemTimeBy = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeBy == null) {
        break missingId;
      }

      id = R.id.itemToDate;
      CustomFilterItem itemToDate = ViewBindings.findChildViewById(rootView, id);
      if (itemToDate == null) {
        break missingId;
      }

      id = R.id.itemYear;
      CustomFilterItem itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_search_taxCode;
      ImageView ivSearchTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTaxCode == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnCountDisplay;
      LinearLayout lnCountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lnCountDisplay == null) {
        break missingId;
      }

      id = R.id.lnIncludeDraft;
      LinearLayout lnIncludeDraft = ViewBindings.findChildViewById(rootView, id);
      if (lnIncludeDraft == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      LinearLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      // The generic return is cast to SwitchButton at this assignment, so if a view of another
      // class sits under this id, a ClassCastException is thrown here instead of breaking out.
      id = R.id.swIncludeDraft;
      SwitchButton swIncludeDraft = ViewBindings.findChildViewById(rootView, id);
      if (swIncludeDraft == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_display_title;
      BaseCaption1TextView tvCountDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDisplayTitle == null) {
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

      id = R.id.tv_switch_name;
      BaseSubBodyTextView tvSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only after it succeeds, so a partly filled
      // instance is never created.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentReportFilterNewBinding((LinearLayout) rootView, edtCountDisplay,
          itemAnalysisBy, itemFromDate, itemMode, itemOrganization, itemProductCategory,
          itemStatisticBy, itemTime, itemTimeBy, itemToDate, itemYear, ivRemove, ivSearchTaxCode,
          layoutToolbar, lnCountDisplay, lnIncludeDraft, nestScroll, rlContent, rlRemove,
          swIncludeDraft, tvCancel, tvCountDisplayTitle, tvReportName, tvSave, tvSwitchName, tvTitle,
          viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, with the missing view named, rather than as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
