/*
 * Binds each view of the visited routing fragment to its field by layout id and clears those
 * fields again on unbind. The constructor looks up every view at once and keeps the fragment as
 * its target. unbind may be called only once, because it clears the target, and a later call finds
 * it null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RoutingVisitedFragment_ViewBinding implements Unbinder {
  private RoutingVisitedFragment target;

  @UiThread
  public RoutingVisitedFragment_ViewBinding(RoutingVisitedFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under the source view and casts it to the field's type; the
    // field name is used in the error message if the view is missing or has the wrong type.
    target.lnOpen = Utils.findRequiredViewAsType(source, R.id.lnOpen, "field 'lnOpen'", LinearLayout.class);
    target.swOnlyStock = Utils.findRequiredViewAsType(source, R.id.swOnlyStock, "field 'swOnlyStock'", SwitchCompat.class);
    target.lnNote = Utils.findRequiredViewAsType(source, R.id.lnNote, "field 'lnNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    target.lnRoutingImage = Utils.findRequiredViewAsType(source, R.id.lnRoutingImage, "field 'lnRoutingImage'", LinearLayout.class);
    target.lnImage1 = Utils.findRequiredViewAsType(source, R.id.lnImage1, "field 'lnImage1'", LinearLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.tvImage1 = Utils.findRequiredViewAsType(source, R.id.tvImage1, "field 'tvImage1'", TextView.class);
    target.lnImage2 = Utils.findRequiredViewAsType(source, R.id.lnImage2, "field 'lnImage2'", LinearLayout.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.tvImage2 = Utils.findRequiredViewAsType(source, R.id.tvImage2, "field 'tvImage2'", TextView.class);
    target.lnImage3 = Utils.findRequiredViewAsType(source, R.id.lnImage3, "field 'lnImage3'", LinearLayout.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.tvImage3 = Utils.findRequiredViewAsType(source, R.id.tvImage3, "field 'tvImage3'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingVisitedFragment target = this.target;
    // A second unbind finds the target already cleared and fails, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the fragment once
    // unbind has run.
    this.target = null;

    // Every bound field is reset to null, so the fragment keeps no views after unbind.
    target.lnOpen = null;
    target.swOnlyStock = null;
    target.lnNote = null;
    target.tvNote = null;
    target.ivAddImage = null;
    target.lnRoutingImage = null;
    target.lnImage1 = null;
    target.ivImage1 = null;
    target.tvImage1 = null;
    target.lnImage2 = null;
    target.ivImage2 = null;
    target.tvImage2 = null;
    target.lnImage3 = null;
    target.ivImage3 = null;
    target.tvImage3 = null;
    target.tvViewAll = null;
  }
}
