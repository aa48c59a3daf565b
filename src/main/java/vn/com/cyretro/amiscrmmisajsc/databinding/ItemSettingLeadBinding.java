/*
 * Holds typed views of the item_setting_lead layout: a RelativeLayout root containing an
 * ImageView, a nested RelativeLayout and a BaseBodyTextView title. inflate creates the tree and
 * passes the root to bind. bind looks up the three children in order and returns the binding only
 * if all exist, otherwise it throws a NullPointerException naming the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemSettingLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * Typed as BaseBodyTextView, so the tv_title view in this layout must be that class or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BaseBodyTextView tvTitle;

  private ItemSettingLeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull RelativeLayout rlSetting, @NonNull BaseBodyTextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rlSetting = rlSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment happens through addView so bind gets the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order iv_type, rl_setting, tv_title. If rl_setting is absent, id stays
      // R.id.rl_setting and tv_title is never searched.
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseBodyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSettingLeadBinding((RelativeLayout) rootView, ivType, rlSetting, tvTitle);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
