/*
 * Finds the fragment's view pager, bottom-tab divider line and bottom navigation view in its root
 * view and stores them in its fields; unbind clears them. unbind can run only once, because the
 * cleared target makes a second call throw.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.MISAViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MISAViewPager.class);
    // The divider line is looked up as a plain View without a type check, since only View methods
    // are needed on it.
    target.vLineBottomTab = Utils.findRequiredView(source, R.id.v_line_bottomtab, "field 'vLineBottomTab'");
    target.navBottomView = Utils.findRequiredViewAsType(source, R.id.navBottomView, "field 'navBottomView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a second unbind; after it, the fragment's view fields are null and must not
    // be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.vLineBottomTab = null;
    target.navBottomView = null;
  }
}
