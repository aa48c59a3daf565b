/*
 * Connects a SettingFragment to its inflated layout in ButterKnife style. The constructor looks up
 * six required views by id and stores them in the fragment's fields. It also wires the back layout
 * so that a click calls target.clickBack(). unbind reverses both steps and may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.view.View;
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View viewLayoutBack;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.rcvSettingApp = Utils.findRequiredViewAsType(source, R.id.rcv_setting_app, "field 'rcvSettingApp'", RecyclerView.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'viewSearch'", BaseSearchView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", BaseToolBarTextView.class);
    target.lnSetting = Utils.findRequiredViewAsType(source, R.id.ln_setting, "field 'lnSetting'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickBack'");
    // Kept only so unbind can remove the click listener.
    viewLayoutBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not call
    // clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Nulling target first marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSettingApp = null;
    target.viewSearch = null;
    target.tvSetting = null;
    target.lnSetting = null;
    target.toolbar = null;
    target.rlSearch = null;

    // Detaching the listener keeps the back view from holding a reference to the fragment after
    // unbinding.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
