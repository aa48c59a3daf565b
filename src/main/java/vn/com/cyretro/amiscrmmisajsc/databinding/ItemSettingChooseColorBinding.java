/*
 * Provides typed references to the item_setting_choose_color layout: a RelativeLayout root holding
 * an ImageView, a RecyclerView, a title and a bottom line view. inflate builds the tree and hands
 * its root to bind. bind finds the four children by id and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id.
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

public final class ItemSettingChooseColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it here, so the caller
   * must attach them before items show.
   */
  @NonNull
  public final RecyclerView rcvColorTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineBottomitem;

  private ItemSettingChooseColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivType, @NonNull RecyclerView rcvColorTheme, @NonNull TextView tvTitle,
      @NonNull View vLineBottomitem) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rcvColorTheme = rcvColorTheme;
    this.tvTitle = tvTitle;
    this.vLineBottomitem = vLineBottomitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment happens through addView so the layout
    // root is what bind receives. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_setting_choose_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChooseColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks: iv_type, rcv_color_theme, tv_title, v_line_bottomitem. For example, with
      // only tv_title absent, id ends as R.id.tv_title.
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

      id = R.id.v_line_bottomitem;
      View vLineBottomitem = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottomitem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after all four lookups have succeeded.
      return new ItemSettingChooseColorBinding((RelativeLayout) rootView, ivType, rcvColorTheme,
          tvTitle, vLineBottomitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message comes from the id left by the failing step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
