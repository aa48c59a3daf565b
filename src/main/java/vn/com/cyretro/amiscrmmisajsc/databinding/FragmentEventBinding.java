/*
 * Holds typed references to the views of the fragment_event layout, so callers reach each child
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which build
 * the view tree and pass it to bind, or calls bind directly on a tree it already has. bind looks
 * up all thirty child ids under the root and stops at the first one it cannot find. Only when
 * every lookup succeeds does it run the private constructor, so a finished binding never holds a
 * null view. getRoot returns the top LinearLayout, which is the view to hand to the host.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Every field is final and set once, so an instance never changes after bind returns. It keeps
 * strong references to all the views, so holding a binding keeps the whole inflated tree
 * reachable.
 */
public final class FragmentEventBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchModule;

  @NonNull
  public final CircleProgressView headerProcess;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held as a RelativeLayout, not an ImageView, so only ViewGroup and View methods apply to it.
   */
  @NonNull
  public final RelativeLayout ivCalendar;

  @NonNull
  public final ImageView ivHeaderStatus;

  @NonNull
  public final ImageView ivInfoStage;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivReload;

  /**
   * The only field here typed ImageButton. If the layout changes this view's class, this type and
   * the matching lookup in bind must change with it.
   */
  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RelativeLayout layoutAllPotential;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnLoadingTimeline;

  @NonNull
  public final LinearLayout lnTimeline;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * Held as an ImageView, while rlFilter, rlListData and rlSetting are RelativeLayouts.
   */
  @NonNull
  public final ImageView rlAdd;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlListData;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final SwipeRefreshLayout swList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final BaseSubHeaderTextView tvTitleFilter;

  @NonNull
  public final BaseToolBarTextView tvTitleModule;

  @NonNull
  public final TextView tvToday;

  /**
   * Typed as a plain View, so the lookup in bind accepts any View subclass under this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpTimeline;

  /**
   * Private so that bind is the only way to create an instance, which ensures every null check has
   * run. The constructor itself only stores its arguments and checks nothing.
   */
  private FragmentEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearchModule,
      @NonNull CircleProgressView headerProcess, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout ivCalendar, @NonNull ImageView ivHeaderStatus,
      @NonNull ImageView ivInfoStage, @NonNull ImageView ivMode, @NonNull ImageView ivReload,
      @NonNull ImageButton ivSetting, @NonNull ImageView ivTriangle,
      @NonNull RelativeLayout layoutAllPotential, @NonNull RelativeLayout layoutToolbar,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnHeader,
      @NonNull LinearLayout lnLoadingTimeline, @NonNull LinearLayout lnTimeline,
      @NonNull RecyclerView rcvData, @NonNull ImageView rlAdd, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlListData, @NonNull RelativeLayout rlSetting,
      @NonNull SwipeRefreshLayout swList, @NonNull TextView tvCount, @NonNull TextView tvDay,
      @NonNull TextView tvHeader, @NonNull BaseSubHeaderTextView tvTitleFilter,
      @NonNull BaseToolBarTextView tvTitleModule, @NonNull TextView tvToday,
      @NonNull View viewLine, @NonNull ViewPager vpTimeline) {
    this.rootView = rootView;
    this.btnSearchModule = btnSearchModule;
    this.headerProcess = headerProcess;
    this.ivArrow = ivArrow;
    this.ivCalendar = ivCalendar;
    this.ivHeaderStatus = ivHeaderStatus;
    this.ivInfoStage = ivInfoStage;
    this.ivMode = ivMode;
    this.ivReload = ivReload;
    this.ivSetting = ivSetting;
    this.ivTriangle = ivTriangle;
    this.layoutAllPotential = layoutAllPotential;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.lnHeader = lnHeader;
    this.lnLoadingTimeline = lnLoadingTimeline;
    this.lnTimeline = lnTimeline;
    this.rcvData = rcvData;
    this.rlAdd = rlAdd;
    this.rlFilter = rlFilter;
    this.rlListData = rlListData;
    this.rlSetting = rlSetting;
    this.swList = swList;
    this.tvCount = tvCount;
    this.tvDay = tvDay;
    this.tvHeader = tvHeader;
    this.tvTitleFilter = tvTitleFilter;
    this.tvTitleModule = tvTitleModule;
    this.tvToday = tvToday;
    this.viewLine = viewLine;
    this.vpTimeline = vpTimeline;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it as a LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, the inflater cannot build layout params for
   * the root, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. This way the parent is still used to
    // build the root's layout params, and the view given to bind is the layout root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach. If an id is missing, the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any break jumps past the return straight to the error path. The return is reached only when
    // all thirty lookups succeed.
    missingId: {
      id = R.id.btn_search_module;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // type is taken from the variable, so a view of a different class under this id fails here
      // with a ClassCastException rather than the missing-id error. Lookups run in this fixed
      // order: if both ivArrow and tvDay are absent, the error names ivArrow.
      ImageView btnSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchModule == null) {
        break missingId;
      }

      id = R.id.headerProcess;
      CircleProgressView headerProcess = ViewBindings.findChildViewById(rootView, id);
      if (headerProcess == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      RelativeLayout ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivHeaderStatus;
      ImageView ivHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderStatus == null) {
        break missingId;
      }

      id = R.id.ivInfoStage;
      ImageView ivInfoStage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStage == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.layout_all_potential;
      RelativeLayout layoutAllPotential = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllPotential == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnHeader;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.lnLoadingTimeline;
      LinearLayout lnLoadingTimeline = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingTimeline == null) {
        break missingId;
      }

      id = R.id.lnTimeline;
      LinearLayout lnTimeline = ViewBindings.findChildViewById(rootView, id);
      if (lnTimeline == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rl_add;
      ImageView rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlListData;
      RelativeLayout rlListData = ViewBindings.findChildViewById(rootView, id);
      if (rlListData == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.swList;
      SwipeRefreshLayout swList = ViewBindings.findChildViewById(rootView, id);
      if (swList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      BaseSubHeaderTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.tv_title_module;
      BaseToolBarTextView tvTitleModule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModule == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vpTimeline;
      ViewPager vpTimeline = ViewBindings.findChildViewById(rootView, id);
      if (vpTimeline == null) {
        break missingId;
      }

      // The cast requires the inflated tree's root to be a LinearLayout. Otherwise bind throws a
      // ClassCastException here, after all child lookups have already passed.
      return new FragmentEventBinding((LinearLayout) rootView, btnSearchModule, headerProcess,
          ivArrow, ivCalendar, ivHeaderStatus, ivInfoStage, ivMode, ivReload, ivSetting, ivTriangle,
          layoutAllPotential, layoutToolbar, lnErrorView, lnHeader, lnLoadingTimeline, lnTimeline,
          rcvData, rlAdd, rlFilter, rlListData, rlSetting, swList, tvCount, tvDay, tvHeader,
          tvTitleFilter, tvTitleModule, tvToday, viewLine, vpTimeline);
    }
    // Turns the failing numeric id back into its full resource name, in the form package:id/entry.
    // For example, a missing rcvData produces a message ending in id/rcvData.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an unchecked NullPointerException, so callers do not have to declare
    // or catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
