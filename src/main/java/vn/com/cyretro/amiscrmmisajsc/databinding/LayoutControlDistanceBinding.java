/*
 * Binds R.layout.layout_control_distance: two BaseBodyTextView labels and an IndicatorSeekBar
 * inside a LinearLayout root. inflate loads the layout and defers to bind, which finds the
 * children by id and passes them to the private constructor. lnControlDistance is the root itself,
 * not a separate child.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class LayoutControlDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView bbtFirst;

  @NonNull
  public final BaseBodyTextView bbtLast;

  /**
   * Refers to the same object as rootView, since bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout lnControlDistance;

  @NonNull
  public final IndicatorSeekBar sbDistance;

  private LayoutControlDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView bbtFirst, @NonNull BaseBodyTextView bbtLast,
      @NonNull LinearLayout lnControlDistance, @NonNull IndicatorSeekBar sbDistance) {
    this.rootView = rootView;
    this.bbtFirst = bbtFirst;
    this.bbtLast = bbtLast;
    this.lnControlDistance = lnControlDistance;
    this.sbDistance = sbDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand. A non-null parent gives it layout params,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_control_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlDistanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order bbt_first, bbt_last, sb_distance. If bbt_last and sb_distance are
    // both missing, the error names bbt_last.
    missingId: {
      id = R.id.bbt_first;
      BaseBodyTextView bbtFirst = ViewBindings.findChildViewById(rootView, id);
      if (bbtFirst == null) {
        break missingId;
      }

      id = R.id.bbt_last;
      BaseBodyTextView bbtLast = ViewBindings.findChildViewById(rootView, id);
      if (bbtLast == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both labels are
      // found and before the seek bar is looked up.
      LinearLayout lnControlDistance = (LinearLayout) rootView;

      id = R.id.sb_distance;
      IndicatorSeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      return new LayoutControlDistanceBinding((LinearLayout) rootView, bbtFirst, bbtLast,
          lnControlDistance, sbDistance);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
