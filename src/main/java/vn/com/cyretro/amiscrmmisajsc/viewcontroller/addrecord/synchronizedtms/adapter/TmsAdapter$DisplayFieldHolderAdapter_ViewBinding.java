/*
 * Connects a TMS row holder to its two views and releases them again. The constructor looks up
 * tvName and ivCheck in the row layout and assigns them to the holder, then unbind nulls both
 * views and the stored target.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Class TmsAdapter$DisplayFieldHolderAdapter_ViewBinding
 */
public class TmsAdapter$DisplayFieldHolderAdapter_ViewBinding implements Unbinder {
  private TmsAdapter.DisplayFieldHolderAdapter target;

  @UiThread
  public TmsAdapter$DisplayFieldHolderAdapter_ViewBinding(TmsAdapter.DisplayFieldHolderAdapter target,
      View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TmsAdapter.DisplayFieldHolderAdapter target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
