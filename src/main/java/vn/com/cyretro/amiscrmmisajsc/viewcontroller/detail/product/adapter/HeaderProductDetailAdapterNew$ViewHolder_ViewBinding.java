/*
 * Connects a header-row ViewHolder to its layout: the constructor looks up five views in the
 * inflated item and stores each one in the matching holder field, and unbind later sets them all
 * back to null. If a view is missing from the layout or has the wrong class, ButterKnife throws
 * while the holder is being built.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderProductDetailAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private HeaderProductDetailAdapterNew.ViewHolder target;

  @UiThread
  public HeaderProductDetailAdapterNew$ViewHolder_ViewBinding(HeaderProductDetailAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHeaderObject = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeaderObject'", TextView.class);
    target.rcvBody = Utils.findRequiredViewAsType(source, R.id.rcv_body, "field 'rcvBody'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The rlItem field holds the view whose id is layout_header, not a view named after the field.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'rlItem'", RelativeLayout.class);
    target.rlAddProduct = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rlAddProduct'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderProductDetailAdapterNew.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderObject = null;
    target.rcvBody = null;
    target.tvCount = null;
    target.rlItem = null;
    target.rlAddProduct = null;
  }
}
