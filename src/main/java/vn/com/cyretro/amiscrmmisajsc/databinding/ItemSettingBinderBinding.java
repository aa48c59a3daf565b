/*
 * Binds the item_setting_binder row: two image views, an MSSwitchButton, a main and a sub title
 * and a divider, all required children of a RelativeLayout root. Callers either use an inflate
 * overload or pass an existing view to bind. In both cases bind checks the six children in a fixed
 * order and throws a NullPointerException naming the first one absent. The root is stored twice,
 * privately as rootLayout for getRoot and publicly as rootView.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.MSSwitchButton;

public final class ItemSettingBinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final MSSwitchButton msSwitchButton;

  /**
   * Same object as rootLayout, despite the name. bind casts the root once for each field and never
   * looks it up by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build an instance, and each field comes from a lookup that
   * succeeded.
   */
  private ItemSettingBinderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconEnd,
      @NonNull MSSwitchButton msSwitchButton, @NonNull RelativeLayout rootView,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.ivIconEnd = ivIconEnd;
    this.msSwitchButton = msSwitchButton;
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Without a parent, the layout_* attributes on the layout's root get no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static ItemSettingBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // optional addView below does the attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order ivIcon, ivIconEnd, msSwitchButton, tvMainTitle, tvSubTitle,
      // viewDivider. id is updated before each one, so only the first missing view is reported and
      // later ones are not searched.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconEnd;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.msSwitchButton;
      MSSwitchButton msSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (msSwitchButton == null) {
        break missingId;
      }

      // Casting the root needs no id, so id is left as is. A root that is not a RelativeLayout
      // fails here with a ClassCastException, not the NullPointerException below.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSettingBinderBinding((RelativeLayout) rootView, ivIcon, ivIconEnd,
          msSwitchButton, rootView1, tvMainTitle, tvSubTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads Missing required view with ID: followed by the resource name. For example,
    // if only the switch is absent, the name ends in id/msSwitchButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
