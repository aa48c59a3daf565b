/*
 * Gives typed access to the close icon, list and title in filter_update_bottom_sheet. inflate
 * builds the tree and hands its root to bind. bind looks up each required child in a fixed order
 * and either returns a binding with all fields set or throws, naming the first ID it could not
 * find.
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

public final class FilterUpdateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FilterUpdateBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the sheet's own root even when a parent is
    // given, and bind searches from there.
    View root = inflater.inflate(R.layout.filter_update_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterUpdateBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only these three children are required, so a layout that holds other IDs still binds;
      // views that are not looked up are ignored.
      return new FilterUpdateBottomSheetBinding((LinearLayoutCompat) rootView, ivClose, rvData,
          tvTitle);
    }
    // Reached only when a lookup above broke out, and id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
