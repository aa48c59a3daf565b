/*
 * Binds the typing_for_bottom_sheet layout, which holds two CurrencyEditText fields (from and to),
 * a clear icon for each, a close icon, and done, reset and title texts. Callers get a binding
 * through inflate, which defers to bind, or by calling bind directly on a view that is already
 * inflated. Either way, bind resolves all eight children by id in a fixed order. The fields are
 * final, so the instance does not change afterwards, and getRoot returns the LinearLayoutCompat
 * that contains the views.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public final class TypingForBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CurrencyEditText edtFrom;

  @NonNull
  public final CurrencyEditText edtTo;

  @NonNull
  public final AppCompatImageView ivClearFrom;

  @NonNull
  public final AppCompatImageView ivClearTo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TypingForBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CurrencyEditText edtFrom, @NonNull CurrencyEditText edtTo,
      @NonNull AppCompatImageView ivClearFrom, @NonNull AppCompatImageView ivClearTo,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvDone,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.ivClearFrom = ivClearFrom;
    this.ivClearTo = ivClearTo;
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
  public static TypingForBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes are dropped, so its size comes from the
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypingForBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the sheet's root rather than the parent, and the
    // addView below attaches it when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.typing_for_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypingForBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in field order, so if both edtFrom and tvDone are absent the error names
      // edtFrom; only the first missing id is ever reported.
      id = R.id.edtFrom;
      CurrencyEditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtTo;
      CurrencyEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.ivClearFrom;
      AppCompatImageView ivClearFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivClearFrom == null) {
        break missingId;
      }

      id = R.id.ivClearTo;
      AppCompatImageView ivClearTo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTo == null) {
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

      // The root cast succeeds only if the layout's top element is a LinearLayoutCompat.
      return new TypingForBottomSheetBinding((LinearLayoutCompat) rootView, edtFrom, edtTo,
          ivClearFrom, ivClearTo, ivClose, tvDone, tvReset, tvTitle);
    }
    // getResourceName gives the full form, e.g. "vn.com.cyretro.amiscrmmisajsc:id/tvDone", so the
    // message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
