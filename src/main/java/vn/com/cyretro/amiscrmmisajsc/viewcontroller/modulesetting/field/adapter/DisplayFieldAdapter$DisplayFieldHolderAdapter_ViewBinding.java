/*
 * Binds the six view fields of a DisplayFieldAdapter row holder by id and sets them back to null
 * on unbind; no listeners are attached here, because the holder wires its own.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.adapter;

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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class DisplayFieldAdapter$DisplayFieldHolderAdapter_ViewBinding implements Unbinder {
  private DisplayFieldAdapter.DisplayFieldHolderAdapter target;

  /**
   * Required lookups: a missing id or a view of the wrong class throws while the holder is being
   * created.
   */
  @UiThread
  public DisplayFieldAdapter$DisplayFieldHolderAdapter_ViewBinding(DisplayFieldAdapter.DisplayFieldHolderAdapter target,
      View source) {
    this.target = target;

    // The field names differ from the ids: tvCount is bound to tv_field and tvDisplay to
    // tv_choose_field.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvCount'", BaseBodyTextView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_choose_field, "field 'tvDisplay'", TextView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.itemFirstField = Utils.findRequiredViewAsType(source, R.id.item_first_field, "field 'itemFirstField'", RelativeLayout.class);
    target.swShowFieldName = Utils.findRequiredViewAsType(source, R.id.sw_show_field_name, "field 'swShowFieldName'", SwitchButton.class);
    target.rlShowFieldName = Utils.findRequiredViewAsType(source, R.id.rl_show_field_name, "field 'rlShowFieldName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayFieldAdapter.DisplayFieldHolderAdapter target = this.target;
    // Guards against a double unbind; the target is cleared first so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvDisplay = null;
    target.ivArrowDown = null;
    target.itemFirstField = null;
    target.swShowFieldName = null;
    target.rlShowFieldName = null;
  }
}
