/*
 * Turns the bottom_sheet_sector_fragment layout into one object holding its LinearLayout root and
 * six typed child views, including the rcvSector list and the search view. inflate hands the
 * inflated root to bind, which looks each child up by id in a fixed order. bind then either
 * returns the binding or throws a NullPointerException naming the first id it did not find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class BottomSheetSectorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBarTextView bbtTitleSector;

  /**
   * Typed as BaseBodyTextView, so the layout must declare that class, or a subclass, under
   * bst_sector_done. A plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final BaseBodyTextView bstSectorDone;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final RecyclerView rcvSector;

  @NonNull
  public final RelativeLayout rlSectorSearch;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  /**
   * Private: only bind constructs the binding, after checking that each view is non-null.
   */
  private BottomSheetSectorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBarTextView bbtTitleSector, @NonNull BaseBodyTextView bstSectorDone,
      @NonNull BaseSearchView bsvSearch, @NonNull RecyclerView rcvSector,
      @NonNull RelativeLayout rlSectorSearch, @NonNull RelativeLayout rlToolbarBottomsheet) {
    this.rootView = rootView;
    this.bbtTitleSector = bbtTitleSector;
    this.bstSectorDone = bstSectorDone;
    this.bsvSearch = bsvSearch;
    this.rcvSector = rcvSector;
    this.rlSectorSearch = rlSectorSearch;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and that
    // root is what bind receives; the parent only lends layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_sector_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSectorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, if the first
    // three views are found but rcv_sector is missing, the exception names rcv_sector and the two
    // RelativeLayout ids are never looked up.
    missingId: {
      id = R.id.bbt_title_sector;
      BaseToolBarTextView bbtTitleSector = ViewBindings.findChildViewById(rootView, id);
      if (bbtTitleSector == null) {
        break missingId;
      }

      id = R.id.bst_sector_done;
      BaseBodyTextView bstSectorDone = ViewBindings.findChildViewById(rootView, id);
      if (bstSectorDone == null) {
        break missingId;
      }

      id = R.id.bsv_Search;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.rcv_sector;
      RecyclerView rcvSector = ViewBindings.findChildViewById(rootView, id);
      if (rcvSector == null) {
        break missingId;
      }

      id = R.id.rl_sector_search;
      RelativeLayout rlSectorSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSectorSearch == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_bottomsheet;
      RelativeLayout rlToolbarBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarBottomsheet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type shows up as
      // ClassCastException after all six lookups have succeeded.
      return new BottomSheetSectorFragmentBinding((LinearLayout) rootView, bbtTitleSector,
          bstSectorDone, bsvSearch, rcvSector, rlSectorSearch, rlToolbarBottomsheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
