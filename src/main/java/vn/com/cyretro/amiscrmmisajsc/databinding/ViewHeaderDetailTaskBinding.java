/*
 * Binds the view_header_detail_task layout to its LinearLayout root and three typed child
 * references. inflate builds the tree and passes it to bind, which looks up the icon, the customer
 * container and the owner text in that order. It throws on the first one missing, naming it by
 * resource name, and otherwise returns a binding whose fields are all non-null.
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

public final class ViewHeaderDetailTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLayoutCustomer;

  @NonNull
  public final TextView tvOwner;

  private ViewHeaderDetailTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlLayoutCustomer, @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlLayoutCustomer = rlLayoutCustomer;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters fit it. Attachment happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_detail_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDetailTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // When control leaves this block early, id holds the id of the lookup that failed. For
    // example, a missing tv_owner leaves R.id.tv_owner in id, and the message names it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_layout_customer;
      RelativeLayout rlLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutCustomer == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. Casting the root here means a root that is
      // not a LinearLayout fails with a ClassCastException.
      return new ViewHeaderDetailTaskBinding((LinearLayout) rootView, ivIcon, rlLayoutCustomer,
          tvOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
