/*
 * Binds the view fields of BoughtProductFragment to the views in its layout and clears them again.
 * The constructor looks up each view by ID in the source view and assigns it to the matching
 * package-private field, which is why those fields are not private. unbind nulls the fields and
 * drops the target.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class BoughtProductFragment_ViewBinding implements Unbinder {
  private BoughtProductFragment target;

  @UiThread
  public BoughtProductFragment_ViewBinding(BoughtProductFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so binding fails with an error naming the field
    // when a layout lacks one of these IDs or holds a view of another type.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.swipeMain = Utils.findRequiredViewAsType(source, R.id.swipeMain, "field 'swipeMain'", SwipeRefreshLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target. lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtProductFragment target = this.target;
    // A second unbind call throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilter = null;
    target.tvTime = null;
    target.ivBack = null;
    target.swipeMain = null;
    target.rcvData = null;
    target. lnErrorView = null;
  }
}
