/*
 * Fills the three view fields of an InfoDetailAdapter FooterViewHolder from the footer row layout
 * and sets them back to null in unbind. A second unbind throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private InfoDetailAdapter.FooterViewHolder target;

  @UiThread
  public InfoDetailAdapter$FooterViewHolder_ViewBinding(InfoDetailAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    // lineBot and lineTop are plain Views, so no cast is made. The ids used here are view_bot and
    // view_top.
    target.lineBot = Utils.findRequiredView(source, R.id.view_bot, "field 'lineBot'");
    target.lineTop = Utils.findRequiredView(source, R.id.view_top, "field 'lineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the null check above.
    this.target = null;

    target.tvFooter = null;
    target.lineBot = null;
    target.lineTop = null;
  }
}
