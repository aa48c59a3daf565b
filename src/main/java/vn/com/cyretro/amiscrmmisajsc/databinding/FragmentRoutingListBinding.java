/*
 * Binds the views of the fragment_routing_list layout to typed fields, so callers reach each child
 * view without repeated id lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. bind looks up every required child by id under that root, stops at the first one
 * it cannot find, and otherwise passes them all to the private constructor. A built object only
 * stores final references to the views it was bound to and keeps no other state. Callers either
 * inflate through this class or call bind on a root they already hold; getRoot then gives back the
 * ConstraintLayout to attach or display.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Implements ViewBinding, whose only method here is getRoot. The class is final and its
 * constructor private, so bind is the single place instances are made.
 */
public final class FragmentRoutingListBinding implements ViewBinding {
  /**
   * The top of the bound tree, exposed through getRoot. It is the same object as the public
   * rlLayout field, because bind casts its rootView argument for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under its matching id below the root. None can be
   * null in a built object, because bind leaves before the constructor call whenever a lookup
   * returns null. Being final, each field keeps pointing at the same view for the life of the
   * binding.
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
  public final ImageView btnCancelRecordMap;

  @NonNull
  public final LinearLayout btnDirectMap;

  @NonNull
  public final RelativeLayout btnMoveDetail;

  @NonNull
  public final RelativeLayout btnSearchRecordMap;

  @NonNull
  public final BaseSearchViewType1 bvSearchRecordMap;

  @NonNull
  public final FrameLayout frmDirectional;

  @NonNull
  public final CircleProgressView headerProcess;

  @NonNull
  public final ImageView icdown;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHeaderStatus;

  @NonNull
  public final ImageView ivInfoStage;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMylocation;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchModule;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RelativeLayout layoutAllPotential;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnControlDistance;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnRecordMap;

  @NonNull
  public final LinearLayout lnSearchMap;

  @NonNull
  public final LinearLayoutCompat lnSelectOrganization;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlDataCommonList;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDistance;

  /**
   * Found under the id rl_filter. The separate id rlFilter goes to rlFilter1 below, so the two
   * fields hold views picked by different ids.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  /**
   * Bound from R.id.rlFilter, not rl_filter; the trailing 1 keeps its name apart from the field
   * above.
   */
  @NonNull
  public final RelativeLayout rlFilter1;

  @NonNull
  public final RelativeLayout rlInfoRecordMap;

  /**
   * Never looked up by id: bind casts the root itself into this field, so rlLayout and getRoot
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlOverlayDistance;

  @NonNull
  public final RelativeLayout rlRecordTitleMap;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RelativeLayout rlSeachMap;

  @NonNull
  public final RelativeLayout rlSearchModule;

  @NonNull
  public final RelativeLayout rlSearchRecordMap;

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
  public final BaseSubHeaderTextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final BaseBodyTextView tvNumberRecord;

  @NonNull
  public final AppCompatTextView tvOrganization;

  @NonNull
  public final TextView tvSubtitleRecordMap;

  @NonNull
  public final BaseSubHeaderTextView tvTitleFilter;

  @NonNull
  public final BaseToolBarTextView tvTitleModule;

  @NonNull
  public final TextView tvTitleRecordMap;

  @NonNull
  public final TextView tvWeekdays;

  /**
   * Declared as plain View, so any view class carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only assigns; it does no lookups or checks and relies on bind having already rejected any null
   * view. To add a view, add a field, a parameter here, an assignment, a lookup in bind, and the
   * argument at the same position in bind's constructor call.
   */
  private FragmentRoutingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBodyTextView bbtFirst, @NonNull BaseBodyTextView bbtLast,
      @NonNull BaseSearchViewType1 bsvSearchMap, @NonNull BaseSearchViewType1 bsvSearchModule,
      @NonNull ImageView btnCancelRecordMap, @NonNull LinearLayout btnDirectMap,
      @NonNull RelativeLayout btnMoveDetail, @NonNull RelativeLayout btnSearchRecordMap,
      @NonNull BaseSearchViewType1 bvSearchRecordMap, @NonNull FrameLayout frmDirectional,
      @NonNull CircleProgressView headerProcess, @NonNull ImageView icdown,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivHeaderStatus, @NonNull ImageView ivInfoStage, @NonNull ImageView ivMap,
      @NonNull ImageView ivMylocation, @NonNull ImageView ivRange, @NonNull ImageButton ivRefresh,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchModule, @NonNull ImageView ivTriangle,
      @NonNull RelativeLayout layoutAllPotential, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout lnControlDistance, @NonNull ErrorView lnErrorView,
      @NonNull LinearLayout lnHeader, @NonNull LinearLayout lnRecordMap,
      @NonNull LinearLayout lnSearchMap, @NonNull LinearLayoutCompat lnSelectOrganization,
      @NonNull RelativeLayout map, @NonNull RecyclerView rcvData,
      @NonNull RelativeLayout rlDataCommonList, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlDistance, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlFilter1, @NonNull RelativeLayout rlInfoRecordMap,
      @NonNull ConstraintLayout rlLayout, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlOverlayDistance,
      @NonNull RelativeLayout rlRecordTitleMap, @NonNull RelativeLayout rlRefresh,
      @NonNull RelativeLayout rlSeachMap, @NonNull RelativeLayout rlSearchModule,
      @NonNull RelativeLayout rlSearchRecordMap, @NonNull RecyclerView rvRecordMap,
      @NonNull IndicatorSeekBar sbDistance, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull SwipeRefreshLayout swipeDataCommon, @NonNull TextView tvAddressRecordMap,
      @NonNull BaseSubHeaderTextView tvAroundLocation, @NonNull BaseSubHeaderTextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvHeader,
      @NonNull BaseBodyTextView tvNumberRecord, @NonNull AppCompatTextView tvOrganization,
      @NonNull TextView tvSubtitleRecordMap, @NonNull BaseSubHeaderTextView tvTitleFilter,
      @NonNull BaseToolBarTextView tvTitleModule, @NonNull TextView tvTitleRecordMap,
      @NonNull TextView tvWeekdays, @NonNull View viewLine) {
    // Fields are stored in parameter order. Java assigns references here, so a change made through
    // a field acts on the live view in the tree.
    this.rootView = rootView;
    this.bbtFirst = bbtFirst;
    this.bbtLast = bbtLast;
    this.bsvSearchMap = bsvSearchMap;
    this.bsvSearchModule = bsvSearchModule;
    this.btnCancelRecordMap = btnCancelRecordMap;
    this.btnDirectMap = btnDirectMap;
    this.btnMoveDetail = btnMoveDetail;
    this.btnSearchRecordMap = btnSearchRecordMap;
    this.bvSearchRecordMap = bvSearchRecordMap;
    this.frmDirectional = frmDirectional;
    this.headerProcess = headerProcess;
    this.icdown = icdown;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivHeaderStatus = ivHeaderStatus;
    this.ivInfoStage = ivInfoStage;
    this.ivMap = ivMap;
    this.ivMylocation = ivMylocation;
    this.ivRange = ivRange;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.ivSearchModule = ivSearchModule;
    this.ivTriangle = ivTriangle;
    this.layoutAllPotential = layoutAllPotential;
    this.layoutToolbar = layoutToolbar;
    this.lnControlDistance = lnControlDistance;
    this.lnErrorView = lnErrorView;
    this.lnHeader = lnHeader;
    this.lnRecordMap = lnRecordMap;
    this.lnSearchMap = lnSearchMap;
    this.lnSelectOrganization = lnSelectOrganization;
    this.map = map;
    this.rcvData = rcvData;
    this.rlDataCommonList = rlDataCommonList;
    this.rlDate = rlDate;
    this.rlDistance = rlDistance;
    this.rlFilter = rlFilter;
    this.rlFilter1 = rlFilter1;
    this.rlInfoRecordMap = rlInfoRecordMap;
    this.rlLayout = rlLayout;
    this.rlLocation = rlLocation;
    this.rlMap = rlMap;
    this.rlOverlayDistance = rlOverlayDistance;
    this.rlRecordTitleMap = rlRecordTitleMap;
    this.rlRefresh = rlRefresh;
    this.rlSeachMap = rlSeachMap;
    this.rlSearchModule = rlSearchModule;
    this.rlSearchRecordMap = rlSearchRecordMap;
    this.rvRecordMap = rvRecordMap;
    this.sbDistance = sbDistance;
    this.slidingPanel = slidingPanel;
    this.swipeDataCommon = swipeDataCommon;
    this.tvAddressRecordMap = tvAddressRecordMap;
    this.tvAroundLocation = tvAroundLocation;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvHeader = tvHeader;
    this.tvNumberRecord = tvNumberRecord;
    this.tvOrganization = tvOrganization;
    this.tvSubtitleRecordMap = tvSubtitleRecordMap;
    this.tvTitleFilter = tvTitleFilter;
    this.tvTitleModule = tvTitleModule;
    this.tvTitleRecordMap = tvTitleRecordMap;
    this.tvWeekdays = tvWeekdays;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is also rlLayout. The
    // return type narrows ViewBinding's View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRoutingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. LayoutInflater
    // still uses parent to build layout params for the root, but it returns the inflated root
    // instead of parent. bind needs that root, because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_routing_list, parent, false);
    if (attachToParent) {
      // Attached after inflation and before bind runs, so if a view is missing, the exception
      // comes from bind with the root already added to parent.
      parent.addView(root);
    }
    // Lookups start from the inflated root; a missing child surfaces as the NullPointerException
    // thrown at the end of bind.
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // A labeled block rather than a loop, because each lookup has its own result type. The return
    // statement sits inside the block, so the code after the block runs only when a break
    // happened.
    missingId: {
      // Checks run in field-name order and stop at the first failure. Example: if the tree lacks
      // both tv_date and view_line, the break happens at tv_date. Only that id reaches the
      // message, and view_line is never looked up.
      id = R.id.bbt_first;
      // findChildViewById returns null when nothing under the root carries the id. Its generic
      // result is cast at this assignment, so a view with the right id but a class other than
      // BaseBodyTextView throws ClassCastException here instead of breaking out.
      BaseBodyTextView bbtFirst = ViewBindings.findChildViewById(rootView, id);
      // Null is the only failure this check catches; every later lookup repeats the same assign,
      // search and check pattern.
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

      id = R.id.frmDirectional;
      FrameLayout frmDirectional = ViewBindings.findChildViewById(rootView, id);
      if (frmDirectional == null) {
        break missingId;
      }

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

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_map;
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

      id = R.id.ivRefresh;
      // Typed as ImageButton, narrower than the ImageView fields around it, so a plain ImageView
      // carrying the ivRefresh id fails the cast at this assignment.
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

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

      id = R.id.ln_control_distance;
      LinearLayout lnControlDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnControlDistance == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      // The cast at this assignment needs an ErrorView or a subclass under ln_error_view; any
      // other view class with that id throws ClassCastException.
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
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

      id = R.id.ln_search_map;
      LinearLayout lnSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchMap == null) {
        break missingId;
      }

      id = R.id.lnSelectOrganization;
      LinearLayoutCompat lnSelectOrganization = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectOrganization == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rl_data_common_list;
      RelativeLayout rlDataCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rlDataCommonList == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      // Looked up by R.id.rlFilter, a different id from the rl_filter lookup just before. Each id
      // has its own null check and its own slot in the error message.
      RelativeLayout rlFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter1 == null) {
        break missingId;
      }

      id = R.id.rl_info_record_map;
      RelativeLayout rlInfoRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoRecordMap == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root itself is cast. If rootView is not a
      // ConstraintLayout, a ClassCastException is thrown here, after all earlier lookups
      // succeeded, instead of going down the missing-view path.
      ConstraintLayout rlLayout = (ConstraintLayout) rootView;

      // The cast above leaves id alone, so id is reassigned here before the next search, as with
      // every other lookup.
      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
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

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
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

      id = R.id.sliding_panel;
      // Declared as SlidingUpPanelLayout, so the view under sliding_panel must be that class or a
      // subclass for the assignment to succeed.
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

      id = R.id.tvDate;
      BaseSubHeaderTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvOrganization;
      AppCompatTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_record_map;
      TextView tvSubtitleRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleRecordMap == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      BaseSubHeaderTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.tv_title_module;
      BaseToolBarTextView tvTitleModule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModule == null) {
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

      id = R.id.view_line;
      // The last lookup; typed as plain View, so it can fail only by the id being absent from the
      // tree.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, and it is the same
      // object held by rlLayout. Arguments must follow the constructor's parameter order. Many
      // share the RelativeLayout or TextView type, so swapping two of them would still compile and
      // bind the wrong views.
      return new FragmentRoutingListBinding((ConstraintLayout) rootView, bbtFirst, bbtLast,
          bsvSearchMap, bsvSearchModule, btnCancelRecordMap, btnDirectMap, btnMoveDetail,
          btnSearchRecordMap, bvSearchRecordMap, frmDirectional, headerProcess, icdown, ivArrow,
          ivBack, ivHeaderStatus, ivInfoStage, ivMap, ivMylocation, ivRange, ivRefresh, ivSearch,
          ivSearchModule, ivTriangle, layoutAllPotential, layoutToolbar, lnControlDistance,
          lnErrorView, lnHeader, lnRecordMap, lnSearchMap, lnSelectOrganization, map, rcvData,
          rlDataCommonList, rlDate, rlDistance, rlFilter, rlFilter1, rlInfoRecordMap, rlLayout,
          rlLocation, rlMap, rlOverlayDistance, rlRecordTitleMap, rlRefresh, rlSeachMap,
          rlSearchModule, rlSearchRecordMap, rvRecordMap, sbDistance, slidingPanel, swipeDataCommon,
          tvAddressRecordMap, tvAroundLocation, tvDate, tvDistance, tvHeader, tvNumberRecord,
          tvOrganization, tvSubtitleRecordMap, tvTitleFilter, tvTitleModule, tvTitleRecordMap,
          tvWeekdays, viewLine);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null.
    // getResourceName turns that integer into the package:type/entry form, so the message names
    // the id instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. Neither inflate overload
    // catches it, so it reaches whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
