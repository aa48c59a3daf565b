/*
 * Connects the fields of RoutingStockAdapter.ViewHolder to the views of one row: the constructor
 * looks up each required view by id and casts it to the field's type, and unbind clears those
 * fields again. The ids do not all match the field names: tv_header_object fills tvHeader and
 * tv_price fills tvValue.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RoutingStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutingStockAdapter.ViewHolder target;

  @UiThread
  public RoutingStockAdapter$ViewHolder_ViewBinding(RoutingStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted description, if the view is absent or
    // of another type.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
    target.rcv_body = Utils.findRequiredViewAsType(source, R.id.rcv_body, "field 'rcv_body'", RecyclerView.class);
    target.rlAddProduct = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rlAddProduct'", RelativeLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingStockAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rcv_body = null;
    target.rlAddProduct = null;
    target.ivBarCode = null;
    target.lnContent = null;
    target.tvName = null;
    target.tvValue = null;
  }
}
