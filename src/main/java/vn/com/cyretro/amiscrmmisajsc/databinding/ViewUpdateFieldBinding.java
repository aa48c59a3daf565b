/*
 * Binds the view_update_field layout to typed references. inflate builds the view tree and hands
 * it to bind. bind looks up seven child views by id and passes them, with the root, to the private
 * constructor. The object holds only final references, so it reflects the tree as it stood at bind
 * time. Callers get either a binding with every field set or a NullPointerException naming the
 * first absent id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public final class ViewUpdateFieldBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayoutCompat, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CurrencyEditText cetValue;

  @NonNull
  public final AppCompatEditText edtValue;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ViewUpdateFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CurrencyEditText cetValue, @NonNull AppCompatEditText edtValue,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCheck,
      @NonNull RelativeLayout rlValue, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cetValue = cetValue;
    this.edtValue = edtValue;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.rlValue = rlValue;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params derived from a parent and stays detached.
   */
  @NonNull
  public static ViewUpdateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. The addView below then attaches it only on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_update_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if cetValue is found
    // but edtValue is not, id still holds R.id.edtValue when the block is left, and the message
    // names that id.
    missingId: {
      id = R.id.cetValue;
      CurrencyEditText cetValue = ViewBindings.findChildViewById(rootView, id);
      if (cetValue == null) {
        break missingId;
      }

      id = R.id.edtValue;
      AppCompatEditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlValue;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view. The root cast happens here, after
      // the child checks.
      return new ViewUpdateFieldBinding((LinearLayoutCompat) rootView, cetValue, edtValue, ivArrow,
          ivCheck, rlValue, tvName, tvValue);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
