/*
 * Binds the fragment_sms layout, which has a RelativeLayout root, to typed fields: text views, an
 * EditText, image views, linear and relative layouts, two RecyclerViews and a
 * SlidingUpPanelLayout. Callers get an instance through inflate, which builds the tree and hands
 * it to bind. bind finds 23 children by id in field order and takes layoutSms from the root
 * itself. Any absent child stops the whole binding with a NullPointerException that names its id,
 * so code using these fields needs no null checks.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;

public final class FragmentSmsBinding implements ViewBinding {
  /**
   * The root view, also exposed as layoutSms.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bbvTitle;

  @NonNull
  public final TextView bsvAdd;

  /**
   * Typed as EditText, so the view with id edt_body_sms must be an EditText or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final EditText edtBodySms;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSaveTemp;

  @NonNull
  public final RelativeLayout layoutSms;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnPreview;

  @NonNull
  public final LinearLayout lnSaveTemp;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RecyclerView rcvSuggest;

  @NonNull
  public final RecyclerView rcvTempSms;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvBodyPreview;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSaveTemp;

  /**
   * Takes the root plus each view in the order bind resolves them. The arguments are positional
   * and many share the TextView type, so reordering this list without matching the call in bind
   * would silently swap views, and the compiler would not catch it.
   */
  private FragmentSmsBinding(@NonNull RelativeLayout rootView, @NonNull TextView bbvTitle,
      @NonNull TextView bsvAdd, @NonNull EditText edtBodySms, @NonNull ImageView ivMore,
      @NonNull ImageView ivPreview, @NonNull ImageView ivSaveTemp,
      @NonNull RelativeLayout layoutSms, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout lnPreview, @NonNull LinearLayout lnSaveTemp,
      @NonNull LinearLayout lnTitle, @NonNull RecyclerView rcvSuggest,
      @NonNull RecyclerView rcvTempSms, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlSave,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull TextView tvBody,
      @NonNull TextView tvBodyPreview, @NonNull TextView tvLength, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPreview, @NonNull TextView tvReceiver, @NonNull TextView tvSaveTemp) {
    this.rootView = rootView;
    this.bbvTitle = bbvTitle;
    this.bsvAdd = bsvAdd;
    this.edtBodySms = edtBodySms;
    this.ivMore = ivMore;
    this.ivPreview = ivPreview;
    this.ivSaveTemp = ivSaveTemp;
    this.layoutSms = layoutSms;
    this.layoutToolbar = layoutToolbar;
    this.lnPreview = lnPreview;
    this.lnSaveTemp = lnSaveTemp;
    this.lnTitle = lnTitle;
    this.rcvSuggest = rcvSuggest;
    this.rcvTempSms = rcvTempSms;
    this.rlBody = rlBody;
    this.rlCancel = rlCancel;
    this.rlSave = rlSave;
    this.slidingPanel = slidingPanel;
    this.tvBody = tvBody;
    this.tvBodyPreview = tvBodyPreview;
    this.tvLength = tvLength;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPreview = tvPreview;
    this.tvReceiver = tvReceiver;
    this.tvSaveTemp = tvSaveTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout
    // root instead of parent and bind can search that root. parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups below follow the field list. When several ids are missing, the earliest in
      // this order is the one reported, such as bbv_title ahead of tv_body.
      id = R.id.bbv_title;
      TextView bbvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbvTitle == null) {
        break missingId;
      }

      id = R.id.bsv_add;
      TextView bsvAdd = ViewBindings.findChildViewById(rootView, id);
      if (bsvAdd == null) {
        break missingId;
      }

      id = R.id.edt_body_sms;
      EditText edtBodySms = ViewBindings.findChildViewById(rootView, id);
      if (edtBodySms == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_save_temp;
      ImageView ivSaveTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTemp == null) {
        break missingId;
      }

      // layout_sms belongs to the root itself, so it is cast instead of searched for. Placing it
      // between other lookups does not change which missing id is reported.
      RelativeLayout layoutSms = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_preview;
      LinearLayout lnPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnPreview == null) {
        break missingId;
      }

      id = R.id.ln_save_temp;
      LinearLayout lnSaveTemp = ViewBindings.findChildViewById(rootView, id);
      if (lnSaveTemp == null) {
        break missingId;
      }

      id = R.id.ln_title;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.rcv_suggest;
      RecyclerView rcvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggest == null) {
        break missingId;
      }

      id = R.id.rcv_temp_sms;
      RecyclerView rcvTempSms = ViewBindings.findChildViewById(rootView, id);
      if (rcvTempSms == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.sliding_panel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // This id is camelCase unlike its neighbours, so R.id.tvBodyPreview is a distinct name. It
      // must match the layout exactly or this lookup fails.
      id = R.id.tvBodyPreview;
      TextView tvBodyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyPreview == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_save_temp;
      TextView tvSaveTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTemp == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root is passed both as rootView
      // and as layoutSms, so both refer to one view.
      return new FragmentSmsBinding((RelativeLayout) rootView, bbvTitle, bsvAdd, edtBodySms, ivMore,
          ivPreview, ivSaveTemp, layoutSms, layoutToolbar, lnPreview, lnSaveTemp, lnTitle,
          rcvSuggest, rcvTempSms, rlBody, rlCancel, rlSave, slidingPanel, tvBody, tvBodyPreview,
          tvLength, tvPhoneNumber, tvPreview, tvReceiver, tvSaveTemp);
    }
    // For example, with rl_save absent but every earlier child found, id holds R.id.rl_save.
    // getResourceName turns it into its package:id/rl_save form, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
