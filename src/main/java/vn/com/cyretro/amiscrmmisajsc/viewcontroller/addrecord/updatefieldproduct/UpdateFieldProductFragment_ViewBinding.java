/*
 * Wires the layout_setting view of UpdateFieldProductFragment to its clickLayout method and
 * removes that wiring on unbind. The view is kept in layoutSettingView so that unbind can clear
 * its listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Class UpdateFieldProductFragment_ViewBinding
 */
public class UpdateFieldProductFragment_ViewBinding implements Unbinder{
  private UpdateFieldProductFragment target;

  private View layoutSettingView;

  @UiThread
  public UpdateFieldProductFragment_ViewBinding(final UpdateFieldProductFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no layout_setting view.
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'clickLayout'");
    layoutSettingView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // clickLayout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFieldProductFragment target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to the fragment.
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
