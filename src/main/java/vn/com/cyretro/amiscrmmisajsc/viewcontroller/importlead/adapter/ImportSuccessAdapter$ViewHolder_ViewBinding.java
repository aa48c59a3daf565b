/*
 * Connects the two view fields of ImportSuccessAdapter's view holder to one inflated row, with a
 * required lookup by id that fails with an exception if a view is missing or of the wrong type.
 * unbind nulls both fields and the stored holder. A second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class ImportSuccessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImportSuccessAdapter.ViewHolder target;

  @UiThread
  public ImportSuccessAdapter$ViewHolder_ViewBinding(ImportSuccessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportSuccessAdapter.ViewHolder target = this.target;
    // The null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layoutSelect = null;
  }
}
