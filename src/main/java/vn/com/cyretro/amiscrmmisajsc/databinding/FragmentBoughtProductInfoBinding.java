/*
 * Gives typed access to the views of the fragment_bought_product_info layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind looks up each
 * required child by resource id and stops at the first one absent, reporting its name in a
 * NullPointerException; otherwise it hands all views to the private constructor. One field,
 * lnProductInfo, is not a child but the root itself, so it and getRoot refer to the same object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentBoughtProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Same object as rootView. Changing its visibility, padding or children affects the whole
   * fragment view, not a nested section.
   */
  @NonNull
  public final RelativeLayout lnProductInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaleOrderQuantity;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsageUnit;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentBoughtProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSubHeaderTextView btnDone, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout lnProductInfo,
      @NonNull TextView tvAmount, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull TextView tvSaleOrderQuantity, @NonNull TextView tvTax, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvUsageUnit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.lnProductInfo = lnProductInfo;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvSaleOrderQuantity = tvSaleOrderQuantity;
    this.tvTax = tvTax;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUsageUnit = tvUsageUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params while ensuring bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bought_product_info, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtProductInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the first absent
    // view in this order. If btn_done is absent, the message names it and none of the text views
    // are searched.
    missingId: {
      // The ids btn_done, layout_back and layout_toolbar use snake case while their fields use
      // camel case. The field names do not match the layout ids letter for letter.
      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is reused for lnProductInfo instead of being searched for, so id is not updated
      // and no null check is needed. The cast throws ClassCastException for a non-RelativeLayout
      // root before any later lookup runs.
      RelativeLayout lnProductInfo = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSaleOrderQuantity;
      TextView tvSaleOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // The tvTitle field maps to the id tv_title, unlike the camel-case ids of the other text
      // views here. A rename on either side must keep this pairing.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUsageUnit;
      TextView tvUsageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageUnit == null) {
        break missingId;
      }

      // Only reached when all lookups succeed. The root is passed twice in effect, once as
      // rootView and once as lnProductInfo.
      return new FragmentBoughtProductInfoBinding((RelativeLayout) rootView, btnDone, layoutBack,
          layoutToolbar, lnProductInfo, tvAmount, tvDiscount, tvPrice, tvProductCode, tvProductName,
          tvSaleOrderQuantity, tvTax, tvTitle, tvTotal, tvUsageUnit);
    }
    // Reached only by a break. getResourceName converts the failing id to its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
