/*
 * Wraps the filter_select_one_bottom_sheet layout so callers get typed references to its close
 * icon, list, reset label and title instead of looking each one up by ID. Both inflate overloads
 * end in bind, which is the single place the views are resolved. bind either returns a binding
 * with every field set or throws, so no public field is null on an instance that exists. Callers
 * keep the binding and reach the inflated tree through getRoot.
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

public final class FilterSelectOneBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FilterSelectOneBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectOneBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectOneBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so this call always returns the layout's own root, which is what bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.filter_select_one_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectOneBottomSheetBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new FilterSelectOneBottomSheetBinding((LinearLayoutCompat) rootView, ivClose, rvData,
          tvReset, tvTitle);
    }
    // id still holds the last lookup that was tried, so the message names the first view that is
    // missing. For example, if rvData is absent, tvReset is never looked up and the resource name
    // of rvData is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
