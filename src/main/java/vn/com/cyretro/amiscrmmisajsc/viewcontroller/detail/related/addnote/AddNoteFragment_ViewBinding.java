/*
 * Connects the add-note fragment to its inflated layout. The constructor looks up every required
 * view in source and assigns many of them to the fragment's fields. It also gives ten views a
 * debounced click listener that forwards to the fragment's single clickEvent method. unbind nulls
 * each of those fields and removes each listener. It must run at most once after construction; a
 * second call throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class AddNoteFragment_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind clears it and uses a null value to detect a repeated call.
   */
  private AddNoteFragment target;

  /**
   * These View fields hold every view that has a click listener, only so that unbind can remove
   * the listener. tv_cancel and layout_main have no other reference anywhere in this binding.
   */
  private View btnChooseGalleryView;

  private View btnCameraView;

  private View btnScanView;

  private View btnRecordView;

  private View rlSaveView;

  private View rlOwnerView;

  private View rlCancelView;

  private View rlBackView;

  private View tvCancelView;

  private View layoutMainView;

  @UiThread
  public AddNoteFragment_ViewBinding(final AddNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source's hierarchy or the view is not of
    // the stated class, so the layout must contain each id below with a matching view type.
    target.bbvTitle = Utils.findRequiredViewAsType(source, R.id.bbv_title, "field 'bbvTitle'", BaseToolBarTextView.class);
    // A view that is both a field and a click source is looked up once, cast into the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_choose_gallery, "field 'btnChooseGallery' and method 'clickEvent'");
    target.btnChooseGallery = Utils.castView(view, R.id.btn_choose_gallery, "field 'btnChooseGallery'", RelativeLayout.class);
    btnChooseGalleryView = view;
    // The debouncing listener drops clicks that arrive before a previous one has been handled, so
    // rapid taps do not run clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same clickEvent, so the fragment must decide what to do
        // from p0's id.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'clickEvent'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", RelativeLayout.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'clickEvent'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", RelativeLayout.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The fragment field really is named btn_record, and the error-message text uses that exact
    // name.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btn_record' and method 'clickEvent'");
    target.btn_record = Utils.castView(view, R.id.btn_record, "field 'btn_record'", RelativeLayout.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The view with id rc_image must be a FrameLayout in the layout, or the type check throws when
    // the fragment binds.
    target.frameImage = Utils.findRequiredViewAsType(source, R.id.rc_image, "field 'frameImage'", FrameLayout.class);
    target.tvCountAttachment = Utils.findRequiredViewAsType(source, R.id.tv_count_attachment, "field 'tvCountAttachment'", TextView.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_EditText, "field 'contentEditText'", EditText.class);
    target.frmImageLine2 = Utils.findRequiredViewAsType(source, R.id.frm_image_line_2, "field 'frmImageLine2'", FrameLayout.class);
    // The view with id rl_save is stored as rlAdd, so clickEvent sees R.id.rl_save, not an id
    // matching the field name.
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlAdd' and method 'clickEvent'");
    target.rlAdd = Utils.castView(view, R.id.rl_save, "field 'rlAdd'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // rlOwner is both stored and clickable; a tap on it reaches clickEvent with id rl_owner.
    view = Utils.findRequiredView(source, R.id.rl_owner, "field 'rlOwner' and method 'clickEvent'");
    target.rlOwner = Utils.castView(view, R.id.rl_owner, "field 'rlOwner'", RelativeLayout.class);
    rlOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'clickEvent'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The view with id rl_bottom is bound as a LinearLayout named lnBottom; the layout's view must
    // have that class.
    target.lnBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'lnBottom'", LinearLayout.class);
    target.rlInfoUser = Utils.findRequiredViewAsType(source, R.id.rl_infor_user, "field 'rlInfoUser'", RelativeLayout.class);
    // tvAvatarCreated is bound as a BaseNoAvatarView even though its name suggests a TextView;
    // code using it must treat it as that custom view.
    target.tvAvatarCreated = Utils.findRequiredViewAsType(source, R.id.tv_avatar_created, "field 'tvAvatarCreated'", BaseNoAvatarView.class);
    target.tvNameCreated = Utils.findRequiredViewAsType(source, R.id.tv_name_created, "field 'tvNameCreated'", TextView.class);
    target.tvTimeCreated = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreated'", TextView.class);
    // Two separate CircleImageView fields come from two distinct ids, circle_image_user and
    // circle_image_user_checkIn.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circle_image_user, "field 'circleImageView'", CircleImageView.class);
    target.circleImageViewCheckIn = Utils.findRequiredViewAsType(source, R.id.circle_image_user_checkIn, "field 'circleImageViewCheckIn'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTimeLocation = Utils.findRequiredViewAsType(source, R.id.tv_time_location, "field 'tvTimeLocation'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.icCheckin = Utils.findRequiredViewAsType(source, R.id.ic_checkin, "field 'icCheckin'", ImageView.class);
    // rlBack is both a field and a click source, like rlCancel, so clickEvent must tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'clickEvent'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    target.bsvAdd = Utils.findRequiredViewAsType(source, R.id.bsv_add, "field 'bsvAdd'", BaseSubHeaderTextView.class);
    // ivNoAvatar uses the same BaseNoAvatarView class as tvAvatarCreated but a different id,
    // iv_no_avatar_location.
    target.ivNoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_no_avatar_location, "field 'ivNoAvatar'", BaseNoAvatarView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", RelativeLayout.class);
    target.rlNoteNormal = Utils.findRequiredViewAsType(source, R.id.rl_note_normal, "field 'rlNoteNormal'", RelativeLayout.class);
    target.edtInputCheckIn = Utils.findRequiredViewAsType(source, R.id.edt_input_check_in, "field 'edtInputCheckIn'", EditText.class);
    target.lnChooseImage = Utils.findRequiredViewAsType(source, R.id.ln_chooseImage, "field 'lnChooseImage'", LinearLayout.class);
    target.ivModule = Utils.findRequiredViewAsType(source, R.id.iv_module, "field 'ivModule'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // tv_cancel gets only a listener; the fragment has no field for it, so clickEvent is its only
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // layout_main is also wired to clickEvent, so taps on it arrive with id layout_main and need a
    // case of their own in the fragment.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'clickEvent'");
    layoutMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this method (CallSuper).
   */
  @Override
  @CallSuper
  public void unbind() {
    AddNoteFragment target = this.target;
    // A repeated call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment no longer holds
    // views after unbinding; any new field bound above needs a matching line here.
    target.bbvTitle = null;
    target.btnChooseGallery = null;
    target.btnCamera = null;
    target.btnScan = null;
    target.btn_record = null;
    target.frameImage = null;
    target.tvCountAttachment = null;
    target.contentEditText = null;
    target.frmImageLine2 = null;
    target.rlAdd = null;
    target.rlOwner = null;
    target.rlCancel = null;
    target.lnBottom = null;
    target.rlInfoUser = null;
    target.tvAvatarCreated = null;
    target.tvNameCreated = null;
    target.tvTimeCreated = null;
    target.circleImageView = null;
    target.circleImageViewCheckIn = null;
    target.tvUserName = null;
    target.tvTimeLocation = null;
    target.tvEvent = null;
    target.icCheckin = null;
    target.rlBack = null;
    target.tvCheckIn = null;
    target.bsvAdd = null;
    target.ivNoAvatar = null;
    target.layoutLocation = null;
    target.rlNoteNormal = null;
    target.edtInputCheckIn = null;
    target.lnChooseImage = null;
    target.ivModule = null;
    target.tvContact = null;

    // Listeners are detached because each anonymous listener captures target; left in place they
    // would keep the fragment reachable from these views.
    btnChooseGalleryView.setOnClickListener(null);
    btnChooseGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlOwnerView.setOnClickListener(null);
    rlOwnerView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
