/*
 * Wraps the item_bottom_sheet_opportunity layout: a LinearLayout root and five child views, one of
 * them a CircleProgressView. Callers get an instance from inflate, which inflates and then binds,
 * or from bind on an existing root. bind resolves the ids in order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;

public final class ItemBottomSheetOpportunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLikeOrUnlike;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvChooseField;

  /**
   * Private: every instance comes from bind, after all five lookups succeed.
   */
  private ItemBottomSheetOpportunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLikeOrUnlike,
      @NonNull CircleProgressView progressBar, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvChooseField) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLikeOrUnlike = ivLikeOrUnlike;
    this.progressBar = progressBar;
    this.rlSelect = rlSelect;
    this.tvChooseField = tvChooseField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemBottomSheetOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_bottom_sheet_opportunity, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetOpportunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any null lookup jumps past the return to the error code, with id naming the failed lookup;
    // for example, a missing progress_bar leaves id as R.id.progress_bar.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_like_or_unlike;
      ImageView ivLikeOrUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeOrUnlike == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup casts to CircleProgressView on assignment, so a different view type
      // under progress_bar throws ClassCastException.
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_choose_field;
      TextView tvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseField == null) {
        break missingId;
      }

      return new ItemBottomSheetOpportunityBinding((LinearLayout) rootView, ivCheck, ivLikeOrUnlike,
          progressBar, rlSelect, tvChooseField);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
