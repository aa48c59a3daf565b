/*
 * Binds sixteen views of a DetailProductInStockBottomSheet's layout to its fields and clears them
 * again. No click listeners are installed, so this binder keeps no view references of its own.
 * Construct it on the UI thread once the sheet's content is inflated, and call unbind once when
 * that content is discarded.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.mspack.MSTitleV2;

/**
 * Only the sheet is held; a null target means unbind has already run.
 */
public class DetailProductInStockBottomSheet_ViewBinding implements Unbinder {
  private DetailProductInStockBottomSheet target;

  /**
   * Every lookup is required: an absent id, or a view whose class differs from the one named,
   * stops binding with an exception whose message includes the field description.
   */
  @UiThread
  public DetailProductInStockBottomSheet_ViewBinding(DetailProductInStockBottomSheet target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The views are looked up in two parallel sets, one for lnByStock and one suffixed Batch for
    // lnByBatch. Each set has a data container, a list, a loading frame and an error view; only
    // the stock set has a total label.
    target.lnByStock = Utils.findRequiredViewAsType(source, R.id.lnByStock, "field 'lnByStock'", LinearLayout.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", CommonTextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
    target.lnByBatch = Utils.findRequiredViewAsType(source, R.id.lnByBatch, "field 'lnByBatch'", LinearLayout.class);
    target.lnDataBatch = Utils.findRequiredViewAsType(source, R.id.lnDataBatch, "field 'lnDataBatch'", LinearLayout.class);
    target.rcvDataBatch = Utils.findRequiredViewAsType(source, R.id.rcvDataBatch, "field 'rcvDataBatch'", RecyclerView.class);
    target.frmLoadingBatch = Utils.findRequiredViewAsType(source, R.id.frmLoadingBatch, "field 'frmLoadingBatch'", FrameLayout.class);
    target.lnErrorViewBatch = Utils.findRequiredViewAsType(source, R.id.lnErrorViewBatch, "field 'lnErrorViewBatch'", ErrorView.class);
    target.bsvSearch = Utils.findRequiredViewAsType(source, R.id.bsvSearch, "field 'bsvSearch'", BaseSearchView.class);
    target.btnSyncStock = Utils.findRequiredViewAsType(source, R.id.btnSyncStock, "field 'btnSyncStock'", AppCompatImageView.class);
    target.msFilterUnit = Utils.findRequiredViewAsType(source, R.id.msFilterUnit, "field 'msFilterUnit'", MSTitleV2.class);
  }

  /**
   * The first call leaves target null, so a second call throws. This method only nulls the sheet's
   * fields, because nothing else was attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailProductInStockBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.lnByStock = null;
    target.lnData = null;
    target.tvTotal = null;
    target.rcvData = null;
    target.frmLoading = null;
    target.lnErrorView = null;
    target.lnByBatch = null;
    target.lnDataBatch = null;
    target.rcvDataBatch = null;
    target.frmLoadingBatch = null;
    target.lnErrorViewBatch = null;
    target.bsvSearch = null;
    target.btnSyncStock = null;
    target.msFilterUnit = null;
  }
}
