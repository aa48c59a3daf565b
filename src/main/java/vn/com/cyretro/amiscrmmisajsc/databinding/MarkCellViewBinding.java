/*
 * Binds the mark_cell_view layout, whose root is a FrameLayout, to four plain View references that
 * bind finds by id under that root. inflate builds the tree and, when asked, adds it to a parent
 * before bind runs; bind returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class MarkCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View markCustom1;

  @NonNull
  public final View markCustom2;

  @NonNull
  public final View markSelectedView;

  @NonNull
  public final View markTodayView;

  /**
   * Only reached through bind, so all four views are known to be non-null here.
   */
  private MarkCellViewBinding(@NonNull FrameLayout rootView, @NonNull View markCustom1,
      @NonNull View markCustom2, @NonNull View markSelectedView, @NonNull View markTodayView) {
    this.rootView = rootView;
    this.markCustom1 = markCustom1;
    this.markCustom2 = markCustom2;
    this.markSelectedView = markSelectedView;
    this.markTodayView = markTodayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own FrameLayout and not
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.mark_cell_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkCellViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order mark_custom1, mark_custom2, mark_selected_view, mark_today_view; with
      // the last two missing, the message names only mark_selected_view.
      id = R.id.mark_custom1;
      View markCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (markCustom1 == null) {
        break missingId;
      }

      id = R.id.mark_custom2;
      View markCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (markCustom2 == null) {
        break missingId;
      }

      id = R.id.mark_selected_view;
      View markSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (markSelectedView == null) {
        break missingId;
      }

      id = R.id.mark_today_view;
      View markTodayView = ViewBindings.findChildViewById(rootView, id);
      if (markTodayView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another view type.
      return new MarkCellViewBinding((FrameLayout) rootView, markCustom1, markCustom2,
          markSelectedView, markTodayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
