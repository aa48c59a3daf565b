/*
 * Binds the views of the fragment_common_list layout to typed, non-null fields, so callers can
 * reach each widget without doing their own lookups. Control runs from either inflate overload
 * into bind. The layout is inflated and optionally added to a parent, and then bind looks up every
 * required id under the root in a fixed sequence. Only when every lookup succeeds does bind call
 * the private constructor, which copies each view into a final field. The first failed lookup
 * instead ends the sequence and raises a NullPointerException naming that id. The finished object
 * holds no state beyond these references, and getRoot returns the root RelativeLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Implements ViewBinding so code that works with any binding can ask for getRoot. Instances only
 * come from bind, since the constructor is private, which means every field has passed a null
 * check before it is stored.
 */
public final class FragmentCommonListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is final and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public, final and set once by the constructor. Each field points at a view inside the root's
   * tree, found by bind under the matching R.id, so it refers to the same view object for the
   * binding's whole life.
   */
  @NonNull
  public final BaseBodyTextView bbtFirst;

  @NonNull
  public final BaseBodyTextView bbtLast;

  @NonNull
  public final BaseSearchViewType1 bsvSearchMap;

  @NonNull
  public final BaseSearchViewType1 bsvSearchModule;

  @NonNull
  public final LinearLayout btnCallRecordMap;

  @NonNull
  public final ImageView btnCancelRecordMap;

  @NonNull
  public final LinearLayout btnDirectMap;

  @NonNull
  public final RelativeLayout btnMoveDetail;

  @NonNull
  public final RelativeLayout btnSearchRecordMap;

  @NonNull
  public final BaseSearchViewType1 bvSearchRecordMap;

  /**
   * Declared as AppCompatTextView, so bind casts the found view to AppCompatTextView. A layout
   * that puts a view of an unrelated class under R.id.edtSearch fails with ClassCastException at
   * that lookup.
   */
  @NonNull
  public final AppCompatTextView edtSearch;

  @NonNull
  public final CircleProgressView headerProcess;

  @NonNull
  public final ImageView icdown;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHeaderStatus;

  @NonNull
  public final ImageView ivInfoStage;

  @NonNull
  public final ImageView ivKanban;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMylocation;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchModule;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayoutCompat layoutToolbar;

  @NonNull
  public final LinearLayout lnControlDistance;

  /**
   * Holds the project's own ErrorView type, so the view under R.id.ln_error_view must be an
   * ErrorView or a subclass for bind's typed lookup to succeed.
   */
  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayoutCompat lnFilter;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnRecordMap;

  @NonNull
  public final LinearLayoutCompat lnSearch;

  @NonNull
  public final LinearLayout lnSearchMap;

  @NonNull
  public final LinearLayoutCompat lnTitleFilter;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlDataCommonList;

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
  public final RelativeLayout rlSearchModule;

  @NonNull
  public final RelativeLayout rlSearchRecordMap;

  /**
   * rvCommon and rvRecordMap are both RecyclerView fields. The binding only stores them and sets
   * no adapter or layout manager, so the caller must configure each before it can show items.
   */
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvRecordMap;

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
  public final TextView tvHeader;

  @NonNull
  public final BaseBodyTextView tvNumberRecord;

  @NonNull
  public final TextView tvSubtitleRecordMap;

  @NonNull
  public final AppCompatTextView tvTitleFilter;

  @NonNull
  public final TextView tvTitleRecordMap;

  @NonNull
  public final TextView tvWeekdays;

  /**
   * vDotFilter, vLine and viewLine are typed as plain View, so bind accepts any view class under
   * their ids and callers get only the View API.
   */
  @NonNull
  public final View vDotFilter;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null. The
   * parameter order matches the field order and the argument list in bind, so adding a view means
   * changing all three together.
   */
  private FragmentCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseBodyTextView bbtFirst, @NonNull BaseBodyTextView bbtLast,
      @NonNull BaseSearchViewType1 bsvSearchMap, @NonNull BaseSearchViewType1 bsvSearchModule,
      @NonNull LinearLayout btnCallRecordMap, @NonNull ImageView btnCancelRecordMap,
      @NonNull LinearLayout btnDirectMap, @NonNull RelativeLayout btnMoveDetail,
      @NonNull RelativeLayout btnSearchRecordMap, @NonNull BaseSearchViewType1 bvSearchRecordMap,
      @NonNull AppCompatTextView edtSearch, @NonNull CircleProgressView headerProcess,
      @NonNull ImageView icdown, @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivClearText,
      @NonNull ImageView ivFilter, @NonNull ImageView ivHeaderStatus,
      @NonNull ImageView ivInfoStage, @NonNull ImageView ivKanban, @NonNull ImageView ivMap,
      @NonNull ImageView ivMylocation, @NonNull ImageView ivRange, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchModule, @NonNull ImageView ivSetting, @NonNull ImageView ivSort,
      @NonNull ImageView ivTriangle, @NonNull LinearLayoutCompat layoutToolbar,
      @NonNull LinearLayout lnControlDistance, @NonNull ErrorView lnErrorView,
      @NonNull LinearLayoutCompat lnFilter, @NonNull LinearLayout lnHeader,
      @NonNull LinearLayout lnRecordMap, @NonNull LinearLayoutCompat lnSearch,
      @NonNull LinearLayout lnSearchMap, @NonNull LinearLayoutCompat lnTitleFilter,
      @NonNull RelativeLayout map, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlDataCommonList, @NonNull RelativeLayout rlDistance,
      @NonNull RelativeLayout rlInfoRecordMap, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlOverlayDistance, @NonNull RelativeLayout rlRecordTitleMap,
      @NonNull RelativeLayout rlSeachMap, @NonNull RelativeLayout rlSearchModule,
      @NonNull RelativeLayout rlSearchRecordMap, @NonNull RecyclerView rvCommon,
      @NonNull RecyclerView rvRecordMap, @NonNull IndicatorSeekBar sbDistance,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull SwipeRefreshLayout swipeDataCommon,
      @NonNull TextView tvAddressRecordMap, @NonNull BaseSubHeaderTextView tvAroundLocation,
      @NonNull TextView tvDistance, @NonNull TextView tvHeader,
      @NonNull BaseBodyTextView tvNumberRecord, @NonNull TextView tvSubtitleRecordMap,
      @NonNull AppCompatTextView tvTitleFilter, @NonNull TextView tvTitleRecordMap,
      @NonNull TextView tvWeekdays, @NonNull View vDotFilter, @NonNull View vLine,
      @NonNull View viewLine) {
    // Plain stores with no checks of their own. The order of assignment has no effect, because
    // nothing here reads the fields back.
    this.rootView = rootView;
    this.bbtFirst = bbtFirst;
    this.bbtLast = bbtLast;
    this.bsvSearchMap = bsvSearchMap;
    this.bsvSearchModule = bsvSearchModule;
    this.btnCallRecordMap = btnCallRecordMap;
    this.btnCancelRecordMap = btnCancelRecordMap;
    this.btnDirectMap = btnDirectMap;
    this.btnMoveDetail = btnMoveDetail;
    this.btnSearchRecordMap = btnSearchRecordMap;
    this.bvSearchRecordMap = bvSearchRecordMap;
    this.edtSearch = edtSearch;
    this.headerProcess = headerProcess;
    this.icdown = icdown;
    this.ivArrow = ivArrow;
    this.ivClearText = ivClearText;
    this.ivFilter = ivFilter;
    this.ivHeaderStatus = ivHeaderStatus;
    this.ivInfoStage = ivInfoStage;
    this.ivKanban = ivKanban;
    this.ivMap = ivMap;
    this.ivMylocation = ivMylocation;
    this.ivRange = ivRange;
    this.ivSearch = ivSearch;
    this.ivSearchModule = ivSearchModule;
    this.ivSetting = ivSetting;
    this.ivSort = ivSort;
    this.ivTriangle = ivTriangle;
    this.layoutToolbar = layoutToolbar;
    this.lnControlDistance = lnControlDistance;
    this.lnErrorView = lnErrorView;
    this.lnFilter = lnFilter;
    this.lnHeader = lnHeader;
    this.lnRecordMap = lnRecordMap;
    this.lnSearch = lnSearch;
    this.lnSearchMap = lnSearchMap;
    this.lnTitleFilter = lnTitleFilter;
    this.map = map;
    this.rlAdd = rlAdd;
    this.rlDataCommonList = rlDataCommonList;
    this.rlDistance = rlDistance;
    this.rlInfoRecordMap = rlInfoRecordMap;
    this.rlMap = rlMap;
    this.rlOverlayDistance = rlOverlayDistance;
    this.rlRecordTitleMap = rlRecordTitleMap;
    this.rlSeachMap = rlSeachMap;
    this.rlSearchModule = rlSearchModule;
    this.rlSearchRecordMap = rlSearchRecordMap;
    this.rvCommon = rvCommon;
    this.rvRecordMap = rvRecordMap;
    this.sbDistance = sbDistance;
    this.slidingPanel = slidingPanel;
    this.swipeDataCommon = swipeDataCommon;
    this.tvAddressRecordMap = tvAddressRecordMap;
    this.tvAroundLocation = tvAroundLocation;
    this.tvDistance = tvDistance;
    this.tvHeader = tvHeader;
    this.tvNumberRecord = tvNumberRecord;
    this.tvSubtitleRecordMap = tvSubtitleRecordMap;
    this.tvTitleFilter = tvTitleFilter;
    this.tvTitleRecordMap = tvTitleRecordMap;
    this.tvWeekdays = tvWeekdays;
    this.vDotFilter = vDotFilter;
    this.vLine = vLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, not a copy, so a caller that adds it to a hierarchy
    // is adding the very tree whose children these fields refer to.
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. With parent null, LayoutInflater gives the layout's root no
    // layout parameters from a container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_common_list and returns its binding. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the layout's root can get layout parameters generated by that container,
    // but always with attach set to false. LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's root, and adds it as
      // the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach. A missing id therefore still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and builds the binding, or throws
   * NullPointerException naming the first id not found. rootView must be a RelativeLayout, since
   * it is cast to that type at the end; any other root type fails with ClassCastException, but
   * only after every lookup has passed.
   */
  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block gives one exit for every failed lookup. break missingId skips the
    // remaining lookups and the return, and lands on the error path below with id still holding
    // the id that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when none has this id. The result is cast to the declared local type at
      // this assignment.
      id = R.id.bbt_first;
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

      id = R.id.bsv_search_module;
      BaseSearchViewType1 bsvSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchModule == null) {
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

      id = R.id.btn_move_detail;
      RelativeLayout btnMoveDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDetail == null) {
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

      id = R.id.edtSearch;
      AppCompatTextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several ids are absent the error names the
      // earliest. If both R.id.headerProcess and R.id.rv_common were missing, id would hold
      // R.id.headerProcess when the block breaks, and rv_common would never be searched.
      id = R.id.headerProcess;
      CircleProgressView headerProcess = ViewBindings.findChildViewById(rootView, id);
      if (headerProcess == null) {
        break missingId;
      }

      id = R.id.icdown;
      ImageView icdown = ViewBindings.findChildViewById(rootView, id);
      if (icdown == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivHeaderStatus;
      ImageView ivHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderStatus == null) {
        break missingId;
      }

      id = R.id.ivInfoStage;
      ImageView ivInfoStage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStage == null) {
        break missingId;
      }

      id = R.id.ivKanban;
      ImageView ivKanban = ViewBindings.findChildViewById(rootView, id);
      if (ivKanban == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_mylocation;
      ImageView ivMylocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMylocation == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = ViewBindings.findChildViewById(rootView, id);
      if (ivRange == null) {
        break missingId;
      }

      // R.id.ivSearch and R.id.iv_search_module differ only in how the layout spelled the id. Here
      // both are int constants and are looked up the same way.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_module;
      ImageView ivSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchModule == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayoutCompat layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_control_distance;
      LinearLayout lnControlDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnControlDistance == null) {
        break missingId;
      }

      // Custom view classes such as ErrorView are found the same way as platform ones; only the
      // cast at assignment depends on the declared type.
      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnFilter;
      LinearLayoutCompat lnFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnFilter == null) {
        break missingId;
      }

      id = R.id.lnHeader;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.ln_record_map;
      LinearLayout lnRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (lnRecordMap == null) {
        break missingId;
      }

      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.ln_search_map;
      LinearLayout lnSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchMap == null) {
        break missingId;
      }

      id = R.id.lnTitleFilter;
      LinearLayoutCompat lnTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnTitleFilter == null) {
        break missingId;
      }

      // The lookup ignores names. It only needs some descendant to carry R.id.map and be a
      // RelativeLayout.
      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_data_common_list;
      RelativeLayout rlDataCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rlDataCommonList == null) {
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

      id = R.id.rl_seach_map;
      RelativeLayout rlSeachMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSeachMap == null) {
        break missingId;
      }

      id = R.id.rl_search_module;
      RelativeLayout rlSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchModule == null) {
        break missingId;
      }

      id = R.id.rl_search_record_map;
      RelativeLayout rlSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecordMap == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_record_map;
      RecyclerView rvRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordMap == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      IndicatorSeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      // Containers such as SlidingUpPanelLayout and SwipeRefreshLayout are checked only for
      // presence and type, the same as the leaf views.
      id = R.id.sliding_panel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.swipe_data_common;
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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      id = R.id.tvTitleFilter;
      AppCompatTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.tv_title_record_map;
      TextView tvTitleRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecordMap == null) {
        break missingId;
      }

      id = R.id.tv_weekdays;
      TextView tvWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdays == null) {
        break missingId;
      }

      id = R.id.vDotFilter;
      View vDotFilter = ViewBindings.findChildViewById(rootView, id);
      if (vDotFilter == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The last check. Once viewLine is found, every local above is non-null, which is what lets
      // the constructor's @NonNull parameters hold.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup. The argument order must
      // match the constructor's parameter list exactly: many neighbouring parameters share a type,
      // such as the run of ImageView arguments, so a swap would compile but bind the wrong views.
      return new FragmentCommonListBinding((RelativeLayout) rootView, bbtFirst, bbtLast,
          bsvSearchMap, bsvSearchModule, btnCallRecordMap, btnCancelRecordMap, btnDirectMap,
          btnMoveDetail, btnSearchRecordMap, bvSearchRecordMap, edtSearch, headerProcess, icdown,
          ivArrow, ivClearText, ivFilter, ivHeaderStatus, ivInfoStage, ivKanban, ivMap, ivMylocation,
          ivRange, ivSearch, ivSearchModule, ivSetting, ivSort, ivTriangle, layoutToolbar,
          lnControlDistance, lnErrorView, lnFilter, lnHeader, lnRecordMap, lnSearch, lnSearchMap,
          lnTitleFilter, map, rlAdd, rlDataCommonList, rlDistance, rlInfoRecordMap, rlMap,
          rlOverlayDistance, rlRecordTitleMap, rlSeachMap, rlSearchModule, rlSearchRecordMap,
          rvCommon, rvRecordMap, sbDistance, slidingPanel, swipeDataCommon, tvAddressRecordMap,
          tvAroundLocation, tvDistance, tvHeader, tvNumberRecord, tvSubtitleRecordMap,
          tvTitleFilter, tvTitleRecordMap, tvWeekdays, vDotFilter, vLine, viewLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // with package, type and entry, so the message shows which layout id was absent. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that lacks a view this binding requires; concat
    // joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
