/*
 * Wraps the item_related_type0 layout, a row with a title, two time labels, icons, divider and
 * content containers, and an attachment list of the project's RecycleViewWithoutScroll type.
 * inflate builds the tree and calls bind. bind resolves all thirteen required children by id,
 * checking them in declaration order. It either returns a fully populated instance or throws,
 * naming the first id it could not find. The instance holds view references only and no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewWithoutScroll;

public final class ItemRelatedType0Binding implements ViewBinding {
  /**
   * Private root of the row, exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutFather;

  @NonNull
  public final View lineFull;

  /**
   * Declared with the project's RecycleViewWithoutScroll type, so the lookup in bind assigns
   * straight to that class. A view with this id of another class would fail at that assignment.
   */
  @NonNull
  public final RecycleViewWithoutScroll rcvAttachment;

  /**
   * Both layoutFather and relativeLayout4 are RelativeLayouts looked up as children of the root.
   * Neither of them is the root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeTwo;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedType0Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull ImageView ivRight, @NonNull ImageView ivSmall,
      @NonNull LinearLayout layoutBody, @NonNull RelativeLayout layoutFather,
      @NonNull View lineFull, @NonNull RecycleViewWithoutScroll rcvAttachment,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDot, @NonNull TextView tvTimeOne, @NonNull TextView tvTimeTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.ivRight = ivRight;
    this.ivSmall = ivSmall;
    this.layoutBody = layoutBody;
    this.layoutFather = layoutFather;
    this.lineFull = lineFull;
    this.rcvAttachment = rcvAttachment;
    this.relativeLayout4 = relativeLayout4;
    this.rlContent = rlContent;
    this.tvDot = tvDot;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeTwo = tvTimeTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedType0Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller receives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent. The parent
    // is still passed so the root gets layout params suited to it. Attaching happens only below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_related_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so a break leaves id naming exactly the view that
   * was missing. Views found before that point are dropped.
   */
  @NonNull
  public static ItemRelatedType0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are absent. For
      // example, if iv_small and tv_title are both missing, the lookup breaks at iv_small and
      // never reaches tv_title.
      id = R.id.constrain;
      ConstraintLayout constrain = ViewBindings.findChildViewById(rootView, id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_father;
      RelativeLayout layoutFather = ViewBindings.findChildViewById(rootView, id);
      if (layoutFather == null) {
        break missingId;
      }

      id = R.id.line_full;
      View lineFull = ViewBindings.findChildViewById(rootView, id);
      if (lineFull == null) {
        break missingId;
      }

      id = R.id.rcv_attachment;
      // As with the other lookups, the result is assigned to the declared type. This check only
      // catches a missing view, not one of the wrong class.
      RecycleViewWithoutScroll rcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rcvAttachment == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time_two;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root is cast to RelativeLayout, so a root of any other
      // class makes bind throw ClassCastException.
      return new ItemRelatedType0Binding((RelativeLayout) rootView, constrain, ivRight, ivSmall,
          layoutBody, layoutFather, lineFull, rcvAttachment, relativeLayout4, rlContent, tvDot,
          tvTimeOne, tvTimeTwo, tvTitle);
    }
    // Reached only by a break. getResourceName turns the stored id into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the guarantee that every public field
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
