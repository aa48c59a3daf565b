/*
 * Binds CommodityFragment's layout views into its fields and sends clicks on three of them to its
 * clickEvent method. unbind undoes this. The constructor runs once, with the already inflated root
 * view as source. It fills the target's fields and keeps its own references to the clickable
 * views. unbind clears both sets of references and can succeed only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class CommodityFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind call detects
   * that and throws.
   */
  private CommodityFragment target;

  /**
   * Kept apart from the target's own field so unbind can still reach the view and detach its
   * listener after that field has been set to null.
   */
  private View layoutSelectDataView;

  private View btnCancelView;

  private View btnBackView;

  @UiThread
  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, ButterKnife throws, and the quoted
    // description appears in the error message.
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    target.tvSubCommodity = Utils.findRequiredViewAsType(source, R.id.tv_sub_commodity, "field 'tvSubCommodity'", TextView.class);
    // Finding and casting are separate steps because the raw View is also needed to attach the
    // listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.layout_select_data, "field 'layoutSelectData' and method 'clickEvent'");
    target.layoutSelectData = Utils.castView(view, R.id.layout_select_data, "field 'layoutSelectData'", LinearLayout.class);
    layoutSelectDataView = view;
    // All three listeners forward the tapped view to the same clickEvent, so the target tells them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'clickEvent'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BaseSubHeaderTextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickEvent'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // These three views are bound without any click listener, so unbind has nothing to detach for
    // them.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsv_search, "field 'bsvSearch'", BaseSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnErrorView = null;
    target.tvTitle = null;
    target.tvSubCommodity = null;
    target.layoutSelectData = null;
    target.btnCancel = null;
    target.btnBack = null;
    target.btnDone = null;
    target.rvList = null;
    target.bsvSearch = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the target,
    // so the views no longer keep the fragment reachable.
    layoutSelectDataView.setOnClickListener(null);
    layoutSelectDataView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
