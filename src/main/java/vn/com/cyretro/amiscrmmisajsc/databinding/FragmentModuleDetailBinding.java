/*
 * Binds the views of the fragment_module_detail layout to typed final fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up every required child id in a fixed order and builds the object only when all of them
 * are found; otherwise it throws, naming the first id that was missing. The root must be a
 * SwipeRefreshLayout, and the swipeRefresh field refers to that same root object rather than to a
 * separate child. Once built, an instance only holds references and has no further state or
 * behavior.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Holds one reference per required view; every field is final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
public final class FragmentModuleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts the view it receives to
   * SwipeRefreshLayout before it ends up here.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout colappsingtoolbar;

  /**
   * coordinator and coordinatorLayout are looked up under two distinct ids, so they are separate
   * views even though they share a type.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the project's CircleImageView, so the view under iv_avatar must be of that class; any
   * other class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImageNone;

  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnAnimation;

  @NonNull
  public final LinearLayout lnBottomTab;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final FrameLayout lnRight;

  @NonNull
  public final LinearLayout lnShortInfo;

  /**
   * progressBar and progressCheck are two different SpinKitView instances, found under the ids
   * progress_bar and progress_check.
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
  public final RelativeLayout rlUpdate;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddLead;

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

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPagerNotSwipe viewPagerDetail;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * arrives as null; it copies references without checks. The parameters are positional and many
   * share a type, so the order must match bind's call exactly.
   */
  private FragmentModuleDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout colappsingtoolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText edtContent, @NonNull FrameLayout frameHeader,
      @NonNull FrameLayout frameLoading, @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImageNone, @NonNull ImageView ivSendComment,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutToggle, @NonNull RelativeLayout layoutToolbar,
      @NonNull View line, @NonNull LinearLayout lnAnimation, @NonNull LinearLayout lnBottomTab,
      @NonNull ErrorView lnErrorView, @NonNull FrameLayout lnRight,
      @NonNull LinearLayout lnShortInfo, @NonNull SpinKitView progressBar,
      @NonNull SpinKitView progressCheck, @NonNull RecyclerView rcvCustomBottomTab,
      @NonNull RecyclerView rcvTab, @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlNoAvatar, @NonNull RelativeLayout rlUpdate,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAddLead,
      @NonNull TextView tvEdit, @NonNull TextView tvHeaderDetailFour,
      @NonNull TextView tvHeaderDetailOne, @NonNull TextView tvHeaderDetailThree,
      @NonNull TextView tvHeaderDetailTwo, @NonNull TextView tvNoAvatar, @NonNull View vLine,
      @NonNull ViewPagerNotSwipe viewPagerDetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.colappsingtoolbar = colappsingtoolbar;
    this.coordinator = coordinator;
    this.coordinatorLayout = coordinatorLayout;
    this.edtContent = edtContent;
    this.frameHeader = frameHeader;
    this.frameLoading = frameLoading;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivImageNone = ivImageNone;
    this.ivSendComment = ivSendComment;
    this.layoutBack = layoutBack;
    this.layoutInfo = layoutInfo;
    this.layoutToggle = layoutToggle;
    this.layoutToolbar = layoutToolbar;
    this.line = line;
    this.lnAnimation = lnAnimation;
    this.lnBottomTab = lnBottomTab;
    this.lnErrorView = lnErrorView;
    this.lnRight = lnRight;
    this.lnShortInfo = lnShortInfo;
    this.progressBar = progressBar;
    this.progressCheck = progressCheck;
    this.rcvCustomBottomTab = rcvCustomBottomTab;
    this.rcvTab = rcvTab;
    this.rlAvatar = rlAvatar;
    this.rlChat = rlChat;
    this.rlNoAvatar = rlNoAvatar;
    this.rlUpdate = rlUpdate;
    this.swipeRefresh = swipeRefresh;
    this.tvAddLead = tvAddLead;
    this.tvEdit = tvEdit;
    this.tvHeaderDetailFour = tvHeaderDetailFour;
    this.tvHeaderDetailOne = tvHeaderDetailOne;
    this.tvHeaderDetailThree = tvHeaderDetailThree;
    this.tvHeaderDetailTwo = tvHeaderDetailTwo;
    this.tvNoAvatar = tvNoAvatar;
    this.vLine = vLine;
    this.viewPagerDetail = viewPagerDetail;
  }

  /**
   * Returns the SwipeRefreshLayout root that was passed to bind, which is the same object as
   * swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent can turn the layout_ attributes of
   * the XML root into layout params; whoever adds the root to a container later supplies them.
   */
  @NonNull
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the view returned is the layout's own root and not parent, which
    // is what bind expects; a non-null parent is still used to build the root's layout params.
    // Attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.fragment_module_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the root has been added to parent, so on a missing view the
    // parent is left holding the inflated hierarchy while no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout elsewhere, for example by a fragment. Each lookup
   * result is assigned to its declared type, so a view of an unexpected class under a required id
   * fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentModuleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after it. Only the
    // return at its end leaves the method successfully, so reaching the code after the block
    // always means some lookup returned null.
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed; for
      // example, if appbar and colappsingtoolbar are found but coordinator is not, id equals
      // R.id.coordinator when the block is left.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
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

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ln_animation;
      LinearLayout lnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lnAnimation == null) {
        break missingId;
      }

      id = R.id.ln_bottom_tab;
      LinearLayout lnBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomTab == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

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

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      // The cast comes after the rl_update lookup and before the tv_add_lead lookup. A root of
      // another type with all earlier views present therefore throws a ClassCastException here,
      // while a missing earlier view still produces the missing-view exception first.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_add_lead;
      TextView tvAddLead = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLead == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager_detail;
      ViewPagerNotSwipe viewPagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDetail == null) {
        break missingId;
      }

      // The root is cast again, which cannot fail here because the same cast already succeeded for
      // swipeRefresh. Arguments follow the constructor's positional order; swapping two of the
      // same type would still compile but would wire fields to the wrong views.
      return new FragmentModuleDetailBinding((SwipeRefreshLayout) rootView, appbar,
          colappsingtoolbar, coordinator, coordinatorLayout, edtContent, frameHeader, frameLoading,
          ivArrow, ivAvatar, ivCheck, ivImageNone, ivSendComment, layoutBack, layoutInfo,
          layoutToggle, layoutToolbar, line, lnAnimation, lnBottomTab, lnErrorView, lnRight,
          lnShortInfo, progressBar, progressCheck, rcvCustomBottomTab, rcvTab, rlAvatar, rlChat,
          rlNoAvatar, rlUpdate, swipeRefresh, tvAddLead, tvEdit, tvHeaderDetailFour,
          tvHeaderDetailOne, tvHeaderDetailThree, tvHeaderDetailTwo, tvNoAvatar, vLine,
          viewPagerDetail);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message; id always comes from one of the R.id constants used above, so it names a resource
    // in this app.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because lookups after it never run, so adding one
    // missing view to the layout can expose the next one on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
