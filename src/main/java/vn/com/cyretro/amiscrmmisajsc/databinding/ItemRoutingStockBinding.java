/*
 * Wraps the views of the item_routing_stock layout, which combine a header section, a content
 * section and an embedded RecyclerView. Both inflate overloads route through bind. bind looks up
 * eighteen children by ID in a fixed order, takes lnHeader directly from the root, and builds the
 * binding through the private constructor. Because lnHeader and the returned root are the same
 * LinearLayout, changing one of them affects the other. Any missing ID stops bind with a
 * NullPointerException that carries that ID's resource name, and no partly filled binding is ever
 * returned.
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

public final class ItemRoutingStockBinding implements ViewBinding {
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
   * Typed as CircleProgressView, so the view found under iv_process must be that class or one of
   * its subclasses, or bind fails on the assignment.
   */
  @NonNull
  public final CircleProgressView ivProcess;

  @NonNull
  public final ImageView ivStatusStage;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final View lineBot;

  @NonNull
  public final LinearLayout lnContent;

  /**
   * Not a separate child: bind stores the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout lnHeader;

  /**
   * This binding only holds the reference; it sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rcvBody;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlItemHeader;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeaderObject;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewTop;

  private ItemRoutingStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBarCode, @NonNull ImageView ivInfoStage,
      @NonNull CircleProgressView ivProcess, @NonNull ImageView ivStatusStage,
      @NonNull RelativeLayout layoutHeader, @NonNull View lineBot, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnHeader, @NonNull RecyclerView rcvBody,
      @NonNull RelativeLayout rlAddProduct, @NonNull RelativeLayout rlItemHeader,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvCount,
      @NonNull TextView tvHeaderObject, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivBarCode = ivBarCode;
    this.ivInfoStage = ivInfoStage;
    this.ivProcess = ivProcess;
    this.ivStatusStage = ivStatusStage;
    this.layoutHeader = layoutHeader;
    this.lineBot = lineBot;
    this.lnContent = lnContent;
    this.lnHeader = lnHeader;
    this.rcvBody = rcvBody;
    this.rlAddProduct = rlAddProduct;
    this.rlItemHeader = rlItemHeader;
    this.rlSelect = rlSelect;
    this.tvCount = tvCount;
    this.tvHeaderObject = tvHeaderObject;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutingStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation, and the view is added manually only when
    // attachToParent is true; in that case a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_routing_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutingStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each check breaks out of this block with id set to the ID being checked, so the code below
    // the block always reports the first ID in this order that is absent.
    missingId: {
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
      CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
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

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      // lnHeader needs no lookup and no null check because it is the root itself; this step cannot
      // take the missing-view path, and id keeps the value R.id.ln_content while it runs.
      LinearLayout lnHeader = (LinearLayout) rootView;

      id = R.id.rcv_body;
      // Like every lookup here, this is typed by its variable, so a view with this ID that is not
      // a RecyclerView would fail with a cast error instead of the missing-view message.
      RecyclerView rcvBody = ViewBindings.findChildViewById(rootView, id);
      if (rcvBody == null) {
        break missingId;
      }

      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_item_header;
      RelativeLayout rlItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHeader == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header_object;
      TextView tvHeaderObject = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderObject == null) {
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

      // This is the last lookup; only when view_top is also present does control reach the
      // constructor below.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and is also passed again as lnHeader, so both
      // references point to the same view.
      return new ItemRoutingStockBinding((LinearLayout) rootView, ivAdd, ivArrow, ivBarCode,
          ivInfoStage, ivProcess, ivStatusStage, layoutHeader, lineBot, lnContent, lnHeader,
          rcvBody, rlAddProduct, rlItemHeader, rlSelect, tvCount, tvHeaderObject, tvName, tvPrice,
          viewTop);
    }
    // id still holds the ID of the lookup that returned null; its resource name becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
