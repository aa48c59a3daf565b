/*
 * Fills the view fields of an AddAttachAdapter link row from its inflated layout and empties them
 * again on unbind, using the same lookup-then-clear pattern as the image row binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class AddAttachAdapter$LinkViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to reject a second
   * call.
   */
  private AddAttachAdapter.LinkViewHolder target;

  @UiThread
  public AddAttachAdapter$LinkViewHolder_ViewBinding(AddAttachAdapter.LinkViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the ID or holds a view
    // of another class, so the layout must contain all six views.
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    target.btvWebsite = Utils.findRequiredViewAsType(source, R.id.btv_website, "field 'btvWebsite'", BaseSubHeaderTextView.class);
    target.btvTitle = Utils.findRequiredViewAsType(source, R.id.btv_title, "field 'btvTitle'", BaseBodyTextView.class);
    target.ivIclink = Utils.findRequiredViewAsType(source, R.id.iv_iclink, "field 'ivIclink'", ImageView.class);
    target.ivImagelink = Utils.findRequiredViewAsType(source, R.id.iv_imagelink, "field 'ivImagelink'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttachAdapter.LinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references leaves the holder pointing at no views after unbind.
    target.rlRemove = null;
    target.btvWebsite = null;
    target.btvTitle = null;
    target.ivIclink = null;
    target.ivImagelink = null;
    target.rlContent = null;
  }
}
