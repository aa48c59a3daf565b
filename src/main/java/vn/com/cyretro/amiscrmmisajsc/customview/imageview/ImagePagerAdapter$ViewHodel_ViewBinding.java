/*
 * Binds a ViewHodel's tivImage field to the tiv_image view and sends that view's clicks to the
 * holder's click method; unbind undoes both.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;

public class ImagePagerAdapter$ViewHodel_ViewBinding implements Unbinder {
  private ImagePagerAdapter.ViewHodel target;

  private View tivImageView;

  @UiThread
  public ImagePagerAdapter$ViewHodel_ViewBinding(ImagePagerAdapter.ViewHodel target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if the layout has no tiv_image
    // view.
    view = Utils.findRequiredView(source, R.id.tiv_image, "field 'tivImage' and method 'click'");
    target.tivImage = Utils.castView(view, R.id.tiv_image, "field 'tivImage'", TouchImageView.class);
    tivImageView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the one already taken.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerAdapter.ViewHodel target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivImage = null;

    tivImageView.setOnClickListener(null);
    tivImageView = null;
  }
}
