/*
 * Binds the views of an InfoCompanyDetailFragment from an inflated layout into that fragment's
 * fields. It also routes debounced clicks on the footer to the fragment's onClickEvent. The
 * constructor looks up every view by id and casts it to the field's type. unbind later clears
 * those fields and detaches the footer listener. It can run only once per binding, because a
 * second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class InfoCompanyDetailFragment_ViewBinding implements Unbinder {
  private InfoCompanyDetailFragment target;

  /**
   * Holds the footer view so unbind can detach its click listener after the fragment's rlFooter
   * field has been set to null.
   */
  private View rlFooterView;

  @UiThread
  public InfoCompanyDetailFragment_ViewBinding(InfoCompanyDetailFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.btnDoneBottom = Utils.findRequiredViewAsType(source, R.id.btn_done_bottom, "field 'btnDoneBottom'", BaseBodyTextView.class);
    // The lookup and the cast are done in two steps so the raw view can be kept and given a
    // listener. The description names both the field and the click method so any lookup error
    // identifies both.
    View view = Utils.findRequiredView(source, R.id.rl_footer, "field 'rlFooter' and method 'onClickEvent'");
    target.rlFooter = Utils.castView(view, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    rlFooterView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks posted before the first one
    // is handled, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCompanyDetailFragment target = this.target;
    // Clearing target first marks this binding as used, so a second unbind fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDone = null;
    target.layoutToolbar = null;
    target.rcvData = null;
    target.btnDoneBottom = null;
    target.rlFooter = null;
    target.lnErrorView = null;
    target.progressBar = null;
    target.lnLoading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // footer view no longer points back to it.
    rlFooterView.setOnClickListener(null);
    rlFooterView = null;
  }
}
