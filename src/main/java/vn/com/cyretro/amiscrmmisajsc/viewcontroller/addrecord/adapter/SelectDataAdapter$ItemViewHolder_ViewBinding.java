/*
 * Connects a SelectDataAdapter.ItemViewHolder to the views of a list row: a swipe layout, left and
 * right side containers with icons, eight text lines, two avatar views, progress and check
 * controls, contact-type labels and a routing area. The constructor finds all 44 views by resource
 * id under the source view and stores each one in a holder field. unbind nulls those same fields
 * and forgets the holder. A field added to one method needs a matching line in the other, and
 * unbind may run only once after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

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

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public class SelectDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, kept only so unbind can clear it. It is null after unbind.
   */
  private SelectDataAdapter.ItemViewHolder target;

  /**
   * Call on the UI thread with source as the inflated row. Each lookup searches below source, and
   * the first missing or mistyped view throws, leaving the holder only partly filled.
   */
  @UiThread
  public SelectDataAdapter$ItemViewHolder_ViewBinding(SelectDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The third argument is only the field description used in the exception text when a lookup
    // fails.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.lnLeft, "field 'lnLeft'", LinearLayout.class);
    // The tvLeft and tvRight fields are cast to RelativeLayout rather than a text view type, so
    // code using them must treat them as layouts.
    target.tvLeft0 = Utils.findRequiredViewAsType(source, R.id.tvLeft0, "field 'tvLeft0'", RelativeLayout.class);
    target.ivLeft0 = Utils.findRequiredViewAsType(source, R.id.iv_left_0, "field 'ivLeft0'", ImageView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tvLeft1, "field 'tvLeft1'", RelativeLayout.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left_1, "field 'ivLeft1'", ImageView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tvLeft2, "field 'tvLeft2'", RelativeLayout.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left_2, "field 'ivLeft2'", ImageView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", RelativeLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", RelativeLayout.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight3, "field 'tvRight3'", RelativeLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right_2, "field 'ivRight2'", ImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right_3, "field 'ivRight3'", ImageView.class);
    target.lnItemRoot = Utils.findRequiredViewAsType(source, R.id.lnItemRoot, "field 'lnItemRoot'", LinearLayout.class);
    target.rlCommonView = Utils.findRequiredViewAsType(source, R.id.rl_common_view, "field 'rlCommonView'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // Holder fields tvItem0 through tvItem7 come from ids tv_text_0 through tv_text_7, so each
    // field index matches its id suffix one to one.
    target.tvItem0 = Utils.findRequiredViewAsType(source, R.id.tv_text_0, "field 'tvItem0'", CommonTextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvItem1'", CommonTextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvItem2'", CommonTextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvItem3'", CommonTextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tvItem4'", CommonTextView.class);
    target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'tvItem5'", CommonTextView.class);
    target.tvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'tvItem6'", CommonTextView.class);
    target.tvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_text_7, "field 'tvItem7'", CommonTextView.class);
    // cirAvatar and imAvatar are two distinct avatar views, a BaseNoAvatarView and a
    // CircleImageView, and the row layout must contain both.
    target.cirAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'cirAvatar'", BaseNoAvatarView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", CircleImageView.class);
    // findRequiredView checks only that the view exists and does no cast, so viewBottom is bound
    // as a plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.ivConvert = Utils.findRequiredViewAsType(source, R.id.iv_convert, "field 'ivConvert'", ImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // ivProcess is cast to CircleProgressView despite its prefix, so its id must point at that
    // custom view in the layout.
    target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", CircleProgressView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ckb_check, "field 'checkBox'", CheckBox.class);
    // progressDone must be a SpinKitView from the spinkit library, or the cast check throws.
    target.progressDone = Utils.findRequiredViewAsType(source, R.id.progressDone, "field 'progressDone'", SpinKitView.class);
    target.lnControlContact = Utils.findRequiredViewAsType(source, R.id.ln_control_contact, "field 'lnControlContact'", LinearLayout.class);
    target.tvContactType1 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type1, "field 'tvContactType1'", TextView.class);
    target.tvContactType2 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type2, "field 'tvContactType2'", TextView.class);
    target.tvContactType3 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type3, "field 'tvContactType3'", TextView.class);
    target.btnChangeContactType = Utils.findRequiredViewAsType(source, R.id.btn_change_contact_type, "field 'btnChangeContactType'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    // lnViewContentRoot is also bound without a type check, like viewBottom, so only the view's
    // presence is enforced.
    target.lnViewContentRoot = Utils.findRequiredView(source, R.id.lnViewContentRoot, "field 'lnViewContentRoot'");
    target.viewRouting = Utils.findRequiredViewAsType(source, R.id.viewRouting, "field 'viewRouting'", LinearLayout.class);
    target.tvRouting = Utils.findRequiredViewAsType(source, R.id.tvRouting, "field 'tvRouting'", TextView.class);
  }

  /**
   * Releases the row's views so the holder stops referring to them. It leaves the views themselves
   * untouched and must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectDataAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must keep track of whether
    // the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field missed here
    // would keep its view reachable through the holder.
    target.swipeLayout = null;
    target.lnLeft = null;
    target.tvLeft0 = null;
    target.ivLeft0 = null;
    target.tvLeft1 = null;
    target.ivLeft1 = null;
    target.tvLeft2 = null;
    target.ivLeft2 = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvRight3 = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
    target.ivRight3 = null;
    target.lnItemRoot = null;
    target.rlCommonView = null;
    target.rlItem = null;
    target.tvItem0 = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.tvItem5 = null;
    target.tvItem6 = null;
    target.tvItem7 = null;
    target.cirAvatar = null;
    target.imAvatar = null;
    target.viewBottom = null;
    target.lnContent = null;
    target.ivConvert = null;
    target.rlIcon = null;
    target.ivProcess = null;
    target.ivDone = null;
    target.checkBox = null;
    target.progressDone = null;
    target.lnControlContact = null;
    target.tvContactType1 = null;
    target.tvContactType2 = null;
    target.tvContactType3 = null;
    target.btnChangeContactType = null;
    target.ivCheck = null;
    target.lnViewContentRoot = null;
    target.viewRouting = null;
    target.tvRouting = null;
  }
}
