/*
 * Binds RelatedFragment's recycler view and animation container from the ids rv_related and
 * ln_animation, and ButterKnife's Utils throws when either is absent or of another type. unbind
 * nulls both fields and rejects a second call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RelatedFragment_ViewBinding implements Unbinder {
  private RelatedFragment target;

  @UiThread
  public RelatedFragment_ViewBinding(RelatedFragment target, View source) {
    this.target = target;

    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
    target.lnAnimation = Utils.findRequiredViewAsType(source, R.id.ln_animation, "field 'lnAnimation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the fragment.
    this.target = null;

    target.rvRelated = null;
    target.lnAnimation = null;
  }
}
