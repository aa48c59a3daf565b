/*
 * Binds the seven views of the sort_bottom_sheet layout to fields typed with their widget classes:
 * an image view, a LinearLayoutCompat, a RecyclerView and four text views. inflate reads the
 * layout and passes its root to bind. bind looks up each ID in turn and throws a
 * NullPointerException that names the first one it cannot find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class SortBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat lnNoFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SortBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat lnNoFilter,
      @NonNull RecyclerView rvData, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lnNoFilter = lnNoFilter;
    this.rvData = rvData;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the addView below does any attaching, so bind
    // always gets the sheet's own root.
    View root = inflater.inflate(R.layout.sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that ID, and the
    // ones after it are never checked.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById returns a generic type, so a view under this ID that is not an
      // AppCompatImageView throws ClassCastException at this assignment instead of being reported
      // as missing; the same holds for every typed lookup below.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnNoFilter;
      LinearLayoutCompat lnNoFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnNoFilter == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast is not checked first.
      return new SortBottomSheetBinding((LinearLayoutCompat) rootView, ivClose, lnNoFilter, rvData,
          tvApply, tvReset, tvSetting, tvTitle);
    }
    // Reached only after a break; the ID is turned into its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
