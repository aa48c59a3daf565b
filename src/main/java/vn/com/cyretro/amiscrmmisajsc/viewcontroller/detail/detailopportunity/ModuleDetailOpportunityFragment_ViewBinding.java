/*
 * Wires ModuleDetailOpportunityFragment's views: the superclass binds the shared detail views, and
 * this class adds a click on fl_body_detail_opportunity that calls the fragment's
 * moveDetailOpportunity. unbind may run only once; it clears this class's listener and reference,
 * then the superclass's.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment_ViewBinding;

/**
 * Binds ModuleDetailOpportunityFragment: the detail screen's views, plus the tap on the record's
 * body that opens its full information.
 */
public class ModuleDetailOpportunityFragment_ViewBinding extends ModuleDetailFragment_ViewBinding {
  private ModuleDetailOpportunityFragment target;

  private View viewBodyDetailOpportunity;

  @UiThread
  public ModuleDetailOpportunityFragment_ViewBinding(final ModuleDetailOpportunityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_body_detail_opportunity, "method 'moveDetailOpportunity'");
    viewBodyDetailOpportunity = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid
    // repeat taps do not run moveDetailOpportunity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveDetailOpportunity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    viewBodyDetailOpportunity.setOnClickListener(null);
    viewBodyDetailOpportunity = null;

    super.unbind();
  }
}
