/*
 * Attaches the four row views of CustomerAdapter.CustomerViewHolder, found by id under the row
 * view, and detaches them on unbind, following ButterKnife's Unbinder contract. Each lookup
 * throws, naming the field, if the id is missing or the view has another type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class CustomerAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerAdapter.CustomerViewHolder target;

  @UiThread
  public CustomerAdapter$CustomerViewHolder_ViewBinding(CustomerAdapter.CustomerViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.rlCell = Utils.findRequiredViewAsType(source, R.id.cell_type_control_multiline, "field 'rlCell'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAdapter.CustomerViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvField = null;
    target.rlCell = null;
    target.ivRight = null;
  }
}
