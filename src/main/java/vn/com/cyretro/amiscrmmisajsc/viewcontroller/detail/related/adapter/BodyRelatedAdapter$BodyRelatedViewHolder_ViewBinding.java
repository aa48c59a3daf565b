/*
 * Generated ButterKnife binder that fills the twelve view fields of
 * BodyRelatedAdapter.BodyRelatedViewHolder from an inflated row and later clears them. The
 * constructor looks up each id under the given source view and assigns it straight into the
 * holder's package-visible fields. unbind releases those fields and can run only once per binder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BodyRelatedAdapter$BodyRelatedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private BodyRelatedAdapter.BodyRelatedViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
   * naming the field from the description string, so the row layout must contain all of these ids.
   */
  @UiThread
  public BodyRelatedAdapter$BodyRelatedViewHolder_ViewBinding(
      BodyRelatedAdapter.BodyRelatedViewHolder target, View source) {
    this.target = target;

    target.layoutFather = Utils.findRequiredViewAsType(source, R.id.layout_father, "field 'layoutFather'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTwo'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'imgRight'", ImageView.class);
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcvAttachment'", RecyclerView.class);
    // lineFull is declared as a plain View, so it is looked up without a type check.
    target.lineFull = Utils.findRequiredView(source, R.id.line_full, "field 'lineFull'");
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", ConstraintLayout.class);
    // rlOwner is bound to the relativeLayout4 id, so renaming that id in the layout means changing
    // it here as well.
    target.rlOwner = Utils.findRequiredViewAsType(source, R.id.relativeLayout4, "field 'rlOwner'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call hits the null check and throws.
    BodyRelatedAdapter.BodyRelatedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFather = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvDot = null;
    target.ivSmall = null;
    target.imgRight = null;
    target.rcvAttachment = null;
    target.lineFull = null;
    target.constrain = null;
    target.rlOwner = null;
    target.rlContent = null;
  }
}
