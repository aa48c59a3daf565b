/*
 * Copies the views of an EventFragment's inflated layout into the fragment's own fields and later
 * clears them. The constructor looks up each view id under the given source view and writes the
 * match straight into a field of the target, so those fields cannot be private. unbind is meant to
 * be called once, after the constructor, when the fragment's view goes away. It drops the stored
 * target first, so a second call throws, then nulls every field the constructor set.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class EventFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  private EventFragment target;

  /**
   * Must run on the main thread. Each required lookup fails at once if the id is absent under
   * source or the view is not of the requested class; the quoted text names the field for that
   * error message.
   */
  @UiThread
  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageButton.class);
    // The id and the field name differ here; the view with this id must still be an ImageView, or
    // the typed lookup fails.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'ivAdd'", ImageView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.ivMode, "field 'ivMode'", ImageView.class);
    target.lnTimeline = Utils.findRequiredViewAsType(source, R.id.lnTimeline, "field 'lnTimeline'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // Despite its name, this field holds the RelativeLayout with this id, not an image view.
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", RelativeLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.vpTimeline = Utils.findRequiredViewAsType(source, R.id.vpTimeline, "field 'vpTimeline'", ViewPager.class);
    target.lnLoadingTimeline = Utils.findRequiredViewAsType(source, R.id.lnLoadingTimeline, "field 'lnLoadingTimeline'", LinearLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // The layout must declare this view with the custom sub-header text class, or the typed lookup
    // rejects it.
    target.tvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'tvTitleFilter'", BaseSubHeaderTextView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.swList = Utils.findRequiredViewAsType(source, R.id.swList, "field 'swList'", SwipeRefreshLayout.class);
    target.rlListData = Utils.findRequiredViewAsType(source, R.id.rlListData, "field 'rlListData'", RelativeLayout.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    // The error area is the custom ErrorView found under the ln_error_view id.
    target.lnError = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnError'", ErrorView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.btnSearchModule = Utils.findRequiredViewAsType(source, R.id.btn_search_module, "field 'btnSearchModule'", ImageView.class);
    // As with the filter title, the layout must use the custom toolbar text class for this id.
    target.tvTitleModule = Utils.findRequiredViewAsType(source, R.id.tv_title_module, "field 'tvTitleModule'", BaseToolBarTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.ivReload = Utils.findRequiredViewAsType(source, R.id.ivReload, "field 'ivReload'", ImageView.class);
    // The untyped lookup accepts any View class for this id, so only its presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.headerProcess = Utils.findRequiredViewAsType(source, R.id.headerProcess, "field 'headerProcess'", CircleProgressView.class);
    target.ivHeaderStatus = Utils.findRequiredViewAsType(source, R.id.ivHeaderStatus, "field 'ivHeaderStatus'", ImageView.class);
    target.ivInfoStage = Utils.findRequiredViewAsType(source, R.id.ivInfoStage, "field 'ivInfoStage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, so the fields below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of a fragment that
    // may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first leaves this binding holding nothing, even if a later step
    // fails.
    this.target = null;

    // Nulls the same 31 fields the constructor filled, so the fragment keeps no views after its
    // view hierarchy is gone.
    target.ivSetting = null;
    target.ivAdd = null;
    target.ivMode = null;
    target.lnTimeline = null;
    target.tvDay = null;
    target.ivCalendar = null;
    target.tvToday = null;
    target.vpTimeline = null;
    target.lnLoadingTimeline = null;
    target.rlFilter = null;
    target.tvTitleFilter = null;
    target.ivTriangle = null;
    target.swList = null;
    target.rlListData = null;
    target.lnHeader = null;
    target.tvHeader = null;
    target.tvCount = null;
    target.ivArrow = null;
    target.rcvData = null;
    target.lnError = null;
    target.lnLoading = null;
    target.rlSetting = null;
    target.btnSearchModule = null;
    target.tvTitleModule = null;
    target.layoutToolbar = null;
    target.ivReload = null;
    target.viewLine = null;
    target.headerProcess = null;
    target.ivHeaderStatus = null;
    target.ivInfoStage = null;
    target.progressBar = null;
  }
}
