/*
 * Binds the item_setting_line row: a RelativeLayout root with two image views, a plain TextView
 * and a BaseBodyTextView title. The inflate overloads build the tree and call bind. bind resolves
 * the four children by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemSettingLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivType;

  /**
   * A plain TextView, unlike tvTitle, so any TextView subclass with id tv_choose_field satisfies
   * the lookup.
   */
  @NonNull
  public final TextView tvChooseField;

  /**
   * Must be a BaseBodyTextView or subclass in the layout, or bind throws a ClassCastException when
   * assigning the lookup result.
   */
  @NonNull
  public final BaseBodyTextView tvTitle;

  private ItemSettingLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivType,
      @NonNull TextView tvChooseField, @NonNull BaseBodyTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivType = ivType;
    this.tvChooseField = tvChooseField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root; addView below attaches it on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks: iv_arrow_right, iv_type, tv_choose_field, tv_title. For example, if only
      // tv_choose_field is missing, the message names it and tv_title is not searched.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_choose_field;
      TextView tvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseBodyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws a ClassCastException here, after
      // every child lookup has succeeded.
      return new ItemSettingLineBinding((RelativeLayout) rootView, ivArrowRight, ivType,
          tvChooseField, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that the failing step assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
