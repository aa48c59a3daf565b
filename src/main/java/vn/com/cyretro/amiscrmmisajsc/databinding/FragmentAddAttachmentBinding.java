/*
 * Wraps the views of the fragment_add_attachment layout in one object, so callers reach each view
 * through a typed final field instead of repeated lookups. Callers get an instance in one of two
 * ways. They can call inflate, which builds the view tree and hands its root to bind, or call bind
 * directly on a tree that already exists. bind resolves twenty-three child ids in a fixed order.
 * It then either passes them all to the private constructor or throws, naming the first absent id.
 * Fields are assigned once, so one instance stays tied to the tree it was bound from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.Preview;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentAddAttachmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it holds the exact view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBarTextView bbvTitle;

  @NonNull
  public final BaseSubHeaderTextView bsvAdd;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnChooseGallery;

  @NonNull
  public final RelativeLayout btnLink;

  @NonNull
  public final RelativeLayout btnScan;

  @NonNull
  public final EditText etContentLink;

  @NonNull
  public final EditText etContentTitle;

  @NonNull
  public final ImageView ivCarame;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnChooseImage;

  @NonNull
  public final LinearLayout lnEnterLink;

  /**
   * Typed as the app's Preview class, so the view under R.id.preview must be a Preview or a
   * subclass, or bind fails at its lookup.
   */
  @NonNull
  public final Preview preview;

  @NonNull
  public final RecyclerView rcvAttachment;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOverlay;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final View viewBottom;

  /**
   * Takes every view positionally, in the order bind passes them. Many parameters share the
   * RelativeLayout, ImageView or EditText type, so swapping two of them still compiles but binds a
   * field to the wrong view.
   */
  private FragmentAddAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBarTextView bbvTitle, @NonNull BaseSubHeaderTextView bsvAdd,
      @NonNull RelativeLayout btnCamera, @NonNull RelativeLayout btnChooseGallery,
      @NonNull RelativeLayout btnLink, @NonNull RelativeLayout btnScan,
      @NonNull EditText etContentLink, @NonNull EditText etContentTitle, @NonNull ImageView ivCarame,
      @NonNull ImageView ivGallery, @NonNull ImageView ivLink, @NonNull ImageView ivScan,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout lnChooseImage,
      @NonNull LinearLayout lnEnterLink, @NonNull Preview preview,
      @NonNull RecyclerView rcvAttachment, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlOverlay, @NonNull RelativeLayout rlSave, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bbvTitle = bbvTitle;
    this.bsvAdd = bsvAdd;
    this.btnCamera = btnCamera;
    this.btnChooseGallery = btnChooseGallery;
    this.btnLink = btnLink;
    this.btnScan = btnScan;
    this.etContentLink = etContentLink;
    this.etContentTitle = etContentTitle;
    this.ivCarame = ivCarame;
    this.ivGallery = ivGallery;
    this.ivLink = ivLink;
    this.ivScan = ivScan;
    this.layoutToolbar = layoutToolbar;
    this.lnChooseImage = lnChooseImage;
    this.lnEnterLink = lnEnterLink;
    this.preview = preview;
    this.rcvAttachment = rcvAttachment;
    this.rlBottom = rlBottom;
    this.rlCancel = rlCancel;
    this.rlContent = rlContent;
    this.rlOverlay = rlOverlay;
    this.rlSave = rlSave;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout; every public field lives
   * somewhere below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root receives no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentAddAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, so the parent only supplies layout params;
   * the root is then added to the parent by hand before binding.
   */
  @NonNull
  public static FragmentAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_attachment, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among the root's descendants and stops at the first one that is missing. For
   * example, if btn_link is absent, the first four lookups succeed, the fifth breaks with id set
   * to R.id.btn_link, and the remaining ids are never checked.
   */
  @NonNull
  public static FragmentAddAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, so on a break it still names the view that
      // was not found; keep this assign-then-find order when adding a view.
      id = R.id.bbv_title;
      // The result is cast to the declared local type, so a view with this id but of another class
      // raises ClassCastException here instead of reaching the null check.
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

      id = R.id.btn_link;
      RelativeLayout btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnScan;
      RelativeLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.et_content_link;
      EditText etContentLink = ViewBindings.findChildViewById(rootView, id);
      if (etContentLink == null) {
        break missingId;
      }

      id = R.id.et_content_title;
      EditText etContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (etContentTitle == null) {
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

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_chooseImage;
      LinearLayout lnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseImage == null) {
        break missingId;
      }

      id = R.id.ln_enter_link;
      LinearLayout lnEnterLink = ViewBindings.findChildViewById(rootView, id);
      if (lnEnterLink == null) {
        break missingId;
      }

      id = R.id.preview;
      Preview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rcv_attachment;
      RecyclerView rcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rcvAttachment == null) {
        break missingId;
      }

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

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_overlay;
      RelativeLayout rlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlay == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast narrows the root to
      // RelativeLayout and throws ClassCastException for any other root type.
      return new FragmentAddAttachmentBinding((RelativeLayout) rootView, bbvTitle, bsvAdd,
          btnCamera, btnChooseGallery, btnLink, btnScan, etContentLink, etContentTitle, ivCarame,
          ivGallery, ivLink, ivScan, layoutToolbar, lnChooseImage, lnEnterLink, preview,
          rcvAttachment, rlBottom, rlCancel, rlContent, rlOverlay, rlSave, viewBottom);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form, so the message names the layout entry, such as one ending in
    // id/btn_link.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field; there is no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
