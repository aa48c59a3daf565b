/*
 * Binds the view_item_info_and_settings layout to typed fields: a RelativeLayout root holding a
 * LinearLayout, an arrow image and three text views. inflate produces the tree and hands it to
 * bind, which searches for five children by id and fails on the first one absent, reporting its
 * resource name. One field, layoutDisplayFields, is never searched for; it is the root itself, so
 * it and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ViewItemInfoAndSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout layoutDisplayFields;

  @NonNull
  public final TextView tvBellow;

  @NonNull
  public final BaseBodyTextView tvLeft;

  @NonNull
  public final BaseSubHeaderTextView tvRight;

  private ViewItemInfoAndSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout abc, @NonNull ImageView ivArrowRight,
      @NonNull RelativeLayout layoutDisplayFields, @NonNull TextView tvBellow,
      @NonNull BaseBodyTextView tvLeft, @NonNull BaseSubHeaderTextView tvRight) {
    this.rootView = rootView;
    this.abc = abc;
    this.ivArrowRight = ivArrowRight;
    this.layoutDisplayFields = layoutDisplayFields;
    this.tvBellow = tvBellow;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInfoAndSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInfoAndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. With attachToParent true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_item_info_and_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInfoAndSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // The root takes this role directly with no lookup, so no missing-view failure can come from
      // this step. The id left from iv_arrow_right is overwritten by the next lookup.
      RelativeLayout layoutDisplayFields = (RelativeLayout) rootView;

      id = R.id.tv_bellow;
      TextView tvBellow = ViewBindings.findChildViewById(rootView, id);
      if (tvBellow == null) {
        break missingId;
      }

      id = R.id.tv_left;
      // findChildViewById is generic, so the cast to BaseBodyTextView happens at this assignment.
      // A view with this id but of another class throws a ClassCastException instead of breaking
      // out.
      BaseBodyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BaseSubHeaderTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // layoutDisplayFields and the first argument are the same root, passed twice under two
      // names.
      return new ViewItemInfoAndSettingsBinding((RelativeLayout) rootView, abc, ivArrowRight,
          layoutDisplayFields, tvBellow, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
