/*
 * Binds the six views of the product-style bottom sheet's layout into the sheet's fields, and
 * clears them again on unbind. The constructor looks up each view by resource ID and casts it to
 * the field's type, failing if a view is missing or of another type. No click listeners are set,
 * so unbind only nulls fields.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class BottomSheetProductStyleDetail_ViewBinding implements Unbinder {
    private BottomSheetProductStyleDetail target;

    @UiThread
    public BottomSheetProductStyleDetail_ViewBinding(BottomSheetProductStyleDetail target, View source) {
        this.target = target;

        // Every lookup throws when the ID is absent from source, so the sheet's layout must
        // contain all six views.
        target.bbtTitleSector = Utils.findRequiredViewAsType(source, R.id.bbt_title_sector, "field 'bbtTitleSector'", BaseToolBarTextView.class);
        target.bstSectorDone = Utils.findRequiredViewAsType(source, R.id.bst_sector_done, "field 'bstSectorDone'", TextView.class);
        target.rlToolbarBottomsheet = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_bottomsheet, "field 'rlToolbarBottomsheet'", RelativeLayout.class);
        target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsv_Search, "field 'bsvSearch'", BaseSearchView.class);
        target.rlSectorSearch = Utils.findRequiredViewAsType(source, R.id.rl_sector_search, "field 'rlSectorSearch'", RelativeLayout.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetProductStyleDetail target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the sheet's references to these views, so stale views are not
        // reached through them after unbinding.
        target.bbtTitleSector = null;
        target.bstSectorDone = null;
        target.rlToolbarBottomsheet = null;
        target.bsvSearch = null;
        target.rlSectorSearch = null;
        target.rvDetail = null;
    }
}
