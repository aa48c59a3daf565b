/*
 * Connects AddNoteRecordFragment's five view fields to views found by ID under the given root and
 * sends clicks on rl_done, layout_back and ln_background to onViewClicked. rlMap and rlDoneBottom
 * are bound without listeners because the fragment sets its own in initListener. unbind nulls the
 * fields, detaches the three listeners and throws if called again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class AddNoteRecordFragment_ViewBinding implements Unbinder {
  private AddNoteRecordFragment target;

  /**
   * Each of these views has its listener set here and removed in unbind, even when the fragment
   * keeps no field for it.
   */
  private View rlDoneClickView;
  private View layoutBackClickView;
  private View lnBackgroundClickView;

  @UiThread
  public AddNoteRecordFragment_ViewBinding(final AddNoteRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    // rl_done is the toolbar done button; a click on it reaches onViewClicked through a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_done, "field 'rlDone' and method 'onViewClicked'");
    target.rlDone = Utils.castView(view, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    rlDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    // R.id.rlDone is a different ID from R.id.rl_done: it is the bottom done bar, bound to
    // rlDoneBottom and given its listener by the fragment rather than here.
    target.rlDoneBottom = Utils.findRequiredViewAsType(source, R.id.rlDone, "field 'rlDoneBottom'", RelativeLayout.class);
    // layout_back and ln_background have no fragment field; only their click routing is set up,
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_background, "method 'onViewClicked'");
    lnBackgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoteRecordFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtNote = null;
    target.rlDone = null;
    target.rlMap = null;
    target.rlDoneBottom = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so these
    // views no longer keep it reachable.
    rlDoneClickView.setOnClickListener(null);
    rlDoneClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    lnBackgroundClickView.setOnClickListener(null);
    lnBackgroundClickView = null;
  }
}
