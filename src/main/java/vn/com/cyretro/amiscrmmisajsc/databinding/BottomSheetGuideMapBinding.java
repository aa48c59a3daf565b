/*
 * Turns the bottom_sheet_guide_map layout into one object holding typed references to its views.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * required child by id in a fixed order, then either returns a binding holding all of them or
 * throws naming the first id it could not find. The root must be a RelativeLayout and is reachable
 * both through getRoot and as lnFitter. All references are set once in the private constructor and
 * never change.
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

public final class BottomSheetGuideMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivUpdateMap;

  @NonNull
  public final ImageView ivUpdateMap1;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnFitter;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final LinearLayout rlButtonControlLeft;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlGui;

  @NonNull
  public final RelativeLayout rlGui1;

  @NonNull
  public final RelativeLayout rlTransparent;

  @NonNull
  public final TextView tvDescLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument is non-null.
   */
  private BottomSheetGuideMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDismiss, @NonNull ImageView ivMap, @NonNull ImageView ivUpdateMap,
      @NonNull ImageView ivUpdateMap1, @NonNull RelativeLayout lnFitter,
      @NonNull RelativeLayout rl1, @NonNull LinearLayout rlButtonControlLeft,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlGui,
      @NonNull RelativeLayout rlGui1, @NonNull RelativeLayout rlTransparent,
      @NonNull TextView tvDescLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.ivMap = ivMap;
    this.ivUpdateMap = ivUpdateMap;
    this.ivUpdateMap1 = ivUpdateMap1;
    this.lnFitter = lnFitter;
    this.rl1 = rl1;
    this.rlButtonControlLeft = rlButtonControlLeft;
    this.rlContent = rlContent;
    this.rlGui = rlGui;
    this.rlGui1 = rlGui1;
    this.rlTransparent = rlTransparent;
    this.tvDescLeft = tvDescLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGuideMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGuideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_guide_map, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGuideMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup and falls through to the
    // throw. For example, if btn_dismiss is found but ivMap is not, the message names the ivMap
    // id, and later views are never checked.
    missingId: {
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivUpdateMap;
      ImageView ivUpdateMap = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateMap == null) {
        break missingId;
      }

      id = R.id.ivUpdateMap1;
      ImageView ivUpdateMap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateMap1 == null) {
        break missingId;
      }

      // Cast instead of looked up, so id is not changed here. A root that is not a RelativeLayout
      // throws ClassCastException at this point, after the four lookups above have succeeded.
      RelativeLayout lnFitter = (RelativeLayout) rootView;

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_button_control_left;
      LinearLayout rlButtonControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonControlLeft == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlGui;
      RelativeLayout rlGui = ViewBindings.findChildViewById(rootView, id);
      if (rlGui == null) {
        break missingId;
      }

      id = R.id.rlGui1;
      RelativeLayout rlGui1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGui1 == null) {
        break missingId;
      }

      id = R.id.rl_transparent;
      RelativeLayout rlTransparent = ViewBindings.findChildViewById(rootView, id);
      if (rlTransparent == null) {
        break missingId;
      }

      id = R.id.tv_desc_left;
      TextView tvDescLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetGuideMapBinding((RelativeLayout) rootView, btnDismiss, ivMap,
          ivUpdateMap, ivUpdateMap1, lnFitter, rl1, rlButtonControlLeft, rlContent, rlGui, rlGui1,
          rlTransparent, tvDescLeft, tvTitle);
    }
    // getResourceName gives the full name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
