/*
 * Connects the add-attachment fragment to its inflated layout. The constructor looks up each
 * required view in source, stores most of them in the fragment's fields, and attaches a debounced
 * click listener to eight views, every one forwarding to the fragment's single clickEvent method.
 * unbind undoes this: it nulls the fragment's fields and removes every click listener. It must be
 * called at most once after construction, on a binding that is still live.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment;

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

/**
 * Holds the fragment while bound. unbind sets it to null, which is how a second unbind call is
 * detected.
 */
public class AddAttachmentFragment_ViewBinding implements Unbinder {
  private AddAttachmentFragment target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can remove its listener
   * later, including views the fragment has no field for.
   */
  private View rlOverlayView;

  private View rlSaveView;

  private View btnScanView;

  private View btnChooseGalleryView;

  private View btnCameraView;

  private View btnLinkView;

  private View rlCancelView;

  private View rlContentView;

  @UiThread
  public AddAttachmentFragment_ViewBinding(final AddAttachmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source's hierarchy or the view is not
    // of the given class; the quoted field name is used only in that error message, so the layout
    // must contain every id bound here.
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcvAttachment'", RecyclerView.class);
    target.lnEnterLink = Utils.findRequiredViewAsType(source, R.id.ln_enter_link, "field 'lnEnterLink'", LinearLayout.class);
    target.etContentLink = Utils.findRequiredViewAsType(source, R.id.et_content_link, "field 'etContentLink'", EditText.class);
    target.etTitleLink = Utils.findRequiredViewAsType(source, R.id.et_content_title, "field 'etTitleLink'", EditText.class);
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast separately, so the same View object gets the field, the listener and the unbind
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_overlay, "field 'rlOverlay' and method 'clickEvent'");
    target.rlOverlay = Utils.castView(view, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
    rlOverlayView = view;
    // The debouncing listener ignores clicks that arrive before an earlier one has been handled,
    // so a fast double tap does not run clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same clickEvent, so the fragment has to branch on p0's id to
        // tell the overlay, save, scan, gallery, camera, link, cancel and content views apart.
        target.clickEvent(p0);
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", Preview.class);
    target.bsvAdd = Utils.findRequiredViewAsType(source, R.id.bsv_add, "field 'bsvAdd'", BaseSubHeaderTextView.class);
    // The view with id rl_save is stored as rlAdd, so clickEvent receives R.id.rl_save for this
    // button.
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
    // Gallery, camera, link, cancel and content views get only a listener and no fragment field;
    // the private reference is the only one this binding keeps.
    view = Utils.findRequiredView(source, R.id.btn_choose_gallery, "method 'clickEvent'");
    btnChooseGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'clickEvent'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link, "method 'clickEvent'");
    btnLinkView = view;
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

  /**
   * Subclasses that override unbind must call this method (CallSuper).
   */
  @Override
  @CallSuper
  public void unbind() {
    AddAttachmentFragment target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the views can
    // be freed while the fragment object lives on.
    target.rcvAttachment = null;
    target.lnEnterLink = null;
    target.etContentLink = null;
    target.etTitleLink = null;
    target.rlOverlay = null;
    target.mPreview = null;
    target.bsvAdd = null;
    target.rlAdd = null;
    target.tvTitle = null;
    target.btnScan = null;

    // Listeners are removed because each anonymous listener captures target; leaving them would
    // keep the fragment reachable from the views.
    rlOverlayView.setOnClickListener(null);
    rlOverlayView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnChooseGalleryView.setOnClickListener(null);
    btnChooseGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnLinkView.setOnClickListener(null);
    btnLinkView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
