/*
 * Wraps the item_add_common_type5 layout, a LinearLayout root holding a checkbox, a RelativeLayout
 * and a caption text view, in typed, final references. inflate builds the tree and defers to bind.
 * bind resolves the three children by ID in field order and stops at the first absent one,
 * throwing a NullPointerException named after it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class ItemAddCommonType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCopy;

  /**
   * Declared as RelativeLayout, so the view under ln_content_item must be one; otherwise bind's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnContentItem;

  @NonNull
  public final LinearLayout lnItemType3;

  @NonNull
  public final BaseCaption1TextView tvContentBox;

  private ItemAddCommonType5Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCopy,
      @NonNull RelativeLayout lnContentItem, @NonNull LinearLayout lnItemType3,
      @NonNull BaseCaption1TextView tvContentBox) {
    this.rootView = rootView;
    this.cbCopy = cbCopy;
    this.lnContentItem = lnContentItem;
    this.lnItemType3 = lnItemType3;
    this.tvContentBox = tvContentBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCommonType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCommonType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by the addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_common_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCommonType5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_copy;
      CheckBox cbCopy = ViewBindings.findChildViewById(rootView, id);
      if (cbCopy == null) {
        break missingId;
      }

      id = R.id.ln_content_item;
      RelativeLayout lnContentItem = ViewBindings.findChildViewById(rootView, id);
      if (lnContentItem == null) {
        break missingId;
      }

      // The root doubles as lnItemType3 and is not searched for, since lookups skip the root
      // itself.
      LinearLayout lnItemType3 = (LinearLayout) rootView;

      id = R.id.tv_content_box;
      BaseCaption1TextView tvContentBox = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBox == null) {
        break missingId;
      }

      return new ItemAddCommonType5Binding((LinearLayout) rootView, cbCopy, lnContentItem,
          lnItemType3, tvContentBox);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
