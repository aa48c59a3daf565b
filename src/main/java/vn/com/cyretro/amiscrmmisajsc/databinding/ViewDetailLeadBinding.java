/*
 * Gives typed access to the four child views of the view_detail_lead layout under its LinearLayout
 * root. inflate builds the tree from the resource and passes the root to bind. bind looks up each
 * child by id in a fixed order and returns a binding only when all are present; otherwise it
 * throws with the name of the first missing id.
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

public final class ViewDetailLeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout the constraintLayout4 id must resolve to a RelativeLayout, while the invoice
   * request layout needs a LinearLayout there; the field type is what counts.
   */
  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final TextView tvNameOwner;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerText;

  private ViewDetailLeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout constraintLayout4, @NonNull TextView tvNameOwner,
      @NonNull TextView tvOwner, @NonNull TextView tvOwnerText) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.tvNameOwner = tvNameOwner;
    this.tvOwner = tvOwner;
    this.tvOwnerText = tvOwnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned view is the layout's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailLeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The check order decides which id the error names. If both tv_owner and tv_owner_text are
    // missing, the break happens at tv_owner, and tv_owner_text is never looked up.
    missingId: {
      id = R.id.constraintLayout4;
      RelativeLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_name_owner;
      TextView tvNameOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_text;
      TextView tvOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ViewDetailLeadBinding((LinearLayout) rootView, constraintLayout4, tvNameOwner,
          tvOwner, tvOwnerText);
    }
    // Converts the last id tried into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
