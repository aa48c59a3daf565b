/*
 * Holds direct references to the views of the item_home_overview_binder layout: a
 * LinearLayoutCompat root, four MSCardView children and one MSTitleV2. Callers can inflate the
 * layout with either inflate overload, or pass a root that is already inflated to bind. Both
 * routes end in bind. bind looks up each child by id and either builds the holder or throws,
 * naming the first id it could not find. Once the holder is built, every public field is final and
 * non-null, so callers can read the fields without checks.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.MSCardView;
import vn.com.cyretro.mspack.MSTitleV2;

public final class ItemHomeOverviewBinderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayoutCompat
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MSCardView cardAccountNew;

  @NonNull
  public final MSCardView cardAccountPurchased;

  @NonNull
  public final MSCardView cardActivity;

  @NonNull
  public final MSCardView cardSaleOrder;

  @NonNull
  public final MSTitleV2 msTitle;

  private ItemHomeOverviewBinderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MSCardView cardAccountNew, @NonNull MSCardView cardAccountPurchased,
      @NonNull MSCardView cardActivity, @NonNull MSCardView cardSaleOrder,
      @NonNull MSTitleV2 msTitle) {
    this.rootView = rootView;
    this.cardAccountNew = cardAccountNew;
    this.cardAccountPurchased = cardAccountPurchased;
    this.cardActivity = cardActivity;
    this.cardSaleOrder = cardSaleOrder;
    this.msTitle = msTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOverviewBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOverviewBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and that root is what bind expects. The parent is still passed so its layout
    // params apply. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_overview_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOverviewBinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw below
    // while id still names the missing view. Views are checked in declaration order, so if both
    // cardActivity and msTitle are absent, only cardActivity is reported.
    missingId: {
      id = R.id.cardAccountNew;
      MSCardView cardAccountNew = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountNew == null) {
        break missingId;
      }

      id = R.id.cardAccountPurchased;
      MSCardView cardAccountPurchased = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountPurchased == null) {
        break missingId;
      }

      id = R.id.cardActivity;
      MSCardView cardActivity = ViewBindings.findChildViewById(rootView, id);
      if (cardActivity == null) {
        break missingId;
      }

      id = R.id.cardSaleOrder;
      MSCardView cardSaleOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardSaleOrder == null) {
        break missingId;
      }

      id = R.id.msTitle;
      MSTitleV2 msTitle = ViewBindings.findChildViewById(rootView, id);
      if (msTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ItemHomeOverviewBinderBinding((LinearLayoutCompat) rootView, cardAccountNew,
          cardAccountPurchased, cardActivity, cardSaleOrder, msTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
