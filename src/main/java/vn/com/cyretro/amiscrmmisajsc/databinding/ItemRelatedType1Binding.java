/*
 * Wraps the item_related_type1 layout, a LinearLayout row with an attachment icon, a divider, a
 * container and two text views, and exposes them as typed fields. inflate builds the tree and
 * hands the root to bind. bind finds each of the five children by id in a fixed order, then passes
 * them with the cast root to the private constructor.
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

public final class ItemRelatedType1Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachment;

  /**
   * line is a plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlFatherLayout;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttachment,
      @NonNull View line, @NonNull RelativeLayout rlFatherLayout, @NonNull TextView tvCreateBy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.line = line;
    this.rlFatherLayout = rlFatherLayout;
    this.tvCreateBy = tvCreateBy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_related_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child that is absent. For example, with both line and tv_create_by missing,
   * only line is reported because it is checked earlier.
   */
  @NonNull
  public static ItemRelatedType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_father_layout;
      RelativeLayout rlFatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFatherLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_by;
      TextView tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ItemRelatedType1Binding((LinearLayout) rootView, ivAttachment, line,
          rlFatherLayout, tvCreateBy, tvTitle);
    }
    // id still holds the id whose lookup returned null, because each step sets id before
    // searching. The resulting name identifies the missing view in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
