/*
 * Generated Butter Knife binding for SearchTaxCodeFragment that fills the fragment's view fields
 * from the inflated layout and clears them again. The constructor finds each required view by id
 * and casts it to the field's type. It attaches debouncing click listeners to btn_back and
 * ln_search_taxcode, both forwarding to onClickEvent. unbind nulls every field and detaches both
 * listeners, and it must be called only once.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SearchTaxCodeFragment_ViewBinding implements Unbinder {
  private SearchTaxCodeFragment target;

  /**
   * Held only so unbind can detach the listener set on btn_back.
   */
  private View viewBtnBack;

  /**
   * Held only so unbind can detach the listener set on ln_search_taxcode.
   */
  private View viewLnSearchTaxcode;

  @UiThread
  public SearchTaxCodeFragment_ViewBinding(final SearchTaxCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no
    // btn_back, rather than leaving btnBack null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickEvent'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'bsvSearch'", BaseSearchView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    // This view gets a field and a click listener, so it is looked up once with findRequiredView
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ln_search_taxcode, "field 'lnSearchTaxcode' and method 'onClickEvent'");
    target.lnSearchTaxcode = Utils.castView(view, R.id.ln_search_taxcode, "field 'lnSearchTaxcode'", LinearLayout.class);
    viewLnSearchTaxcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchTaxCodeFragment target = this.target;
    // A target that is already null means unbind was called before, and the call fails instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDone = null;
    target.layoutToolbar = null;
    target.bsvSearch = null;
    target.rlSearch = null;
    target.rcvData = null;
    target.lnSearchTaxcode = null;
    target.lnErrorView = null;

    // Removing the listeners drops their captured reference to the fragment once the fields are
    // cleared.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLnSearchTaxcode.setOnClickListener(null);
    viewLnSearchTaxcode = null;
  }
}
