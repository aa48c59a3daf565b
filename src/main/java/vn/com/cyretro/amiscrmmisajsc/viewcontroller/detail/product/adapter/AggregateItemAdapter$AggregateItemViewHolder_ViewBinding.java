/*
 * Copies the four views of an aggregate row into its AggregateItemViewHolder's fields and clears
 * them again. The constructor looks each view up by id in the inflated row and casts it to the
 * field's type. unbind empties the target reference before it nulls the fields, so a second call
 * throws instead of touching a released holder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class AggregateItemAdapter$AggregateItemViewHolder_ViewBinding implements Unbinder {
  private AggregateItemAdapter.AggregateItemViewHolder target;

  @UiThread
  public AggregateItemAdapter$AggregateItemViewHolder_ViewBinding(
      AggregateItemAdapter.AggregateItemViewHolder target, View source) {
    this.target = target;

    // Runs inside the holder's ButterKnife.bind call, so the holder's views are set before
    // anything reads them.
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AggregateItemAdapter.AggregateItemViewHolder target = this.target;
    // A repeated unbind ends here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContent = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rlSelect = null;
  }
}
