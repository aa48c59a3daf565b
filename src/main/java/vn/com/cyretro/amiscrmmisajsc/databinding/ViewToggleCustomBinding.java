/*
 * Binds the view_toggle_custom layout: inflate builds the tree and passes its root to bind. bind
 * finds two ConstraintLayouts and two TextViews by id and stores them next to the root
 * RelativeLayout. If a child is not found, no binding is made, and a NullPointerException names
 * the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewToggleCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnAsc;

  @NonNull
  public final ConstraintLayout btnDesc;

  @NonNull
  public final TextView tvAsc;

  @NonNull
  public final TextView tvDesc;

  /**
   * Reached only through bind, so each argument has already been checked to be non-null.
   */
  private ViewToggleCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnAsc, @NonNull ConstraintLayout btnDesc,
      @NonNull TextView tvAsc, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnAsc = btnAsc;
    this.btnDesc = btnDesc;
    this.tvAsc = tvAsc;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ViewToggleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root comes back and a non-null parent only gives it
    // LayoutParams; attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.view_toggle_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is btn_asc, btn_desc, tv_asc, tv_desc. With both btn_desc and tv_asc missing,
   * the message names btn_desc.
   */
  @NonNull
  public static ViewToggleCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_asc;
      ConstraintLayout btnAsc = ViewBindings.findChildViewById(rootView, id);
      if (btnAsc == null) {
        break missingId;
      }

      id = R.id.btn_desc;
      ConstraintLayout btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.tv_asc;
      TextView tvAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvAsc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewToggleCustomBinding((RelativeLayout) rootView, btnAsc, btnDesc, tvAsc, tvDesc);
    }
    // The resource name is read from the root view's resources, turning the numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
