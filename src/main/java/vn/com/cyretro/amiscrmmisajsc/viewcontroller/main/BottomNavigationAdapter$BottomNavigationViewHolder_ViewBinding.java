/*
 * Finds the tab view and the notification-count label inside one bottom-navigation item view and
 * stores them in the holder's fields; unbind later clears those fields. Construction must come
 * before unbind, and unbind works only once, because a second call finds the stored holder already
 * null and throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;

public class BottomNavigationAdapter$BottomNavigationViewHolder_ViewBinding implements Unbinder {
  private BottomNavigationAdapter.BottomNavigationViewHolder target;

  @UiThread
  public BottomNavigationAdapter$BottomNavigationViewHolder_ViewBinding(
      BottomNavigationAdapter.BottomNavigationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is absent or the view is not the
    // requested type, so the holder's fields are non-null after construction.
    target.tabBottomBar = Utils.findRequiredViewAsType(source, R.id.tabBottomBar, "field 'tabBottomBar'", CustomBottomTab.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavigationAdapter.BottomNavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomBar = null;
    target.tvNotificationCount = null;
  }
}
