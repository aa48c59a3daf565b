/*
 * Binds the seven view fields of an OpportunityViewHolder from its item view, and clears them
 * again when unbind is called. The constructor looks up each field by id in the source view
 * through the ButterKnife required-view helper, which fails when a view is missing or has the
 * wrong type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class OpportunityAdapter$OpportunityViewHolder_ViewBinding implements Unbinder {
  private OpportunityAdapter.OpportunityViewHolder target;

  @UiThread
  public OpportunityAdapter$OpportunityViewHolder_ViewBinding(
      OpportunityAdapter.OpportunityViewHolder target, View source) {
    this.target = target;

    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rcvAdd = Utils.findRequiredViewAsType(source, R.id.rcv_add, "field 'rcvAdd'", RecyclerView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", RelativeLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    // tvContent is bound to the bbv_content id, not to an id with the tv_ prefix.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.bbv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunityAdapter.OpportunityViewHolder target = this.target;
    // Because target was set to null on the first unbind, a second call reaches this line and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps its views once the binding is released.
    target.tvField = null;
    target.ivAdd = null;
    target.rcvAdd = null;
    target.layoutAdd = null;
    target.lnItem = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
