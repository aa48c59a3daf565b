/*
 * Keeps typed references to the child views of the view_detail_invoicerequest layout so callers
 * can reach them without repeated id lookups. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each of the eighteen required children
 * by id and builds a binding only when every one is found. All fields are final and are set once
 * in the private constructor, so a binding can only be obtained through inflate or bind. A missing
 * child stops bind with an exception that names the first id it could not find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewDetailInvoicerequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout whatever its name suggests, so the layout must put a LinearLayout
   * (or subclass) at this id.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so any view class at line_progress is accepted.
   */
  @NonNull
  public final View lineProgress;

  @NonNull
  public final LinearLayout lnApproval;

  @NonNull
  public final LinearLayout lnReApproval;

  @NonNull
  public final LinearLayout lnWaitForApproval;

  @NonNull
  public final RelativeLayout rlApproval;

  @NonNull
  public final RelativeLayout rlLayoutContact;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvRelatedName;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTextThree;

  @NonNull
  public final TextView tvTextTwo;

  @NonNull
  public final TextView tvWaitForApproval;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ViewDetailInvoicerequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout4, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull View lineProgress, @NonNull LinearLayout lnApproval,
      @NonNull LinearLayout lnReApproval, @NonNull LinearLayout lnWaitForApproval,
      @NonNull RelativeLayout rlApproval, @NonNull RelativeLayout rlLayoutContact,
      @NonNull RelativeLayout rlRelated, @NonNull TextView tvContactName,
      @NonNull TextView tvContactTitle, @NonNull TextView tvRelatedName,
      @NonNull TextView tvRelatedTitle, @NonNull TextView tvTextOne, @NonNull TextView tvTextThree,
      @NonNull TextView tvTextTwo, @NonNull TextView tvWaitForApproval) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.lineProgress = lineProgress;
    this.lnApproval = lnApproval;
    this.lnReApproval = lnReApproval;
    this.lnWaitForApproval = lnWaitForApproval;
    this.rlApproval = rlApproval;
    this.rlLayoutContact = rlLayoutContact;
    this.rlRelated = rlRelated;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTextOne = tvTextOne;
    this.tvTextThree = tvTextThree;
    this.tvTextTwo = tvTextTwo;
    this.tvWaitForApproval = tvWaitForApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailInvoicerequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailInvoicerequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the inflater returns the layout's own root rather
    // than the parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_detail_invoicerequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewDetailInvoicerequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id being checked, so after a break it names exactly the view that was
    // null. Checks run in the order below and stop at the first failure. Example: if iv_arrow is
    // absent, constraintLayout4 passes, id becomes R.id.iv_arrow, the lookup returns null, and
    // control jumps past the block with that id kept.
    missingId: {
      id = R.id.constraintLayout4;
      // The result is assigned without an explicit cast, so a view of another class at this id
      // throws ClassCastException here instead of reaching the missing-view path.
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_progress;
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.lnApproval;
      LinearLayout lnApproval = ViewBindings.findChildViewById(rootView, id);
      if (lnApproval == null) {
        break missingId;
      }

      id = R.id.lnReApproval;
      LinearLayout lnReApproval = ViewBindings.findChildViewById(rootView, id);
      if (lnReApproval == null) {
        break missingId;
      }

      id = R.id.lnWaitForApproval;
      LinearLayout lnWaitForApproval = ViewBindings.findChildViewById(rootView, id);
      if (lnWaitForApproval == null) {
        break missingId;
      }

      id = R.id.rlApproval;
      RelativeLayout rlApproval = ViewBindings.findChildViewById(rootView, id);
      if (rlApproval == null) {
        break missingId;
      }

      id = R.id.rl_layout_contact;
      RelativeLayout rlLayoutContact = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContact == null) {
        break missingId;
      }

      id = R.id.rl_related;
      RelativeLayout rlRelated = ViewBindings.findChildViewById(rootView, id);
      if (rlRelated == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_related_name;
      TextView tvRelatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedName == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_textOne;
      TextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tv_textThree;
      TextView tvTextThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTextThree == null) {
        break missingId;
      }

      id = R.id.tv_textTwo;
      TextView tvTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTwo == null) {
        break missingId;
      }

      id = R.id.tvWaitForApproval;
      TextView tvWaitForApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitForApproval == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the inflated root to
      // be a LinearLayout.
      return new ViewDetailInvoicerequestBinding((LinearLayout) rootView, constraintLayout4,
          ivArrow, ivIcon, lineProgress, lnApproval, lnReApproval, lnWaitForApproval, rlApproval,
          rlLayoutContact, rlRelated, tvContactName, tvContactTitle, tvRelatedName, tvRelatedTitle,
          tvTextOne, tvTextThree, tvTextTwo, tvWaitForApproval);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
