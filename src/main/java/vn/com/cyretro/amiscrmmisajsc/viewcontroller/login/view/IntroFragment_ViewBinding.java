/*
 * Links IntroFragment's three view fields to the views of an inflated layout and later clears
 * them. The constructor finds iv_image, tv_title and tv_body in source as ImageView and TextView
 * and stores them on the target. unbind nulls those fields and works once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvBody = null;
  }
}
