/*
 * Connects views in a CommonListFragment's layout to the fragment's fields and sends their clicks
 * to three fragment methods. The constructor finds each view by resource id under the given root
 * and assigns it to the matching fragment field. For clickable views it also installs a debouncing
 * listener that passes the clicked view to onClickPopupBottom, clickEventMap or
 * inforRecordDetailMapEvent. Each clickable view is also kept in a private field here so unbind
 * can later remove its listener. Construct the binder once the layout is inflated, then call
 * unbind once when the views are discarded; after that the fragment's view fields read null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;

/**
 * Holds the fragment only from construction until unbind; a null target marks a binder that has
 * already been unbound.
 */
public class CommonListFragment_ViewBinding implements Unbinder {
  private CommonListFragment target;

  /**
   * These twenty fields keep every view that received a click listener, including five views with
   * no fragment field, so unbind can detach each listener; all are set in the constructor and
   * nulled in unbind.
   */
  private View view7f0a05c4;

  private View view7f0a0201;

  private View view7f0a0204;

  private View view7f0a0465;

  private View view7f0a0571;

  private View view7f0a0573;

  private View view7f0a0574;

  private View view7f0a058f;

  private View view7f0a0591;

  private View view7f0a0592;

  private View view7f0a0595;

  private View view7f0a0599;

  private View view7f0a059a;

  private View view7f0a059b;

  private View view7f0a05ac;

  private View view7f0a0597;

  private View view7f0a0783;

  private View view7f0a0785;

  private View view7f0a0787;

  private View view7f0a0789;

  /**
   * Must run on the UI thread, after source has been inflated with every id looked up here. An
   * absent id, or a view whose class differs from the one named, stops binding with an exception
   * whose message includes the description string passed in.
   */
  @UiThread
  public CommonListFragment_ViewBinding(final CommonListFragment target, View source) {
    this.target = target;

    // vDotFilter is kept as a plain View, so any view class with this id satisfies the lookup.
    target.vDotFilter = Utils.findRequiredView(source, R.id.vDotFilter, "field 'vDotFilter'");
    // One local is reused for every clickable lookup; before the next lookup overwrites it, its
    // value is copied into a binder field so unbind can still reach that view.
    View view;
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'btnAdd' and method 'onClickPopupBottom'");
    target.btnAdd = Utils.castView(view, R.id.rlAdd, "field 'btnAdd'", RelativeLayout.class);
    view7f0a0201 = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks
    // after the previous one, so a quick double tap calls the handler once. The anonymous listener
    // captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    // onClickPopupBottom serves seven views here: rlAdd, lnSearch, ivMap, lnTitleFilter,
    // ivSetting, ivFilter and ivSort. Each call receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickPopupBottom'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayoutCompat.class);
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    // lnHeader routes to clickEventMap rather than to the popup handler used by the controls bound
    // just before it; its view is kept in view7f0a05c4.
    view = Utils.findRequiredView(source, R.id.lnHeader, "field 'lnHeader' and method 'clickEventMap'");
    target.lnHeader = Utils.castView(view, R.id.lnHeader, "field 'lnHeader'", LinearLayout.class);
    view7f0a05c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    // The next views are only looked up and cast; no listener is attached, so unbind merely nulls
    // their fields.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    // edtSearch is cast to AppCompatTextView, so the layout's view with this id must be that class
    // or a subclass, or binding fails here.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatTextView.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", AppCompatImageView.class);
    target.tvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tvTitleFilter, "field 'tvTitleFilter'", AppCompatTextView.class);
    // ivMap is the third source for onClickPopupBottom.
    view = Utils.findRequiredView(source, R.id.ivMap, "field 'ivMap' and method 'onClickPopupBottom'");
    target.ivMap = Utils.castView(view, R.id.ivMap, "field 'ivMap'", ImageView.class);
    view7f0a0465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    target.swipeDataCommon = Utils.findRequiredViewAsType(source, R.id.swipe_data_common, "field 'swipeDataCommon'", SwipeRefreshLayout.class);
    target.rlDataCommonList = Utils.findRequiredViewAsType(source, R.id.rl_data_common_list, "field 'rlDataCommonList'", RelativeLayout.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    // ErrorView is referenced without an import, so it resolves to a type in this same package.
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.bsvSearchLocationMap = Utils.findRequiredViewAsType(source, R.id.bsv_search_map, "field 'bsvSearchLocationMap'", BaseSearchViewType1.class);
    // clickEventMap serves eight views: lnHeader, rl_overlay_distance, ln_control_distance,
    // rl_search_record_map, btn_search_record_map, ln_record_map, iv_mylocation and rl_distance.
    view = Utils.findRequiredView(source, R.id.rl_overlay_distance, "field 'rlOverlayDistance' and method 'clickEventMap'");
    target.rlOverlayDistance = Utils.castView(view, R.id.rl_overlay_distance, "field 'rlOverlayDistance'", RelativeLayout.class);
    view7f0a059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_control_distance, "field 'lnControlDistance' and method 'clickEventMap'");
    target.lnControlDistance = Utils.castView(view, R.id.ln_control_distance, "field 'lnControlDistance'", LinearLayout.class);
    view7f0a0595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.icdown = Utils.findRequiredViewAsType(source, R.id.icdown, "field 'icdown'", ImageView.class);
    target.tvNumberRecord = Utils.findRequiredViewAsType(source, R.id.tv_number_record, "field 'tvNumberRecord'", BaseBodyTextView.class);
    target.tvAroundLocation = Utils.findRequiredViewAsType(source, R.id.tv_around_location, "field 'tvAroundLocation'", BaseSubHeaderTextView.class);
    target.rlRecordTitleMap = Utils.findRequiredViewAsType(source, R.id.rl_record_title_map, "field 'rlRecordTitleMap'", RelativeLayout.class);
    // bvSearchRecordMap is only bound, while the two record-map search views that follow both get
    // clickEventMap listeners.
    target.bvSearchRecordMap = Utils.findRequiredViewAsType(source, R.id.bv_search_record_map, "field 'bvSearchRecordMap'", BaseSearchViewType1.class);
    view = Utils.findRequiredView(source, R.id.rl_search_record_map, "field 'rlSearchRecordMap' and method 'clickEventMap'");
    target.rlSearchRecordMap = Utils.castView(view, R.id.rl_search_record_map, "field 'rlSearchRecordMap'", RelativeLayout.class);
    view7f0a0599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_record_map, "field 'btnSearchRecordMap' and method 'clickEventMap'");
    target.btnSearchRecordMap = Utils.castView(view, R.id.btn_search_record_map, "field 'btnSearchRecordMap'", RelativeLayout.class);
    view7f0a058f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.lnSearchMap = Utils.findRequiredViewAsType(source, R.id.ln_search_map, "field 'lnSearchMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_record_map, "field 'lnRecordMap' and method 'clickEventMap'");
    target.lnRecordMap = Utils.castView(view, R.id.ln_record_map, "field 'lnRecordMap'", LinearLayout.class);
    view7f0a0592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    target.rvRecordMap = Utils.findRequiredViewAsType(source, R.id.rv_record_map, "field 'rvRecordMap'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mylocation, "field 'ivMylocation' and method 'clickEventMap'");
    target.ivMylocation = Utils.castView(view, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
    view7f0a0573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    target.ivRange = Utils.findRequiredViewAsType(source, R.id.iv_range, "field 'ivRange'", ImageView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    // inforRecordDetailMapEvent serves five views: rl_info_record_map, btn_direct_map,
    // btn_call_record_map, btn_move_detail and btn_cancel_record_map.
    view = Utils.findRequiredView(source, R.id.rl_info_record_map, "field 'rlInfoRecordMap' and method 'inforRecordDetailMapEvent'");
    target.rlInfoRecordMap = Utils.castView(view, R.id.rl_info_record_map, "field 'rlInfoRecordMap'", RelativeLayout.class);
    view7f0a05ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inforRecordDetailMapEvent(v);
      }
    });
    target.tvTitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_title_record_map, "field 'tvTitleRecordMap'", TextView.class);
    target.tvSubtitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_record_map, "field 'tvSubtitleRecordMap'", TextView.class);
    target.tvAddressRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_address_record_map, "field 'tvAddressRecordMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct_map, "field 'btnDirectMap' and method 'inforRecordDetailMapEvent'");
    target.btnDirectMap = Utils.castView(view, R.id.btn_direct_map, "field 'btnDirectMap'", LinearLayout.class);
    view7f0a0571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inforRecordDetailMapEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_record_map, "field 'btnCallRecordMap' and method 'inforRecordDetailMapEvent'");
    target.btnCallRecordMap = Utils.castView(view, R.id.btn_call_record_map, "field 'btnCallRecordMap'", LinearLayout.class);
    view7f0a0574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inforRecordDetailMapEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move_detail, "field 'btnMoveDetail' and method 'inforRecordDetailMapEvent'");
    target.btnMoveDetail = Utils.castView(view, R.id.btn_move_detail, "field 'btnMoveDetail'", RelativeLayout.class);
    view7f0a059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inforRecordDetailMapEvent(v);
      }
    });
    // btnCancelRecordMap is cast to ImageView, unlike the layout containers used for the other
    // buttons in this group.
    view = Utils.findRequiredView(source, R.id.btn_cancel_record_map, "field 'btnCancelRecordMap' and method 'inforRecordDetailMapEvent'");
    target.btnCancelRecordMap = Utils.castView(view, R.id.btn_cancel_record_map, "field 'btnCancelRecordMap'", ImageView.class);
    view7f0a0591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inforRecordDetailMapEvent(v);
      }
    });
    target.rlSearchModule = Utils.findRequiredViewAsType(source, R.id.rl_search_module, "field 'rlSearchModule'", RelativeLayout.class);
    target.bsvSearchModule = Utils.findRequiredViewAsType(source, R.id.bsv_search_module, "field 'bsvSearchModule'", BaseSearchViewType1.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // From here on, views get a click listener but no fragment field. The binder field is their
    // only reference, and the description string names only the method.
    view = Utils.findRequiredView(source, R.id.rl_distance, "method 'clickEventMap'");
    view7f0a0597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEventMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTitleFilter, "method 'onClickPopupBottom'");
    view7f0a0783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClickPopupBottom'");
    view7f0a0787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onClickPopupBottom'");
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSort, "method 'onClickPopupBottom'");
    view7f0a0789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPopupBottom(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so the double-unbind guard holds even if a later
    // step throws.
    this.target = null;

    // Nulls the fragment's view fields so the fragment keeps no views once its layout is gone;
    // code that reads them afterwards gets null.
    target.vDotFilter = null;
    target.btnAdd = null;
    target.lnSearch = null;
    target.lnHeader = null;
    target.tvHeader = null;
    target.ivArrow = null;
    target.rvCommon = null;
    target.edtSearch = null;
    target.ivClearText = null;
    target.tvTitleFilter = null;
    target.ivMap = null;
    target.swipeDataCommon = null;
    target.rlDataCommonList = null;
    target.ivTriangle = null;
    target.lnErrorView = null;
    target.bsvSearchLocationMap = null;
    target.rlOverlayDistance = null;
    target.lnControlDistance = null;
    target.tvDistance = null;
    target.icdown = null;
    target.tvNumberRecord = null;
    target.tvAroundLocation = null;
    target.rlRecordTitleMap = null;
    target.bvSearchRecordMap = null;
    target.rlSearchRecordMap = null;
    target.btnSearchRecordMap = null;
    target.rlMap = null;
    target.lnSearchMap = null;
    target.lnRecordMap = null;
    target.rvRecordMap = null;
    target.ivMylocation = null;
    target.ivRange = null;
    target.lnLoading = null;
    target.rlInfoRecordMap = null;
    target.tvTitleRecordMap = null;
    target.tvSubtitleRecordMap = null;
    target.tvAddressRecordMap = null;
    target.btnDirectMap = null;
    target.btnCallRecordMap = null;
    target.btnMoveDetail = null;
    target.btnCancelRecordMap = null;
    target.rlSearchModule = null;
    target.bsvSearchModule = null;
    target.slidingUpPanelLayout = null;

    // Removing listeners matters because each anonymous listener holds the fragment; without this,
    // the views would keep it reachable. Views are released in the order the constructor bound
    // them.
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
    view7f0a05c4.setOnClickListener(null);
    view7f0a05c4 = null;
    view7f0a0465.setOnClickListener(null);
    view7f0a0465 = null;
    view7f0a059b.setOnClickListener(null);
    view7f0a059b = null;
    view7f0a0595.setOnClickListener(null);
    view7f0a0595 = null;
    view7f0a0599.setOnClickListener(null);
    view7f0a0599 = null;
    view7f0a058f.setOnClickListener(null);
    view7f0a058f = null;
    view7f0a0592.setOnClickListener(null);
    view7f0a0592 = null;
    view7f0a0573.setOnClickListener(null);
    view7f0a0573 = null;
    view7f0a05ac.setOnClickListener(null);
    view7f0a05ac = null;
    view7f0a0571.setOnClickListener(null);
    view7f0a0571 = null;
    view7f0a0574.setOnClickListener(null);
    view7f0a0574 = null;
    view7f0a059a.setOnClickListener(null);
    view7f0a059a = null;
    view7f0a0591.setOnClickListener(null);
    view7f0a0591 = null;
    view7f0a0597.setOnClickListener(null);
    view7f0a0597 = null;
    view7f0a0783.setOnClickListener(null);
    view7f0a0783 = null;
    view7f0a0787.setOnClickListener(null);
    view7f0a0787 = null;
    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    // After this, no binder field refers to a view.
    view7f0a0789.setOnClickListener(null);
    view7f0a0789 = null;
  }
}
