/*
 * ButterKnife binder for HeaderProductDetail. The constructor fills the view's four annotated
 * fields from a source view. unbind nulls them and drops the target reference.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderProductDetail_ViewBinding implements Unbinder {
  private HeaderProductDetail target;

  @UiThread
  public HeaderProductDetail_ViewBinding(HeaderProductDetail target) {
    // Uses the target view itself as the root to search for the child views.
    this(target, target);
  }

  @UiThread
  public HeaderProductDetail_ViewBinding(HeaderProductDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvCountInWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_count_in_warehouse, "field 'tvCountInWarehouse'", TextView.class);
    target.tvCountProduct = Utils.findRequiredViewAsType(source, R.id.tv_count_product, "field 'tvCountProduct'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlSupplier = Utils.findRequiredViewAsType(source, R.id.rl_supplier, "field 'rlSupplier'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderProductDetail target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountInWarehouse = null;
    target.tvCountProduct = null;
    target.tvCompany = null;
    target.rlSupplier = null;
  }
}
