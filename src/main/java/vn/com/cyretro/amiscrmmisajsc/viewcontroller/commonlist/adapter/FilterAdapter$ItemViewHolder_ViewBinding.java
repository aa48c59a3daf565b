/*
 * Looks up the seven views of a filter item row by id and stores them in ItemViewHolder's fields,
 * then nulls them all on unbind. Every lookup except viewBottom also checks the view's class. If
 * the layout changes such a view to another class, the error shows up when the holder is built,
 * not at first use.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class FilterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ItemViewHolder target;

  @UiThread
  public FilterAdapter$ItemViewHolder_ViewBinding(FilterAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.tvSubFilter = Utils.findRequiredViewAsType(source, R.id.tv_sub_filter, "field 'tvSubFilter'", BaseCaption1TextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.ln_filter_item, "field 'lnFilterItem'", RelativeLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // Any view class is accepted here, matching the holder's plain View field.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated call throw instead of
    // clearing the fields twice.
    FilterAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvSubFilter = null;
    target.layoutSelect = null;
    target.lnFilterItem = null;
    target.iv_check = null;
    target.viewBottom = null;
    target.ivFavorite = null;
  }
}
