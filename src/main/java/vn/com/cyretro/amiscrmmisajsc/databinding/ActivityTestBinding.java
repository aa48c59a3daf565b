/*
 * Binds the activity_test layout, a LinearLayout root holding 37 required child views of
 * framework, AndroidX, Material, SpinKit and app-defined classes, to public final fields. inflate
 * builds the tree and hands it to bind. bind looks up each child by id in the order the fields are
 * declared, setting id before each lookup so a failed lookup leaves the missing id in place. The
 * first missing view ends the search with a NullPointerException naming that id; otherwise the
 * private constructor stores every view once, so a binding never holds a partial set.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CustomCircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root it is given to that class before building
   * the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageView btnChangeContactType;

  @NonNull
  public final CollapsingToolbarLayout colappsingtoolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the app's CustomCircleImageView; a view under iv_avatar of another class makes bind
   * throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CustomCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImageNone;

  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnBottomTab;

  @NonNull
  public final LinearLayout lnControlContact;

  @NonNull
  public final FrameLayout lnRight;

  @NonNull
  public final LinearLayout lnShortInfo;

  /**
   * Typed as SpinKitView, as is progressCheck, so code that uses either works with that class and
   * not with android.widget.ProgressBar.
   */
  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final SpinKitView progressCheck;

  @NonNull
  public final RecyclerView rcvCustomBottomTab;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlNoAvatar;

  @NonNull
  public final TextView tvContactType1;

  @NonNull
  public final TextView tvContactType2;

  @NonNull
  public final TextView tvContactType3;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHeaderDetailFour;

  @NonNull
  public final TextView tvHeaderDetailOne;

  @NonNull
  public final TextView tvHeaderDetailThree;

  @NonNull
  public final TextView tvHeaderDetailTwo;

  @NonNull
  public final TextView tvNoAvatar;

  /**
   * Typed as the app's ViewPagerNotSwipe, so only a view of that class or a subclass under
   * view_pager_detail passes bind.
   */
  @NonNull
  public final ViewPagerNotSwipe viewPagerDetail;

  @NonNull
  public final View viewinfo;

  /**
   * Private, so instances come only from bind after all 37 lookups succeed; the parameters follow
   * the same order as the lookups and the field declarations.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnCall, @NonNull ImageView btnChangeContactType,
      @NonNull CollapsingToolbarLayout colappsingtoolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText edtContent, @NonNull FrameLayout frameHeader, @NonNull ImageView ivArrow,
      @NonNull CustomCircleImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivImageNone, @NonNull ImageView ivSendComment,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutToggle, @NonNull View line,
      @NonNull LinearLayout lnBottomTab, @NonNull LinearLayout lnControlContact,
      @NonNull FrameLayout lnRight, @NonNull LinearLayout lnShortInfo,
      @NonNull SpinKitView progressBar, @NonNull SpinKitView progressCheck,
      @NonNull RecyclerView rcvCustomBottomTab, @NonNull RecyclerView rcvTab,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlNoAvatar, @NonNull TextView tvContactType1,
      @NonNull TextView tvContactType2, @NonNull TextView tvContactType3, @NonNull TextView tvEdit,
      @NonNull TextView tvHeaderDetailFour, @NonNull TextView tvHeaderDetailOne,
      @NonNull TextView tvHeaderDetailThree, @NonNull TextView tvHeaderDetailTwo,
      @NonNull TextView tvNoAvatar, @NonNull ViewPagerNotSwipe viewPagerDetail,
      @NonNull View viewinfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCall = btnCall;
    this.btnChangeContactType = btnChangeContactType;
    this.colappsingtoolbar = colappsingtoolbar;
    this.coordinator = coordinator;
    this.edtContent = edtContent;
    this.frameHeader = frameHeader;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivImageNone = ivImageNone;
    this.ivSendComment = ivSendComment;
    this.layoutInfo = layoutInfo;
    this.layoutToggle = layoutToggle;
    this.line = line;
    this.lnBottomTab = lnBottomTab;
    this.lnControlContact = lnControlContact;
    this.lnRight = lnRight;
    this.lnShortInfo = lnShortInfo;
    this.progressBar = progressBar;
    this.progressCheck = progressCheck;
    this.rcvCustomBottomTab = rcvCustomBottomTab;
    this.rcvTab = rcvTab;
    this.rlAvatar = rlAvatar;
    this.rlChat = rlChat;
    this.rlNoAvatar = rlNoAvatar;
    this.tvContactType1 = tvContactType1;
    this.tvContactType2 = tvContactType2;
    this.tvContactType3 = tvContactType3;
    this.tvEdit = tvEdit;
    this.tvHeaderDetailFour = tvHeaderDetailFour;
    this.tvHeaderDetailOne = tvHeaderDetailOne;
    this.tvHeaderDetailThree = tvHeaderDetailThree;
    this.tvHeaderDetailTwo = tvHeaderDetailTwo;
    this.tvNoAvatar = tvNoAvatar;
    this.viewPagerDetail = viewPagerDetail;
    this.viewinfo = viewinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which fails
    // at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every step below sets id first and then looks up; when a lookup returns null, the break
      // leaves id on that view. If a lookup were moved above its own id assignment, the error
      // would name the previous view.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCall;
      // The generic lookup result is cast to the variable's type, so a view under btnCall that is
      // not a Button throws ClassCastException here instead of breaking out.
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The id btn_change_contact_type is bound to the field btnChangeContactType; the other
      // underscored ids below map to their fields the same way.
      id = R.id.btn_change_contact_type;
      ImageView btnChangeContactType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeContactType == null) {
        break missingId;
      }

      id = R.id.colappsingtoolbar;
      CollapsingToolbarLayout colappsingtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (colappsingtoolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_none;
      ImageView ivImageNone = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNone == null) {
        break missingId;
      }

      id = R.id.iv_send_comment;
      ImageView ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      // line is typed as plain View, as is viewinfo, so these two lookups can fail only when the
      // view is absent, never because of its class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ln_bottom_tab;
      LinearLayout lnBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomTab == null) {
        break missingId;
      }

      id = R.id.ln_control_contact;
      LinearLayout lnControlContact = ViewBindings.findChildViewById(rootView, id);
      if (lnControlContact == null) {
        break missingId;
      }

      // Unlike lnBottomTab, lnControlContact and lnShortInfo, lnRight must be a FrameLayout for
      // this lookup to pass its cast.
      id = R.id.lnRight;
      FrameLayout lnRight = ViewBindings.findChildViewById(rootView, id);
      if (lnRight == null) {
        break missingId;
      }

      id = R.id.ln_short_info;
      LinearLayout lnShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnShortInfo == null) {
        break missingId;
      }

      // Here the field progressBar comes from the id progress_bar and is a SpinKitView, while
      // ActivityRootBinding finds its progressBar under R.id.progressBar as a ProgressBar.
      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_check;
      SpinKitView progressCheck = ViewBindings.findChildViewById(rootView, id);
      if (progressCheck == null) {
        break missingId;
      }

      id = R.id.rcv_custom_bottom_tab;
      RecyclerView rcvCustomBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvCustomBottomTab == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_no_avatar;
      RelativeLayout rlNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAvatar == null) {
        break missingId;
      }

      // The three contact type views are checked in numeric order, so if tv_contact_type2 and
      // tv_contact_type3 are both missing, the error names tv_contact_type2.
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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Four is checked before One, Three and Two, so if tv_header_detail_four and
      // tv_header_detail_one are both missing, the error names tv_header_detail_four.
      id = R.id.tv_header_detail_four;
      TextView tvHeaderDetailFour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetailFour == null) {
        break missingId;
      }

      id = R.id.tv_header_detail_one;
      TextView tvHeaderDetailOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetailOne == null) {
        break missingId;
      }

      id = R.id.tv_header_detail_three;
      TextView tvHeaderDetailThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetailThree == null) {
        break missingId;
      }

      id = R.id.tv_header_detail_two;
      TextView tvHeaderDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetailTwo == null) {
        break missingId;
      }

      id = R.id.tv_no_avatar;
      TextView tvNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvatar == null) {
        break missingId;
      }

      id = R.id.view_pager_detail;
      ViewPagerNotSwipe viewPagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDetail == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 37 children were found and the return below runs.
      id = R.id.viewinfo;
      View viewinfo = ViewBindings.findChildViewById(rootView, id);
      if (viewinfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup, so a root of another class with
      // all children present fails here with ClassCastException and not with the missing-view
      // error.
      return new ActivityTestBinding((LinearLayout) rootView, appbar, btnCall, btnChangeContactType,
          colappsingtoolbar, coordinator, edtContent, frameHeader, ivArrow, ivAvatar, ivCheck,
          ivImageNone, ivSendComment, layoutInfo, layoutToggle, line, lnBottomTab, lnControlContact,
          lnRight, lnShortInfo, progressBar, progressCheck, rcvCustomBottomTab, rcvTab, rlAvatar,
          rlChat, rlNoAvatar, tvContactType1, tvContactType2, tvContactType3, tvEdit,
          tvHeaderDetailFour, tvHeaderDetailOne, tvHeaderDetailThree, tvHeaderDetailTwo, tvNoAvatar,
          viewPagerDetail, viewinfo);
    }
    // id holds the first missing view's id, for example R.id.appbar when the appbar is absent,
    // since no later lookup ran; getResourceName turns it into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
