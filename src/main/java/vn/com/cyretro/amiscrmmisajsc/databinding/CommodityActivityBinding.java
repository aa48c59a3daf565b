/*
 * Binds the commodity_activity layout, a LinearLayout root with one FrameLayout under the
 * commodity_frame id. Both inflate overloads route the new tree through bind, which throws instead
 * of returning a binding with a null frame.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class CommodityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commodityFrame;

  private CommodityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commodityFrame) {
    this.rootView = rootView;
    this.commodityFrame = commodityFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.commodity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commodity_frame;
      FrameLayout commodityFrame = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, every failure in this method names commodity_frame.
      if (commodityFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // frame was found.
      return new CommodityActivityBinding((LinearLayout) rootView, commodityFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
