/*
 * Binds the item_demo layout: an input field with a title, an error caption, a remove control and
 * a content container. inflate creates the views and bind collects them. One field, lnItem, is not
 * looked up as a child; it is the root itself, so it and getRoot refer to the same view. Any other
 * missing child ends bind with an exception that names its id.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class ItemDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lnContentItem;

  /**
   * Holds the same LinearLayout object as rootView, set from the root in bind rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final RelativeLayout rlRemove;

  /**
   * tvError and tvTitle use the custom caption type, so the views with these ids must be
   * BaseCaption1TextView instances or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvTitle;

  /**
   * A plain View field; any view class with id view matches.
   */
  @NonNull
  public final View view;

  private ItemDemoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivRemove, @NonNull LinearLayout lnContentItem,
      @NonNull LinearLayout lnItem, @NonNull RelativeLayout rlRemove,
      @NonNull BaseCaption1TextView tvError, @NonNull BaseCaption1TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivRemove = ivRemove;
    this.lnContentItem = lnContentItem;
    this.lnItem = lnItem;
    this.rlRemove = rlRemove;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does that, using the layout
    // params built for the given parent.
    View root = inflater.inflate(R.layout.item_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Before each break, id is set to the id being searched. For example, if edt_input, iv_remove
    // and ln_content_item resolve but rl_remove does not, the exception names rl_remove.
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

      // The root itself serves as lnItem, so no lookup can fail here and id keeps its earlier
      // value. If the root is not a LinearLayout, the cast throws a ClassCastException at this
      // point, before the remaining lookups run.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and lnItem are passed as the same object, once as the root and once as a field.
      return new ItemDemoBinding((LinearLayout) rootView, edtInput, ivRemove, lnContentItem, lnItem,
          rlRemove, tvError, tvTitle, view);
    }
    // Only lookups that set id can reach this line, so the named id always belongs to a child that
    // was searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
