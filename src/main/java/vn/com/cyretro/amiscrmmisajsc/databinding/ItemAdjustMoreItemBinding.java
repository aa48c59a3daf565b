/*
 * Wraps the item_adjust_more_item layout in typed, final references. It is a CardView holding an
 * icon and text for the module, plus two LinearLayout containers, each paired with an icon.
 * inflate builds the tree and defers to bind, which resolves all six children by their camelCase
 * IDs and passes them to the private constructor. Every lookup is checked before construction, so
 * the fields are never null. The first absent child aborts bind with a NullPointerException naming
 * it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemAdjustMoreItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings' roots, this root is a CardView, so getRoot returns CardView and
   * bind casts the root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final LinearLayout viewMore;

  @NonNull
  public final LinearLayout viewPin;

  private ItemAdjustMoreItemBinding(@NonNull CardView rootView, @NonNull ImageView ivModule,
      @NonNull ImageView ivMore, @NonNull ImageView ivPin, @NonNull TextView tvModule,
      @NonNull LinearLayout viewMore, @NonNull LinearLayout viewPin) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.ivMore = ivMore;
    this.ivPin = ivPin;
    this.tvModule = tvModule;
    this.viewMore = viewMore;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below attaches it when requested, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_adjust_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching below the root. A null result breaks
    // straight to the throw with that ID, so later lookups are skipped: if ivPin is absent,
    // tvModule, viewMore and viewPin are never searched.
    missingId: {
      id = R.id.ivModule;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvModule;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.viewMore;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewPin;
      LinearLayout viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      return new ItemAdjustMoreItemBinding((CardView) rootView, ivModule, ivMore, ivPin, tvModule,
          viewMore, viewPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
