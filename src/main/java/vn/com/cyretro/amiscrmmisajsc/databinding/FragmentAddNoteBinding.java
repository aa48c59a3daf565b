/*
 * Binds the views of the fragment_add_note layout so callers can reach them through typed fields
 * instead of repeated findViewById calls. Both inflate overloads funnel into bind, which looks up
 * each required child by its R.id in a fixed order inside a labeled block. The first lookup that
 * returns null breaks out of the block, and bind then throws a NullPointerException naming that
 * id's resource. Only when every lookup succeeds is the private constructor called, so each public
 * field of a constructed binding holds a view found in the layout. The object keeps no other state
 * and never changes after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

/**
 * An instance exists only after a successful bind, so code holding one can use any field without a
 * null check.
 */
public final class FragmentAddNoteBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot hands it back so a fragment or
   * activity can display it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseToolBarTextView bbvTitle;

  @NonNull
  public final BaseSubHeaderTextView bsvAdd;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnChooseGallery;

  @NonNull
  public final RelativeLayout btnRecord;

  @NonNull
  public final RelativeLayout btnScan;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CircleImageView circleImageUser;

  @NonNull
  public final CircleImageView circleImageUserCheckIn;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText edtInputCheckIn;

  @NonNull
  public final FrameLayout frmImageLine2;

  @NonNull
  public final ImageView icCheckin;

  @NonNull
  public final ImageView ivCarame;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final BaseNoAvatarView ivNoAvatarLocation;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTimeAccess;

  @NonNull
  public final LinearLayout layoutCheckInEvent;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final NestedScrollView layoutMain;

  @NonNull
  public final LinearLayout layoutNameEvent;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnChooseImage;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final FrameLayout rcImage;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlInforUser;

  @NonNull
  public final RelativeLayout rlNoteNormal;

  @NonNull
  public final RelativeLayout rlOwner;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final BaseNoAvatarView tvAvatarCreated;

  @NonNull
  public final BaseSubHeaderTextView tvCancel;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCountAttachment;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvNameCreated;

  @NonNull
  public final TextView tvTimeCreate;

  @NonNull
  public final TextView tvTimeLocation;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Also a plain View, which gives the same limits as the field above.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share a type, such
   * as the RelativeLayout group, so the order here must match the argument order in bind exactly.
   * Swapping two of them would still compile but would wire each field to the wrong view.
   */
  private FragmentAddNoteBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BaseToolBarTextView bbvTitle, @NonNull BaseSubHeaderTextView bsvAdd,
      @NonNull RelativeLayout btnCamera, @NonNull RelativeLayout btnChooseGallery,
      @NonNull RelativeLayout btnRecord, @NonNull RelativeLayout btnScan, @NonNull CardView cardview,
      @NonNull CircleImageView circleImageUser, @NonNull CircleImageView circleImageUserCheckIn,
      @NonNull EditText contentEditText, @NonNull EditText edtInputCheckIn,
      @NonNull FrameLayout frmImageLine2, @NonNull ImageView icCheckin, @NonNull ImageView ivCarame,
      @NonNull ImageView ivGallery, @NonNull ImageView ivModule,
      @NonNull BaseNoAvatarView ivNoAvatarLocation, @NonNull ImageView ivRecord,
      @NonNull ImageView ivScan, @NonNull ImageView ivTimeAccess,
      @NonNull LinearLayout layoutCheckInEvent, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutLocation, @NonNull NestedScrollView layoutMain,
      @NonNull LinearLayout layoutNameEvent, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout lnChooseImage, @NonNull RelativeLayout map,
      @NonNull FrameLayout rcImage, @NonNull RelativeLayout rlBack, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlInforUser,
      @NonNull RelativeLayout rlNoteNormal, @NonNull RelativeLayout rlOwner,
      @NonNull RelativeLayout rlSave, @NonNull BaseNoAvatarView tvAvatarCreated,
      @NonNull BaseSubHeaderTextView tvCancel, @NonNull TextView tvCheckIn,
      @NonNull TextView tvContact, @NonNull TextView tvCountAttachment, @NonNull TextView tvEvent,
      @NonNull TextView tvNameCreated, @NonNull TextView tvTimeCreate,
      @NonNull TextView tvTimeLocation, @NonNull TextView tvUserName, @NonNull View view,
      @NonNull View viewBottom) {
    // Nothing is checked here: bind has already rejected any null lookup before it reaches the
    // constructor.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bbvTitle = bbvTitle;
    this.bsvAdd = bsvAdd;
    this.btnCamera = btnCamera;
    this.btnChooseGallery = btnChooseGallery;
    this.btnRecord = btnRecord;
    this.btnScan = btnScan;
    this.cardview = cardview;
    this.circleImageUser = circleImageUser;
    this.circleImageUserCheckIn = circleImageUserCheckIn;
    this.contentEditText = contentEditText;
    this.edtInputCheckIn = edtInputCheckIn;
    this.frmImageLine2 = frmImageLine2;
    this.icCheckin = icCheckin;
    this.ivCarame = ivCarame;
    this.ivGallery = ivGallery;
    this.ivModule = ivModule;
    this.ivNoAvatarLocation = ivNoAvatarLocation;
    this.ivRecord = ivRecord;
    this.ivScan = ivScan;
    this.ivTimeAccess = ivTimeAccess;
    this.layoutCheckInEvent = layoutCheckInEvent;
    this.layoutDetail = layoutDetail;
    this.layoutLocation = layoutLocation;
    this.layoutMain = layoutMain;
    this.layoutNameEvent = layoutNameEvent;
    this.layoutToolbar = layoutToolbar;
    this.lnChooseImage = lnChooseImage;
    this.map = map;
    this.rcImage = rcImage;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlCancel = rlCancel;
    this.rlInforUser = rlInforUser;
    this.rlNoteNormal = rlNoteNormal;
    this.rlOwner = rlOwner;
    this.rlSave = rlSave;
    this.tvAvatarCreated = tvAvatarCreated;
    this.tvCancel = tvCancel;
    this.tvCheckIn = tvCheckIn;
    this.tvContact = tvContact;
    this.tvCountAttachment = tvCountAttachment;
    this.tvEvent = tvEvent;
    this.tvNameCreated = tvNameCreated;
    this.tvTimeCreate = tvTimeCreate;
    this.tvTimeLocation = tvTimeLocation;
    this.tvUserName = tvUserName;
    this.view = view;
    this.viewBottom = viewBottom;
  }

  /**
   * Part of the ViewBinding contract, narrowed to LinearLayout because bind casts the root to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance every time, with no re-inflation or lookup.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, for example when the caller will pass the root to
   * setContentView or return it from onCreateView.
   */
  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params from the layout's root
    // attributes, so the root's layout_ settings are not applied until some container assigns
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; parent supplies the layout params for the root
   * even when attachToParent is false.
   */
  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Binding therefore runs on the new subtree and not on the whole container.
    View root = inflater.inflate(R.layout.fragment_add_note, parent, false);
    // Adding the view by hand keeps the attach option while still binding the inflated root;
    // passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id in the inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing every id below. If all lookups
   * succeed but the root is some other type, the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentAddNoteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break; at that point it
    // holds the id whose lookup failed.
    int id;
    // A break out of this block skips the return and falls through to the error path below it. The
    // control flow acts like a goto with a single exit point for every missing view.
    missingId: {
      // Each step assigns id before the lookup so that the error path can report exactly which
      // view was absent.
      id = R.id.app_bar;
      // The result type is inferred from the local variable. A view with this id but an unrelated
      // class fails with a ClassCastException at this assignment rather than reaching the null
      // check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first miss. For example, if only
      // btn_record were absent, app_bar through btn_choose_gallery would be found, id would become
      // R.id.btn_record, and every later id would never be searched.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bbv_title;
      BaseToolBarTextView bbvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbvTitle == null) {
        break missingId;
      }

      id = R.id.bsv_add;
      BaseSubHeaderTextView bsvAdd = ViewBindings.findChildViewById(rootView, id);
      if (bsvAdd == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      RelativeLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_choose_gallery;
      RelativeLayout btnChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseGallery == null) {
        break missingId;
      }

      id = R.id.btn_record;
      RelativeLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // This id is camelCase while most others are snake_case; the R field must match the layout's
      // android:id spelling exactly, or this line does not compile.
      id = R.id.btnScan;
      RelativeLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.circle_image_user;
      CircleImageView circleImageUser = ViewBindings.findChildViewById(rootView, id);
      if (circleImageUser == null) {
        break missingId;
      }

      id = R.id.circle_image_user_checkIn;
      CircleImageView circleImageUserCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (circleImageUserCheckIn == null) {
        break missingId;
      }

      // The field R.id.content_EditText mixes case as written in the layout, and the field name
      // contentEditText is derived from it.
      id = R.id.content_EditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.edt_input_check_in;
      EditText edtInputCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (edtInputCheckIn == null) {
        break missingId;
      }

      id = R.id.frm_image_line_2;
      FrameLayout frmImageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (frmImageLine2 == null) {
        break missingId;
      }

      id = R.id.ic_checkin;
      ImageView icCheckin = ViewBindings.findChildViewById(rootView, id);
      if (icCheckin == null) {
        break missingId;
      }

      id = R.id.iv_carame;
      ImageView ivCarame = ViewBindings.findChildViewById(rootView, id);
      if (ivCarame == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_module;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_no_avatar_location;
      BaseNoAvatarView ivNoAvatarLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAvatarLocation == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // Like btnScan, this lookup relies on a camelCase id in the layout.
      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_time_access;
      ImageView ivTimeAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAccess == null) {
        break missingId;
      }

      id = R.id.layout_check_in_event;
      LinearLayout layoutCheckInEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInEvent == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_main;
      NestedScrollView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_name_event;
      LinearLayout layoutNameEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameEvent == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Another mixed-case id; the lookup needs the exact R field name.
      id = R.id.ln_chooseImage;
      LinearLayout lnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseImage == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rc_image;
      FrameLayout rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Despite its rl prefix this local is typed LinearLayout, so the view in the layout must be
      // a LinearLayout or a subclass of it.
      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_infor_user;
      RelativeLayout rlInforUser = ViewBindings.findChildViewById(rootView, id);
      if (rlInforUser == null) {
        break missingId;
      }

      id = R.id.rl_note_normal;
      RelativeLayout rlNoteNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNoteNormal == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout rlOwner = ViewBindings.findChildViewById(rootView, id);
      if (rlOwner == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_avatar_created;
      BaseNoAvatarView tvAvatarCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCreated == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count_attachment;
      TextView tvCountAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAttachment == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_name_created;
      TextView tvNameCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCreated == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_time_location;
      TextView tvTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The local named view shadows nothing here, but it is the same name the constructor
      // parameter and public field use.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means all fifty required children were
      // found.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list one for one. The cast of rootView
      // happens only after every lookup has succeeded, so a layout with a missing id reports that
      // id rather than a cast failure.
      return new FragmentAddNoteBinding((LinearLayout) rootView, appBar, bbvTitle, bsvAdd,
          btnCamera, btnChooseGallery, btnRecord, btnScan, cardview, circleImageUser,
          circleImageUserCheckIn, contentEditText, edtInputCheckIn, frmImageLine2, icCheckin,
          ivCarame, ivGallery, ivModule, ivNoAvatarLocation, ivRecord, ivScan, ivTimeAccess,
          layoutCheckInEvent, layoutDetail, layoutLocation, layoutMain, layoutNameEvent,
          layoutToolbar, lnChooseImage, map, rcImage, rlBack, rlBottom, rlCancel, rlInforUser,
          rlNoteNormal, rlOwner, rlSave, tvAvatarCreated, tvCancel, tvCheckIn, tvContact,
          tvCountAttachment, tvEvent, tvNameCreated, tvTimeCreate, tvTimeLocation, tvUserName, view,
          viewBottom);
    }
    // Reached only through a break, so id is the failing lookup. Resources.getResourceName returns
    // the full package:type/entry form, so the message shows the package, the id type and the
    // entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a programming error: the method never returns a partly filled
    // binding. Callers see a NullPointerException whose message starts with the fixed prefix
    // followed by the resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
