/*
 * Resolves the eleven views of the discount screen from the inflated layout by id and assigns them
 * to the fragment's package-private fields, which SaleOrderDiscountFragment reads in initView and
 * in its listeners. unbind nulls the same eleven fields and drops the target reference, so the
 * fragment no longer holds the view tree.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public class SaleOrderDiscountFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SaleOrderDiscountFragment target;

  @UiThread
  public SaleOrderDiscountFragment_ViewBinding(SaleOrderDiscountFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not of the requested
    // class, so a layout missing any of these ids cannot be bound; the text argument only names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.groupType = Utils.findRequiredViewAsType(source, R.id.groupType, "field 'groupType'", RadioGroup.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rbPrice, "field 'rbPrice'", RadioButton.class);
    target.rbPercent = Utils.findRequiredViewAsType(source, R.id.rbPercent, "field 'rbPercent'", RadioButton.class);
    target.tvDiscountTypePriceTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTypePriceTitle, "field 'tvDiscountTypePriceTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", CurrencyEditText.class);
    target.tvDiscountTypePercentTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTypePercentTitle, "field 'tvDiscountTypePercentTitle'", TextView.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.etPercent, "field 'etPercent'", CurrencyEditText.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDiscountFragment target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.groupType = null;
    target.rbPrice = null;
    target.rbPercent = null;
    target.tvDiscountTypePriceTitle = null;
    target.etPrice = null;
    target.tvDiscountTypePercentTitle = null;
    target.etPercent = null;
    target.tvTax = null;
    target.tvRemove = null;
    target.tvAccept = null;
  }
}
