/*
 * Connects the views of the routing-image screen's layout to fields of an AddRoutingImageFragment
 * and sends clicks on eight of them to the fragment's clickEvent method. The constructor looks up
 * each view by id and assigns it. unbind reverses that work: it nulls the fragment's fields and
 * detaches every click listener the constructor attached. The binding holds the fragment reference
 * between these two calls, and unbind may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.Preview;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class AddRoutingImageFragment_ViewBinding implements Unbinder {
  private AddRoutingImageFragment target;

  /**
   * These View fields keep each clickable view so unbind can remove its listener. This includes
   * views the fragment has no field for.
   */
  private View rlOverlayView;

  private View rlSaveView;

  private View btnScanView;

  private View btnLinkView;

  private View btnChooseGalleryView;

  private View btnCameraView;

  private View rlCancelView;

  private View rlContentView;

  @UiThread
  public AddRoutingImageFragment_ViewBinding(final AddRoutingImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout change therefore fails here rather
    // than later with a null.
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcvAttachment'", RecyclerView.class);
    target.lnEnterLink = Utils.findRequiredViewAsType(source, R.id.ln_enter_link, "field 'lnEnterLink'", LinearLayout.class);
    target.etContentLink = Utils.findRequiredViewAsType(source, R.id.et_content_link, "field 'etContentLink'", EditText.class);
    // A view that is both a field and clickable is found once, cast into the fragment field, kept
    // in the matching View field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_overlay, "field 'rlOverlay' and method 'clickEvent'");
    target.rlOverlay = Utils.castView(view, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
    rlOverlayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs clickEvent once. Every listener here passes the clicked view to
    // the same clickEvent, which alone decides what each view does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", Preview.class);
    target.bsvAdd = Utils.findRequiredViewAsType(source, R.id.bsv_add, "field 'bsvAdd'", BaseSubHeaderTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlAdd' and method 'clickEvent'");
    target.rlAdd = Utils.castView(view, R.id.rl_save, "field 'rlAdd'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bbv_title, "field 'tvTitle'", BaseToolBarTextView.class);
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'clickEvent'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", RelativeLayout.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link, "field 'btn_link' and method 'clickEvent'");
    target.btn_link = Utils.castView(view, R.id.btn_link, "field 'btn_link'", RelativeLayout.class);
    btnLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_gallery, "field 'btn_choose_gallery' and method 'clickEvent'");
    target.btn_choose_gallery = Utils.castView(view, R.id.btn_choose_gallery, "field 'btn_choose_gallery'", RelativeLayout.class);
    btnChooseGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ln_chooseImage = Utils.findRequiredViewAsType(source, R.id.ln_chooseImage, "field 'ln_chooseImage'", LinearLayout.class);
    // The camera, cancel and content views have no fragment field; they are looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'clickEvent'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'clickEvent'");
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'clickEvent'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoutingImageFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the view tree after
    // unbind.
    target.rcvAttachment = null;
    target.lnEnterLink = null;
    target.etContentLink = null;
    target.rlOverlay = null;
    target.mPreview = null;
    target.bsvAdd = null;
    target.rlAdd = null;
    target.tvTitle = null;
    target.btnScan = null;
    target.btn_link = null;
    target.btn_choose_gallery = null;
    target.ln_chooseImage = null;

    // Each listener holds the fragment, so it is detached before its view reference is dropped.
    // After this, clicks on these views no longer reach clickEvent.
    rlOverlayView.setOnClickListener(null);
    rlOverlayView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnLinkView.setOnClickListener(null);
    btnLinkView = null;
    btnChooseGalleryView.setOnClickListener(null);
    btnChooseGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
