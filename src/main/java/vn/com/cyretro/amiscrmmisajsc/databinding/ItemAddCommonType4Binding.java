/*
 * Wraps the item_add_common_type4 layout in typed, final references to its title, text input,
 * error caption, remove control and bottom view. Both inflate overloads build the view tree and
 * pass it to bind, and callers that already hold an inflated view can call bind directly. bind
 * resolves every child by ID and hands them to the private constructor, so a returned binding
 * never holds a null view. If any child is absent, bind throws instead of returning.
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

public final class ItemAddCommonType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lnContentItem;

  /**
   * Not looked up: bind stores the root here, so lnItem and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final TextInputLayout tilInput;

  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvTitle;

  @NonNull
  public final View viewBottom;

  private ItemAddCommonType4Binding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivRemove, @NonNull LinearLayout lnContentItem,
      @NonNull LinearLayout lnItem, @NonNull RelativeLayout rlRemove,
      @NonNull TextInputLayout tilInput, @NonNull BaseCaption1TextView tvError,
      @NonNull BaseCaption1TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivRemove = ivRemove;
    this.lnContentItem = lnContentItem;
    this.lnItem = lnItem;
    this.rlRemove = rlRemove;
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
  public static ItemAddCommonType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCommonType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps it from
    // attaching. The root is then added by hand only on request, so the method always returns this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.item_add_common_type4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCommonType4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first absent view.
    // Lookups follow field order: if tv_error and tv_title were both absent, only tv_error would
    // be reported.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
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

      return new ItemAddCommonType4Binding((LinearLayout) rootView, edtInput, ivRemove,
          lnContentItem, lnItem, rlRemove, tilInput, tvError, tvTitle, viewBottom);
    }
    // Turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
