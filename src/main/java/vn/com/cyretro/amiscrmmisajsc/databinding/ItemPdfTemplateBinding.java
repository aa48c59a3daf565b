/*
 * Binds a template list row: a LinearLayout root holding a favourite image, an inner LinearLayout
 * and two text views of custom label types. inflate creates the tree and passes it to bind. bind
 * resolves the four children in declaration order and builds a holder of final references. The
 * first missing id is reported in a NullPointerException.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class ItemPdfTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavourite;

  /**
   * lnItem is a child found by id, not the root; getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout lnItem;

  /**
   * tvDescription and tvName have different custom label types, and each must match its layout
   * declaration or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseSubHeaderTextView tvDescription;

  @NonNull
  public final BaseToolBarTextView tvName;

  private ItemPdfTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavourite,
      @NonNull LinearLayout lnItem, @NonNull BaseSubHeaderTextView tvDescription,
      @NonNull BaseToolBarTextView tvName) {
    this.rootView = rootView;
    this.ivFavourite = ivFavourite;
    this.lnItem = lnItem;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the row root for bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfTemplateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The order of checks is ivFavourite, lnItem, tvDescription, tvName, and the first null
    // decides the reported id.
    missingId: {
      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.lnItem;
      LinearLayout lnItem = ViewBindings.findChildViewById(rootView, id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      BaseSubHeaderTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      BaseToolBarTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ItemPdfTemplateBinding((LinearLayout) rootView, ivFavourite, lnItem, tvDescription,
          tvName);
    }
    // An id that these resources cannot name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
