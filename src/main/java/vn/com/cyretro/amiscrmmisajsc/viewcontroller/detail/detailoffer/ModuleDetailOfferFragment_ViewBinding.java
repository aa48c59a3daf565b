/*
 * Connects a ModuleDetailOfferFragment to the views of its inflated layout and clears that
 * connection again later. The constructor looks up each required view under the given root, stores
 * it in the fragment's matching field and, for the clickable ones, installs a click listener that
 * forwards to one of four fragment handlers. The fragment must hold this binder and call unbind
 * once its views are gone. After that call the fragment's view fields are null and the listeners
 * are removed from every view kept here.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Holds a fragment reference plus the views that got listeners, so that unbind can reach both;
 * each instance serves one fragment and one view tree.
 */
public class ModuleDetailOfferFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released, and unbind relies on that to reject a second call.
   */
  private ModuleDetailOfferFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so that unbind can detach
   * it; views bound without a listener are not kept here.
   */
  private View view2131296858;

  private View view2131296900;

  private View view2131296902;

  private View view2131297482;

  private View view2131297445;

  private View view2131296896;

  private View view2131296881;

  private View view2131296895;

  private View view2131296882;

  private View view2131296884;

  private View view2131296885;

  private View view2131296886;

  private View view2131296888;

  private View view2131297065;

  private View view2131297041;

  /**
   * Annotated for the UI thread because it touches views and sets listeners. Any lookup below
   * fails fast with an exception naming the field if the layout under source lacks the id or holds
   * a view of another class, so the fragment never sees a partly bound layout.
   */
  @UiThread
  public ModuleDetailOfferFragment_ViewBinding(final ModuleDetailOfferFragment target,
      View source) {
    this.target = target;

    // Reused temporary for the views that need both a field and a listener; it is reassigned
    // before each such pair of steps.
    View view;
    // The description string names both the field and the handler so a failed lookup reports which
    // of them the layout is missing.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClickCancel'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    // Kept so unbind can clear this listener; the listener holds the final target, so leaving it
    // attached would keep the fragment reachable from the view.
    view2131296858 = view;
    // Debouncing drops a repeated click that arrives before the library resets its guard, so a
    // fast double tap on back calls onClickCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // Plain lookup plus cast in one call, used where the view needs a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnSearch and btnMap share onClickPopupBottom; the handler receives the clicked view, so it
    // has to tell the two apart by that argument.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickPopupBottom'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPopupBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onClickPopupBottom'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", ImageView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPopupBottom(p0);
      }
    });
    // The next four views only fill fields; nothing here attaches behaviour to them.
    target.rvOfferDetail = Utils.findRequiredViewAsType(source, R.id.rv_offer_detail, "field 'rvOfferDetail'", RecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", LinearLayout.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    // ivMylocation is the first of the views routed to clickEventMap; eight views in all share
    // that handler, so it must branch on the view it is given.
    view = Utils.findRequiredView(source, R.id.iv_mylocation, "field 'ivMylocation' and method 'clickEventMap'");
    target.ivMylocation = Utils.castView(view, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    target.bsvSearchMap = Utils.findRequiredViewAsType(source, R.id.bsv_search_map, "field 'bsvSearchMap'", BaseSearchViewType1.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivRange = Utils.findRequiredViewAsType(source, R.id.iv_range, "field 'ivRange'", ImageView.class);
    // Routed to the same clickEventMap as ivMylocation above, so a click here and a click there
    // differ only in the p0 argument.
    view = Utils.findRequiredView(source, R.id.rl_distance, "field 'rlDistance' and method 'clickEventMap'");
    target.rlDistance = Utils.castView(view, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    // The seek bar sits between two body text views, bbtFirst and bbtLast; all three are bound as
    // fields only and get no listener.
    target.rlSeachMap = Utils.findRequiredViewAsType(source, R.id.rl_seach_map, "field 'rlSeachMap'", RelativeLayout.class);
    target.bbtFirst = Utils.findRequiredViewAsType(source, R.id.bbt_first, "field 'bbtFirst'", BaseBodyTextView.class);
    target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'sbDistance'", IndicatorSeekBar.class);
    target.bbtLast = Utils.findRequiredViewAsType(source, R.id.bbt_last, "field 'bbtLast'", BaseBodyTextView.class);
    view = Utils.findRequiredView(source, R.id.ln_control_distance, "field 'lnControlDistance' and method 'clickEventMap'");
    target.lnControlDistance = Utils.castView(view, R.id.ln_control_distance, "field 'lnControlDistance'", LinearLayout.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    target.lnSearchMap = Utils.findRequiredViewAsType(source, R.id.ln_search_map, "field 'lnSearchMap'", LinearLayout.class);
    // The field named map is bound as a RelativeLayout container; whatever sits inside it is not
    // looked up by this binder.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", RelativeLayout.class);
    target.icdown = Utils.findRequiredViewAsType(source, R.id.icdown, "field 'icdown'", ImageView.class);
    target.tvNumberRecord = Utils.findRequiredViewAsType(source, R.id.tv_number_record, "field 'tvNumberRecord'", BaseBodyTextView.class);
    target.tvAroundLocation = Utils.findRequiredViewAsType(source, R.id.tv_around_location, "field 'tvAroundLocation'", BaseSubHeaderTextView.class);
    target.ivSearchModule = Utils.findRequiredViewAsType(source, R.id.iv_search_module, "field 'ivSearchModule'", ImageView.class);
    // This clickable container and bvSearchRecordMap on the following lines are separate views,
    // and only the container forwards clicks.
    view = Utils.findRequiredView(source, R.id.btn_search_record_map, "field 'btnSearchRecordMap' and method 'clickEventMap'");
    target.btnSearchRecordMap = Utils.castView(view, R.id.btn_search_record_map, "field 'btnSearchRecordMap'", RelativeLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    target.bvSearchRecordMap = Utils.findRequiredViewAsType(source, R.id.bv_search_record_map, "field 'bvSearchRecordMap'", BaseSearchViewType1.class);
    view = Utils.findRequiredView(source, R.id.rl_search_record_map, "field 'rlSearchRecordMap' and method 'clickEventMap'");
    target.rlSearchRecordMap = Utils.castView(view, R.id.rl_search_record_map, "field 'rlSearchRecordMap'", RelativeLayout.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    target.rlRecordTitleMap = Utils.findRequiredViewAsType(source, R.id.rl_record_title_map, "field 'rlRecordTitleMap'", RelativeLayout.class);
    target.rvRecordMap = Utils.findRequiredViewAsType(source, R.id.rv_record_map, "field 'rvRecordMap'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ln_record_map, "field 'lnRecordMap' and method 'clickEventMap'");
    target.lnRecordMap = Utils.castView(view, R.id.ln_record_map, "field 'lnRecordMap'", LinearLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    // The sliding panel and the record map title are bound without listeners; any panel callbacks
    // would have to be registered by the fragment itself.
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.tvTitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_title_record_map, "field 'tvTitleRecordMap'", TextView.class);
    // First of five views routed to inforRecordDetailMapEvent (cancel, direct, call, move to
    // detail and the info container), so that handler must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_cancel_record_map, "field 'btnCancelRecordMap' and method 'inforRecordDetailMapEvent'");
    target.btnCancelRecordMap = Utils.castView(view, R.id.btn_cancel_record_map, "field 'btnCancelRecordMap'", ImageView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inforRecordDetailMapEvent(p0);
      }
    });
    target.tvSubtitleRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_record_map, "field 'tvSubtitleRecordMap'", TextView.class);
    target.tvAddressRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_address_record_map, "field 'tvAddressRecordMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct_map, "field 'btnDirectMap' and method 'inforRecordDetailMapEvent'");
    target.btnDirectMap = Utils.castView(view, R.id.btn_direct_map, "field 'btnDirectMap'", LinearLayout.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inforRecordDetailMapEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_record_map, "field 'btnCallRecordMap' and method 'inforRecordDetailMapEvent'");
    target.btnCallRecordMap = Utils.castView(view, R.id.btn_call_record_map, "field 'btnCallRecordMap'", LinearLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inforRecordDetailMapEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move_detail, "field 'btnMoveDetail' and method 'inforRecordDetailMapEvent'");
    target.btnMoveDetail = Utils.castView(view, R.id.btn_move_detail, "field 'btnMoveDetail'", RelativeLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inforRecordDetailMapEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_record_map, "field 'rlInfoRecordMap' and method 'inforRecordDetailMapEvent'");
    target.rlInfoRecordMap = Utils.castView(view, R.id.rl_info_record_map, "field 'rlInfoRecordMap'", RelativeLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inforRecordDetailMapEvent(p0);
      }
    });
    // The overlay is the last view given a listener; it goes back to clickEventMap, not to the
    // record handler above.
    view = Utils.findRequiredView(source, R.id.rl_overlay_distance, "field 'rlOverlayDistance' and method 'clickEventMap'");
    target.rlOverlayDistance = Utils.castView(view, R.id.rl_overlay_distance, "field 'rlOverlayDistance'", RelativeLayout.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventMap(p0);
      }
    });
    // The remaining bindings cover the map container and the loading, error and refresh views;
    // none of them is clickable here.
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
    // The id ln_error_view is cast to ErrorView, so the layout must declare that custom class at
    // this id or the cast check throws.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'errorView'", ErrorView.class);
    target.swipeDataCommon = Utils.findRequiredViewAsType(source, R.id.swipe_data_common, "field 'swipeDataCommon'", SwipeRefreshLayout.class);
    // Last lookup; if any earlier one threw, the fragment keeps the fields assigned so far, but
    // this binder was never returned to it.
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper demands, or the fields and
   * listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable through the local.
    ModuleDetailOfferFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, so the owner must
    // call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a later call hits the check above even if a step
    // below throws.
    this.target = null;

    // Every field the constructor assigned is reset in the same order, so the fragment no longer
    // points at views of the destroyed layout.
    target.layoutBack = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.btnMap = null;
    target.rvOfferDetail = null;
    target.ivNone = null;
    target.rlControl = null;
    target.layoutToolbar = null;
    target.ivMylocation = null;
    target.bsvSearchMap = null;
    target.tvDistance = null;
    target.ivRange = null;
    target.rlDistance = null;
    target.rlSeachMap = null;
    target.bbtFirst = null;
    target.sbDistance = null;
    target.bbtLast = null;
    target.lnControlDistance = null;
    target.lnSearchMap = null;
    target.map = null;
    target.icdown = null;
    target.tvNumberRecord = null;
    target.tvAroundLocation = null;
    target.ivSearchModule = null;
    target.btnSearchRecordMap = null;
    target.bvSearchRecordMap = null;
    target.rlSearchRecordMap = null;
    target.rlRecordTitleMap = null;
    target.rvRecordMap = null;
    target.lnRecordMap = null;
    target.slidingPanel = null;
    target.tvTitleRecordMap = null;
    target.btnCancelRecordMap = null;
    target.tvSubtitleRecordMap = null;
    target.tvAddressRecordMap = null;
    target.btnDirectMap = null;
    target.btnCallRecordMap = null;
    target.btnMoveDetail = null;
    target.rlInfoRecordMap = null;
    target.rlOverlayDistance = null;
    target.rlMap = null;
    target.progressBar = null;
    target.errorView = null;
    target.swipeDataCommon = null;
    target.lnLoading = null;

    // Each kept view loses its listener before the reference is dropped; this breaks the link from
    // view to listener to fragment for views that may outlive it.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    // The last of fifteen stored views; after this the binder holds no references at all.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
  }
}
