/*
 * Wraps the item_home_sales_target layout, a LinearLayoutCompat root holding an MSTitleV2, a
 * ProgressView and two TextViews, so callers reach those views through typed fields instead of
 * repeated id lookups. Both inflate overloads lead into bind, which returns a fully populated
 * holder or throws a NullPointerException naming the first child id it cannot find.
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

import com.skydoves.progressview.ProgressView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.MSTitleV2;

public final class ItemHomeSalesTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MSTitleV2 msTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvOverValue;

  @NonNull
  public final TextView tvStatus;

  private ItemHomeSalesTargetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MSTitleV2 msTitle, @NonNull ProgressView progressView,
      @NonNull TextView tvOverValue, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.msTitle = msTitle;
    this.progressView = progressView;
    this.tvOverValue = tvOverValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSalesTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSalesTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The parent is still
    // passed so its layout params apply. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_sales_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSalesTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order msTitle, progressView, tvOverValue, tvStatus. A null result breaks
    // here with id set to that view, so a layout lacking tvOverValue fails with tvOverValue's
    // resource name even if tvStatus is also absent.
    missingId: {
      id = R.id.msTitle;
      MSTitleV2 msTitle = ViewBindings.findChildViewById(rootView, id);
      if (msTitle == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvOverValue;
      TextView tvOverValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field is set and non-null. The cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemHomeSalesTargetBinding((LinearLayoutCompat) rootView, msTitle, progressView,
          tvOverValue, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
