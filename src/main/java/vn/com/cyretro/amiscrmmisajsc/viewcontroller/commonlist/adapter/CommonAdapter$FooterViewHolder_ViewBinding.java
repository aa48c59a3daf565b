/*
 * Copies the footer row's views out of a root view into the fields of a
 * CommonAdapter.FooterViewHolder, and clears those fields again in unbind. The constructor must
 * run before the holder touches its views, and unbind can run only once for each binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

public class CommonAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CommonAdapter.FooterViewHolder target;

  @UiThread
  public CommonAdapter$FooterViewHolder_ViewBinding(CommonAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    target.progressLoadMore = Utils.findRequiredViewAsType(source, R.id.progressLoadMore, "field 'progressLoadMore'", SpinKitView.class);
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.ln_footer, "field 'lnFooter'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
    target.progressLoadMore = null;
    target.lnFooter = null;
    target.rlItem = null;
  }
}
