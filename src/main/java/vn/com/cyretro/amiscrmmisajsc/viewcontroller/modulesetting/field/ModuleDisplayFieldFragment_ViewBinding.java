/*
 * Binds the fragment's view fields to views looked up by id in the root view, and attaches
 * debounced click listeners to the settings layout, the reset text and the back icon; unbind
 * undoes both. The constructor must run on the inflated layout before the fragment reads those
 * fields. unbind may run only once, because it clears the target and throws on a second call. Each
 * view that gets a listener is also kept in its own field, so unbind can still detach the listener
 * after the target's fields have been set to null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleDisplayFieldFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private ModuleDisplayFieldFragment target;

  /**
   * These three references exist only so unbind can remove the click listeners; ivBack in
   * particular has no field on the target, so this is its only handle.
   */
  private View layoutSettingListenerView;
  private View tvResetListenerView;
  private View ivBackListenerView;

  /**
   * Every lookup goes through a required-view helper, so a missing id or a view of the wrong class
   * fails right here, with an error that names the field or method from the description string,
   * instead of later as a null.
   */
  @UiThread
  public ModuleDisplayFieldFragment_ViewBinding(final ModuleDisplayFieldFragment target, View source) {
    this.target = target;
    target.tvNumberSelect = Utils.findRequiredViewAsType(source, R.id.tvNumberSelect, "field 'tvNumberSelect'", AppCompatTextView.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvToolBar'", BaseToolBarTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_setting, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once as a plain View, so the same instance is both cast into the
    // target field and given the click listener.
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'clickLayout'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", ConstraintLayout.class);
    layoutSettingListenerView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so a
    // quick double tap calls clickLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout();
      }
    });
    target.rvDataNoSelect = Utils.findRequiredViewAsType(source, R.id.rvDataNoSelect, "field 'rvDataNoSelect'", RecyclerView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClickReset'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", AppCompatTextView.class);
    tvResetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", AppCompatImageView.class);
    // The back icon only gets a click handler; nothing is assigned to the target for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleDisplayFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are set to null, so any later call hits the guard
    // above.
    this.target = null;

    target.tvNumberSelect = null;
    target.tvToolBar = null;
    target.recyclerView = null;
    target.layoutSetting = null;
    target.rvDataNoSelect = null;
    target.layoutToolbar = null;
    target.tvReset = null;
    target.edtSearch = null;
    target.ivClearText = null;

    // Detaching the listeners removes the anonymous classes' references to the fragment, so the
    // fragment no longer stays reachable through views that outlive it.
    layoutSettingListenerView.setOnClickListener(null);
    layoutSettingListenerView = null;
    tvResetListenerView.setOnClickListener(null);
    tvResetListenerView = null;
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
  }
}
