/*
 * Connects ModuleChooseFieldFragment's three view fields and its onClickBack handler to the
 * inflated layout, and undoes that in unbind. Views are looked up by id in the fragment's root,
 * and the three clickable views are kept in fields so unbind can remove their listeners. unbind
 * may run only once, since it nulls target and throws when called again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;

public class ModuleChooseFieldFragment_ViewBinding implements Unbinder {
   private ModuleChooseFieldFragment target;

   private View viewIvBack;

   private View viewLayoutBack;

   private View viewLayoutSetting;

   @UiThread
   public ModuleChooseFieldFragment_ViewBinding(final ModuleChooseFieldFragment target,
       View source) {
      this.target = target;

      View view;
      target.rcvField = Utils.findRequiredViewAsType(source, R.id.rcv_field, "field 'rcvField'", RecycleViewCustom.class);
      target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", BaseSearchView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
      // Each click view gets a DebouncingOnClickListener that forwards the clicked view to
      // onClickBack, whose switch works on its id; the debouncing drops rapid repeat clicks.
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
      viewIvBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickBack(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClickBack'");
      viewLayoutBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickBack(v);
         }
      });
      // layout_setting is wired to onClickBack too, so its clicks reach the same switch.
      view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClickBack'");
      viewLayoutSetting = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickBack(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      ModuleChooseFieldFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rcvField = null;
      target.searchView = null;
      target.tvTitle = null;

      // Listeners are removed before the references are dropped so the views no longer call into
      // the fragment.
      viewIvBack.setOnClickListener(null);
      viewIvBack = null;
      viewLayoutBack.setOnClickListener(null);
      viewLayoutBack = null;
      viewLayoutSetting.setOnClickListener(null);
      viewLayoutSetting = null;
   }
}
