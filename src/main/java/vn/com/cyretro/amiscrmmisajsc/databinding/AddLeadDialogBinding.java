/*
 * Binds the add_lead_dialog layout into twelve public fields plus a private RelativeLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the children in order and throws
 * on the first missing id. layoutFather is the root itself rather than a looked-up child.
 * lineImport and textView are declared only as View, so their actual widget class is not
 * constrained.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class AddLeadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final RelativeLayout layoutAddLead;

  @NonNull
  public final RelativeLayout layoutAnimation;

  @NonNull
  public final RelativeLayout layoutCancel;

  /**
   * Holds the same object as rootView; it is assigned from the root in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout layoutFather;

  @NonNull
  public final RelativeLayout layoutFromCard;

  @NonNull
  public final RelativeLayout layoutImport;

  @NonNull
  public final View lineImport;

  /**
   * Declared as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View textView;

  @NonNull
  public final TextView tvFromCard;

  @NonNull
  public final TextView tvTitleAdd;

  @NonNull
  public final TextView tvTitleAddFromContact;

  /**
   * Private; bind is the only path that creates instances, and it passes only non-null views.
   */
  private AddLeadDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAdd, @NonNull RelativeLayout layoutAddLead,
      @NonNull RelativeLayout layoutAnimation, @NonNull RelativeLayout layoutCancel,
      @NonNull RelativeLayout layoutFather, @NonNull RelativeLayout layoutFromCard,
      @NonNull RelativeLayout layoutImport, @NonNull View lineImport, @NonNull View textView,
      @NonNull TextView tvFromCard, @NonNull TextView tvTitleAdd,
      @NonNull TextView tvTitleAddFromContact) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutAddLead = layoutAddLead;
    this.layoutAnimation = layoutAnimation;
    this.layoutCancel = layoutCancel;
    this.layoutFather = layoutFather;
    this.layoutFromCard = layoutFromCard;
    this.layoutImport = layoutImport;
    this.lineImport = lineImport;
    this.textView = textView;
    this.tvFromCard = tvFromCard;
    this.tvTitleAdd = tvTitleAdd;
    this.tvTitleAddFromContact = tvTitleAddFromContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the return value the layout root, which bind needs. The manual
    // addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_lead_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLeadDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. With several ids missing, only the first in this order appears
    // in the error.
    missingId: {
      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_lead;
      RelativeLayout layoutAddLead = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLead == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      RelativeLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      RelativeLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // No lookup: the root is used as layoutFather. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout layoutFather = (RelativeLayout) rootView;

      id = R.id.layoutFromCard;
      RelativeLayout layoutFromCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCard == null) {
        break missingId;
      }

      id = R.id.layout_import;
      RelativeLayout layoutImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.lineImport;
      View lineImport = ViewBindings.findChildViewById(rootView, id);
      if (lineImport == null) {
        break missingId;
      }

      // Only View is required here, so a view of any subclass under this id is accepted.
      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvFromCard;
      TextView tvFromCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCard == null) {
        break missingId;
      }

      id = R.id.tv_title_add;
      TextView tvTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdd == null) {
        break missingId;
      }

      id = R.id.tv_title_add_from_contact;
      TextView tvTitleAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddFromContact == null) {
        break missingId;
      }

      // rootView and layoutFather are the same object.
      return new AddLeadDialogBinding((RelativeLayout) rootView, layoutAdd, layoutAddLead,
          layoutAnimation, layoutCancel, layoutFather, layoutFromCard, layoutImport, lineImport,
          textView, tvFromCard, tvTitleAdd, tvTitleAddFromContact);
    }
    // The id is the one whose lookup broke out of the block. For example, if all lookups through
    // layout_import succeed and lineImport fails, id is R.id.lineImport and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
