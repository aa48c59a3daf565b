/*
 * Gives typed access to the views of an order statistics block: three MSTextWidget entries, an
 * MSTitleV2 header, and eight text views under a LinearLayoutCompat root. inflate creates the
 * layout and passes the root to bind. bind resolves all twelve children by id in a fixed order and
 * returns the holder only if every one exists. Otherwise it throws with the resource name of the
 * first missing id. Callers then write into the fields directly; the holder keeps no other state.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.MSTextWidget;
import vn.com.cyretro.mspack.MSTitleV2;

/**
 * Class binding cho layout item_home_order_statistics
 */
public final class ItemHomeOrderStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three MSTextWidget fields are set from lookups by their own ids, like every other child,
   * so they share the same all-or-nothing rule in bind.
   */
  @NonNull
  public final MSTextWidget msDeliveryStatus;

  @NonNull
  public final MSTextWidget msPayStatus;

  @NonNull
  public final MSTextWidget msSaleOrder;

  @NonNull
  public final MSTitleV2 msTitle;

  /**
   * The eight text views form four pairs by name suffix (BalanceReceiptAmount, SaleOrderAmount,
   * SaleOrderAmountRecorded, TotalReceiptedAmount), with one tvPrice and one tvTitle view in each
   * pair. Each view is still looked up separately in bind.
   */
  @NonNull
  public final TextView tvPriceBalanceReceiptAmount;

  @NonNull
  public final TextView tvPriceSaleOrderAmount;

  @NonNull
  public final TextView tvPriceSaleOrderAmountRecorded;

  @NonNull
  public final TextView tvPriceTotalReceiptedAmount;

  @NonNull
  public final TextView tvTitleBalanceReceiptAmount;

  @NonNull
  public final TextView tvTitleSaleOrderAmount;

  @NonNull
  public final TextView tvTitleSaleOrderAmountRecorded;

  @NonNull
  public final TextView tvTitleTotalReceiptedAmount;

  /**
   * Twelve child views plus the root, in the order bind passes them. Any argument order that
   * differs from the field order would bind views to the wrong fields.
   */
  private ItemHomeOrderStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MSTextWidget msDeliveryStatus, @NonNull MSTextWidget msPayStatus,
      @NonNull MSTextWidget msSaleOrder, @NonNull MSTitleV2 msTitle,
      @NonNull TextView tvPriceBalanceReceiptAmount, @NonNull TextView tvPriceSaleOrderAmount,
      @NonNull TextView tvPriceSaleOrderAmountRecorded,
      @NonNull TextView tvPriceTotalReceiptedAmount,
      @NonNull TextView tvTitleBalanceReceiptAmount, @NonNull TextView tvTitleSaleOrderAmount,
      @NonNull TextView tvTitleSaleOrderAmountRecorded,
      @NonNull TextView tvTitleTotalReceiptedAmount) {
    this.rootView = rootView;
    this.msDeliveryStatus = msDeliveryStatus;
    this.msPayStatus = msPayStatus;
    this.msSaleOrder = msSaleOrder;
    this.msTitle = msTitle;
    this.tvPriceBalanceReceiptAmount = tvPriceBalanceReceiptAmount;
    this.tvPriceSaleOrderAmount = tvPriceSaleOrderAmount;
    this.tvPriceSaleOrderAmountRecorded = tvPriceSaleOrderAmountRecorded;
    this.tvPriceTotalReceiptedAmount = tvPriceTotalReceiptedAmount;
    this.tvTitleBalanceReceiptAmount = tvTitleBalanceReceiptAmount;
    this.tvTitleSaleOrderAmount = tvTitleSaleOrderAmount;
    this.tvTitleSaleOrderAmountRecorded = tvTitleSaleOrderAmountRecorded;
    this.tvTitleTotalReceiptedAmount = tvTitleTotalReceiptedAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_* attributes on the root are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_order_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order. A miss at any point skips the remaining ones, so if both
    // msPayStatus and tvPriceSaleOrderAmount are absent, only msPayStatus is reported.
    missingId: {
      id = R.id.msDeliveryStatus;
      MSTextWidget msDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (msDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.msPayStatus;
      MSTextWidget msPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (msPayStatus == null) {
        break missingId;
      }

      id = R.id.msSaleOrder;
      MSTextWidget msSaleOrder = ViewBindings.findChildViewById(rootView, id);
      if (msSaleOrder == null) {
        break missingId;
      }

      id = R.id.msTitle;
      // MSTitleV2 is assigned from the generic lookup. A different view class under R.id.msTitle
      // throws ClassCastException instead of reaching the missing-view path.
      MSTitleV2 msTitle = ViewBindings.findChildViewById(rootView, id);
      if (msTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceBalanceReceiptAmount;
      // Text views are matched by id only. Their content is not checked here, so empty text
      // passes.
      TextView tvPriceBalanceReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBalanceReceiptAmount == null) {
        break missingId;
      }

      id = R.id.tvPriceSaleOrderAmount;
      TextView tvPriceSaleOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSaleOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPriceSaleOrderAmountRecorded;
      TextView tvPriceSaleOrderAmountRecorded = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSaleOrderAmountRecorded == null) {
        break missingId;
      }

      id = R.id.tvPriceTotalReceiptedAmount;
      TextView tvPriceTotalReceiptedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalReceiptedAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleBalanceReceiptAmount;
      TextView tvTitleBalanceReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalanceReceiptAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleSaleOrderAmount;
      TextView tvTitleSaleOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSaleOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleSaleOrderAmountRecorded;
      TextView tvTitleSaleOrderAmountRecorded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSaleOrderAmountRecorded == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalReceiptedAmount;
      TextView tvTitleTotalReceiptedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalReceiptedAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all twelve lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new ItemHomeOrderStatisticsBinding((LinearLayoutCompat) rootView, msDeliveryStatus,
          msPayStatus, msSaleOrder, msTitle, tvPriceBalanceReceiptAmount, tvPriceSaleOrderAmount,
          tvPriceSaleOrderAmountRecorded, tvPriceTotalReceiptedAmount,
          tvTitleBalanceReceiptAmount, tvTitleSaleOrderAmount, tvTitleSaleOrderAmountRecorded,
          tvTitleTotalReceiptedAmount);
    }
    // id still holds the failed lookup, for example R.id.tvTitleSaleOrderAmount, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
