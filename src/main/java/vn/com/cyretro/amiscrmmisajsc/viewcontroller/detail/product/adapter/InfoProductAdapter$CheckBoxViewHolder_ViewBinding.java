/*
 * Ties a check box row's holder to its layout. It stores the label, the check image and the row
 * container found by id, and nulls the same three fields on unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoProductAdapter$CheckBoxViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.CheckBoxViewHolder target;

  @UiThread
  public InfoProductAdapter$CheckBoxViewHolder_ViewBinding(
      InfoProductAdapter.CheckBoxViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes construction throw with the field named in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.lnSelect = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'lnSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.CheckBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind hits the null check above and
    // throws the already-cleared error.
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
    target.lnSelect = null;
  }
}
