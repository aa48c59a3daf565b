/*
 * Connects a ModuleSortSettingFragment to its inflated layout. The constructor looks up each
 * required view under the given root and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward clicks to the fragment's handlers. The five clickable
 * views are also kept in this object so that unbind can detach their listeners later. unbind
 * clears the fragment's view fields and the listeners, and it works once per binding: a second
 * call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleSortSettingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ModuleSortSettingFragment target;

  /**
   * Clicked views are kept here, not only on the fragment, because layout_back and layout_setting
   * have no fragment field, so this object is the only place their listeners can be removed from.
   */
  private View btnDescView;

  private View btnAscView;

  private View resetToDefaultView;

  private View layoutBackView;

  private View layoutSettingView;

  @UiThread
  public ModuleSortSettingFragment_ViewBinding(final ModuleSortSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has another type.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvToolbar'", BaseToolBarTextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", BaseBodyTextView.class);
    target.rcvChooseField = Utils.findRequiredViewAsType(source, R.id.rcv_choose_field, "field 'rcvChooseField'", RecyclerView.class);
    // This view is both stored and wired, so it is fetched once as a plain View, then cast for the
    // field, while the uncast reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btnDesc' and method 'onClickToggleButton'");
    target.btnDesc = Utils.castView(view, R.id.btn_desc, "field 'btnDesc'", ConstraintLayout.class);
    btnDescView = view;
    // The descending and ascending buttons share one handler; the fragment tells them apart by the
    // clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asc, "field 'btnAsc' and method 'onClickToggleButton'");
    target.btnAsc = Utils.castView(view, R.id.btn_asc, "field 'btnAsc'", ConstraintLayout.class);
    btnAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleButton(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAsc = Utils.findRequiredViewAsType(source, R.id.tv_asc, "field 'tvAsc'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_reset_to_default, "field 'resetToDefault' and method 'onClickReset'");
    target.resetToDefault = Utils.castView(view, R.id.layout_reset_to_default, "field 'resetToDefault'", RelativeLayout.class);
    resetToDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // Only a listener is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClickBack'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'clickLayout'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickLayout takes no argument, so the clicked view is dropped.
        target.clickLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleSortSettingFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so any later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the view tree be released while the fragment instance
    // stays alive.
    target.tvToolbar = null;
    target.tvField = null;
    target.rcvChooseField = null;
    target.btnDesc = null;
    target.btnAsc = null;
    target.tvDesc = null;
    target.tvAsc = null;
    target.layoutToolbar = null;
    target.resetToDefault = null;
    target.ivCheck = null;

    // The anonymous listeners hold the fragment, so they are removed before the views are dropped.
    btnDescView.setOnClickListener(null);
    btnDescView = null;
    btnAscView.setOnClickListener(null);
    btnAscView = null;
    resetToDefaultView.setOnClickListener(null);
    resetToDefaultView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
