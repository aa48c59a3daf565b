/*
 * Fills the three view fields of an InfoDetailAdapter ItemTextViewHolder from the text row layout
 * and nulls them in unbind. A second unbind throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crm.vn.com.misa.readmoretextview.ReadMoreTextView;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoDetailAdapter$ItemTextViewHolder_ViewBinding implements Unbinder {
  private InfoDetailAdapter.ItemTextViewHolder target;

  @UiThread
  public InfoDetailAdapter$ItemTextViewHolder_ViewBinding(
      InfoDetailAdapter.ItemTextViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_field must be a ReadMoreTextView in both text row layouts, or the cast check throws at
    // bind time.
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", ReadMoreTextView.class);
    // The container id is cell_type_control_multiline. The adapter hides or shows this view per
    // column.
    target.cellTypeControl = Utils.findRequiredViewAsType(source, R.id.cell_type_control_multiline, "field 'cellTypeControl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailAdapter.ItemTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes any later unbind fail the null check.
    this.target = null;

    target.tvTitle = null;
    target.tvField = null;
    target.cellTypeControl = null;
  }
}
