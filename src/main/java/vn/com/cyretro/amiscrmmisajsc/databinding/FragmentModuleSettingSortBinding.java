/*
 * Binds the views of the fragment_module_setting_sort layout to typed fields. These cover the back
 * control, the ascending and descending controls, a check area, a field list, a reset-to-default
 * row and the toolbar title. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a tree that already exists. bind resolves each of the nineteen child ids
 * in a fixed order and throws a NullPointerException naming the first one that is absent. The root
 * must be a ConstraintLayout and is stored both as the root and as layoutSetting.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

/**
 * All public fields are final and assigned once in the private constructor; there are no setters,
 * so a binding always reflects the tree given to bind.
 */
public final class FragmentModuleSettingSortBinding implements ViewBinding {
  /**
   * Root of the bound tree returned by getRoot; it is the same object held in layoutSetting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAsc and btnDesc are typed as ConstraintLayout rather than a button class, so listeners
   * attach to these containers; tvAsc and tvDesc are held as separate fields.
   */
  @NonNull
  public final ConstraintLayout btnAsc;

  @NonNull
  public final ConstraintLayout btnDesc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final RelativeLayout layoutResetToDefault;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvChooseField;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlToggle;

  /**
   * textView3 and textView4 are BaseSubHeaderTextView while textView7 is a plain TextView, so code
   * that needs the custom type must use these fields as declared.
   */
  @NonNull
  public final BaseSubHeaderTextView textView3;

  @NonNull
  public final BaseSubHeaderTextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAsc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BaseBodyTextView tvField;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final BaseToolBarTextView tvTitleToolbar;

  /**
   * Private so that every instance comes through bind, where each argument has already been
   * checked for null.
   */
  private FragmentModuleSettingSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAsc, @NonNull ConstraintLayout btnDesc, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull ConstraintLayout layoutBack,
      @NonNull LinearLayout layoutCheck, @NonNull RelativeLayout layoutResetToDefault,
      @NonNull ConstraintLayout layoutSetting, @NonNull ConstraintLayout layoutToolbar,
      @NonNull RecyclerView rcvChooseField, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout rlToggle, @NonNull BaseSubHeaderTextView textView3,
      @NonNull BaseSubHeaderTextView textView4, @NonNull TextView textView7, @NonNull TextView tvAsc,
      @NonNull TextView tvDesc, @NonNull BaseBodyTextView tvField, @NonNull TextView tvLine,
      @NonNull BaseToolBarTextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnAsc = btnAsc;
    this.btnDesc = btnDesc;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.layoutBack = layoutBack;
    this.layoutCheck = layoutCheck;
    this.layoutResetToDefault = layoutResetToDefault;
    this.layoutSetting = layoutSetting;
    this.layoutToolbar = layoutToolbar;
    this.rcvChooseField = rcvChooseField;
    this.relativeLayout2 = relativeLayout2;
    this.rlToggle = rlToggle;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvAsc = tvAsc;
    this.tvDesc = tvDesc;
    this.tvField = tvField;
    this.tvLine = tvLine;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleSettingSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleSettingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; attaching
    // is then done by hand below, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_module_setting_sort, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleSettingSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_asc;
      ConstraintLayout btnAsc = ViewBindings.findChildViewById(rootView, id);
      if (btnAsc == null) {
        break missingId;
      }

      id = R.id.btn_desc;
      ConstraintLayout btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_reset_to_default;
      RelativeLayout layoutResetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetToDefault == null) {
        break missingId;
      }

      // Not looked up by id because it is the root itself; the cast fails with ClassCastException
      // if rootView is not a ConstraintLayout, before layoutToolbar is checked.
      ConstraintLayout layoutSetting = (ConstraintLayout) rootView;

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_choose_field;
      RecyclerView rcvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseField == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_toggle;
      RelativeLayout rlToggle = ViewBindings.findChildViewById(rootView, id);
      if (rlToggle == null) {
        break missingId;
      }

      id = R.id.textView3;
      BaseSubHeaderTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      BaseSubHeaderTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_asc;
      TextView tvAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvAsc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_field;
      BaseBodyTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Last required child. If only this one is missing, every earlier lookup has succeeded and
      // the message names tv_title_toolbar.
      id = R.id.tv_title_toolbar;
      BaseToolBarTextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast for layoutSetting has
      // already succeeded.
      return new FragmentModuleSettingSortBinding((ConstraintLayout) rootView, btnAsc, btnDesc,
          ivBack, ivCheck, layoutBack, layoutCheck, layoutResetToDefault, layoutSetting,
          layoutToolbar, rcvChooseField, relativeLayout2, rlToggle, textView3, textView4, textView7,
          tvAsc, tvDesc, tvField, tvLine, tvTitleToolbar);
    }
    // Runs only after a break. id is the last value assigned before it, and getResourceName turns
    // it into a package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
