/*
 * Connects the four view fields of ChooseDateOptionDialog to the views with matching ids under the
 * source view, and clears them again on unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;

public class ChooseDateOptionDialog_ViewBinding implements Unbinder {
  private ChooseDateOptionDialog target;

  @UiThread
  public ChooseDateOptionDialog_ViewBinding(ChooseDateOptionDialog target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife's findRequiredViewAsType throws when the id is missing
    // or the view has another type, and the quoted field name goes into its message.
    target.itemFromDate = Utils.findRequiredViewAsType(source, R.id.itemFromDate, "field 'itemFromDate'", CustomFilterItem.class);
    target.itemToDate = Utils.findRequiredViewAsType(source, R.id.itemToDate, "field 'itemToDate'", CustomFilterItem.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.rl_accept, "field 'btnAccept'", RelativeLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'btnCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateOptionDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the dialog's references to the bound views.
    target.itemFromDate = null;
    target.itemToDate = null;
    target.btnAccept = null;
    target.btnCancel = null;
  }
}
