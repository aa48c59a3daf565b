/*
 * Connects each view of the routing list screen to the matching field of the fragment by resource
 * ID: the toolbar, date and filter rows, the list with its loading and error panels, and the map
 * area with its distance controls, record search, record card and sliding panel. Each lookup
 * throws if the inflated layout lacks the ID or holds a view of another type, so the layout and
 * these fields must change together. unbind nulls the same fields and can succeed only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class RoutingListFragment_ViewBinding implements Unbinder {
  private RoutingListFragment target;

  @UiThread
  public RoutingListFragment_ViewBinding(RoutingListFragment target, View source) {
    this.target = target;

    // Toolbar: module title, refresh, back and search controls.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_module, "field 'tvTitle'", BaseToolBarTextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // Date and filter rows. The filter title field keeps the underscored name of its layout ID.
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", BaseSubHeaderTextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    target.tv_title_filter = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'tv_title_filter'", BaseSubHeaderTextView.class);
    // Location row and the map icon.
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    // List mode: loading panel, list, error view and the list container, using the same lnLoading,
    // rcvData and ln_error_view IDs bound for the history screen.
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.lnError = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnError'", ErrorView.class);
    target.rlDataCommonList = Utils.findRequiredViewAsType(source, R.id.rl_data_common_list, "field 'rlDataCommonList'", RelativeLayout.class);
    // Map mode: map container, record count, and the distance text, controls and overlay.
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.tvNumberRecord = Utils.findRequiredViewAsType(source, R.id.tv_number_record, "field 'tvNumberRecord'", BaseBodyTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.lnControlDistance = Utils.findRequiredViewAsType(source, R.id.ln_control_distance, "field 'lnControlDistance'", LinearLayout.class);
    target.rlOverlayDistance = Utils.findRequiredViewAsType(source, R.id.rl_overlay_distance, "field 'rlOverlayDistance'", RelativeLayout.class);
    // Record search on the map: its container, search view and result list.
    target.rlSearchRecordMap = Utils.findRequiredViewAsType(source, R.id.rl_search_record_map, "field 'rlSearchRecordMap'", RelativeLayout.class);
    target.bvSearchRecordMap = Utils.findRequiredViewAsType(source, R.id.bv_search_record_map, "field 'bvSearchRecordMap'", BaseSearchViewType1.class);
    target.rvRecordMap = Utils.findRequiredViewAsType(source, R.id.rv_record_map, "field 'rvRecordMap'", RecyclerView.class);
    // Card for a single record picked on the map, with its title, subtitle and address texts.
    target.tvAroundLocation = Utils.findRequiredViewAsType(source, R.id.tv_around_location, "field 'tvAroundLocation'", BaseSubHeaderTextView.class);
    target.rlInfoRecordMap = Utils.findRequiredViewAsType(source, R.id.rl_info_record_map, "field 'rlInfoRecordMap'", RelativeLayout.class);
    target.icdown = Utils.findRequiredViewAsType(source, R.id.icdown, "field 'icdown'", ImageView.class);
    target.tvTitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_title_record_map, "field 'tvTitleRecordMap'", TextView.class);
    target.tvSubtitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_record_map, "field 'tvSubtitleRecordMap'", TextView.class);
    target.tvAddressRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_address_record_map, "field 'tvAddressRecordMap'", TextView.class);
    // Map actions: record search button, my-location icon and distance row.
    target.btnSearchRecordMap = Utils.findRequiredViewAsType(source, R.id.btn_search_record_map, "field 'btnSearchRecordMap'", RelativeLayout.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_mylocation, "field 'ivMyLocation'", ImageView.class);
    target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    // Bound as the app's own SlidingUpPanelLayout class, so putting another panel class in the
    // layout makes this lookup throw.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.lnSearchMap = Utils.findRequiredViewAsType(source, R.id.ln_search_map, "field 'lnSearchMap'", LinearLayout.class);
    // Buttons of the record card. The cancel control is an ImageView while the other two are
    // layouts, so changing their XML types requires updating these classes too.
    target.btnDirectMap = Utils.findRequiredViewAsType(source, R.id.btn_direct_map, "field 'btnDirectMap'", LinearLayout.class);
    target.btnMoveDetail = Utils.findRequiredViewAsType(source, R.id.btn_move_detail, "field 'btnMoveDetail'", RelativeLayout.class);
    target.btnCancelRecordMap = Utils.findRequiredViewAsType(source, R.id.btn_cancel_record_map, "field 'btnCancelRecordMap'", ImageView.class);
    target.lnRecordMap = Utils.findRequiredViewAsType(source, R.id.ln_record_map, "field 'lnRecordMap'", LinearLayout.class);
    // The pull-to-refresh container's ID is swipe_data_common although the field is swipeMain, so
    // trace it in the layout by ID.
    target.swipeMain = Utils.findRequiredViewAsType(source, R.id.swipe_data_common, "field 'swipeMain'", SwipeRefreshLayout.class);
    // The organization picker row and its label use AppCompat widget types.
    target.lnSelectOrganization = Utils.findRequiredViewAsType(source, R.id.lnSelectOrganization, "field 'lnSelectOrganization'", LinearLayoutCompat.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tvOrganization, "field 'tvOrganization'", AppCompatTextView.class);
    // A second BaseSearchViewType1, bound from bsv_search_map, and distinct from the
    // bv_search_record_map view above.
    target.bsvSearchLocationMap = Utils.findRequiredViewAsType(source, R.id.bsv_search_map, "field 'bsvSearchLocationMap'", BaseSearchViewType1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws above instead of running again.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment stops referencing
    // these views. Any field added to the constructor needs a matching line here.
    target.tvTitle = null;
    target.ivRefresh = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.rlDate = null;
    target.tvDate = null;
    target.rlFilter = null;
    target.tv_title_filter = null;
    target.rl_location = null;
    target.ivMap = null;
    target.lnLoading = null;
    target.rcvData = null;
    target.lnError = null;
    target.rlDataCommonList = null;
    target.rlMap = null;
    target.tvNumberRecord = null;
    target.tvDistance = null;
    target.lnControlDistance = null;
    target.rlOverlayDistance = null;
    target.rlSearchRecordMap = null;
    target.bvSearchRecordMap = null;
    target.rvRecordMap = null;
    target.tvAroundLocation = null;
    target.rlInfoRecordMap = null;
    target.icdown = null;
    target.tvTitleRecordMap = null;
    target.tvSubtitleRecordMap = null;
    target.tvAddressRecordMap = null;
    target.btnSearchRecordMap = null;
    target.ivMyLocation = null;
    target.rlDistance = null;
    target.slidingUpPanelLayout = null;
    target.lnSearchMap = null;
    target.btnDirectMap = null;
    target.btnMoveDetail = null;
    target.btnCancelRecordMap = null;
    target.lnRecordMap = null;
    target.swipeMain = null;
    target.lnSelectOrganization = null;
    target.tvOrganization = null;
    target.bsvSearchLocationMap = null;
  }
}
