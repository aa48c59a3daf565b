/*
 * Turns the bottom_sheet_list_map layout into a binding that holds its RelativeLayout root, also
 * exposed as lnFitter, and the rcvAddress list. inflate passes the inflated root to bind, which
 * throws a NullPointerException naming the rcvAddress id when that view is not found below the
 * root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomSheetListMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnFitter;

  @NonNull
  public final RecyclerView rcvAddress;

  private BottomSheetListMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnFitter, @NonNull RecyclerView rcvAddress) {
    this.rootView = rootView;
    this.lnFitter = lnFitter;
    this.rcvAddress = rcvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. When attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_list_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup runs.
      RelativeLayout lnFitter = (RelativeLayout) rootView;

      id = R.id.rcvAddress;
      // This is the only lookup, so a missing-view message can only ever name this id.
      RecyclerView rcvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddress == null) {
        break missingId;
      }

      return new BottomSheetListMapBinding((RelativeLayout) rootView, lnFitter, rcvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
