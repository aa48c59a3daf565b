/*
 * Binds the views of one product style summary row to the fields of a
 * ProductStyleDetailAdapter.ViewHolder, and releases them again. The constructor finds each text
 * view and container by resource id in the row view and stores it in the holder. unbind nulls the
 * same fields. It is allowed once, after which the binding holds no holder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ProductStyleDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private ProductStyleDetailAdapter.ViewHolder target;

  @UiThread
  public ProductStyleDetailAdapter$ViewHolder_ViewBinding(ProductStyleDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStyleDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvAmount = null;
    target.rlContent = null;
    target.rlItem = null;
  }
}
