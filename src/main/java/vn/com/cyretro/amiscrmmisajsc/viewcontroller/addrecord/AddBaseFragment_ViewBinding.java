/*
 * Connects AddBaseFragment's view fields to views found by ID under the given root and sends
 * clicks on five of them to the fragment's clickEvent. The constructor looks up each required view
 * with a type check, and ButterKnife's Utils throws with the quoted field description when a view
 * is missing or has the wrong type. The five clickable views are also kept here, so unbind can
 * remove their listeners. unbind is meant to run once when the fragment's view goes away: it nulls
 * every bound field and listener, and a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class AddBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and it is the flag for "already
   * cleared".
   */
  private AddBaseFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach these views and detach their
   * listeners after it has nulled the fragment's references.
   */
  private View rlCancelClickView;
  private View tvSaveClickView;
  private View rlTypeFormClickView;
  private View layoutToolbarClickView;
  private View rlOverLayClickView;

  @UiThread
  public AddBaseFragment_ViewBinding(final AddBaseFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, and castView both types it
    // for the field and leaves the same object to receive the listener.
    View view;
    // The nine views that take no clicks are fetched and cast in one step and are not remembered
    // here.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", AppCompatTextView.class);
    target.bbvTitle = Utils.findRequiredViewAsType(source, R.id.bbv_title, "field 'bbvTitle'", BaseToolBarTextView.class);
    target.bctLayout = Utils.findRequiredViewAsType(source, R.id.bct_layout, "field 'bctLayout'", BaseCaption1TextView.class);
    target.ivIconLayout = Utils.findRequiredViewAsType(source, R.id.iv_icon_layout, "field 'ivIconLayout'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_add, "field 'viewPager'", ViewPager.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frameLoading, "field 'frameLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'clickEvent'");
    // rlCancel is checked against BaseSubHeaderTextView, so the layout's rl_cancel view must be of
    // that type or a subclass, or binding throws.
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", BaseSubHeaderTextView.class);
    rlCancelClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs,
    // so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five listeners calls the same clickEvent, which has to tell the source apart
        // by the ID of v.
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'clickEvent'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", AppCompatTextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_formlayout, "field 'rlTypeFormLayout' and method 'clickEvent'");
    target.rlTypeFormLayout = Utils.castView(view, R.id.rl_type_formlayout, "field 'rlTypeFormLayout'", RelativeLayout.class);
    rlTypeFormClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar' and method 'clickEvent'");
    target.layoutToolbar = Utils.castView(view, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    layoutToolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_overLay_formlayout, "field 'rlOverLayFormLayout' and method 'clickEvent'");
    target.rlOverLayFormLayout = Utils.castView(view, R.id.rl_overLay_formlayout, "field 'rlOverLayFormLayout'", RelativeLayout.class);
    rlOverLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBaseFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a fragment that may
    // already have new bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its fragment reference even if a later line
    // throws.
    this.target = null;

    target.tvSelect = null;
    target.bbvTitle = null;
    target.bctLayout = null;
    target.ivIconLayout = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.frameLoading = null;
    target.lnErrorView = null;
    target.rlCancel = null;
    target.tvSave = null;
    target.rlTypeFormLayout = null;
    target.layoutToolbar = null;
    target.rlOverLayFormLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    rlCancelClickView.setOnClickListener(null);
    rlCancelClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlTypeFormClickView.setOnClickListener(null);
    rlTypeFormClickView = null;
    layoutToolbarClickView.setOnClickListener(null);
    layoutToolbarClickView = null;
    rlOverLayClickView.setOnClickListener(null);
    rlOverLayClickView = null;
  }
}
