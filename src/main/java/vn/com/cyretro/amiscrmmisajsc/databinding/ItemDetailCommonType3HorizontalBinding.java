/*
 * Wraps one inflated item_detail_common_type3_horizontal layout and holds typed references to its
 * root RelativeLayout and its required child views, so callers skip repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by id in a fixed
 * order and builds an instance only when every one is found. The root is also exposed a second
 * time as lnDetailType3.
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

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemDetailCommonType3HorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout layoutType3;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout lnDetailType3;

  @NonNull
  public final SwitchButton scControl;

  @NonNull
  public final TextView tvField;

  private ItemDetailCommonType3HorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout layoutType3,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout lnDetailType3,
      @NonNull SwitchButton scControl, @NonNull TextView tvField) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.layoutType3 = layoutType3;
    this.linearLayout = linearLayout;
    this.lnDetailType3 = lnDetailType3;
    this.scControl = scControl;
    this.tvField = tvField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommonType3HorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommonType3HorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while the branch below does the attaching, so the inflated root is what gets bound. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_detail_common_type3_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommonType3HorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_type3;
      RelativeLayout layoutType3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout lnDetailType3 = (RelativeLayout) rootView;

      id = R.id.sc_control;
      SwitchButton scControl = ViewBindings.findChildViewById(rootView, id);
      if (scControl == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      return new ItemDetailCommonType3HorizontalBinding((RelativeLayout) rootView, ivSwitch,
          layoutType3, linearLayout, lnDetailType3, scControl, tvField);
    }
    // This is reached only through break. For example, if only tv_field is absent, id is
    // R.id.tv_field and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
