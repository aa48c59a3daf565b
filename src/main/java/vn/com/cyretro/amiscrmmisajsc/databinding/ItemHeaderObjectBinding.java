/*
 * Wraps one inflated header row, holding typed references to its image, text, progress, list and
 * container views so callers can reach them without repeated lookups. Control runs from inflate to
 * bind to the private constructor. inflate builds the view tree from R.layout.item_header_object.
 * bind finds each required descendant by id and stops at the first one that is absent. The
 * constructor stores the results in final fields, so a holder stays tied to the one view tree it
 * was bound to.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;

public final class ItemHeaderObjectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as lnHeader, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivInfoStage;

  /**
   * Typed as the app's CircleProgressView. The assignment in bind checks this type, so a view of
   * another class under iv_process throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleProgressView ivProcess;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivStatusStage;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final View lineBot;

  /**
   * Not found by lookup: it refers to the root view itself, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnPromotion;

  @NonNull
  public final LinearLayout lnPromotionRoot;

  @NonNull
  public final RecyclerView rcvBody;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlItemHeader;

  @NonNull
  public final RelativeLayout rlSaleOrderDiscount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeaderObject;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionEdit;

  @NonNull
  public final TextView tvSaleOrderDiscountTotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null. The constructor only stores references and checks nothing itself.
   */
  private ItemHeaderObjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBarCode, @NonNull ImageView ivInfoStage,
      @NonNull CircleProgressView ivProcess, @NonNull ImageView ivPromotion,
      @NonNull ImageView ivRight, @NonNull ImageView ivStatusStage,
      @NonNull RelativeLayout layoutHeader, @NonNull View lineBot, @NonNull LinearLayout lnHeader,
      @NonNull LinearLayout lnPromotion, @NonNull LinearLayout lnPromotionRoot,
      @NonNull RecyclerView rcvBody, @NonNull RelativeLayout rlAddProduct,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlItemHeader,
      @NonNull RelativeLayout rlSaleOrderDiscount, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvHeaderObject, @NonNull TextView tvName,
      @NonNull TextView tvPromotion, @NonNull TextView tvPromotionEdit,
      @NonNull TextView tvSaleOrderDiscountTotal, @NonNull TextView tvTax,
      @NonNull View viewHeader, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivBarCode = ivBarCode;
    this.ivInfoStage = ivInfoStage;
    this.ivProcess = ivProcess;
    this.ivPromotion = ivPromotion;
    this.ivRight = ivRight;
    this.ivStatusStage = ivStatusStage;
    this.layoutHeader = layoutHeader;
    this.lineBot = lineBot;
    this.lnHeader = lnHeader;
    this.lnPromotion = lnPromotion;
    this.lnPromotionRoot = lnPromotionRoot;
    this.rcvBody = rcvBody;
    this.rlAddProduct = rlAddProduct;
    this.rlDiscount = rlDiscount;
    this.rlItemHeader = rlItemHeader;
    this.rlSaleOrderDiscount = rlSaleOrderDiscount;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvHeaderObject = tvHeaderObject;
    this.tvName = tvName;
    this.tvPromotion = tvPromotion;
    this.tvPromotionEdit = tvPromotionEdit;
    this.tvSaleOrderDiscountTotal = tvSaleOrderDiscountTotal;
    this.tvTax = tvTax;
    this.viewHeader = viewHeader;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params resolved against a container. Use
    // the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, while the parent still supplies layout params. Attaching is then done by
    // hand; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_header_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was just attached, since every lookup
    // searches under the root.
    return bind(root);
  }

  @NonNull
  public static ItemHeaderObjectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one jump target: the error path after it.
    // Reaching the block's end is impossible, because success returns from inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest absent id
      // is reported. For example, with iv_arrow and tv_tax both missing, id still holds
      // R.id.iv_arrow at the break.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBarCode;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.iv_info_stage;
      ImageView ivInfoStage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStage == null) {
        break missingId;
      }

      id = R.id.iv_process;
      // findChildViewById is generic, so the check against CircleProgressView happens at this
      // assignment.
      CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_status_stage;
      ImageView ivStatusStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusStage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.line_bot;
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException here, but only after the ten lookups above have succeeded.
      LinearLayout lnHeader = (LinearLayout) rootView;

      id = R.id.lnPromotion;
      LinearLayout lnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lnPromotion == null) {
        break missingId;
      }

      id = R.id.lnPromotionRoot;
      LinearLayout lnPromotionRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnPromotionRoot == null) {
        break missingId;
      }

      id = R.id.rcv_body;
      RecyclerView rcvBody = ViewBindings.findChildViewById(rootView, id);
      if (rcvBody == null) {
        break missingId;
      }

      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_item_header;
      RelativeLayout rlItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHeader == null) {
        break missingId;
      }

      id = R.id.rlSaleOrderDiscount;
      RelativeLayout rlSaleOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleOrderDiscount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_header_object;
      TextView tvHeaderObject = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderObject == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvPromotionEdit;
      TextView tvPromotionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionEdit == null) {
        break missingId;
      }

      id = R.id.tvSaleOrderDiscountTotal;
      TextView tvSaleOrderDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderDiscountTotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as lnHeader, so both fields point to the same
      // LinearLayout. Every other argument is non-null by this point.
      return new ItemHeaderObjectBinding((LinearLayout) rootView, ivAdd, ivArrow, ivBarCode,
          ivInfoStage, ivProcess, ivPromotion, ivRight, ivStatusStage, layoutHeader, lineBot,
          lnHeader, lnPromotion, lnPromotionRoot, rcvBody, rlAddProduct, rlDiscount, rlItemHeader,
          rlSaleOrderDiscount, tvCount, tvDiscount, tvHeaderObject, tvName, tvPromotion,
          tvPromotionEdit, tvSaleOrderDiscountTotal, tvTax, viewHeader, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into a "package:id/name"
    // string for the message, ending in "id/iv_arrow" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
