/*
 * Binds the item_sale_project layout. bind looks up a check icon and two text views by ID, and
 * both inflate overloads go through it. The RelativeLayout root is stored twice: as the private
 * field behind getRoot and as the public rootView field, so both refer to the same view. The first
 * missing ID makes bind throw a NullPointerException naming it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSaleProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A public alias of the root, set from the same reference as the private root field, not a
   * separately looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSaleProjectCode;

  @NonNull
  public final TextView tvSaleProjectName;

  private ItemSaleProjectBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rootView, @NonNull TextView tvSaleProjectCode,
      @NonNull TextView tvSaleProjectName) {
    this.rootView_ = rootView_;
    this.ivCheck = ivCheck;
    this.rootView = rootView;
    this.tvSaleProjectCode = tvSaleProjectCode;
    this.tvSaleProjectName = tvSaleProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private field, which is identical to the public rootView.
    return rootView_;
  }

  @NonNull
  public static ItemSaleProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the view is added afterwards and parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_sale_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleProjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it can never trigger the missing-view path; a root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvSaleProjectCode;
      TextView tvSaleProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProjectCode == null) {
        break missingId;
      }

      id = R.id.tvSaleProjectName;
      TextView tvSaleProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProjectName == null) {
        break missingId;
      }

      // The same rootView_ reference is passed for both the root and the public rootView
      // parameters.
      return new ItemSaleProjectBinding(rootView_, ivCheck, rootView_,
          tvSaleProjectCode, tvSaleProjectName);
    }
    // Resolves the ID left by the failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
