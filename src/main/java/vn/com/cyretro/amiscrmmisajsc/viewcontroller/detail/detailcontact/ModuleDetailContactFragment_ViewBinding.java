/*
 * ButterKnife binding for the contact detail fragment. It adds a debounced click on
 * tv_header_detail_four that calls clickTextView, on top of whatever the base
 * ModuleDetailFragment_ViewBinding binds. unbind clears this class's target and listener first,
 * then calls the base unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcontact;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment_ViewBinding;

public class ModuleDetailContactFragment_ViewBinding extends ModuleDetailFragment_ViewBinding {
  private ModuleDetailContactFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a08ba;

  @UiThread
  public ModuleDetailContactFragment_ViewBinding(final ModuleDetailContactFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_header_detail_four, "method 'clickTextView'");
    view7f0a08ba = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been reset,
    // which stops one tap from starting two bottom sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModuleDetailContactFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a08ba.setOnClickListener(null);
    view7f0a08ba = null;

    // This subclass's listener is removed before the base class clears its own bindings.
    super.unbind();
  }
}
