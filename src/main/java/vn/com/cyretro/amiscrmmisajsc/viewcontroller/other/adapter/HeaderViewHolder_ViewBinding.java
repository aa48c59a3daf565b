/*
 * Fills HeaderViewHolder's nine view fields by looking each one up by ID in the row view, and
 * clears them again in unbind. viewTop and lineBot are fetched as plain Views with
 * findRequiredView. The others use findRequiredViewAsType, which also fails when the view found is
 * not of the requested class. A missing ID makes the constructor fail, so the header layout must
 * contain all nine IDs. unbind is single-use: it nulls target first, and a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  @UiThread
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // These two fields are declared as plain View, so no type check is needed.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvHeaderObject = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeaderObject'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_header, "field 'rlItem'", RelativeLayout.class);
    target.lineBot = Utils.findRequiredView(source, R.id.line_bot, "field 'lineBot'");
    target.rcvBody = Utils.findRequiredViewAsType(source, R.id.rcv_body, "field 'rcvBody'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAddProduct = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rlAddProduct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise null fields on a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvHeaderObject = null;
    target.tvCount = null;
    target.rlItem = null;
    target.lineBot = null;
    target.rcvBody = null;
    target.layoutHeader = null;
    target.ivAdd = null;
    target.rlAddProduct = null;
  }
}
