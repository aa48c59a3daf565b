/*
 * Binds filter_user_select_bottom_sheet, which adds a search group (lnSearch with an edit text and
 * search and clear icons) and a done label to the close, reset, title and list views. bind
 * resolves the nine children in alphabetical ID order and stops at the first one that is absent.
 * The binding is built only when all nine are found, so no field is null on a returned instance.
 * Both inflate overloads go through bind and share that check.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FilterUserSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Looked up among the root's children rather than on the root itself, so it is a different view
   * from rootView even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat lnSearch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FilterUserSelectBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivClearText,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayoutCompat lnSearch, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvDone, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClearText = ivClearText;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.lnSearch = lnSearch;
    this.rvData = rvData;
    this.tvDone = tvDone;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterUserSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterUserSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the sheet's root, not the parent; attaching
    // is handled below.
    View root = inflater.inflate(R.layout.filter_user_select_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterUserSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. If both
      // edtSearch and tvDone are absent, only edtSearch is named, because the block exits at the
      // first failure.
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so this match can only be a
      // nested container and never rootView itself.
      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast. The argument order must match the
      // constructor's ten parameters, and several share a type, so swapping two would still
      // compile but bind the wrong views.
      return new FilterUserSelectBottomSheetBinding((LinearLayoutCompat) rootView, edtSearch,
          ivClearText, ivClose, ivSearch, lnSearch, rvData, tvDone, tvReset, tvTitle);
    }
    // The ID is turned back into its resource name, so the message shows which of the nine views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
