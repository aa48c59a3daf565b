/*
 * Wires the activity's views and clicks. The constructor finds the list and the Continue button by
 * ID, stores them in the activity's fields, and sends Continue and back taps to onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and removing the listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class TernantCompanyActivity_ViewBinding implements Unbinder {
  private TernantCompanyActivity target;

  private View btnContinueView;

  private View ivBackView;

  @UiThread
  public TernantCompanyActivity_ViewBinding(TernantCompanyActivity target) {
    // Uses the window's decor view as the root for finding views by ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TernantCompanyActivity_ViewBinding(final TernantCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TernantCompanyActivity target = this.target;
    // target is null after the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.btnContinue = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
