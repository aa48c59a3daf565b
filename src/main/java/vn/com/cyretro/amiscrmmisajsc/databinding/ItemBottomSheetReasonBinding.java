/*
 * Holds the eight named child views of the item_bottom_sheet_reason layout, including a CheckBox,
 * under a RelativeLayout root. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the eight ids one after another and builds the binding
 * only if every lookup succeeds; otherwise it throws with the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemBottomSheetReasonBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only CheckBox here; the binding just holds it, so reading or changing its checked state is
   * left to callers.
   */
  @NonNull
  public final CheckBox cbReason;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleAccept;

  @NonNull
  public final TextView tvTitleReason;

  /**
   * Called only from bind once all eight views are found, so no field is null.
   */
  private ItemBottomSheetReasonBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbReason,
      @NonNull ImageView ivCheck, @NonNull ImageView ivReason,
      @NonNull RelativeLayout layoutSelect, @NonNull RelativeLayout rlTitle, @NonNull TextView tvName,
      @NonNull TextView tvTitleAccept, @NonNull TextView tvTitleReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.ivCheck = ivCheck;
    this.ivReason = ivReason;
    this.layoutSelect = layoutSelect;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvTitleAccept = tvTitleAccept;
    this.tvTitleReason = tvTitleReason;
  }

  /**
   * Returns the root RelativeLayout, the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its XML layout params unresolved.
   */
  @NonNull
  public static ItemBottomSheetReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back, not parent, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.item_bottom_sheet_reason, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Ids are checked in the order cb_reason, iv_check, iv_reason, layout_select, rl_title,
    // tv_name, tv_title_accept, tv_title_reason; if both iv_reason and tv_name are missing, only
    // iv_reason is reported.
    missingId: {
      id = R.id.cb_reason;
      CheckBox cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.layout_select;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_accept;
      TextView tvTitleAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccept == null) {
        break missingId;
      }

      id = R.id.tv_title_reason;
      TextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a RelativeLayout.
      return new ItemBottomSheetReasonBinding((RelativeLayout) rootView, cbReason, ivCheck,
          ivReason, layoutSelect, rlTitle, tvName, tvTitleAccept, tvTitleReason);
    }
    // The message gives the full resource name, such as one ending in id/cb_reason when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
