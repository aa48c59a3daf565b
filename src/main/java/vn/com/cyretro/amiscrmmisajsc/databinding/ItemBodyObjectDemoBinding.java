/*
 * Gives typed access to the views of the item_body_object_demo layout, either by inflating it or
 * by wrapping a view tree that is already inflated. Both inflate overloads build the tree without
 * attaching it, add it to the parent if asked, and then pass the root to bind. bind looks up each
 * required child by id and stops at the first one that is absent. If all are found, it hands the
 * root and all sixteen children to the private constructor, and those fields then stay fixed for
 * the life of the binding.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

/**
 * Implements ViewBinding, so getRoot exposes the same RelativeLayout that bind searched for its
 * children.
 */
public final class ItemBodyObjectDemoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is the ancestor of every other field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final CheckBox ckbCheck;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final CircleProgressView ivProcess;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final BaseBodyTextView tvText1;

  @NonNull
  public final BaseSubHeaderTextView tvText2;

  @NonNull
  public final BaseSubHeaderTextView tvText3;

  @NonNull
  public final BaseSubHeaderTextView tvText4;

  @NonNull
  public final BaseSubHeaderTextView tvText5;

  @NonNull
  public final BaseSubHeaderTextView tvText6;

  @NonNull
  public final BaseSubHeaderTextView tvText7;

  @NonNull
  public final View viewBottom;

  private ItemBodyObjectDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseNoAvatarView civAvatar, @NonNull CheckBox ckbCheck,
      @NonNull CircleImageView imAvatar, @NonNull ImageView ivDone,
      @NonNull CircleProgressView ivProcess, @NonNull LinearLayout lnContent,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlItem,
      @NonNull BaseBodyTextView tvText1, @NonNull BaseSubHeaderTextView tvText2,
      @NonNull BaseSubHeaderTextView tvText3, @NonNull BaseSubHeaderTextView tvText4,
      @NonNull BaseSubHeaderTextView tvText5, @NonNull BaseSubHeaderTextView tvText6,
      @NonNull BaseSubHeaderTextView tvText7, @NonNull View viewBottom) {
    // Only stores the references; callers reach this constructor through bind, which has already
    // checked that each argument is non-null.
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ckbCheck = ckbCheck;
    this.imAvatar = imAvatar;
    this.ivDone = ivDone;
    this.ivProcess = ivProcess;
    this.lnContent = lnContent;
    this.rlIcon = rlIcon;
    this.rlItem = rlItem;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyObjectDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyObjectDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attaching is wanted, so that it returns the
    // layout root itself rather than the parent. The parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.item_body_object_demo, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyObjectDemoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Any break in this labeled block jumps straight to the error path below; only a lookup in
    // which every view is found reaches the return.
    missingId: {
      id = R.id.civ_avatar;
      // findChildViewById searches the descendants of rootView. The typed assignment casts the
      // result, so a view of a different class under this id fails with ClassCastException.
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

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_process;
      CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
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

      id = R.id.tv_text_1;
      BaseBodyTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      BaseSubHeaderTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      BaseSubHeaderTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      BaseSubHeaderTextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      BaseSubHeaderTextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_text_6;
      BaseSubHeaderTextView tvText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tv_text_7;
      BaseSubHeaderTextView tvText7 = ViewBindings.findChildViewById(rootView, id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, or bind throws
      // ClassCastException. The arguments follow the constructor's parameter order.
      return new ItemBodyObjectDemoBinding((RelativeLayout) rootView, civAvatar, ckbCheck, imAvatar,
          ivDone, ivProcess, lnContent, rlIcon, rlItem, tvText1, tvText2, tvText3, tvText4, tvText5,
          tvText6, tvText7, viewBottom);
    }
    // Turns the numeric id into its full resource name. For example, if only the iv_done lookup
    // returned null, id still holds R.id.iv_done and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
