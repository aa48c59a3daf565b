/*
 * Connects the views of a task row to the fields of TaskRelatedAdapter.TaskRelatedViewHolder and
 * later lets them go. The constructor finds each view by id in the row and assigns it to the
 * matching holder field. unbind nulls those same fields and drops the stored target. The
 * constructor must run before the holder reads any field, and unbind can succeed only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class TaskRelatedAdapter$TaskRelatedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private TaskRelatedAdapter.TaskRelatedViewHolder target;

  @UiThread
  public TaskRelatedAdapter$TaskRelatedViewHolder_ViewBinding(
      TaskRelatedAdapter.TaskRelatedViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_cham is bound as an ImageView despite the field name, so the layout view and the field
    // type must stay in step.
    target.tvChamPri = Utils.findRequiredViewAsType(source, R.id.tv_cham, "field 'tvChamPri'", ImageView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvChamStatus = Utils.findRequiredViewAsType(source, R.id.tv_cham_status, "field 'tvChamStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivAvatarOwner = Utils.findRequiredViewAsType(source, R.id.iv_avatar_owner, "field 'ivAvatarOwner'", BaseNoAvatarView.class);
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.layout_task, "field 'layoutTask'", RelativeLayout.class);
    target.ckbCheck = Utils.findRequiredViewAsType(source, R.id.ckb_check, "field 'ckbCheck'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar_mission, "field 'progress'", SpinKitView.class);
    target.ivOwner = Utils.findRequiredViewAsType(source, R.id.iv_owner, "field 'ivOwner'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRelatedAdapter.TaskRelatedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a new bound view needs a line in both
    // places.
    target.tvName = null;
    target.tvChamPri = null;
    target.tvPriority = null;
    target.tvChamStatus = null;
    target.tvStatus = null;
    target.ivAvatarOwner = null;
    target.layoutTask = null;
    target.ckbCheck = null;
    target.progress = null;
    target.ivOwner = null;
  }
}
