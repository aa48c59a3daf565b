/*
 * Wraps the item_aggrengate layout in typed, final references. It is a LinearLayout row with a
 * name TextView, a price TextView, a content LinearLayout and a RelativeLayout. inflate builds the
 * tree and defers to bind, which resolves the four children by ID in field order and builds the
 * binding only when all are present. Otherwise bind throws a NullPointerException naming the first
 * absent ID.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemAggrengateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemAggrengateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnContent,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.lnContent = lnContent;
    this.rlSelect = rlSelect;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAggrengateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAggrengateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the view being attached. The addView below
    // attaches it only when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_aggrengate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAggrengateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched. For example, an absent tv_price leaves id as
    // R.id.tv_price when the break reaches the throw.
    missingId: {
      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ItemAggrengateBinding((LinearLayout) rootView, lnContent, rlSelect, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
