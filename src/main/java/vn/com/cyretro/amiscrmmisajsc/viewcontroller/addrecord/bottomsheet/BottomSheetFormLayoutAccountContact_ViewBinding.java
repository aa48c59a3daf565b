/*
 * Connects BottomSheetFormLayoutAccountContact's annotated fields to its layout. The constructor
 * looks up five views by id in the source view and stores each in the matching field of the
 * target. The lookup raises an error naming the field if a view is missing or of another type.
 * unbind sets those fields and the target reference to null. It can succeed only once per binding.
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

public class BottomSheetFormLayoutAccountContact_ViewBinding implements Unbinder {
  private BottomSheetFormLayoutAccountContact target;

  @UiThread
  public BottomSheetFormLayoutAccountContact_ViewBinding(BottomSheetFormLayoutAccountContact target, View source) {
    this.target = target;

    // The search view is bound even though the fragment hides its container, so the layout must
    // still contain it.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'searchView'", BaseSearchView.class);
    target.rcvSector = Utils.findRequiredViewAsType(source, R.id.rcv_sector, "field 'rcvSector'", RecyclerView.class);
    target.bstSectorDone = Utils.findRequiredViewAsType(source, R.id.bst_sector_done, "field 'bstSectorDone'", BaseBodyTextView.class);
    target.bbtTitleSector = Utils.findRequiredViewAsType(source, R.id.bbt_title_sector, "field 'bbtTitleSector'", BaseToolBarTextView.class);
    target.rlSectorSearch = Utils.findRequiredViewAsType(source, R.id.rl_sector_search, "field 'rlSectorSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFormLayoutAccountContact target = this.target;
    // A repeated unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the fragment drop its references to the layout once it is unbound.
    target.searchView = null;
    target.rcvSector = null;
    target.bstSectorDone = null;
    target.bbtTitleSector = null;
    target.rlSectorSearch = null;
  }
}
