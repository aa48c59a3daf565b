/*
 * Connects the status and phone header views of ModuleDetailOpportunityPoolFragment to its
 * clickTextView handler, on top of the base class bindings, and detaches those listeners again in
 * unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunitypool;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment_ViewBinding;

public class ModuleDetailOpportunityPoolFragment_ViewBinding extends ModuleDetailFragment_ViewBinding {
  private ModuleDetailOpportunityPoolFragment target;

  private View tvHeaderDetailFourView;

  private View tvHeaderDetailTwoView;

  @UiThread
  public ModuleDetailOpportunityPoolFragment_ViewBinding(ModuleDetailOpportunityPoolFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this ID; the description string is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_header_detail_four, "method 'clickTextView'");
    tvHeaderDetailFourView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_detail_two, "method 'clickTextView'");
    tvHeaderDetailTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared and the view references released before the base class unbinds its own
    // views.
    tvHeaderDetailFourView.setOnClickListener(null);
    tvHeaderDetailFourView = null;
    tvHeaderDetailTwoView.setOnClickListener(null);
    tvHeaderDetailTwoView = null;

    super.unbind();
  }
}
