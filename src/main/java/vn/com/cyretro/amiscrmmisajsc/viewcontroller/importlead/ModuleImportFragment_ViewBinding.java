/*
 * ButterKnife binding for ModuleImportFragment. The constructor fills six view fields and wires
 * six clickable views to three methods: rl_save calls onClickAdd, iv_back and layout_back call
 * onClickBack, and tv_count, layout_tv_count and iv_count call onClickLayoutCount. rl_save and
 * tv_count are both fields and click sources. The binding keeps its own reference to each
 * clickable view so unbind can detach the listeners before clearing everything.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewImportContact;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

/**
 * Binds the views and click handlers of ModuleImportFragment from its layout; unbind clears them again.
 */
public class ModuleImportFragment_ViewBinding implements Unbinder {
  private ModuleImportFragment target;

  /**
   * This and the other View fields below are kept only so unbind can remove their listeners.
   */
  private View rlSaveView;

  private View ivBackView;

  private View layoutBackView;

  private View tvCountView;

  private View layoutTvCountView;

  private View ivCountView;

  @UiThread
  public ModuleImportFragment_ViewBinding(final ModuleImportFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view in turn.
    View view;
    target.rcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contacts, "field 'rcvContact'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rcvContactSelect = Utils.findRequiredViewAsType(source, R.id.rcv_contacts_select, "field 'rcvContactSelect'", RecyclerView.class);
    // rl_save is bound here as rlAdd and wired below to onClickAdd.
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlAdd'", RelativeLayout.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", BaseSearchViewImportContact.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", BaseBodyTextView.class);
    // Throws when the id is missing; the text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClickAdd'");
    rlSaveView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable it posts
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    // Both iv_back and layout_back route to onClickBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClickBack'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // tv_count, already bound as tvCount, is one of three views that call onClickLayoutCount.
    view = Utils.findRequiredView(source, R.id.tv_count, "method 'onClickLayoutCount'");
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tv_count, "method 'onClickLayoutCount'");
    layoutTvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_count, "method 'onClickLayoutCount'");
    ivCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutCount(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleImportFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the target itself, so it no longer holds these views.
    target.rcvContact = null;
    target.tvCount = null;
    target.rcvContactSelect = null;
    target.rlAdd = null;
    target.svSearch = null;
    target.tvEdit = null;

    // Each listener captures the target, so detaching them stops the views from still referring to
    // the fragment.
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    layoutTvCountView.setOnClickListener(null);
    layoutTvCountView = null;
    ivCountView.setOnClickListener(null);
    ivCountView = null;
  }
}
