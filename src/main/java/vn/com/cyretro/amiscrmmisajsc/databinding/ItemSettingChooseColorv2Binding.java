/*
 * Binds the item_setting_choose_colorv2 layout: a RelativeLayout root with an ImageView, a
 * RecyclerView, a title and a divider view. inflate builds the tree and passes its root to bind,
 * which resolves the four children by id and throws a NullPointerException naming the first one
 * missing. It matches the item_setting_choose_color binding except for the layout it inflates and
 * for taking its line view from the viewDivider id instead of v_line_bottomitem.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSettingChooseColorv2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Only the view reference is held; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rcvColorTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemSettingChooseColorv2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivType, @NonNull RecyclerView rcvColorTheme, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rcvColorTheme = rcvColorTheme;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChooseColorv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChooseColorv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_choose_colorv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChooseColorv2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rcv_color_theme;
      RecyclerView rcvColorTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvColorTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The divider is looked up by viewDivider, so a layout that names its line v_line_bottomitem
      // fails here, and the message names viewDivider.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all lookups
      // have passed.
      return new ItemSettingChooseColorv2Binding((RelativeLayout) rootView, ivType, rcvColorTheme,
          tvTitle, viewDivider);
    }
    // id holds the id of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
