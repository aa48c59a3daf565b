/*
 * Binds the item_product_style layout, the largest holder here with ten public view references: an
 * EditText, two ImageViews, layouts for content, click and remove areas, two BaseCaption1TextView
 * captions and a plain View. inflate creates the tree and delegates to bind, which resolves nine
 * children by id in a fixed order and reuses the root as lnItem. Binding either yields a holder
 * with every field set or throws a NullPointerException naming the first id not found.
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

public final class ItemProductStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSearchTaxCode;

  @NonNull
  public final LinearLayout lnContentItem;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final LinearLayout rlRemove;

  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvTitle;

  /**
   * Declared as a plain View, so any view type carrying view_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  private ItemProductStyleBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSearchTaxCode,
      @NonNull LinearLayout lnContentItem, @NonNull LinearLayout lnItem,
      @NonNull RelativeLayout rlClick, @NonNull LinearLayout rlRemove,
      @NonNull BaseCaption1TextView tvError, @NonNull BaseCaption1TextView tvTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivRemove = ivRemove;
    this.ivSearchTaxCode = ivSearchTaxCode;
    this.lnContentItem = lnContentItem;
    this.lnItem = lnItem;
    this.rlClick = rlClick;
    this.rlRemove = rlRemove;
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
  public static ItemProductStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false; parent, if given, only shapes the layout
    // params until addView below runs.
    View root = inflater.inflate(R.layout.item_product_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so after a break id names the failure; if
    // tv_error is missing but the earlier children exist, the message names tv_error even when
    // later ones are missing too.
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

      id = R.id.iv_search_taxCode;
      ImageView ivSearchTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTaxCode == null) {
        break missingId;
      }

      id = R.id.ln_content_item;
      LinearLayout lnContentItem = ViewBindings.findChildViewById(rootView, id);
      if (lnContentItem == null) {
        break missingId;
      }

      // The root is reused as lnItem rather than searched for.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      // rlRemove is typed as a LinearLayout, so the view with id rl_remove must be one; any other
      // type fails here with ClassCastException.
      LinearLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed.
      return new ItemProductStyleBinding((LinearLayout) rootView, edtInput, ivRemove,
          ivSearchTaxCode, lnContentItem, lnItem, rlClick, rlRemove, tvError, tvTitle, viewBottom);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
