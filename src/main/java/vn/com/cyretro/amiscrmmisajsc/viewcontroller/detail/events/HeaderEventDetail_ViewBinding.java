/*
 * Connects HeaderEventDetail's fields to views by id and clears them again. The constructor looks
 * up each bound id under a source view and assigns the result to the matching field of the target.
 * unbind nulls those same fields and drops the target, so each binding can be released once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderEventDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding was already released.
   */
  private HeaderEventDetail target;

  @UiThread
  public HeaderEventDetail_ViewBinding(HeaderEventDetail target) {
    // Uses the header itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public HeaderEventDetail_ViewBinding(HeaderEventDetail target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. A layout change that
    // removes or retypes any of these ids therefore breaks construction.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.tvTimeCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_time_checkIn, "field 'tvTimeCheckIn'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    // This lookup has no type check because the field is a plain View.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderEventDetail target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvAddress = null;
    target.lnContent = null;
    target.tvTimeCheckIn = null;
    target.rlMap = null;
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
  }
}
