/*
 * ButterKnife view binding for BottomSheetSectorAccountProduct. The constructor finds five views
 * in the source layout, stores them in the target's fields and hooks the done view to
 * target.clickEvent. unbind sets those fields back to null and removes the listener. It must be
 * created after the layout is inflated and unbound once, when the views go away.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

/**
 * Binds the views and the done handler of BottomSheetSectorAccountProduct from its layout; unbind clears them again.
 */
public class BottomSheetSectorAccountProduct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private BottomSheetSectorAccountProduct target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View bstSectorDoneView;

  @UiThread
  public BottomSheetSectorAccountProduct_ViewBinding(final BottomSheetSectorAccountProduct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout that drops one of these ids fails here.
    target.rcvSector = Utils.findRequiredViewAsType(source, R.id.rcv_sector, "field 'rcvSector'", RecyclerView.class);
    target.bbtTitleSector = Utils.findRequiredViewAsType(source, R.id.bbt_title_sector, "field 'bbtTitleSector'", BaseToolBarTextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'searchView'", BaseSearchView.class);
    target.rlSectorSearch = Utils.findRequiredViewAsType(source, R.id.rl_sector_search, "field 'rlSectorSearch'", RelativeLayout.class);
    target.bstSectorDone = Utils.findRequiredViewAsType(source, R.id.bst_sector_done, "field 'bstSectorDone'", BaseBodyTextView.class);
    // The same done view is looked up again to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bst_sector_done, "method 'clickEvent'");
    bstSectorDoneView = view;
    // DebouncingOnClickListener debounces repeated taps before they reach clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetSectorAccountProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees a finished binding.
    this.target = null;

    target.rcvSector = null;
    target.bbtTitleSector = null;
    target.searchView = null;
    target.rlSectorSearch = null;
    target.bstSectorDone = null;

    // Removing the listener stops the view from holding the target through the anonymous handler.
    bstSectorDoneView.setOnClickListener(null);
    bstSectorDoneView = null;
  }
}
