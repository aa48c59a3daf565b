/*
 * Binds the header row's tv_header_object view into HeaderViewHoder.tvHeader, and construction
 * fails if that view is missing or is not a TextView. unbind nulls both the field and the stored
 * target. A second unbind therefore throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class FilterAdapter$HeaderViewHoder_ViewBinding implements Unbinder {
  private FilterAdapter.HeaderViewHoder target;

  @UiThread
  public FilterAdapter$HeaderViewHoder_ViewBinding(FilterAdapter.HeaderViewHoder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.HeaderViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
