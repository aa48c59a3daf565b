/*
 * Binds AddRecordFragment's view fields to views found in an inflated layout, routes the footer's
 * clicks to its clickEvent method, and undoes both in unbind. The constructor takes the layout's
 * root view and runs on the UI thread. Each lookup is a required one, so a missing ID or a view of
 * the wrong type fails at bind time rather than later.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class AddRecordFragment_ViewBinding implements Unbinder {
  private AddRecordFragment target;

  /**
   * Kept only so unbind can detach the click listener from the footer view.
   */
  private View viewRlFoot;

  @UiThread
  public AddRecordFragment_ViewBinding(final AddRecordFragment target, View source) {
    this.target = target;

    View view;
    target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_foot, "field 'rlFoot' and method 'clickEvent'");
    target.rlFoot = Utils.castView(view, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
    viewRlFoot = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.bbtSmartEnter = Utils.findRequiredViewAsType(source, R.id.bbt_smart_enter, "field 'bbtSmartEnter'", BaseBodyTextView.class);
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    target.lnSave = Utils.findRequiredViewAsType(source, R.id.lnSave, "field 'lnSave'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", AppCompatTextView.class);
    target.tvSaveAndSynchronized = Utils.findRequiredViewAsType(source, R.id.tvSaveAndSynchronized, "field 'tvSaveAndSynchronized'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordFragment target = this.target;
    // A second unbind throws here because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColumn = null;
    target.rlFoot = null;
    target.bbtSmartEnter = null;
    target.lnLoading = null;
    target.lnSave = null;
    target.tvSave = null;
    target.tvSaveAndSynchronized = null;

    // Removing the listener drops the footer view's reference to the fragment through the
    // anonymous click handler.
    viewRlFoot.setOnClickListener(null);
    viewRlFoot = null;
  }
}
