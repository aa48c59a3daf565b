/*
 * Binds the item_header_object_conversion_common layout. inflate builds the tree. bind resolves
 * the check icon, two plain views, a nested RecyclerView, a RelativeLayout and a
 * BaseSubHeaderTextView by id. The private constructor keeps them in final fields. layoutHeader is
 * the root LinearLayout itself, not a looked-up descendant.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ItemHeaderObjectConversionCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Holds the same LinearLayout as the private rootView, so this field and getRoot are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View lineBot;

  @NonNull
  public final RecyclerView rcvBody;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Typed as the app's BaseSubHeaderTextView. A different view class under tv_header_object fails
   * with ClassCastException in bind, not with the missing-view message.
   */
  @NonNull
  public final BaseSubHeaderTextView tvHeaderObject;

  @NonNull
  public final View viewTop;

  private ItemHeaderObjectConversionCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout layoutHeader, @NonNull View lineBot,
      @NonNull RecyclerView rcvBody, @NonNull RelativeLayout rlItem,
      @NonNull BaseSubHeaderTextView tvHeaderObject, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutHeader = layoutHeader;
    this.lineBot = lineBot;
    this.rcvBody = rcvBody;
    this.rlItem = rlItem;
    this.tvHeaderObject = tvHeaderObject;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderObjectConversionCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderObjectConversionCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_header_object_conversion_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderObjectConversionCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On a break, id holds the first absent id in lookup order. If iv_check is missing, the root
    // cast below is never reached.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after iv_check was found.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.line_bot;
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      id = R.id.rcv_body;
      RecyclerView rcvBody = ViewBindings.findChildViewById(rootView, id);
      if (rcvBody == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_header_object;
      BaseSubHeaderTextView tvHeaderObject = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderObject == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // layoutHeader and the first argument are the same object.
      return new ItemHeaderObjectConversionCommonBinding((LinearLayout) rootView, ivCheck,
          layoutHeader, lineBot, rcvBody, rlItem, tvHeaderObject, viewTop);
    }
    // Only one id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
