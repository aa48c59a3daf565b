/*
 * Inflates or wraps the filter_bottom_sheet layout and holds typed references to six of its views.
 * Both inflate overloads end in bind, which looks up the six ids in a fixed order, builds the
 * instance if every one is found, and otherwise throws naming the first id that is absent. All
 * fields are final and set only through the private constructor called from bind.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Binding for filter_bottom_sheet: ivClose, lnNoFilter, rvData, tvApply, tvReset, tvSetting are
 * found by id under a LinearLayout root.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lnNoFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSetting;

  private FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lnNoFilter, @NonNull RecyclerView rvData, @NonNull TextView tvApply,
      @NonNull TextView tvReset, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lnNoFilter = lnNoFilter;
    this.rvData = rvData;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root; the parent, if
    // given, only supplies layout params, and attaching is done by the next step.
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
    // A true attachToParent with a null parent fails at addView; the one-argument overload avoids
    // this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block, and id then holds the id that failed. For
    // example, with ivClose, lnNoFilter and rvData found but tvApply missing, the message names
    // tvApply and tvReset and tvSetting are not searched.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnNoFilter;
      LinearLayout lnNoFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnNoFilter == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast still requires the root to be
      // a LinearLayout.
      return new FilterBottomSheetBinding((LinearLayout) rootView, ivClose, lnNoFilter, rvData,
          tvApply, tvReset, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
