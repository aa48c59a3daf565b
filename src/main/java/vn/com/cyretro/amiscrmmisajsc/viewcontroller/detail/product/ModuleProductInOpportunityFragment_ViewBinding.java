/*
 * Resolves three required views from the inflated layout by id, casts each to the type of its
 * field and stores it on the fragment: a RecycleViewCustom list, a RelativeLayout and a
 * LinearLayout. The constructor runs on the UI thread once the layout exists, and unbind reverses
 * it by nulling the same three fields.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;

public class ModuleProductInOpportunityFragment_ViewBinding implements Unbinder {
  private ModuleProductInOpportunityFragment target;

  @UiThread
  public ModuleProductInOpportunityFragment_ViewBinding(ModuleProductInOpportunityFragment target,
      View source) {
    this.target = target;

    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecycleViewCustom.class);
    target.lnDetailRelated = Utils.findRequiredViewAsType(source, R.id.ln_detail_related, "field 'lnDetailRelated'", RelativeLayout.class);
    target.lnAnimation = Utils.findRequiredViewAsType(source, R.id.ln_animation, "field 'lnAnimation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleProductInOpportunityFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelated = null;
    target.lnDetailRelated = null;
    target.lnAnimation = null;
  }
}
