/*
 * Binds the views of one product style input row to the fields of a
 * ProductStyleAdapter.ViewHolder, and later releases them. The constructor looks up each view by
 * its resource id inside the given row view and stores it in the holder. unbind clears those same
 * fields, and it works only once per binding. The holder reference is dropped first, so a second
 * call is detected and rejected.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class ProductStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is recognised.
   */
  private ProductStyleAdapter.ViewHolder target;

  @UiThread
  public ProductStyleAdapter$ViewHolder_ViewBinding(ProductStyleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field from its description string when
    // the id is absent from the row layout or the view is of another type. The row then cannot be
    // built with a partly bound holder.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.ivSearchTaxCode = Utils.findRequiredViewAsType(source, R.id.iv_search_taxCode, "field 'ivSearchTaxCode'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    // rl_remove is looked up as a LinearLayout, which matches the type of the holder's rlRemove
    // field.
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", BaseCaption1TextView.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    // viewBottom is a plain View in the holder, so it is found without a type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.lnContentItem = Utils.findRequiredViewAsType(source, R.id.ln_content_item, "field 'lnContentItem'", LinearLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStyleAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding ends here with an exception instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the holder's fields are nulled, so the binding can no longer
    // reach the holder.
    this.target = null;

    target.tvTitle = null;
    target.edtInput = null;
    target.ivSearchTaxCode = null;
    target.ivRemove = null;
    target.rlRemove = null;
    target.tvError = null;
    target.rlClick = null;
    target.viewBottom = null;
    target.lnContentItem = null;
    target.lnItem = null;
  }
}
