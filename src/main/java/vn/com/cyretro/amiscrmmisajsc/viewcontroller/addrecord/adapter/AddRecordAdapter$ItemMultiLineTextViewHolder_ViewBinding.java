/*
 * Resolves the eight views of a multi-line input row and assigns them to
 * AddRecordAdapter.ItemMultiLineTextViewHolder: the edit text, its TextInputLayout, the divider,
 * the clear button, the error and title captions, and two containers. unbind nulls all eight once.
 * The holder constructor attaches click and focus listeners to these fields straight after
 * binding, so each field must be filled by then. The horizontal and vertical multi-line layouts
 * must both declare all eight ids.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AddRecordAdapter$ItemMultiLineTextViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemMultiLineTextViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemMultiLineTextViewHolder_ViewBinding(
      AddRecordAdapter.ItemMultiLineTextViewHolder target, View source) {
    this.target = target;

    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tilInput = Utils.findRequiredViewAsType(source, R.id.til_input, "field 'tilInput'", TextInputLayout.class);
    // viewBottom is looked up as a plain View, so any view class under this id is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", BaseCaption1TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    // The field lnAddItem is bound to the id ln_item; a failure message quotes the field name, not
    // the id.
    target.lnAddItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnAddItem'", LinearLayout.class);
    target.lnContentItem = Utils.findRequiredViewAsType(source, R.id.ln_content_item, "field 'lnContentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemMultiLineTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;
    target.tilInput = null;
    target.viewBottom = null;
    target.rlRemove = null;
    target.tvError = null;
    target.tvTitle = null;
    target.lnAddItem = null;
    target.lnContentItem = null;
  }
}
