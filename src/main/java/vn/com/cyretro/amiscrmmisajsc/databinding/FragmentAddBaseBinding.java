/*
 * Gives typed access to the eighteen views inside the fragment_add_base layout, among them a
 * TabLayout, two TabItem fields, a ViewPager, an ErrorView and a FrameLayout. inflate builds the
 * tree and passes its root to bind; bind can also be called on a root that already exists. bind
 * looks up each id in a fixed order and hands all the results to the private constructor, or
 * throws naming the first id it could not find. Each field is final and set once from that lookup.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentAddBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view under add_frame_layout must be a LinearLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout addFrameLayout;

  @NonNull
  public final BaseToolBarTextView bbvTitle;

  @NonNull
  public final BaseCaption1TextView bctLayout;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivIconLayout;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  /**
   * Typed as BaseSubHeaderTextView here, while the attachment binding's rl_cancel is a
   * RelativeLayout. Each binding searches only inside its own root, so the shared id name causes
   * no clash.
   */
  @NonNull
  public final BaseSubHeaderTextView rlCancel;

  @NonNull
  public final RelativeLayout rlOverLayFormlayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTypeFormlayout;

  /**
   * Like every field, this requires a view with the tabFirst id to be present below the root when
   * bind runs, or bind throws for this id.
   */
  @NonNull
  public final TabItem tabFirst;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabSecond;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPagerAdd;

  /**
   * Parameters are positional and must follow bind's argument order. tabFirst and tabSecond, and
   * likewise tvSave and tvSelect, share types, so swapping either pair compiles silently.
   */
  private FragmentAddBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addFrameLayout, @NonNull BaseToolBarTextView bbvTitle,
      @NonNull BaseCaption1TextView bctLayout, @NonNull FrameLayout frameLoading,
      @NonNull ImageView ivIconLayout, @NonNull RelativeLayout layoutToolbar,
      @NonNull ErrorView lnErrorView, @NonNull BaseSubHeaderTextView rlCancel,
      @NonNull RelativeLayout rlOverLayFormlayout, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTypeFormlayout, @NonNull TabItem tabFirst,
      @NonNull TabLayout tabLayout, @NonNull TabItem tabSecond, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvSelect, @NonNull View vLine, @NonNull ViewPager viewPagerAdd) {
    this.rootView = rootView;
    this.addFrameLayout = addFrameLayout;
    this.bbvTitle = bbvTitle;
    this.bctLayout = bctLayout;
    this.frameLoading = frameLoading;
    this.ivIconLayout = ivIconLayout;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.rlCancel = rlCancel;
    this.rlOverLayFormlayout = rlOverLayFormlayout;
    this.rlTitle = rlTitle;
    this.rlTypeFormlayout = rlTypeFormlayout;
    this.tabFirst = tabFirst;
    this.tabLayout = tabLayout;
    this.tabSecond = tabSecond;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
    this.vLine = vLine;
    this.viewPagerAdd = viewPagerAdd;
  }

  /**
   * Returns the exact root passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout attributes get no
   * parent to build params from.
   */
  @NonNull
  public static FragmentAddBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_base, parent, false);
    // The inflater never attaches, so the root is added here by hand. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. For example, if frameLoading is absent, add_frame_layout,
   * bbv_title and bct_layout resolve, the fourth lookup breaks with id set to R.id.frameLoading,
   * and the later ids go unchecked.
   */
  @NonNull
  public static FragmentAddBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the failing view when the block breaks;
      // preserve this order when inserting a view.
      id = R.id.add_frame_layout;
      LinearLayout addFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFrameLayout == null) {
        break missingId;
      }

      id = R.id.bbv_title;
      BaseToolBarTextView bbvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbvTitle == null) {
        break missingId;
      }

      id = R.id.bct_layout;
      BaseCaption1TextView bctLayout = ViewBindings.findChildViewById(rootView, id);
      if (bctLayout == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon_layout;
      ImageView ivIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLayout == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      // The lookup's result is cast to ErrorView, so a view with this id of another class throws
      // ClassCastException rather than breaking to the missing-id path.
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      BaseSubHeaderTextView rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_overLay_formlayout;
      RelativeLayout rlOverLayFormlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOverLayFormlayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type_formlayout;
      RelativeLayout rlTypeFormlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeFormlayout == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      TabItem tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TabItem tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager_add;
      ViewPager viewPagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAdd == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new FragmentAddBaseBinding((RelativeLayout) rootView, addFrameLayout, bbvTitle,
          bctLayout, frameLoading, ivIconLayout, layoutToolbar, lnErrorView, rlCancel,
          rlOverLayFormlayout, rlTitle, rlTypeFormlayout, tabFirst, tabLayout, tabSecond, tvSave,
          tvSelect, vLine, viewPagerAdd);
    }
    // Only reachable by a break, so id is always the first unresolved one; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
