/*
 * Connects a SelectDataFragment to the views in its inflated layout and sends their clicks to the
 * fragment's handlers. The constructor looks up every required id under the given root view,
 * stores each view in a fragment field, and attaches click listeners to seven of them. Those seven
 * views are also kept here so that unbind can detach their listeners later. The constructor must
 * run before the fragment touches these fields. Calling unbind once clears every field and
 * listener, and the binding cannot be reused afterward.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SelectDataFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields, and set to null there so that a second
   * unbind call fails.
   */
  private SelectDataFragment target;

  /**
   * One field is held for each view that has a click listener, seven in all, so that unbind can
   * remove the listeners. Views bound only as fields are not kept here.
   */
  private View view7f0a00ca;

  private View view7f0a00c6;

  private View view7f0a00ba;

  private View view7f0a00d8;

  private View view7f0a0627;

  private View view7f0a063c;

  private View view7f0a03b8;

  @UiThread
  public SelectDataFragment_ViewBinding(final SelectDataFragment target, View source) {
    this.target = target;

    // A scratch variable that is reused for each lookup that needs both a field and a listener.
    View view;
    // The view is looked up first and then cast, so the same instance is stored in the field and
    // given the listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickEvent'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0a00ca = view;
    // Every toolbar button sends the clicked view to clickEvent, so the fragment tells the buttons
    // apart by id. The debouncing base class filters out rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickEvent'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'clickEvent'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'clickEvent'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // These views are bound as fields only, with no listener, so unbind just sets the fragment
    // fields to null.
    target.bsvSearchCompany = Utils.findRequiredViewAsType(source, R.id.bsv_search_company, "field 'bsvSearchCompany'", BaseSearchView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", TextView.class);
    target.rvCompanyList = Utils.findRequiredViewAsType(source, R.id.rv_company_list, "field 'rvCompanyList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_footer, "field 'rlFooter' and method 'clickEvent'");
    target.rlFooter = Utils.castView(view, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    view7f0a0627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.btn_done_bottom = Utils.findRequiredViewAsType(source, R.id.btn_done_bottom, "field 'btn_done_bottom'", BaseBodyTextView.class);
    // rlModuleSelect and layout_select_data go to onClickLayout, not clickEvent.
    view = Utils.findRequiredView(source, R.id.rl_module_select, "field 'rlModuleSelect' and method 'onClickLayout'");
    target.rlModuleSelect = Utils.castView(view, R.id.rl_module_select, "field 'rlModuleSelect'", RelativeLayout.class);
    view7f0a063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout(p0);
      }
    });
    target.bctmoduleSelect = Utils.findRequiredViewAsType(source, R.id.bct_module_select, "field 'bctmoduleSelect'", BaseCaption1TextView.class);
    target.rlOverLayFormLayout = Utils.findRequiredViewAsType(source, R.id.rl_overLay_formlayout, "field 'rlOverLayFormLayout'", RelativeLayout.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frameLoading, "field 'frameLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    // This view is bound only for its click and has no fragment field. The only reference to it is
    // view7f0a03b8.
    view = Utils.findRequiredView(source, R.id.layout_select_data, "method 'onClickLayout'");
    view7f0a03b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDataFragment target = this.target;
    // A second call to unbind fails here. Because this.target is cleared first, the fields below
    // are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null stops the fragment from keeping the old view hierarchy
    // alive after its views are destroyed.
    target.btnBack = null;
    target.btnAdd = null;
    target.btnFilter = null;
    target.btnDone = null;
    target.bsvSearchCompany = null;
    target.tvProductCategory = null;
    target.rvCompanyList = null;
    target.tvTitle = null;
    target.rlFooter = null;
    target.btn_done_bottom = null;
    target.rlModuleSelect = null;
    target.bctmoduleSelect = null;
    target.rlOverLayFormLayout = null;
    target.layoutToolbar = null;
    target.frameLoading = null;
    target.lnErrorView = null;

    // The anonymous listeners capture the fragment. Removing them from the views drops that
    // reference, and the stored view is then released.
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a0627.setOnClickListener(null);
    view7f0a0627 = null;
    view7f0a063c.setOnClickListener(null);
    view7f0a063c = null;
    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
  }
}
