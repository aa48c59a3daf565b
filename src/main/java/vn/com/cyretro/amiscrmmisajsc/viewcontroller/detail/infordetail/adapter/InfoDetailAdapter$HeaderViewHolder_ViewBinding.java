/*
 * Fills the four view fields of an InfoDetailAdapter HeaderViewHolder from the header row layout
 * and nulls them again in unbind. A missing id throws while binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private InfoDetailAdapter.HeaderViewHolder target;

  @UiThread
  public InfoDetailAdapter$HeaderViewHolder_ViewBinding(InfoDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // The top line uses id view_top but the bottom line uses line_bot. The header layout must
    // contain both ids exactly as written.
    target.lineTop = Utils.findRequiredView(source, R.id.view_top, "field 'lineTop'");
    target.lineBot = Utils.findRequiredView(source, R.id.line_bot, "field 'lineBot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null so that a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvHeader = null;
    target.layoutHeader = null;
    target.lineTop = null;
    target.lineBot = null;
  }
}
