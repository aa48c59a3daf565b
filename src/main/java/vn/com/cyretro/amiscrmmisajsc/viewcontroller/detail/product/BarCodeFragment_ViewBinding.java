/*
 * Binds and clears the five view fields of a BarCodeFragment. The constructor looks each view up
 * by id in the inflated layout and casts it to the field's type, and unbind sets those fields back
 * to null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class BarCodeFragment_ViewBinding implements Unbinder {
  private BarCodeFragment target;

  @UiThread
  public BarCodeFragment_ViewBinding(BarCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", BaseSubHeaderTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BaseSubHeaderTextView.class);
    target.rlBarCodeCheck = Utils.findRequiredViewAsType(source, R.id.rlBarCodeCheck, "field 'rlBarCodeCheck'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.barCodeView = Utils.findRequiredViewAsType(source, R.id.barCodeView, "field 'barCodeView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSave = null;
    target.rlBarCodeCheck = null;
    target.tvResult = null;
    target.barCodeView = null;
  }
}
