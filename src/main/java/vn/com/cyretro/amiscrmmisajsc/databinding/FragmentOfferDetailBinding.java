/*
 * Gives typed access to the views of the fragment_offer_detail layout, where the layout's root
 * must be a RelativeLayout. Code either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. bind looks up each required child by resource ID,
 * one after another, and only builds an instance once all of them are found. The instance then
 * holds each view in a final public field. If any ID is absent, no binding is returned and bind
 * throws an exception that names the first missing ID. The binding keeps no state beyond these
 * view references, so the fields stay fixed for the life of the object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentOfferDetailBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; it is typed RelativeLayout because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is assigned once in the constructor. The NonNull
   * annotation holds because bind only calls the constructor after every lookup has returned a
   * non-null view.
   */
  @NonNull
  public final BaseBodyTextView bbtFirst;

  @NonNull
  public final BaseBodyTextView bbtLast;

  @NonNull
  public final BaseSearchViewType1 bsvSearchMap;

  @NonNull
  public final LinearLayout btnCallRecordMap;

  @NonNull
  public final ImageView btnCancelRecordMap;

  @NonNull
  public final LinearLayout btnDirectMap;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final RelativeLayout btnMoveDetail;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout btnSearchRecordMap;

  @NonNull
  public final BaseSearchViewType1 bvSearchRecordMap;

  @NonNull
  public final ImageView icdown;

  @NonNull
  public final ImageView ivMylocation;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageView ivSearchModule;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnControlDistance;

  /**
   * Holds a project view type. Its lookup in bind works the same way as the framework widgets, so
   * the layout element for ln_error_view must be an ErrorView or a subclass of it.
   */
  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnRecordMap;

  @NonNull
  public final LinearLayout lnSearchMap;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final LinearLayout rlControl;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlInfoRecordMap;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlOverlayDistance;

  @NonNull
  public final RelativeLayout rlRecordTitleMap;

  @NonNull
  public final RelativeLayout rlSeachMap;

  @NonNull
  public final RelativeLayout rlSearchRecordMap;

  @NonNull
  public final RecyclerView rvOfferDetail;

  @NonNull
  public final RecyclerView rvRecordMap;

  /**
   * Like lnErrorView, this field is typed as a project class, so the sb_distance element in the
   * layout must be an IndicatorSeekBar for bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar sbDistance;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final SwipeRefreshLayout swipeDataCommon;

  @NonNull
  public final TextView tvAddressRecordMap;

  @NonNull
  public final BaseSubHeaderTextView tvAroundLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final BaseBodyTextView tvNumberRecord;

  @NonNull
  public final TextView tvSubtitleRecordMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecordMap;

  /**
   * Private, so bind is the only way to get an instance. It takes 44 views: the root first, then
   * the 43 children in field order. Many parameters share a type, such as the RelativeLayout and
   * ImageView ones, so two arguments swapped at the call in bind would still compile but would put
   * the wrong views in the fields.
   */
  private FragmentOfferDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseBodyTextView bbtFirst, @NonNull BaseBodyTextView bbtLast,
      @NonNull BaseSearchViewType1 bsvSearchMap, @NonNull LinearLayout btnCallRecordMap,
      @NonNull ImageView btnCancelRecordMap, @NonNull LinearLayout btnDirectMap,
      @NonNull ImageView btnMap, @NonNull RelativeLayout btnMoveDetail,
      @NonNull ImageView btnSearch, @NonNull RelativeLayout btnSearchRecordMap,
      @NonNull BaseSearchViewType1 bvSearchRecordMap, @NonNull ImageView icdown,
      @NonNull ImageView ivMylocation, @NonNull ImageView ivNone, @NonNull ImageView ivRange,
      @NonNull ImageView ivSearchModule, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout lnControlDistance,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnRecordMap,
      @NonNull LinearLayout lnSearchMap, @NonNull RelativeLayout map,
      @NonNull LinearLayout rlControl, @NonNull RelativeLayout rlDistance,
      @NonNull RelativeLayout rlInfoRecordMap, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlOverlayDistance, @NonNull RelativeLayout rlRecordTitleMap,
      @NonNull RelativeLayout rlSeachMap, @NonNull RelativeLayout rlSearchRecordMap,
      @NonNull RecyclerView rvOfferDetail, @NonNull RecyclerView rvRecordMap,
      @NonNull IndicatorSeekBar sbDistance, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull SwipeRefreshLayout swipeDataCommon, @NonNull TextView tvAddressRecordMap,
      @NonNull BaseSubHeaderTextView tvAroundLocation, @NonNull TextView tvDistance,
      @NonNull BaseBodyTextView tvNumberRecord, @NonNull TextView tvSubtitleRecordMap,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRecordMap) {
    // Plain field copies with no checks; validation already happened in bind before this runs.
    this.rootView = rootView;
    this.bbtFirst = bbtFirst;
    this.bbtLast = bbtLast;
    this.bsvSearchMap = bsvSearchMap;
    this.btnCallRecordMap = btnCallRecordMap;
    this.btnCancelRecordMap = btnCancelRecordMap;
    this.btnDirectMap = btnDirectMap;
    this.btnMap = btnMap;
    this.btnMoveDetail = btnMoveDetail;
    this.btnSearch = btnSearch;
    this.btnSearchRecordMap = btnSearchRecordMap;
    this.bvSearchRecordMap = bvSearchRecordMap;
    this.icdown = icdown;
    this.ivMylocation = ivMylocation;
    this.ivNone = ivNone;
    this.ivRange = ivRange;
    this.ivSearchModule = ivSearchModule;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.lnControlDistance = lnControlDistance;
    this.lnErrorView = lnErrorView;
    this.lnRecordMap = lnRecordMap;
    this.lnSearchMap = lnSearchMap;
    this.map = map;
    this.rlControl = rlControl;
    this.rlDistance = rlDistance;
    this.rlInfoRecordMap = rlInfoRecordMap;
    this.rlMap = rlMap;
    this.rlOverlayDistance = rlOverlayDistance;
    this.rlRecordTitleMap = rlRecordTitleMap;
    this.rlSeachMap = rlSeachMap;
    this.rlSearchRecordMap = rlSearchRecordMap;
    this.rvOfferDetail = rvOfferDetail;
    this.rvRecordMap = rvRecordMap;
    this.sbDistance = sbDistance;
    this.slidingPanel = slidingPanel;
    this.swipeDataCommon = swipeDataCommon;
    this.tvAddressRecordMap = tvAddressRecordMap;
    this.tvAroundLocation = tvAroundLocation;
    this.tvDistance = tvDistance;
    this.tvNumberRecord = tvNumberRecord;
    this.tvSubtitleRecordMap = tvSubtitleRecordMap;
    this.tvTitle = tvTitle;
    this.tvTitleRecordMap = tvTitleRecordMap;
  }

  /**
   * Satisfies ViewBinding by handing back the root that holds every other field's view, which is
   * the view to put on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root view is created without a parent to resolve
   * its layout parameters against, and it is never attached.
   */
  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. attachToParent needs a non-null parent; with a
   * null parent and true, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when a parent is given. The parent only lets the
    // inflater build layout parameters for the root. Attaching is then done by hand just below, so
    // the value passed to bind is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the inflated layout lacks a required ID, in which case no binding is
    // returned and the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree in a binding, checking each required ID in the order of the
   * fields. Passing a view whose tree lacks any of the 43 IDs makes it throw instead of returning.
   */
  @NonNull
  public static FragmentOfferDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the message at the end.
    int id;
    // Labeled block used as an early exit. Any break jumps past the return statement to the code
    // that reports the missing ID, so reaching the return means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup. Because the checks run in this fixed order, only the
      // first absent view is ever reported, even if several are missing.
      id = R.id.bbt_first;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that exists under the ID but has an unrelated class throws a ClassCastException here
      // rather than taking the null path.
      BaseBodyTextView bbtFirst = ViewBindings.findChildViewById(rootView, id);
      if (bbtFirst == null) {
        break missingId;
      }

      id = R.id.bbt_last;
      BaseBodyTextView bbtLast = ViewBindings.findChildViewById(rootView, id);
      if (bbtLast == null) {
        break missingId;
      }

      id = R.id.bsv_search_map;
      BaseSearchViewType1 bsvSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchMap == null) {
        break missingId;
      }

      id = R.id.btn_call_record_map;
      LinearLayout btnCallRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRecordMap == null) {
        break missingId;
      }

      id = R.id.btn_cancel_record_map;
      ImageView btnCancelRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecordMap == null) {
        break missingId;
      }

      id = R.id.btn_direct_map;
      LinearLayout btnDirectMap = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectMap == null) {
        break missingId;
      }

      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_move_detail;
      RelativeLayout btnMoveDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDetail == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_record_map;
      RelativeLayout btnSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRecordMap == null) {
        break missingId;
      }

      id = R.id.bv_search_record_map;
      BaseSearchViewType1 bvSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (bvSearchRecordMap == null) {
        break missingId;
      }

      // The ID and field name icdown are used exactly as declared in the layout; unlike the
      // others, the field name is not a camel-case form of a snake-case ID.
      id = R.id.icdown;
      ImageView icdown = ViewBindings.findChildViewById(rootView, id);
      if (icdown == null) {
        break missingId;
      }

      id = R.id.iv_mylocation;
      ImageView ivMylocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMylocation == null) {
        break missingId;
      }

      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = ViewBindings.findChildViewById(rootView, id);
      if (ivRange == null) {
        break missingId;
      }

      id = R.id.iv_search_module;
      ImageView ivSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchModule == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_control_distance;
      LinearLayout lnControlDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnControlDistance == null) {
        break missingId;
      }

      // A match must be an ErrorView or one of its subclasses, otherwise the cast on assignment
      // fails as described at the first lookup.
      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.ln_record_map;
      LinearLayout lnRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (lnRecordMap == null) {
        break missingId;
      }

      id = R.id.ln_search_map;
      LinearLayout lnSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchMap == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_control;
      LinearLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_info_record_map;
      RelativeLayout rlInfoRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoRecordMap == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_overlay_distance;
      RelativeLayout rlOverlayDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlayDistance == null) {
        break missingId;
      }

      id = R.id.rl_record_title_map;
      RelativeLayout rlRecordTitleMap = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordTitleMap == null) {
        break missingId;
      }

      // The field name mirrors the resource name rl_seach_map character for character, so code
      // that uses this field must spell it the same way.
      id = R.id.rl_seach_map;
      RelativeLayout rlSeachMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSeachMap == null) {
        break missingId;
      }

      id = R.id.rl_search_record_map;
      RelativeLayout rlSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecordMap == null) {
        break missingId;
      }

      id = R.id.rv_offer_detail;
      RecyclerView rvOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferDetail == null) {
        break missingId;
      }

      id = R.id.rv_record_map;
      RecyclerView rvRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordMap == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      // Same typed lookup for a custom widget. A plain SeekBar under this ID would fail the cast,
      // not the null check.
      IndicatorSeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sliding_panel;
      // Looked up like any other child, even though it is a container layout. Views nested inside
      // it are found by the same kind of search beneath the root.
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.swipe_data_common;
      // Typed as the androidx SwipeRefreshLayout, so the layout element for swipe_data_common must
      // use that class or a subclass.
      SwipeRefreshLayout swipeDataCommon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDataCommon == null) {
        break missingId;
      }

      id = R.id.tv_address_record_map;
      TextView tvAddressRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRecordMap == null) {
        break missingId;
      }

      id = R.id.tv_around_location;
      BaseSubHeaderTextView tvAroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAroundLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_number_record;
      BaseBodyTextView tvNumberRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRecord == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_record_map;
      TextView tvSubtitleRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleRecordMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup. If it passes, control falls through to the return, and the labeled
      // break is never taken.
      id = R.id.tv_title_record_map;
      TextView tvTitleRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecordMap == null) {
        break missingId;
      }

      // Casts the passed root to RelativeLayout. A root of another type throws ClassCastException
      // here, after all child lookups have already succeeded. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentOfferDetailBinding((RelativeLayout) rootView, bbtFirst, bbtLast,
          bsvSearchMap, btnCallRecordMap, btnCancelRecordMap, btnDirectMap, btnMap, btnMoveDetail,
          btnSearch, btnSearchRecordMap, bvSearchRecordMap, icdown, ivMylocation, ivNone, ivRange,
          ivSearchModule, layoutBack, layoutToolbar, lnControlDistance, lnErrorView, lnRecordMap,
          lnSearchMap, map, rlControl, rlDistance, rlInfoRecordMap, rlMap, rlOverlayDistance,
          rlRecordTitleMap, rlSeachMap, rlSearchRecordMap, rvOfferDetail, rvRecordMap, sbDistance,
          slidingPanel, swipeDataCommon, tvAddressRecordMap, tvAroundLocation, tvDistance,
          tvNumberRecord, tvSubtitleRecordMap, tvTitle, tvTitleRecordMap);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its full name.
    // For example, if tv_title were absent, the message would end with the package name followed
    // by ":id/tv_title". It would not show the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException, so a caller of bind or inflate
    // either gets a binding with every field set or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
