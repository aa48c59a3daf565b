/*
 * Binds a CommonAdapter.ItemViewHolder to the views of one list row and releases them later. The
 * constructor looks up each id under the given root and stores the view in the matching holder
 * field, so the holder can use plain fields when a row is drawn. unbind clears the same fields and
 * drops the holder reference, and a second unbind throws. Each lookup is independent: the
 * constructor stops at the first missing or mistyped view, and the fields assigned before it stay
 * set.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public class CommonAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so unbind can clear its fields; null means unbind has already run.
   */
  private CommonAdapter.ItemViewHolder target;

  /**
   * Meant for the UI thread, as the annotation says; source is the inflated row, and every id
   * below must exist inside it.
   */
  @UiThread
  public CommonAdapter$ItemViewHolder_ViewBinding(CommonAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // swipeLayout is the SwipeLayout container whose left and right panes hold the action views
    // bound below.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.lnLeft, "field 'lnLeft'", LinearLayout.class);
    // The left actions come in pairs: a RelativeLayout under id tvLeftN and an ImageView under
    // iv_left_N. Their lookup order (0, 3, 4, 1, 2) only decides which missing id is reported
    // first.
    target.tvLeft0 = Utils.findRequiredViewAsType(source, R.id.tvLeft0, "field 'tvLeft0'", RelativeLayout.class);
    target.ivLeft0 = Utils.findRequiredViewAsType(source, R.id.iv_left_0, "field 'ivLeft0'", ImageView.class);
    target.tvLeft3 = Utils.findRequiredViewAsType(source, R.id.tvLeft3, "field 'tvLeft3'", RelativeLayout.class);
    target.ivLeft3 = Utils.findRequiredViewAsType(source, R.id.iv_left_3, "field 'ivLeft3'", ImageView.class);
    target.tvLeft4 = Utils.findRequiredViewAsType(source, R.id.tvLeft4, "field 'tvLeft4'", RelativeLayout.class);
    target.ivLeft4 = Utils.findRequiredViewAsType(source, R.id.iv_left_4, "field 'ivLeft4'", ImageView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tvLeft1, "field 'tvLeft1'", RelativeLayout.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left_1, "field 'ivLeft1'", ImageView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tvLeft2, "field 'tvLeft2'", RelativeLayout.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left_2, "field 'ivLeft2'", ImageView.class);
    // The right side binds three RelativeLayouts first and then their three icons, with ids
    // tvRight1..3 and iv_right_1..3.
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", RelativeLayout.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", RelativeLayout.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight3, "field 'tvRight3'", RelativeLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right_2, "field 'ivRight2'", ImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right_3, "field 'ivRight3'", ImageView.class);
    target.rlCommonView = Utils.findRequiredViewAsType(source, R.id.rl_common_view, "field 'rlCommonView'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // tvItem0 to tvItem8 map one to one onto tv_text_0 to tv_text_8, all as the app's
    // CommonTextView; a field's index equals its id's suffix.
    target.tvItem0 = Utils.findRequiredViewAsType(source, R.id.tv_text_0, "field 'tvItem0'", CommonTextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvItem1'", CommonTextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvItem2'", CommonTextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvItem3'", CommonTextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tvItem4'", CommonTextView.class);
    target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'tvItem5'", CommonTextView.class);
    target.tvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'tvItem6'", CommonTextView.class);
    target.tvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_text_7, "field 'tvItem7'", CommonTextView.class);
    target.tvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_text_8, "field 'tvItem8'", CommonTextView.class);
    // The row has two avatar views: a BaseNoAvatarView under civ_avatar and a CircleImageView
    // under im_avatar.
    target.cirAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'cirAvatar'", BaseNoAvatarView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", CircleImageView.class);
    // findRequiredView only checks that the id exists and does no class check, so any kind of view
    // under view_bottom is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.ivConvert = Utils.findRequiredViewAsType(source, R.id.iv_convert, "field 'ivConvert'", ImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", CircleProgressView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    // The checkbox's id is ckb_check, which differs from the field name.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ckb_check, "field 'checkBox'", CheckBox.class);
    // progressDone is a SpinKitView from the spinkit library, the same type the footer uses for
    // its loading indicator.
    target.progressDone = Utils.findRequiredViewAsType(source, R.id.progressDone, "field 'progressDone'", SpinKitView.class);
    // The contact controls are a container, three text views and an ImageView field named
    // btnChangeContactType, under ids ln_control_contact, tv_contact_type1..3 and
    // btn_change_contact_type.
    target.lnControlContact = Utils.findRequiredViewAsType(source, R.id.ln_control_contact, "field 'lnControlContact'", LinearLayout.class);
    target.tvContactType1 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type1, "field 'tvContactType1'", TextView.class);
    target.tvContactType2 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type2, "field 'tvContactType2'", TextView.class);
    target.tvContactType3 = Utils.findRequiredViewAsType(source, R.id.tv_contact_type3, "field 'tvContactType3'", TextView.class);
    target.btnChangeContactType = Utils.findRequiredViewAsType(source, R.id.btn_change_contact_type, "field 'btnChangeContactType'", ImageView.class);
    target.rlProductName = Utils.findRequiredViewAsType(source, R.id.rl_product_name, "field 'rlProductName'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // parentLayout is an androidx CardView; a row whose parent_layout is not a CardView fails
    // here.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first so that this.target can be nulled before the fields
    // are cleared.
    CommonAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    // Every field set in the constructor is nulled below, so the holder keeps no reference to the
    // row's views. A field added to the constructor but not to this list would keep its view after
    // unbind.
    target.swipeLayout = null;
    target.lnLeft = null;
    target.tvLeft0 = null;
    target.ivLeft0 = null;
    target.tvLeft3 = null;
    target.ivLeft3 = null;
    target.tvLeft4 = null;
    target.ivLeft4 = null;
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
    target.tvItem8 = null;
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
    target.rlProductName = null;
    target.tvProductName = null;
    target.imageProduct = null;
    target.parentLayout = null;
  }
}
