/*
 * Binds the views of the item_body_select_data layout to typed, final fields so callers can reach
 * each view without their own lookups. The two inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by id, in a fixed order,
 * and either builds the binding from all of them or throws with the name of the first id it could
 * not find. The root must be a LinearLayout, because bind casts it and stores it both as the root
 * and as lnRoot. A returned binding therefore never holds a null view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

/**
 * Instances come only from bind, because the constructor is private, and each one refers to the
 * views of a single inflated tree; all fields are final, so binding a different root yields a new
 * instance rather than updating this one.
 */
public final class ItemBodySelectDataBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it, and lnRoot refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind, and its declared
   * type is the class bind expects to find under that id.
   */
  @NonNull
  public final ImageView btnChangeContactType;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CheckBox ckbCheck;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivLeft0;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final CircleProgressView ivProcess;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnControlContact;

  @NonNull
  public final LinearLayout lnItemRoot;

  @NonNull
  public final LinearLayout lnLeft;

  @NonNull
  public final LinearLayout lnRight;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it with the root view itself,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final LinearLayout lnViewContentRoot;

  @NonNull
  public final SpinKitView progressDone;

  @NonNull
  public final RelativeLayout rlCommonView;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvContactType1;

  @NonNull
  public final TextView tvContactType2;

  @NonNull
  public final TextView tvContactType3;

  /**
   * Declared as RelativeLayout, like the five tvLeft and tvRight fields after it, so code that
   * treats any of these six as a TextView will not compile.
   */
  @NonNull
  public final RelativeLayout tvLeft0;

  @NonNull
  public final RelativeLayout tvLeft1;

  @NonNull
  public final RelativeLayout tvLeft2;

  @NonNull
  public final RelativeLayout tvRight1;

  @NonNull
  public final RelativeLayout tvRight2;

  @NonNull
  public final RelativeLayout tvRight3;

  @NonNull
  public final TextView tvRouting;

  @NonNull
  public final CommonTextView tvText0;

  @NonNull
  public final CommonTextView tvText1;

  @NonNull
  public final CommonTextView tvText2;

  @NonNull
  public final CommonTextView tvText3;

  @NonNull
  public final CommonTextView tvText4;

  @NonNull
  public final CommonTextView tvText5;

  @NonNull
  public final CommonTextView tvText6;

  @NonNull
  public final CommonTextView tvText7;

  /**
   * Declared as a plain View, so any view class the layout places under view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final LinearLayout viewRouting;

  /**
   * The arguments must come in the same order as the call at the end of bind; many parameters
   * share a type, so swapping two of them would still compile but would wire a field to the wrong
   * view.
   */
  private ItemBodySelectDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChangeContactType, @NonNull BaseNoAvatarView civAvatar,
      @NonNull CheckBox ckbCheck, @NonNull CircleImageView imAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivConvert, @NonNull ImageView ivDone, @NonNull ImageView ivLeft0,
      @NonNull ImageView ivLeft1, @NonNull ImageView ivLeft2, @NonNull CircleProgressView ivProcess,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull ImageView ivRight3,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnControlContact,
      @NonNull LinearLayout lnItemRoot, @NonNull LinearLayout lnLeft, @NonNull LinearLayout lnRight,
      @NonNull LinearLayout lnRoot, @NonNull LinearLayout lnViewContentRoot,
      @NonNull SpinKitView progressDone, @NonNull RelativeLayout rlCommonView,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvContactType1,
      @NonNull TextView tvContactType2, @NonNull TextView tvContactType3,
      @NonNull RelativeLayout tvLeft0, @NonNull RelativeLayout tvLeft1,
      @NonNull RelativeLayout tvLeft2, @NonNull RelativeLayout tvRight1,
      @NonNull RelativeLayout tvRight2, @NonNull RelativeLayout tvRight3,
      @NonNull TextView tvRouting, @NonNull CommonTextView tvText0, @NonNull CommonTextView tvText1,
      @NonNull CommonTextView tvText2, @NonNull CommonTextView tvText3,
      @NonNull CommonTextView tvText4, @NonNull CommonTextView tvText5,
      @NonNull CommonTextView tvText6, @NonNull CommonTextView tvText7, @NonNull View viewBottom,
      @NonNull LinearLayout viewRouting) {
    this.rootView = rootView;
    this.btnChangeContactType = btnChangeContactType;
    this.civAvatar = civAvatar;
    this.ckbCheck = ckbCheck;
    this.imAvatar = imAvatar;
    this.ivCheck = ivCheck;
    this.ivConvert = ivConvert;
    this.ivDone = ivDone;
    this.ivLeft0 = ivLeft0;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.ivProcess = ivProcess;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.lnContent = lnContent;
    this.lnControlContact = lnControlContact;
    this.lnItemRoot = lnItemRoot;
    this.lnLeft = lnLeft;
    this.lnRight = lnRight;
    this.lnRoot = lnRoot;
    this.lnViewContentRoot = lnViewContentRoot;
    this.progressDone = progressDone;
    this.rlCommonView = rlCommonView;
    this.rlIcon = rlIcon;
    this.rlItem = rlItem;
    this.swipeLayout = swipeLayout;
    this.tvContactType1 = tvContactType1;
    this.tvContactType2 = tvContactType2;
    this.tvContactType3 = tvContactType3;
    this.tvLeft0 = tvLeft0;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRouting = tvRouting;
    this.tvText0 = tvText0;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.viewBottom = viewBottom;
    this.viewRouting = viewRouting;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: with no parent, the inflater has no container to
   * resolve the root's layout attributes against, and nothing is attached.
   */
  @NonNull
  public static ItemBodySelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root gets layout params suited
   * to that container; the binding itself attaches the root, and only when attachToParent is true.
   */
  @NonNull
  public static ItemBodySelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root, so the returned View is the
    // layout root itself and not the parent; bind relies on that when it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.item_body_select_data, parent, false);
    // attachToParent requires a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so the lookups search this layout's tree and not
    // the rest of the parent's children.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, in field-name
   * order, and stops at the first one not found, so later ids are never searched.
   */
  @NonNull
  public static ItemBodySelectDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the error code, with id still holding the id that failed. For
    // example, if ckb_check is absent, the three lookups before it succeed, id is R.id.ckb_check
    // when the break runs, and the thrown message names that resource.
    missingId: {
      id = R.id.btn_change_contact_type;
      // The lookup's generic return type is taken from the variable being assigned, so a view of
      // an unrelated class under this id fails with a ClassCastException here rather than with the
      // missing-view error below.
      ImageView btnChangeContactType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeContactType == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ckb_check;
      CheckBox ckbCheck = ViewBindings.findChildViewById(rootView, id);
      if (ckbCheck == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_left_0;
      ImageView ivLeft0 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft0 == null) {
        break missingId;
      }

      id = R.id.iv_left_1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_left_2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_process;
      CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_3;
      ImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_control_contact;
      LinearLayout lnControlContact = ViewBindings.findChildViewById(rootView, id);
      if (lnControlContact == null) {
        break missingId;
      }

      id = R.id.lnItemRoot;
      LinearLayout lnItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnItemRoot == null) {
        break missingId;
      }

      id = R.id.lnLeft;
      LinearLayout lnLeft = ViewBindings.findChildViewById(rootView, id);
      if (lnLeft == null) {
        break missingId;
      }

      id = R.id.lnRight;
      LinearLayout lnRight = ViewBindings.findChildViewById(rootView, id);
      if (lnRight == null) {
        break missingId;
      }

      // The root is cast instead of searched, at the point where lnRoot falls in field-name order;
      // a root that is not a LinearLayout fails here with a ClassCastException. The constructor
      // call below casts it again for rootView.
      LinearLayout lnRoot = (LinearLayout) rootView;

      id = R.id.lnViewContentRoot;
      LinearLayout lnViewContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnViewContentRoot == null) {
        break missingId;
      }

      id = R.id.progressDone;
      SpinKitView progressDone = ViewBindings.findChildViewById(rootView, id);
      if (progressDone == null) {
        break missingId;
      }

      id = R.id.rl_common_view;
      RelativeLayout rlCommonView = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonView == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_type1;
      TextView tvContactType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_type2;
      TextView tvContactType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType2 == null) {
        break missingId;
      }

      id = R.id.tv_contact_type3;
      TextView tvContactType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType3 == null) {
        break missingId;
      }

      id = R.id.tvLeft0;
      RelativeLayout tvLeft0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft0 == null) {
        break missingId;
      }

      id = R.id.tvLeft1;
      RelativeLayout tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tvLeft2;
      RelativeLayout tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tvRight1;
      RelativeLayout tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tvRight2;
      RelativeLayout tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tvRight3;
      RelativeLayout tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tvRouting;
      TextView tvRouting = ViewBindings.findChildViewById(rootView, id);
      if (tvRouting == null) {
        break missingId;
      }

      id = R.id.tv_text_0;
      CommonTextView tvText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvText0 == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      CommonTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      CommonTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      CommonTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      CommonTextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      CommonTextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_text_6;
      CommonTextView tvText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tv_text_7;
      CommonTextView tvText7 = ViewBindings.findChildViewById(rootView, id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRouting;
      LinearLayout viewRouting = ViewBindings.findChildViewById(rootView, id);
      if (viewRouting == null) {
        break missingId;
      }

      // This is reached only after all lookups have returned non-null, which is what the
      // constructor's @NonNull parameters require.
      return new ItemBodySelectDataBinding((LinearLayout) rootView, btnChangeContactType, civAvatar,
          ckbCheck, imAvatar, ivCheck, ivConvert, ivDone, ivLeft0, ivLeft1, ivLeft2, ivProcess,
          ivRight1, ivRight2, ivRight3, lnContent, lnControlContact, lnItemRoot, lnLeft, lnRight,
          lnRoot, lnViewContentRoot, progressDone, rlCommonView, rlIcon, rlItem, swipeLayout,
          tvContactType1, tvContactType2, tvContactType3, tvLeft0, tvLeft1, tvLeft2, tvRight1,
          tvRight2, tvRight3, tvRouting, tvText0, tvText1, tvText2, tvText3, tvText4, tvText5,
          tvText6, tvText7, viewBottom, viewRouting);
    }
    // getResourceName turns the int id recorded before the failed lookup into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers either get every field filled or
    // learn which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
