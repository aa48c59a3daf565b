/*
 * Binds the company list's back button and RecyclerView to the fragment's fields, throwing if
 * either id is missing or of the wrong type. unbind clears both fields and may run only once,
 * throwing IllegalStateException on a second call.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ListCompanyFragment_ViewBinding implements Unbinder {
  private ListCompanyFragment target;

  @UiThread
  public ListCompanyFragment_ViewBinding(ListCompanyFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvData = null;
  }
}
