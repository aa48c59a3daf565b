/*
 * Binds a ModuleDetailFragment's view fields to the views found under a given root view, and
 * routes clicks on six of those views to the fragment's handler methods. The constructor runs once
 * per root view on the UI thread, fills each fragment field by resource id and keeps the six
 * clickable views in its own fields. unbind reverses both steps: it nulls the fragment's fields,
 * then detaches and drops each stored listener. The binding can be unbound only once, because the
 * cleared target reference is what marks it as spent.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class ModuleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ModuleDetailFragment target;

  /**
   * Each of these six view fields holds one clickable view (avatar, add-lead label, update row,
   * edit label, send-comment icon and back layout, in that order) so unbind can remove its click
   * listener later.
   */
  private View view7f0a0313;

  private View view7f0a0868;

  private View view7f0a067d;

  private View view7f0a08a2;

  private View view7f0a036b;

  private View view7f0a038b;

  /**
   * Looks up every view under source by id; ButterKnife's required lookups throw if an id is
   * absent or the view is not of the requested class, so a layout missing any of these ids fails
   * here rather than later with a null field.
   */
  @UiThread
  public ModuleDetailFragment_ViewBinding(final ModuleDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once and then both cast into the fragment
    // field and kept for unbinding.
    View view;
    target.ivImageNone = Utils.findRequiredViewAsType(source, R.id.iv_image_none, "field 'ivImageNone'", ImageView.class);
    // The lookup message names both the field and the handler, so a missing avatar view reports
    // both uses in its error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClickAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f0a0313 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap calls onClickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
    // The add-lead label and the update row both call onClickTabButton; the handler receives the
    // clicked view, which is the only way it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_add_lead, "field 'tvAddLead' and method 'onClickTabButton'");
    target.tvAddLead = Utils.castView(view, R.id.tv_add_lead, "field 'tvAddLead'", TextView.class);
    view7f0a0868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTabButton(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_detail, "field 'viewPager'", ViewPagerNotSwipe.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClickTabButton'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    view7f0a067d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTabButton(v);
      }
    });
    target.lnAnimation = Utils.findRequiredViewAsType(source, R.id.ln_animation, "field 'lnAnimation'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.frameHeader = Utils.findRequiredViewAsType(source, R.id.frame_header, "field 'frameHeader'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rcvCustomBottomTab = Utils.findRequiredViewAsType(source, R.id.rcv_custom_bottom_tab, "field 'rcvCustomBottomTab'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.tvHeaderDetailOne = Utils.findRequiredViewAsType(source, R.id.tv_header_detail_one, "field 'tvHeaderDetailOne'", TextView.class);
    target.tvHeaderDetailTwo = Utils.findRequiredViewAsType(source, R.id.tv_header_detail_two, "field 'tvHeaderDetailTwo'", TextView.class);
    target.tvHeaderDetailFour = Utils.findRequiredViewAsType(source, R.id.tv_header_detail_four, "field 'tvHeaderDetailFour'", TextView.class);
    // The edit label shares onClickAvatar with the avatar itself, so tapping either one runs the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEditImage' and method 'onClickAvatar'");
    target.tvEditImage = Utils.castView(view, R.id.tv_edit, "field 'tvEditImage'", TextView.class);
    view7f0a08a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar(v);
      }
    });
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.rlNoAvatar = Utils.findRequiredViewAsType(source, R.id.rl_no_avatar, "field 'rlNoAvatar'", RelativeLayout.class);
    target.tvNoAvatar = Utils.findRequiredViewAsType(source, R.id.tv_no_avatar, "field 'tvNoAvatar'", TextView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.progressCheck = Utils.findRequiredViewAsType(source, R.id.progress_check, "field 'progressCheck'", SpinKitView.class);
    target.tvHeaderDetailThree = Utils.findRequiredViewAsType(source, R.id.tv_header_detail_three, "field 'tvHeaderDetailThree'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frameLoading, "field 'frameLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "field 'ivSendComment' and method 'onClickSendComment'");
    target.ivSendComment = Utils.castView(view, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
    view7f0a036b = view;
    // Unlike the other handlers, onClickSendComment takes no argument, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendComment();
      }
    });
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.lnShortInfo = Utils.findRequiredViewAsType(source, R.id.ln_short_info, "field 'lnShortInfo'", LinearLayout.class);
    target.lnBottomTab = Utils.findRequiredViewAsType(source, R.id.ln_bottom_tab, "field 'lnBottomTab'", LinearLayout.class);
    // The back layout is bound only for its click handler: the fragment has no field for it, so
    // the reference held here is the only one the binding keeps.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClickCancel'");
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  /**
   * Must be called once, after the views are no longer used; subclasses overriding it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModuleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the null check above even if a later step throws.
    this.target = null;

    target.ivImageNone = null;
    target.ivAvatar = null;
    target.progressBar = null;
    target.tvAddLead = null;
    target.viewPager = null;
    target.layoutToolbar = null;
    target.rlUpdate = null;
    target.lnAnimation = null;
    target.coordinatorLayout = null;
    target.frameHeader = null;
    target.swipeRefreshLayout = null;
    target.rcvCustomBottomTab = null;
    target.appBarLayout = null;
    target.lnErrorView = null;
    target.tvHeaderDetailOne = null;
    target.tvHeaderDetailTwo = null;
    target.tvHeaderDetailFour = null;
    target.tvEditImage = null;
    target.rlAvatar = null;
    target.rlNoAvatar = null;
    target.tvNoAvatar = null;
    target.rcvTab = null;
    target.ivCheck = null;
    target.progressCheck = null;
    target.tvHeaderDetailThree = null;
    target.ivArrow = null;
    target.layoutInfo = null;
    target.frameLoading = null;
    target.ivSendComment = null;
    target.rlChat = null;
    target.edtContent = null;
    target.lnShortInfo = null;
    target.lnBottomTab = null;

    // Each listener captures the fragment, so leaving it set would keep the fragment reachable
    // from any view that outlives it; the view fields are then nulled so this binding holds no
    // views either.
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a067d.setOnClickListener(null);
    view7f0a067d = null;
    view7f0a08a2.setOnClickListener(null);
    view7f0a08a2 = null;
    view7f0a036b.setOnClickListener(null);
    view7f0a036b = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
  }
}
