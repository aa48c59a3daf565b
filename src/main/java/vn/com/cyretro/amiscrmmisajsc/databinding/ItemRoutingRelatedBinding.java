/*
 * Binds the item_routing_related layout: an inflate overload creates the view tree, and bind pulls
 * out the divider view, a CommonTextView and a TextView by ID. The root is kept as a
 * LinearLayoutCompat. bind stops at the first child it cannot find and throws a
 * NullPointerException that names that ID.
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public final class ItemRoutingRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View lineFull;

  @NonNull
  public final CommonTextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemRoutingRelatedBinding(@NonNull LinearLayoutCompat rootView, @NonNull View lineFull,
      @NonNull CommonTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineFull = lineFull;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutingRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutingRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_routing_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutingRelatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run in a fixed order, line_full, then tvContent, then tvTime, so a layout
    // missing both line_full and tvTime reports line_full.
    missingId: {
      id = R.id.line_full;
      View lineFull = ViewBindings.findChildViewById(rootView, id);
      if (lineFull == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The generic lookup is typed by the variable it is assigned to, so a view with this ID that
      // is not a CommonTextView causes a ClassCastException rather than the missing-view error.
      CommonTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise the cast throws.
      return new ItemRoutingRelatedBinding((LinearLayoutCompat) rootView, lineFull, tvContent,
          tvTime);
    }
    // Converts the last assigned ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
