/*
 * Binds the typing_number_bottom_sheet layout: a CurrencyEditText and a plain AppCompatEditText,
 * one clear icon, a close icon, and done, reset and title texts under a LinearLayoutCompat root.
 * inflate builds the view tree and passes it to bind, which resolves the seven children by id.
 * bind stops at the first absent child with a NullPointerException naming it, and otherwise
 * constructs the binding. The fields are final, so a binding always refers to the views of one
 * inflated tree.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public final class TypingNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CurrencyEditText edtFrom;

  /**
   * A plain AppCompatEditText, separate from edtFrom, which is a CurrencyEditText; bind requires
   * both to be present.
   */
  @NonNull
  public final AppCompatEditText edtFromText;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TypingNumberBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CurrencyEditText edtFrom, @NonNull AppCompatEditText edtFromText,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDone, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtFrom = edtFrom;
    this.edtFromText = edtFromText;
    this.ivClearText = ivClearText;
    this.ivClose = ivClose;
    this.tvDone = tvDone;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TypingNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypingNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach to it; addView does that
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.typing_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypingNumberBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed. For example, if only ivClose is missing, edtFrom, edtFromText and
    // ivClearText pass, and id is R.id.ivClose when the break fires.
    missingId: {
      id = R.id.edtFrom;
      CurrencyEditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtFromText;
      AppCompatEditText edtFromText = ViewBindings.findChildViewById(rootView, id);
      if (edtFromText == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TypingNumberBottomSheetBinding((LinearLayoutCompat) rootView, edtFrom, edtFromText,
          ivClearText, ivClose, tvDone, tvReset, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, which
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
