/*
 * Binds R.layout.layout_custom_marker_chart: a RelativeLayout root holding a CircleImageView
 * avatar, an rl_icon RelativeLayout and a BaseNoAvatarView. inflate loads the layout and defers to
 * bind. bind requires all three children by id before it builds the binding through the private
 * constructor. Unlike some sibling bindings, every field other than the root comes from a real
 * child lookup.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public final class LayoutCustomMarkerChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final BaseNoAvatarView viewNoAvatar;

  private LayoutCustomMarkerChartBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlIcon,
      @NonNull BaseNoAvatarView viewNoAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlIcon = rlIcon;
    this.viewNoAvatar = viewNoAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMarkerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomMarkerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with any parent used only for layout params, and then added
    // by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_marker_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomMarkerChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Checks ivAvatar, rl_icon, then viewNoAvatar, keeping the id of the first one that is absent
    // for the message below.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.viewNoAvatar;
      BaseNoAvatarView viewNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewNoAvatar == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException once all three children are found.
      return new LayoutCustomMarkerChartBinding((RelativeLayout) rootView, ivAvatar, rlIcon,
          viewNoAvatar);
    }
    // Turns the failing id into its package:id/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
