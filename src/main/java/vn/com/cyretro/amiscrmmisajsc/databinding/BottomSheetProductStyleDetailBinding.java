/*
 * Turns the bottom_sheet_product_style_detail layout into one object holding its LinearLayout root
 * and six typed child views. inflate passes the inflated root to bind, which looks up each child
 * by id in a fixed order. bind then either returns the binding or throws a NullPointerException
 * naming the first id it could not find. Nothing in the binding changes after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class BottomSheetProductStyleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBarTextView bbtTitleSector;

  @NonNull
  public final TextView bstSectorDone;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final RelativeLayout rlSectorSearch;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null.
   */
  private BottomSheetProductStyleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBarTextView bbtTitleSector, @NonNull TextView bstSectorDone,
      @NonNull BaseSearchView bsvSearch, @NonNull RelativeLayout rlSectorSearch,
      @NonNull RelativeLayout rlToolbarBottomsheet, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.bbtTitleSector = bbtTitleSector;
    this.bstSectorDone = bstSectorDone;
    this.bsvSearch = bsvSearch;
    this.rlSectorSearch = rlSectorSearch;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent.
    // The parent, if given, still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_product_style_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductStyleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the failed lookup. For example, if bbt_title_sector
    // and bst_sector_done are found but bsv_Search is not, the exception names bsv_Search and the
    // last three ids are never checked.
    missingId: {
      id = R.id.bbt_title_sector;
      // A view found under this id but of another class fails with ClassCastException on this
      // assignment rather than being reported as missing.
      BaseToolBarTextView bbtTitleSector = ViewBindings.findChildViewById(rootView, id);
      if (bbtTitleSector == null) {
        break missingId;
      }

      id = R.id.bst_sector_done;
      TextView bstSectorDone = ViewBindings.findChildViewById(rootView, id);
      if (bstSectorDone == null) {
        break missingId;
      }

      id = R.id.bsv_Search;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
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

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      return new BottomSheetProductStyleDetailBinding((LinearLayout) rootView, bbtTitleSector,
          bstSectorDone, bsvSearch, rlSectorSearch, rlToolbarBottomsheet, rvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
