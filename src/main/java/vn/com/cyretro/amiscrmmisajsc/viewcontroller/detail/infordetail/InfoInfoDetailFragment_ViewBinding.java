/*
 * Connects an InfoInfoDetailFragment to its inflated layout. The constructor finds four views by
 * id and stores them, cast, into the fragment's fields. It also sends taps on the back and update
 * areas to the fragment's clickButton through debouncing listeners. unbind clears those fields and
 * listeners and may run only once, because a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;

public class InfoInfoDetailFragment_ViewBinding implements Unbinder {
  private InfoInfoDetailFragment target;

  /**
   * Kept so unbind can detach the listener set on the back area.
   */
  private View viewLayoutBack;

  /**
   * Kept so unbind can detach the listener set on the update area.
   */
  private View viewRlUpdate;

  @UiThread
  public InfoInfoDetailFragment_ViewBinding(final InfoInfoDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change therefore fails at bind time, not later
    // on first use.
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecycleViewCustom.class);
    target.lnAnimation = Utils.findRequiredViewAsType(source, R.id.ln_animation, "field 'lnAnimation'", LinearLayout.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_lead, "field 'tvTitle'", BaseToolBarTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickButton'");
    viewLayoutBack = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls clickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both areas share clickButton, so that method must tell them apart by the clicked view.
        target.clickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'clickButton'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoInfoDetailFragment target = this.target;
    // A null target means unbind already ran. This check makes a second call fail loudly instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelated = null;
    target.lnAnimation = null;
    target.layoutToolbar = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through the anonymous listener.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;
  }
}
