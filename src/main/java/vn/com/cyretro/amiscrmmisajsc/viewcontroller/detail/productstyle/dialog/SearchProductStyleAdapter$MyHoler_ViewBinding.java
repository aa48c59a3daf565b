/*
 * Connects a row holder's seven TextView fields to the views inside a row layout and later
 * releases them. The constructor resolves each view by its id from the source view, and unbind
 * nulls the same fields so the holder stops referencing them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SearchProductStyleAdapter$MyHoler_ViewBinding implements Unbinder {
  private SearchProductStyleAdapter.MyHoler target;

  @UiThread
  public SearchProductStyleAdapter$MyHoler_ViewBinding(SearchProductStyleAdapter.MyHoler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tvStockName, "field 'tvStockName'", TextView.class);
    target.tvSerialNumber1 = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber1, "field 'tvSerialNumber1'", TextView.class);
    target.tvSerialNumber2 = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber2, "field 'tvSerialNumber2'", TextView.class);
    target.tvSerialNumber3 = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber3, "field 'tvSerialNumber3'", TextView.class);
    target.tvSerialNumber4 = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber4, "field 'tvSerialNumber4'", TextView.class);
    target.tvSerialNumber5 = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber5, "field 'tvSerialNumber5'", TextView.class);
    target.tvStockQuantity = Utils.findRequiredViewAsType(source, R.id.tvStockQuantity, "field 'tvStockQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductStyleAdapter.MyHoler target = this.target;
    // Clearing the stored target before nulling the fields makes unbind one-shot: a second call
    // finds null here and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvSerialNumber1 = null;
    target.tvSerialNumber2 = null;
    target.tvSerialNumber3 = null;
    target.tvSerialNumber4 = null;
    target.tvSerialNumber5 = null;
    target.tvStockQuantity = null;
  }
}
