/*
 * Turns the bottom_sheet_same_marker_fragment layout into one object holding its LinearLayout root
 * and six typed child views, among them the search view, the direction image and the rcvSameMaker
 * list. inflate feeds the inflated root to bind, which checks each id in a fixed order. bind then
 * either builds the binding or throws a NullPointerException naming the first id that is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class BottomSheetSameMarkerFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView bbtTitleSector;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final ImageView btnDirection;

  @NonNull
  public final RecyclerView rcvSameMaker;

  @NonNull
  public final RelativeLayout rlSectorSearch;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  /**
   * Private, so bind is the only caller and has already rejected any null view.
   */
  private BottomSheetSameMarkerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView bbtTitleSector, @NonNull BaseSearchView bsvSearch,
      @NonNull ImageView btnDirection, @NonNull RecyclerView rcvSameMaker,
      @NonNull RelativeLayout rlSectorSearch, @NonNull RelativeLayout rlToolbarBottomsheet) {
    this.rootView = rootView;
    this.bbtTitleSector = bbtTitleSector;
    this.bsvSearch = bsvSearch;
    this.btnDirection = btnDirection;
    this.rcvSameMaker = rcvSameMaker;
    this.rlSectorSearch = rlSectorSearch;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSameMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSameMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching is done below instead,
    // and only then must parent be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_same_marker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSameMarkerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set. For example, when bbt_title_sector,
    // bsv_Search and btn_direction are found but rcv_same_maker is not, the message names
    // rcv_same_maker and the two RelativeLayout ids are never checked.
    missingId: {
      id = R.id.bbt_title_sector;
      BaseBodyTextView bbtTitleSector = ViewBindings.findChildViewById(rootView, id);
      if (bbtTitleSector == null) {
        break missingId;
      }

      id = R.id.bsv_Search;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.btn_direction;
      // findChildViewById searches below the root and returns null when no view has this id. A
      // view of another class under this id throws ClassCastException instead.
      ImageView btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.rcv_same_maker;
      RecyclerView rcvSameMaker = ViewBindings.findChildViewById(rootView, id);
      if (rcvSameMaker == null) {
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

      return new BottomSheetSameMarkerFragmentBinding((LinearLayout) rootView, bbtTitleSector,
          bsvSearch, btnDirection, rcvSameMaker, rlSectorSearch, rlToolbarBottomsheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
