/*
 * Wraps the item_add_common_type4_horizontal layout in typed, final references. It has the same
 * input, remove and error views as the type-4 item, plus the rl_content and rl_title containers,
 * all under a LinearLayout root. inflate builds the tree and defers to bind, which resolves each
 * child by ID and passes them to the private constructor. A binding is only returned when every
 * child was found, so its fields are never null. An absent child makes bind throw a
 * NullPointerException naming that ID.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class ItemAddCommonType4HorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lnContentItem;

  @NonNull
  public final LinearLayout lnItem;

  /**
   * The rl_content and rl_title containers are bound to RelativeLayout, so the layout must use
   * that class or a subclass under those IDs, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextInputLayout tilInput;

  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Private: instances come only from bind, after every looked-up child has been checked for null.
   */
  private ItemAddCommonType4HorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInput, @NonNull ImageView ivRemove,
      @NonNull LinearLayout lnContentItem, @NonNull LinearLayout lnItem,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlRemove,
      @NonNull RelativeLayout rlTitle, @NonNull TextInputLayout tilInput,
      @NonNull BaseCaption1TextView tvError, @NonNull BaseCaption1TextView tvTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivRemove = ivRemove;
    this.lnContentItem = lnContentItem;
    this.lnItem = lnItem;
    this.rlContent = rlContent;
    this.rlRemove = rlRemove;
    this.rlTitle = rlTitle;
    this.tilInput = tilInput;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCommonType4HorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCommonType4HorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply. Attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_common_type4_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCommonType4HorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id always holds the one being tried, so on the first null the
    // break leaves id pointing at it. For example, with rl_title absent, id is R.id.rl_title when
    // control reaches the throw.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ln_content_item;
      LinearLayout lnContentItem = ViewBindings.findChildViewById(rootView, id);
      if (lnContentItem == null) {
        break missingId;
      }

      // lnItem reuses the root instead of searching, since findChildViewById looks only below the
      // root.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.til_input;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      BaseCaption1TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseCaption1TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemAddCommonType4HorizontalBinding((LinearLayout) rootView, edtInput, ivRemove,
          lnContentItem, lnItem, rlContent, rlRemove, rlTitle, tilInput, tvError, tvTitle,
          viewBottom);
    }
    // The message ends with the resource name resolved from id, such as a package:id/rl_title
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
