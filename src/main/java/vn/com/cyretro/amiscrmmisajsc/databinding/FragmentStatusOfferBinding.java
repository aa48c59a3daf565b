/*
 * Binds the offer-status layout to typed final fields. Its LinearLayout root holds a toolbar with
 * a title and cancel and done buttons, a note input, a status RecyclerView, and a footer with a
 * second done button. Both inflate overloads inflate the layout without attaching and hand the
 * root to bind. bind resolves each child by id in a fixed order and stops at the first missing
 * one, throwing an exception that names it. The root fills two fields, rootView and
 * layoutStatusOffer, so they always refer to the same view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentStatusOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSubHeaderTextView btnCancel;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final TextView btnDoneBottom;

  @NonNull
  public final EditText edtNote;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutStatusOffer;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvStatus;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final TextView tvTitle;

  private FragmentStatusOfferBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSubHeaderTextView btnCancel, @NonNull BaseSubHeaderTextView btnDone,
      @NonNull TextView btnDoneBottom, @NonNull EditText edtNote,
      @NonNull LinearLayout layoutStatusOffer, @NonNull RelativeLayout layoutToolbar,
      @NonNull RecyclerView rcvStatus, @NonNull RelativeLayout rlFooter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnDoneBottom = btnDoneBottom;
    this.edtNote = edtNote;
    this.layoutStatusOffer = layoutStatusOffer;
    this.layoutToolbar = layoutToolbar;
    this.rcvStatus = rcvStatus;
    this.rlFooter = rlFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater never adds the view itself; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_status_offer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      BaseSubHeaderTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_done_bottom;
      TextView btnDoneBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottom == null) {
        break missingId;
      }

      id = R.id.edt_note;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot fail the missing-view check; if
      // the root is not a LinearLayout, it throws ClassCastException here instead.
      LinearLayout layoutStatusOffer = (LinearLayout) rootView;

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_status;
      RecyclerView rcvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcvStatus == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStatusOfferBinding((LinearLayout) rootView, btnCancel, btnDone,
          btnDoneBottom, edtNote, layoutStatusOffer, layoutToolbar, rcvStatus, rlFooter, tvTitle);
    }
    // id still holds the lookup that failed; for example, if rcv_status is missing, btn_cancel
    // through layout_toolbar were found and the message names rcv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
