/*
 * Connects ModuleSettingDetailFragment's annotated fields and click handlers to views in its
 * layout, and undoes that in unbind. The constructor must run before the fragment uses any bound
 * view. unbind may be called only once; a second call throws because the target has already been
 * cleared.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleSettingDetailFragment_ViewBinding implements Unbinder {
  private ModuleSettingDetailFragment target;

  private View layoutToolbarView;

  private View btnDoneView;

  @UiThread
  public ModuleSettingDetailFragment_ViewBinding(final ModuleSettingDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvToolbar'", BaseToolBarTextView.class);
    target.rcvSetting = Utils.findRequiredViewAsType(source, R.id.rcv_setting, "field 'rcvSetting'", RecyclerView.class);
    target.layoutResetToDefault = Utils.findRequiredViewAsType(source, R.id.layout_reset_to_default, "field 'layoutResetToDefault'", RelativeLayout.class);
    target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_guide, "field 'btnGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_toolbar, "method 'clickToolBar'");
    layoutToolbarView = view;
    // The debouncing listener drops a click that follows too closely on one just handled, which
    // guards against a double tap on Done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToolBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'clickDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ModuleSettingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbar = null;
    target.rcvSetting = null;
    target.layoutResetToDefault = null;
    target.btnGuide = null;

    // Listeners are removed so the views no longer hold references to this binding or to the
    // fragment.
    layoutToolbarView.setOnClickListener(null);
    layoutToolbarView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
