/*
 * Binds a ModuleDetailMapFragment's nineteen view fields to the views found under a given root
 * view and clears them again in unbind. No click listeners are set here, so the binding keeps no
 * view references of its own, only the target fragment. unbind can run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleDetailMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; nulled by unbind, which then treats any later call as an
   * error.
   */
  private ModuleDetailMapFragment target;

  /**
   * Each lookup throws if its id is absent under source or the view is not of the requested class,
   * so every field is non-null once this constructor returns.
   */
  @UiThread
  public ModuleDetailMapFragment_ViewBinding(ModuleDetailMapFragment target, View source) {
    this.target = target;

    target.frmMap = Utils.findRequiredViewAsType(source, R.id.frmMap, "field 'frmMap'", FrameLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The title is requested as the app's BaseToolBarTextView, so a layout that declares a plain
    // TextView with this id fails the type check here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcvAddress, "field 'rcvAddress'", RecyclerView.class);
    target.lnEditAddress = Utils.findRequiredViewAsType(source, R.id.lnEditAddress, "field 'lnEditAddress'", LinearLayout.class);
    target.ivOldLocation = Utils.findRequiredViewAsType(source, R.id.ivOldLocation, "field 'ivOldLocation'", ImageView.class);
    target.ivNewLocation = Utils.findRequiredViewAsType(source, R.id.ivNewLocation, "field 'ivNewLocation'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", BaseSearchView.class);
    target.lnDataEdit = Utils.findRequiredViewAsType(source, R.id.lnDataEdit, "field 'lnDataEdit'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvOldAddress = Utils.findRequiredViewAsType(source, R.id.tvOldAddress, "field 'tvOldAddress'", TextView.class);
    target.tvNewAddress = Utils.findRequiredViewAsType(source, R.id.tvNewAddress, "field 'tvNewAddress'", TextView.class);
    target.tvCancelEdit = Utils.findRequiredViewAsType(source, R.id.tvCancelEdit, "field 'tvCancelEdit'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.rcvLocation = Utils.findRequiredViewAsType(source, R.id.rcvLocation, "field 'rcvLocation'", RecyclerView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.viewUpdateAddress = Utils.findRequiredViewAsType(source, R.id.viewUpdateAddress, "field 'viewUpdateAddress'", LinearLayout.class);
    // The check box is requested as AppCompatCheckBox, so the layout must declare that class or a
    // subclass of it for this id.
    target.chkUpdateAddress = Utils.findRequiredViewAsType(source, R.id.chkUpdateAddress, "field 'chkUpdateAddress'", AppCompatCheckBox.class);
    target.tvUpdateAddress = Utils.findRequiredViewAsType(source, R.id.tvUpdateAddress, "field 'tvUpdateAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleDetailMapFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the fragment no longer
    // holds the view tree through them.
    target.frmMap = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.rcvAddress = null;
    target.lnEditAddress = null;
    target.ivOldLocation = null;
    target.ivNewLocation = null;
    target.searchView = null;
    target.lnDataEdit = null;
    target.tvAddressTitle = null;
    target.tvOldAddress = null;
    target.tvNewAddress = null;
    target.tvCancelEdit = null;
    target.tvUpdate = null;
    target.rcvLocation = null;
    target.ivInfo = null;
    target.viewUpdateAddress = null;
    target.chkUpdateAddress = null;
    target.tvUpdateAddress = null;
  }
}
