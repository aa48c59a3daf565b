/*
 * Inflates or wraps the filter_select_bottom_sheet layout and holds typed references to eight of
 * its views, among them the search box, the list and the shimmer container. Both inflate overloads
 * finish in bind, which checks the eight ids one after another in a fixed order and either builds
 * the instance or throws for the first id it cannot find. Every field is final and assigned once
 * by the private constructor, which only bind calls.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for filter_select_bottom_sheet: edtSearch, ivClearText, ivClose, rvData, tvDone, tvReset,
 * tvTitle, viewShimmer are found by id under a LinearLayout root.
 */
public final class FilterSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewShimmer;

  private FilterSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvData, @NonNull TextView tvDone, @NonNull TextView tvReset,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewShimmer) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClearText = ivClearText;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvDone = tvDone;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachToRoot stays false so the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.filter_select_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectBottomSheetBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // A null lookup breaks from this labeled block with id left at the failed id, so the throw
    // below reports exactly that one. For example, if the first seven views are found but
    // viewShimmer is not, seven lookups succeed and the message names viewShimmer.
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches rootView's descendants and is generic, so a view with this id
      // of another type would fail with ClassCastException here rather than with the missing-view
      // message.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewShimmer;
      LinearLayout viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new FilterSelectBottomSheetBinding((LinearLayout) rootView, edtSearch, ivClearText,
          ivClose, rvData, tvDone, tvReset, tvTitle, viewShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
