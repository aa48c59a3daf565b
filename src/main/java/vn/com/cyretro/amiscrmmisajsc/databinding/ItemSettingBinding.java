/*
 * Gives typed access to the views of the item_setting layout: a RelativeLayout row with two image
 * views, two text views, two nested RelativeLayouts and a bottom line view. The inflate overloads
 * build the tree from R.layout.item_setting and delegate to bind. bind checks seven required
 * children by id, in field order, and stops at the first one missing, throwing a
 * NullPointerException with its resource name. The root itself is exposed as rlItem as well as
 * through getRoot.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout layoutSelect;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup, so its
   * id is never checked.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlMisaSupport;

  @NonNull
  public final TextView tvChooseField;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineBottomitem;

  /**
   * Receives views that bind has already checked for null; private access keeps that check from
   * being bypassed.
   */
  private ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivType, @NonNull RelativeLayout layoutSelect,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlMisaSupport,
      @NonNull TextView tvChooseField, @NonNull TextView tvTitle, @NonNull View vLineBottomitem) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivType = ivType;
    this.layoutSelect = layoutSelect;
    this.rlItem = rlItem;
    this.rlMisaSupport = rlMisaSupport;
    this.tvChooseField = tvChooseField;
    this.tvTitle = tvTitle;
    this.vLineBottomitem = vLineBottomitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that bind receives the inflated row, not the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: if iv_arrow_right and iv_type are found but layout_select is not, the block exits
      // with id equal to R.id.layout_select, and the later lookups never run.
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

      id = R.id.layout_select;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      // No id is assigned for this step, so a ClassCastException from a non-RelativeLayout root
      // carries no resource name.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_misa_support;
      RelativeLayout rlMisaSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlMisaSupport == null) {
        break missingId;
      }

      id = R.id.tv_choose_field;
      TextView tvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_bottomitem;
      View vLineBottomitem = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottomitem == null) {
        break missingId;
      }

      return new ItemSettingBinding((RelativeLayout) rootView, ivArrowRight, ivType, layoutSelect,
          rlItem, rlMisaSupport, tvChooseField, tvTitle, vLineBottomitem);
    }
    // Reached only by a break, so id is always the last id searched and the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
