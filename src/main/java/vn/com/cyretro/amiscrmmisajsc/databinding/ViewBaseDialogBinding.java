/*
 * Binds the view_base_dialog layout: a RelativeLayout root with a title and message, two button
 * rows, and three button containers (cancel, a second cancel, delete), each paired with its own
 * TextView. inflate creates the tree and calls bind. bind looks up all eleven children by id in
 * declaration order and builds the binding only when every one is found. The layout therefore must
 * contain both button rows and all their parts; a missing one makes bind throw a
 * NullPointerException naming it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewBaseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Buttons are RelativeLayout containers, each paired with a separate label field, e.g. btnDelete
   * with tvDelete, so their text is reached through the tv* field.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnCancelType1;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout layoutMessage;

  /**
   * There are two button rows, lnButtonControl and lnButtonControlType1, and bind requires both.
   */
  @NonNull
  public final LinearLayout lnButtonControl;

  @NonNull
  public final LinearLayout lnButtonControlType1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelType1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Reached only from bind after all eleven lookups succeed, so no field can be null.
   */
  private ViewBaseDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCancel,
      @NonNull RelativeLayout btnCancelType1, @NonNull RelativeLayout btnDelete,
      @NonNull RelativeLayout layoutMessage, @NonNull LinearLayout lnButtonControl,
      @NonNull LinearLayout lnButtonControlType1, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelType1, @NonNull TextView tvDelete, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelType1 = btnCancelType1;
    this.btnDelete = btnDelete;
    this.layoutMessage = layoutMessage;
    this.lnButtonControl = lnButtonControl;
    this.lnButtonControlType1 = lnButtonControlType1;
    this.tvCancel = tvCancel;
    this.tvCancelType1 = tvCancelType1;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the dialog's own root. addView attaches it
    // afterwards when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The XML ids use snake case, e.g. btn_cancel_type1 for btnCancelType1. A lookup that fails
      // on the eighth id, tv_cancel_type1, means the first seven were all found.
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_type1;
      RelativeLayout btnCancelType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelType1 == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_message;
      RelativeLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.ln_button_control;
      LinearLayout lnButtonControl = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonControl == null) {
        break missingId;
      }

      id = R.id.ln_button_control_type1;
      LinearLayout lnButtonControlType1 = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonControlType1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_type1;
      TextView tvCancelType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelType1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewBaseDialogBinding((RelativeLayout) rootView, btnCancel, btnCancelType1,
          btnDelete, layoutMessage, lnButtonControl, lnButtonControlType1, tvCancel, tvCancelType1,
          tvDelete, tvMessage, tvTitleDialog);
    }
    // The message uses the full resource name, e.g.
    // "vn.com.cyretro.amiscrmmisajsc:id/btn_cancel_type1", which matches the XML id rather than the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
