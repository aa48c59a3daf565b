/*
 * ButterKnife binder for BatchBottomSheet. The constructor finds the five annotated views inside
 * the inflated sheet layout and assigns them to the fragment's fields; unbind nulls them again.
 * ButterKnife.bind(this, view) in the sheet reaches this two-argument constructor, with the
 * fragment as target and its layout as source.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class BatchBottomSheet_ViewBinding implements Unbinder {
  private BatchBottomSheet target;

  @UiThread
  public BatchBottomSheet_ViewBinding(BatchBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The layout must therefore use the BaseSearchView and ErrorView classes for these ids.
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsvSearch, "field 'bsvSearch'", BaseSearchView.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchBottomSheet target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsvSearch = null;
    target.lnData = null;
    target.rcvData = null;
    target.frmLoading = null;
    target.lnErrorView = null;
  }
}
