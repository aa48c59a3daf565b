/*
 * Connects the image screen's back button and image grid to the fragment's fields by view ID, each
 * lookup throwing if the view is missing or of another type. unbind nulls the fields and succeeds
 * only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RoutingImageFragment_ViewBinding implements Unbinder {
  private RoutingImageFragment target;

  @UiThread
  public RoutingImageFragment_ViewBinding(RoutingImageFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind then finds null and throws.
    this.target = null;

    target.ivBack = null;
    target.rcvData = null;
  }
}
