package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment_ViewBinding;

public class ModuleDetailAccountFragment_ViewBinding extends ModuleDetailFragment_ViewBinding {
  private ModuleDetailAccountFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvHeaderDetailFourView;

  @UiThread
  public ModuleDetailAccountFragment_ViewBinding(final ModuleDetailAccountFragment target,
      View source) {
    // Base header views are bound first, so the header views exist before this click binding.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_header_detail_four, "method 'clickTextView'");
    tvHeaderDetailFourView = view;
    // ButterKnife's debouncing listener drops a repeat click posted before the previous one
    // finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view stops referencing this fragment.
    tvHeaderDetailFourView.setOnClickListener(null);
    tvHeaderDetailFourView = null;

    super.unbind();
  }
}
