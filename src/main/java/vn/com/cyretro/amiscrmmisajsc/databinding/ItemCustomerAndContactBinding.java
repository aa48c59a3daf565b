/*
 * Binds the item_customer_and_contact layout, a LinearLayout root with a title, a field text, a
 * right-hand image and a bottom line. Inflation and binding are split: inflate creates the view
 * tree and bind checks and collects its six required children. The binding is immutable once
 * built, and getRoot hands back the same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemCustomerAndContactBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type; a root of any other class
   * never yields a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellTypeControlMultiline;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutBody;

  /**
   * Kept as plain View, so any view class with id line_bot satisfies the lookup.
   */
  @NonNull
  public final View lineBot;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerAndContactBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellTypeControlMultiline, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutBody, @NonNull View lineBot, @NonNull TextView tvField,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cellTypeControlMultiline = cellTypeControlMultiline;
    this.ivRight = ivRight;
    this.layoutBody = layoutBody;
    this.lineBot = lineBot;
    this.tvField = tvField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerAndContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerAndContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done separately below
    // only if requested.
    View root = inflater.inflate(R.layout.item_customer_and_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerAndContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed. For example, if
    // cell_type_control_multiline, iv_right and layout_body are found but line_bot is not, the
    // exception names line_bot.
    missingId: {
      id = R.id.cell_type_control_multiline;
      RelativeLayout cellTypeControlMultiline = ViewBindings.findChildViewById(rootView, id);
      if (cellTypeControlMultiline == null) {
        break missingId;
      }

      id = R.id.iv_right;
      // The lookup result is cast to the declared type, so a view with this id but a different
      // class throws a ClassCastException here rather than returning null.
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.line_bot;
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemCustomerAndContactBinding((LinearLayout) rootView, cellTypeControlMultiline,
          ivRight, layoutBody, lineBot, tvField, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
