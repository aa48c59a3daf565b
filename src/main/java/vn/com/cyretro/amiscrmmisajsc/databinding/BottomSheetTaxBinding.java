/*
 * Turns the bottom_sheet_tax layout into one object holding its LinearLayoutCompat root, also
 * exposed as lnFitter, plus the close image, the rcvTax list and the title text. inflate hands the
 * inflated root to bind, which looks up the three children by id in a fixed order. bind throws a
 * NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomSheetTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same object as the root: bind casts the root view into this field instead of searching for an
   * id.
   */
  @NonNull
  public final LinearLayoutCompat lnFitter;

  @NonNull
  public final RecyclerView rcvTax;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetTaxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat lnFitter,
      @NonNull RecyclerView rcvTax, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lnFitter = lnFitter;
    this.rcvTax = rcvTax;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTaxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No id is set for this cast, so a root that is not a LinearLayoutCompat throws
      // ClassCastException, and only once ivClose has been found.
      LinearLayoutCompat lnFitter = (LinearLayoutCompat) rootView;

      id = R.id.rcv_tax;
      RecyclerView rcvTax = ViewBindings.findChildViewById(rootView, id);
      if (rcvTax == null) {
        break missingId;
      }

      // Reached only after ivClose and rcv_tax are found; if tvTitle is missing, the exception
      // names this id.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetTaxBinding((LinearLayoutCompat) rootView, ivClose, lnFitter, rcvTax,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
