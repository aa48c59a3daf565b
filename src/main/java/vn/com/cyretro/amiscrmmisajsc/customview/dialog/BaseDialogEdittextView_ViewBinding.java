/*
 * Connects the dialog's view fields and button clicks to the views of its inflated layout, and
 * unbind undoes that. The one-argument constructor searches the dialog window's decor view, so it
 * only finds the views after setContentView has run, which is why the dialog binds inside
 * onCreate. Both buttons send their clicks to the same onViewClicked, which tells them apart by
 * view id.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BaseDialogEdittextView_ViewBinding implements Unbinder {
  private BaseDialogEdittextView target;

  private View btnCancelView;
  private View btnAcceptView;

  @UiThread
  public BaseDialogEdittextView_ViewBinding(BaseDialogEdittextView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDialogEdittextView_ViewBinding(final BaseDialogEdittextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout change that drops any of these ids therefore fails at bind time
    // rather than on first use.
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", RelativeLayout.class);
    // The raw view is kept so that unbind can still detach its listener after the target's field
    // has been cleared.
    btnCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's frame has
    // finished, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", RelativeLayout.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogEdittextView target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialog = null;
    target.tvMessage = null;
    target.edtMessage = null;
    target.layoutMessage = null;
    target.tvDelete = null;
    target.btnCancel = null;
    target.tvCancel = null;
    target.btnAccept = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
