/*
 * Binds the item_detail_common_horizontal layout, where a RelativeLayout root holds a
 * ConstraintLayout, an inner RelativeLayout, a title and an expandable field text. inflate builds
 * the layout and passes its root to bind. bind checks for each of the five children before it
 * builds the binding, so a returned binding never has a missing view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import crm.vn.com.misa.readmoretextview.ReadMoreTextView;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemDetailCommonHorizontalBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot can return it without the
   * caller casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellTypeControlMultiline;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Must be a ReadMoreTextView; a plain TextView with id tv_field would make the typed lookup
   * throw a ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView tvField;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailCommonHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellTypeControlMultiline, @NonNull ConstraintLayout constrain,
      @NonNull RelativeLayout relativeLayout3, @NonNull ReadMoreTextView tvField,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cellTypeControlMultiline = cellTypeControlMultiline;
    this.constrain = constrain;
    this.relativeLayout3 = relativeLayout3;
    this.tvField = tvField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommonHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is attached only by the addView below.
    View root = inflater.inflate(R.layout.item_detail_common_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommonHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id on the child that failed. For example, with cell_type_control_multiline
    // and constrain present but relativeLayout3 missing, the exception names relativeLayout3.
    missingId: {
      id = R.id.cell_type_control_multiline;
      RelativeLayout cellTypeControlMultiline = ViewBindings.findChildViewById(rootView, id);
      if (cellTypeControlMultiline == null) {
        break missingId;
      }

      id = R.id.constrain;
      ConstraintLayout constrain = ViewBindings.findChildViewById(rootView, id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_field;
      ReadMoreTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root; otherwise it throws a
      // ClassCastException even though every child was found.
      return new ItemDetailCommonHorizontalBinding((RelativeLayout) rootView,
          cellTypeControlMultiline, constrain, relativeLayout3, tvField, tvTitle);
    }
    // getResourceName maps the integer id back to its declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
