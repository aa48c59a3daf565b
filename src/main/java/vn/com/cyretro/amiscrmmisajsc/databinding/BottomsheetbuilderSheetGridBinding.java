/*
 * Binds the bottomsheetbuilder_sheet_grid layout, a LinearLayout root with a RecyclerView, two
 * plain views and a header. The header is held as a nested BottomsheetbuilderListHeaderBinding
 * rather than as a raw view. inflate passes the root to bind, which looks up each child by id in
 * turn and binds the header through that class's bind before it moves on. A missing child ends the
 * call with a NullPointerException naming its id.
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

public final class BottomsheetbuilderSheetGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeShadow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding, so callers reach the header text through viewHeader.textView or
   * viewHeader.getRoot.
   */
  @NonNull
  public final BottomsheetbuilderListHeaderBinding viewHeader;

  @NonNull
  public final View viewLine;

  /**
   * Receives the header already wrapped in its own binding by bind.
   */
  private BottomsheetbuilderSheetGridBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeShadow, @NonNull RecyclerView recyclerView,
      @NonNull BottomsheetbuilderListHeaderBinding viewHeader, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fakeShadow = fakeShadow;
    this.recyclerView = recyclerView;
    this.viewHeader = viewHeader;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetbuilderSheetGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static BottomsheetbuilderSheetGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.bottomsheetbuilder_sheet_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the order fakeShadow, recyclerView, view_header, view_line, and the first
   * absent one decides the error.
   */
  @NonNull
  public static BottomsheetbuilderSheetGridBinding bind(@NonNull View rootView) {
    // On the first missing required child, break out with its id and report it.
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
      // The header binding casts the found view to TextView, so a header of another type throws
      // ClassCastException here instead of the missing-id error.
      BottomsheetbuilderListHeaderBinding binding_viewHeader = BottomsheetbuilderListHeaderBinding.bind(viewHeader);

      // Checked only after the header binds, so a bad header type is reported before any absent
      // view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new BottomsheetbuilderSheetGridBinding((LinearLayout) rootView, fakeShadow,
          recyclerView, binding_viewHeader, viewLine);
    }
    // id is the last lookup attempted; for example, with fakeShadow and recyclerView found but
    // view_header absent, it names view_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
