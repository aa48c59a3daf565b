/*
 * Gives typed access to the seven named views of the item_bottom_sheet_image layout under its
 * LinearLayout root. inflate builds the layout and passes its root to bind, and bind may also be
 * called on a root inflated elsewhere. bind checks each id in order and creates the binding only
 * when all seven resolve; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemBottomSheetImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlChangeDisplay;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvChangeDisplay;

  @NonNull
  public final BaseBodyTextView tvName;

  /**
   * Reached only from bind, so all seven fields are non-null views.
   */
  private ItemBottomSheetImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGuide,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlChangeDisplay, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvChangeDisplay, @NonNull BaseBodyTextView tvName) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.rlChangeDisplay = rlChangeDisplay;
    this.rlItem = rlItem;
    this.tvChangeDisplay = tvChangeDisplay;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout root; the named fields all lie beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, which leaves the root's XML layout
   * params unresolved.
   */
  @NonNull
  public static ItemBottomSheetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_bottom_sheet_image, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // For example, if iv_icon is missing, btn_guide is found, id is set to R.id.iv_icon, the null
    // check breaks out, and the error names iv_icon.
    missingId: {
      id = R.id.btn_guide;
      ImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_change_display;
      RelativeLayout rlChangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeDisplay == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts implicitly; a view of another type
      // under rl_item throws ClassCastException rather than the missing-view error.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_change_display;
      TextView tvChangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseBodyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemBottomSheetImageBinding((LinearLayout) rootView, btnGuide, ivIcon, ivMore,
          rlChangeDisplay, rlItem, tvChangeDisplay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
