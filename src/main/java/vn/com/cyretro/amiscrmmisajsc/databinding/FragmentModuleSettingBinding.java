/*
 * Binds the views of the fragment_module_setting layout to typed final fields, with a
 * ConstraintLayout as root. Both inflate methods end in bind, which looks up twenty-four children
 * in a fixed order and takes one more field, layoutSetting, from the root itself. The first child
 * it cannot find makes bind throw a NullPointerException naming that id, so a returned binding has
 * every field set. The private constructor only stores what bind found.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentModuleSettingBinding implements ViewBinding {
  /**
   * Holds the same object as layoutSetting, since bind fills both from the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout layoutResetToDefault;

  /**
   * Not a separate child: it is the root view itself, so it duplicates getRoot under another name.
   */
  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final LinearLayoutCompat lnAvatarView;

  @NonNull
  public final LinearLayoutCompat lnDisplay;

  @NonNull
  public final LinearLayoutCompat lnFilter;

  @NonNull
  public final LinearLayoutCompat lnGroupBy;

  @NonNull
  public final LinearLayoutCompat lnSearch;

  @NonNull
  public final LinearLayoutCompat lnShowFieldName;

  @NonNull
  public final LinearLayoutCompat lnSort;

  @NonNull
  public final LinearLayout lnUseGroup;

  @NonNull
  public final SwitchButton swShowFieldName;

  @NonNull
  public final SwitchButton swUseGroup;

  @NonNull
  public final AppCompatTextView tvAvatarView;

  @NonNull
  public final BaseBodyTextView tvResetToDefault;

  @NonNull
  public final BaseToolBarTextView tvTitleToolbar;

  @NonNull
  public final AppCompatTextView tvValueDisplay;

  @NonNull
  public final AppCompatTextView tvValueFilter;

  @NonNull
  public final AppCompatTextView tvValueGroupBy;

  @NonNull
  public final AppCompatTextView tvValueSearch;

  @NonNull
  public final AppCompatTextView tvValueSort;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewTop;

  /**
   * Reachable only from bind, which has ensured every argument is non-null before calling.
   */
  private FragmentModuleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGuide, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout layoutResetToDefault, @NonNull ConstraintLayout layoutSetting,
      @NonNull ConstraintLayout layoutToolbar, @NonNull LinearLayoutCompat lnAvatarView,
      @NonNull LinearLayoutCompat lnDisplay, @NonNull LinearLayoutCompat lnFilter,
      @NonNull LinearLayoutCompat lnGroupBy, @NonNull LinearLayoutCompat lnSearch,
      @NonNull LinearLayoutCompat lnShowFieldName, @NonNull LinearLayoutCompat lnSort,
      @NonNull LinearLayout lnUseGroup, @NonNull SwitchButton swShowFieldName,
      @NonNull SwitchButton swUseGroup, @NonNull AppCompatTextView tvAvatarView,
      @NonNull BaseBodyTextView tvResetToDefault, @NonNull BaseToolBarTextView tvTitleToolbar,
      @NonNull AppCompatTextView tvValueDisplay, @NonNull AppCompatTextView tvValueFilter,
      @NonNull AppCompatTextView tvValueGroupBy, @NonNull AppCompatTextView tvValueSearch,
      @NonNull AppCompatTextView tvValueSort, @NonNull View vLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.ivBack = ivBack;
    this.layoutResetToDefault = layoutResetToDefault;
    this.layoutSetting = layoutSetting;
    this.layoutToolbar = layoutToolbar;
    this.lnAvatarView = lnAvatarView;
    this.lnDisplay = lnDisplay;
    this.lnFilter = lnFilter;
    this.lnGroupBy = lnGroupBy;
    this.lnSearch = lnSearch;
    this.lnShowFieldName = lnShowFieldName;
    this.lnSort = lnSort;
    this.lnUseGroup = lnUseGroup;
    this.swShowFieldName = swShowFieldName;
    this.swUseGroup = swUseGroup;
    this.tvAvatarView = tvAvatarView;
    this.tvResetToDefault = tvResetToDefault;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvValueDisplay = tvValueDisplay;
    this.tvValueFilter = tvValueFilter;
    this.tvValueGroupBy = tvValueGroupBy;
    this.tvValueSearch = tvValueSearch;
    this.tvValueSort = tvValueSort;
    this.vLine = vLine;
    this.viewTop = viewTop;
  }

  /**
   * Returns the view passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent-based layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back; parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_module_setting, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for roots from inflate or from elsewhere, as long as the root is a ConstraintLayout
   * containing every looked-up id among its descendants.
   */
  @NonNull
  public static FragmentModuleSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it, so only the first missing
    // view is reported. Example: if lnFilter were absent, btnGuide through lnDisplay are found,
    // layoutSetting is taken from the root, id holds R.id.lnFilter at the break, and the message
    // names lnFilter.
    missingId: {
      // Ids here mix snake_case and camelCase; btn_guide feeds the field btnGuide, so errors show
      // the layout id as written in the layout, not the field name.
      id = R.id.btn_guide;
      // A match of another class fails this typed assignment with ClassCastException rather than
      // producing null.
      ImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_reset_to_default;
      RelativeLayout layoutResetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetToDefault == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only below the root,
      // never the root itself, so no null check is needed. id is not updated here; no break can
      // occur before the next lookup overwrites it. A root that is a ViewGroup but not a
      // ConstraintLayout fails at this cast with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout layoutSetting = (ConstraintLayout) rootView;

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnAvatarView;
      LinearLayoutCompat lnAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (lnAvatarView == null) {
        break missingId;
      }

      id = R.id.lnDisplay;
      LinearLayoutCompat lnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lnDisplay == null) {
        break missingId;
      }

      id = R.id.lnFilter;
      LinearLayoutCompat lnFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnFilter == null) {
        break missingId;
      }

      id = R.id.lnGroupBy;
      LinearLayoutCompat lnGroupBy = ViewBindings.findChildViewById(rootView, id);
      if (lnGroupBy == null) {
        break missingId;
      }

      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.lnShowFieldName;
      LinearLayoutCompat lnShowFieldName = ViewBindings.findChildViewById(rootView, id);
      if (lnShowFieldName == null) {
        break missingId;
      }

      id = R.id.lnSort;
      LinearLayoutCompat lnSort = ViewBindings.findChildViewById(rootView, id);
      if (lnSort == null) {
        break missingId;
      }

      id = R.id.lnUseGroup;
      LinearLayout lnUseGroup = ViewBindings.findChildViewById(rootView, id);
      if (lnUseGroup == null) {
        break missingId;
      }

      id = R.id.swShowFieldName;
      // SwitchButton comes from an external library, so this id must be declared with that class,
      // or a subclass, in the layout.
      SwitchButton swShowFieldName = ViewBindings.findChildViewById(rootView, id);
      if (swShowFieldName == null) {
        break missingId;
      }

      id = R.id.swUseGroup;
      SwitchButton swUseGroup = ViewBindings.findChildViewById(rootView, id);
      if (swUseGroup == null) {
        break missingId;
      }

      id = R.id.tvAvatarView;
      AppCompatTextView tvAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_reset_to_default;
      BaseBodyTextView tvResetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvResetToDefault == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      BaseToolBarTextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvValueDisplay;
      AppCompatTextView tvValueDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDisplay == null) {
        break missingId;
      }

      id = R.id.tvValueFilter;
      AppCompatTextView tvValueFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFilter == null) {
        break missingId;
      }

      id = R.id.tvValueGroupBy;
      AppCompatTextView tvValueGroupBy = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGroupBy == null) {
        break missingId;
      }

      id = R.id.tvValueSearch;
      AppCompatTextView tvValueSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSearch == null) {
        break missingId;
      }

      id = R.id.tvValueSort;
      AppCompatTextView tvValueSort = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSort == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Like viewTop below, only presence matters for this plain View.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This cast repeats the one made for layoutSetting, which already succeeded, so it cannot
      // fail here.
      return new FragmentModuleSettingBinding((ConstraintLayout) rootView, btnGuide, ivBack,
          layoutResetToDefault, layoutSetting, layoutToolbar, lnAvatarView, lnDisplay, lnFilter,
          lnGroupBy, lnSearch, lnShowFieldName, lnSort, lnUseGroup, swShowFieldName, swUseGroup,
          tvAvatarView, tvResetToDefault, tvTitleToolbar, tvValueDisplay, tvValueFilter,
          tvValueGroupBy, tvValueSearch, tvValueSort, vLine, viewTop);
    }
    // Reached only through a break; id names the first lookup that returned null, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
