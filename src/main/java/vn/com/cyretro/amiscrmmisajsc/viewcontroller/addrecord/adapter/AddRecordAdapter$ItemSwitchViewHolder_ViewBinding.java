/*
 * Finds the switch row's six views and hands them to AddRecordAdapter.ItemSwitchViewHolder: the
 * toggle, two captions, the content layout and two containers. Straight after binding, the holder
 * sets the title's visibility and attaches the switch and row listeners, so these fields must be
 * set first. unbind releases all six fields and can run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public class AddRecordAdapter$ItemSwitchViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemSwitchViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemSwitchViewHolder_ViewBinding(AddRecordAdapter.ItemSwitchViewHolder target,
      View source) {
    this.target = target;

    // The view under sc_control must be the third-party SwitchButton class imported above; a
    // platform switch there would fail the type check.
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SwitchButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    target.tvSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tvSwitchName'", BaseSubBodyTextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.lnContentItem = Utils.findRequiredViewAsType(source, R.id.ln_content_item, "field 'lnContentItem'", LinearLayout.class);
    // lnItemType3 is the tappable row; the holder flips the switch when it is clicked.
    target.lnItemType3 = Utils.findRequiredViewAsType(source, R.id.ln_item_type3, "field 'lnItemType3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemSwitchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scControl = null;
    target.tvTitle = null;
    target.tvSwitchName = null;
    target.rlContent = null;
    target.lnContentItem = null;
    target.lnItemType3 = null;
  }
}
