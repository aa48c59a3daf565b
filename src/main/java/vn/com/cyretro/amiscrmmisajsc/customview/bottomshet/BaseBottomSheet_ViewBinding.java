/*
 * Looks up the views of a BaseBottomSheet layout by id, stores them in the sheet's fields, and
 * routes taps on the done button to clickDoneEvent. Each lookup throws if the id is absent or the
 * view has another type, so the layout must contain all six ids. unbind undoes all of this exactly
 * once and must run on the same instance that did the binding.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class BaseBottomSheet_ViewBinding implements Unbinder {
  private BaseBottomSheet target;

  private View btnDoneView;

  @UiThread
  public BaseBottomSheet_ViewBinding(BaseBottomSheet target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_bottomsheet, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'bsvSearch'", BaseSearchView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The done view is fetched untyped once, so that the same reference can be cast into the field
    // and kept in btnDoneView for detaching the listener later.
    View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'clickDoneEvent'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", BaseBodyTextView.class);
    btnDoneView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so clickDoneEvent is not fired twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDoneEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomSheet target = this.target;
    // target is nulled below, so a second unbind call always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.bsvSearch = null;
    target.rlSearch = null;
    target.btnDone = null;

    // Detaching the anonymous listener drops its captured reference to the sheet.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
