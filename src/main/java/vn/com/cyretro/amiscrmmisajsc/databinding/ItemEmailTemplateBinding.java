/*
 * Binds the item_email_template layout: a LinearLayout root that holds a check image and a title
 * text view. The inflate overloads create the tree and call bind. bind resolves the two children
 * and exposes the root twice, as getRoot and as lnItem.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public final class ItemEmailTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final BaseSubBodyTextView tvTitleEmail;

  private ItemEmailTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout lnItem, @NonNull BaseSubBodyTextView tvTitleEmail) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lnItem = lnItem;
    this.tvTitleEmail = tvTitleEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_email_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as lnItem. The cast throws
      // ClassCastException for a non-LinearLayout root.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.tv_title_email;
      BaseSubBodyTextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      return new ItemEmailTemplateBinding((LinearLayout) rootView, ivCheck, lnItem, tvTitleEmail);
    }
    // Only iv_check or tv_title_email can reach here, whichever is absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
