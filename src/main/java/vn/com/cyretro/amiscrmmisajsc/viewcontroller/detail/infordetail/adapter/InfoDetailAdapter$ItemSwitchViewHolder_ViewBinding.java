/*
 * Fills the five view fields of an InfoDetailAdapter ItemSwitchViewHolder from the checkbox row
 * layout and nulls them in unbind. Both the vertical and horizontal checkbox layouts must contain
 * every id, because all lookups are required.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoDetailAdapter$ItemSwitchViewHolder_ViewBinding implements Unbinder {
  private InfoDetailAdapter.ItemSwitchViewHolder target;

  @UiThread
  public InfoDetailAdapter$ItemSwitchViewHolder_ViewBinding(
      InfoDetailAdapter.ItemSwitchViewHolder target, View source) {
    this.target = target;

    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    // The SwitchButton is the checkbox control the adapter uses in the vertical layout. Even so,
    // the horizontal layout must still contain this id.
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SwitchButton.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.lnDetailType3 = Utils.findRequiredViewAsType(source, R.id.ln_detail_type3, "field 'lnDetailType3'", RelativeLayout.class);
    // layoutType3 is the container the adapter hides when the column is not shown.
    target.layoutType3 = Utils.findRequiredViewAsType(source, R.id.layout_type3, "field 'layoutType3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailAdapter.ItemSwitchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes the null check reject a second unbind.
    this.target = null;

    target.tvField = null;
    target.scControl = null;
    target.ivSwitch = null;
    target.lnDetailType3 = null;
    target.layoutType3 = null;
  }
}
