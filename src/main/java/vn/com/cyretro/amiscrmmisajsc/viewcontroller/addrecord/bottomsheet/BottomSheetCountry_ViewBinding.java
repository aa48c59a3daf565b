/*
 * Connects BottomSheetCountry's annotated fields to its layout. The constructor looks up five
 * views by id in the source view and assigns each to the matching field of the target. The lookup
 * fails if a view is missing or has a different type. unbind nulls the same five fields and drops
 * the target, so a bound fragment can release its views once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class BottomSheetCountry_ViewBinding implements Unbinder {
  private BottomSheetCountry target;

  @UiThread
  public BottomSheetCountry_ViewBinding(BottomSheetCountry target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a failed lookup reports which binding broke.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'searchView'", BaseSearchView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_sector_search, "field 'rlSearch'", RelativeLayout.class);
    target.rcvSector = Utils.findRequiredViewAsType(source, R.id.rcv_sector, "field 'rcvSector'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bbt_title_sector, "field 'tvTitle'", BaseToolBarTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.bst_sector_done, "field 'btnDone'", BaseBodyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetCountry target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rlSearch = null;
    target.rcvSector = null;
    target.tvTitle = null;
    target.btnDone = null;
  }
}
