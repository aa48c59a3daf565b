/*
 * Wraps the 25 views of the bottom_sheet_approval layout as final fields. These include three app
 * views from the customview packages, a RecyclerView and a NestedScrollView. Control flows one
 * way: inflate builds the tree from the layout resource, bind looks up every required view inside
 * it, and only when all are found does the private constructor store them. Callers that inflate
 * the layout another way can call bind directly with that root. A binding therefore either holds
 * every view or is never created; no field is left null.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class BottomSheetApprovalBinding implements ViewBinding {
  /**
   * This is the view given to bind and returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNoAvatarView civAvatar;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout lnAction;

  @NonNull
  public final LinearLayout lnApproval;

  @NonNull
  public final LinearLayout lnDecline;

  @NonNull
  public final LinearLayout lnDelegacyAction;

  @NonNull
  public final LinearLayout lnDelegacyUser;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RelativeLayout rvUserSendApprove;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final TextView tvContentAuthority;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final AppCompatImageView tvDelegacy;

  @NonNull
  public final TextView tvDelegacyAction;

  @NonNull
  public final TextView tvDelegacyUser;

  @NonNull
  public final TextView tvDelegacyUserTitle;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * The parameters are positional and many share a type: five LinearLayouts, three RelativeLayouts
   * and several TextViews. Swapping two of them still compiles but stores views in the wrong
   * fields, so the call in bind must list them in this same order.
   */
  private BottomSheetApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNoAvatarView civAvatar, @NonNull EditText edContent,
      @NonNull CircleImageView imAvatar, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout lnAction,
      @NonNull LinearLayout lnApproval, @NonNull LinearLayout lnDecline,
      @NonNull LinearLayout lnDelegacyAction, @NonNull LinearLayout lnDelegacyUser,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvData, @NonNull RelativeLayout rvUserSendApprove,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvApproval,
      @NonNull TextView tvContentAuthority, @NonNull TextView tvDecline,
      @NonNull AppCompatImageView tvDelegacy, @NonNull TextView tvDelegacyAction,
      @NonNull TextView tvDelegacyUser, @NonNull TextView tvDelegacyUserTitle,
      @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvLastName,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.edContent = edContent;
    this.imAvatar = imAvatar;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.lnAction = lnAction;
    this.lnApproval = lnApproval;
    this.lnDecline = lnDecline;
    this.lnDelegacyAction = lnDelegacyAction;
    this.lnDelegacyUser = lnDelegacyUser;
    this.rlAvatar = rlAvatar;
    this.rlHeader = rlHeader;
    this.rvData = rvData;
    this.rvUserSendApprove = rvUserSendApprove;
    this.scrollView = scrollView;
    this.tvApproval = tvApproval;
    this.tvContentAuthority = tvContentAuthority;
    this.tvDecline = tvDecline;
    this.tvDelegacy = tvDelegacy;
    this.tvDelegacyAction = tvDelegacyAction;
    this.tvDelegacyUser = tvDelegacyUser;
    this.tvDelegacyUserTitle = tvDelegacyUserTitle;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attach. The root
    // is returned detached, and its own layout_ attributes are not applied, because the inflater
    // gets no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attachment. Here
    // parent only provides layout params; adding the view is done below, so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_approval, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. Attaching happens before bind, so a missing view still leaves the root
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApprovalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Each of the 25 steps sets id, searches
    // within rootView, and breaks out on null. The checks run in declaration order, so only the
    // first absent view is reported. For example, if lnDecline is missing, the seven views before
    // it have been found, the remaining seventeen are never looked up, and the error names
    // lnDecline.
    missingId: {
      id = R.id.civAvatar;
      // findChildViewById returns a generic type, so assigning the result to this typed local
      // casts it. A view with the right id but the wrong class throws ClassCastException here
      // instead of taking the missing-view path.
      BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.imAvatar;
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lnAction;
      LinearLayout lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      id = R.id.lnApproval;
      LinearLayout lnApproval = ViewBindings.findChildViewById(rootView, id);
      if (lnApproval == null) {
        break missingId;
      }

      id = R.id.lnDecline;
      LinearLayout lnDecline = ViewBindings.findChildViewById(rootView, id);
      if (lnDecline == null) {
        break missingId;
      }

      id = R.id.lnDelegacyAction;
      LinearLayout lnDelegacyAction = ViewBindings.findChildViewById(rootView, id);
      if (lnDelegacyAction == null) {
        break missingId;
      }

      id = R.id.lnDelegacyUser;
      LinearLayout lnDelegacyUser = ViewBindings.findChildViewById(rootView, id);
      if (lnDelegacyUser == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvUserSendApprove;
      RelativeLayout rvUserSendApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSendApprove == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApproval;
      TextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tvContentAuthority;
      TextView tvContentAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAuthority == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvDelegacy;
      // This id must belong to an AppCompatImageView or a subclass of it, because the local's type
      // sets the cast.
      AppCompatImageView tvDelegacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegacy == null) {
        break missingId;
      }

      id = R.id.tvDelegacyAction;
      TextView tvDelegacyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegacyAction == null) {
        break missingId;
      }

      id = R.id.tvDelegacyUser;
      TextView tvDelegacyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegacyUser == null) {
        break missingId;
      }

      id = R.id.tvDelegacyUserTitle;
      TextView tvDelegacyUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegacyUserTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all 25 lookups succeed, so every argument is non-null, in
      // line with the @NonNull fields.
      return new BottomSheetApprovalBinding((LinearLayout) rootView, civAvatar, edContent, imAvatar,
          ivBack, ivStatus, lnAction, lnApproval, lnDecline, lnDelegacyAction, lnDelegacyUser,
          rlAvatar, rlHeader, rvData, rvUserSendApprove, scrollView, tvApproval, tvContentAuthority,
          tvDecline, tvDelegacy, tvDelegacyAction, tvDelegacyUser, tvDelegacyUserTitle, tvFirstName,
          tvLastName, tvTitle);
    }
    // id still holds the failed lookup's value, so getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
