/*
 * Binds the bottom_sheet_type1_fragment layout: a LinearLayout root that holds a BaseSearchView
 * inside a RelativeLayout, a done button, a title and a RecyclerView, each kept in a final field.
 * The inflate overloads inflate the layout and hand its root to bind. bind resolves every child by
 * id before it calls the private constructor, so a finished instance has no null field. The first
 * child that is missing ends the call with a NullPointerException naming that id. Unlike the time
 * and year sheets, this layout has no cancel button.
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

public final class BottomSheetType1FragmentBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns it, and the search box and list all sit below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final BaseBodyTextView btnDone;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Private, so bind is the only way in; it passes views that have already been checked for null.
   */
  private BottomSheetType1FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchView bsvSearch, @NonNull BaseBodyTextView btnDone,
      @NonNull RecyclerView rcvData, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlToolbarBottomsheet, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.bsvSearch = bsvSearch;
    this.btnDone = btnDone;
    this.rcvData = rcvData;
    this.rlSearch = rlSearch;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params.
   */
  @NonNull
  public static BottomSheetType1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws.
   */
  @NonNull
  public static BottomSheetType1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the parent serve only for layout params; the addView below does any attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_type1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bsv_Search, btn_done, rcv_data, rl_search, rl_toolbar_bottomsheet and tv_title in
   * that order, and stops at the first one it cannot find.
   */
  @NonNull
  public static BottomSheetType1FragmentBinding bind(@NonNull View rootView) {
    // On the first missing required child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.bsv_Search;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseBodyTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_bottomsheet;
      RelativeLayout rlToolbarBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarBottomsheet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six children
      // are present.
      return new BottomSheetType1FragmentBinding((LinearLayout) rootView, bsvSearch, btnDone,
          rcvData, rlSearch, rlToolbarBottomsheet, tvTitle);
    }
    // id holds the lookup that broke out. For example, if bsv_Search and btn_done are found but
    // rcv_data is not, the message carries the resource name of rcv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
