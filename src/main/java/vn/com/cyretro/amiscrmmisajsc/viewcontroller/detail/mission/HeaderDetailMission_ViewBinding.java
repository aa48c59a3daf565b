/*
 * ButterKnife binding for HeaderDetailMission: the constructor looks up each annotated child view
 * by id under a source view and writes it into the matching field of the target. unbind nulls all
 * those fields and drops the target. HeaderDetailMission.initView reaches this class through
 * ButterKnife.bind(this) right after adding its inflated layout. Lookups run in field order, so a
 * failure partway leaves the earlier fields set and the later ones null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.mission;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Holds the bound view only between construction and unbind.
 */
public class HeaderDetailMission_ViewBinding implements Unbinder {
  private HeaderDetailMission target;

  @UiThread
  public HeaderDetailMission_ViewBinding(HeaderDetailMission target) {
    // With no separate source, the target view itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public HeaderDetailMission_ViewBinding(HeaderDetailMission target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the given class.
    target.rlStatusMission = Utils.findRequiredViewAsType(source, R.id.rl_status_mission, "field 'rlStatusMission'", RelativeLayout.class);
    target.cbDone = Utils.findRequiredViewAsType(source, R.id.cb_done, "field 'cbDone'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    // The field is declared as plain View, so this lookup needs no type cast.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.rlLayoutContact = Utils.findRequiredViewAsType(source, R.id.rl_layout_contact, "field 'rlLayoutContact'", RelativeLayout.class);
    target.tvRelatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_title, "field 'tvRelatedTitle'", TextView.class);
    target.tvRelatedName = Utils.findRequiredViewAsType(source, R.id.tv_related_name, "field 'tvRelatedName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlRelated = Utils.findRequiredViewAsType(source, R.id.rl_related, "field 'rlRelated'", RelativeLayout.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderDetailMission target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    // Nulling each field releases the target's references to its child views.
    target.rlStatusMission = null;
    target.cbDone = null;
    target.tvName = null;
    target.tvTime = null;
    target.lnContent = null;
    target.tvLine = null;
    target.layoutInfo = null;
    target.ivIcon = null;
    target.tvContactTitle = null;
    target.tvContactName = null;
    target.rlLayoutContact = null;
    target.tvRelatedTitle = null;
    target.tvRelatedName = null;
    target.ivArrow = null;
    target.rlRelated = null;
    target.tvDot = null;
    target.tvStatus = null;
    target.progress = null;
  }
}
