/*
 * Binds the lead detail fragment's phone header row in ButterKnife style: the constructor looks up
 * tv_header_detail_four and routes debounced taps to clickTextView, and unbind removes that
 * listener before clearing the base bindings.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detaillead;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment_ViewBinding;

public class ModuleDetaiLeadFragment_ViewBinding extends ModuleDetailFragment_ViewBinding {
  private ModuleDetaiLeadFragment target;

  private View viewHeaderDetailFour;

  @UiThread
  public ModuleDetaiLeadFragment_ViewBinding(ModuleDetaiLeadFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_header_detail_four, "method 'clickTextView'");
    viewHeaderDetailFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTextView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHeaderDetailFour.setOnClickListener(null);
    viewHeaderDetailFour = null;

    super.unbind();
  }
}
