/*
 * Wires the five row views of DisplayFieldAdapterV2's holder to its fields and clears them again.
 * The constructor looks each view up by id in the row's root view, and unbind nulls those fields.
 * The holder's ButterKnife.bind call creates this binding, so the lookups run once per created
 * row, not on every bind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class DisplayFieldAdapterV2$DisplayFieldHolderAdapter_ViewBinding implements Unbinder {
   private DisplayFieldAdapterV2.DisplayFieldHolderAdapter target;

   @UiThread
   public DisplayFieldAdapterV2$DisplayFieldHolderAdapter_ViewBinding(DisplayFieldAdapterV2.DisplayFieldHolderAdapter target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or the view has another type, and the
      // quoted text names the field in that message.
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
      target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
      target.ivAsc = Utils.findRequiredViewAsType(source, R.id.ivAsc, "field 'ivAsc'", AppCompatImageView.class);
      target.ivDesc = Utils.findRequiredViewAsType(source, R.id.ivDesc, "field 'ivDesc'", AppCompatImageView.class);
      target.ivMove = Utils.findRequiredViewAsType(source, R.id.ivMove, "field 'ivMove'", AppCompatImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DisplayFieldAdapterV2.DisplayFieldHolderAdapter target = this.target;
      // Clearing target first makes a second unbind call throw instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvName = null;
      target.ivCheck = null;
      target.ivAsc = null;
      target.ivDesc = null;
      target.ivMove = null;
   }
}
