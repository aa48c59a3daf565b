/*
 * Binds the item_bottom_sheet_check layout: a LinearLayout root and five named child views held in
 * public fields. Both inflate overloads pass the inflated root to bind, which looks up each id in
 * order and builds the instance only once all are found; the first absent one aborts with an
 * exception naming its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemBottomSheetCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout lnTitle;

  /**
   * Typed LinearLayout despite the rl prefix, matching the lookup of rl_item in bind; the call and
   * image bindings type that same id as RelativeLayout, so each binding fits only its own layout.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final BaseBodyTextView tvName;

  @NonNull
  public final BaseBodyTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemBottomSheetCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout lnTitle, @NonNull LinearLayout rlItem, @NonNull BaseBodyTextView tvName,
      @NonNull BaseBodyTextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lnTitle = lnTitle;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_bottom_sheet_check, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Exits on the first null: if iv_check is found but lnTitle is not, id ends as R.id.lnTitle
    // and the later three lookups are skipped.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseBodyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseBodyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBottomSheetCheckBinding((LinearLayout) rootView, ivCheck, lnTitle, rlItem,
          tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
