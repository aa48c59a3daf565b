/*
 * Wraps the bottom sheet list layout so callers reach its shadow view, RecyclerView and header
 * through fields instead of repeated lookups. Either inflate overload creates the layout and hands
 * it to bind, which resolves three required children in a fixed order and fails on the first one
 * that is absent. bind can also be called directly on a view that was inflated elsewhere. The
 * header child is wrapped in its own binding, so the children inside it are checked too.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomsheetbuilderSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomsheetbuilderListHeaderBinding viewHeader;

  private BottomsheetbuilderSheetListBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeShadow, @NonNull RecyclerView recyclerView,
      @NonNull BottomsheetbuilderListHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.fakeShadow = fakeShadow;
    this.recyclerView = recyclerView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetbuilderSheetListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control breaks out of the
    // labeled block and the exception below reads this variable, so the message names exactly the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.fakeShadow;
      View fakeShadow = ViewBindings.findChildViewById(rootView, id);
      if (fakeShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header's own bind runs its own required-view checks and can throw before this binding
      // is built.
      BottomsheetbuilderListHeaderBinding binding_viewHeader = BottomsheetbuilderListHeaderBinding.bind(viewHeader);

      return new BottomsheetbuilderSheetListBinding((LinearLayout) rootView, fakeShadow,
          recyclerView, binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomsheetbuilderSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetbuilderSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheetbuilder_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
