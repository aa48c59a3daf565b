/*
 * Holds typed references to the views of the item_history_employee layout so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id and builds the holder only when all of them exist; otherwise it
 * throws and names the first absent id. The root must be a LinearLayoutCompat, and it is exposed
 * both through getRoot and as lnItemView.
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
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

/**
 * The constructor is private, so instances come only from bind. All fields are final, so a holder
 * keeps the views it was built with for its whole life.
 */
public final class ItemHistoryEmployeeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that lnItemView holds.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * Not found by id: bind assigns the root view itself here, so changes to it apply to the whole
   * inflated container.
   */
  @NonNull
  public final LinearLayoutCompat lnItemView;

  @NonNull
  public final AppCompatTextView tvCodeEmployee;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vLineVertical;

  private ItemHistoryEmployeeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayoutCompat lnItemView, @NonNull AppCompatTextView tvCodeEmployee,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull View vLineHorizontal, @NonNull View vLineVertical) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.lnItemView = lnItemView;
    this.tvCodeEmployee = tvCodeEmployee;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineVertical = vLineVertical;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards only when
    // attachToParent is true. Passing parent still lets the root's layout params come from it.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_history_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. Any miss breaks out while id still holds the failing lookup,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.ivAvatar;
      // The generic result is cast to the declared type. A view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Taken from the root with no lookup; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat lnItemView = (LinearLayoutCompat) rootView;

      id = R.id.tvCodeEmployee;
      AppCompatTextView tvCodeEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeEmployee == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vLineHorizontal;
      View vLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.vLineVertical;
      View vLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (vLineVertical == null) {
        break missingId;
      }

      return new ItemHistoryEmployeeBinding((LinearLayoutCompat) rootView, ivAvatar, ivStatus,
          lnItemView, tvCodeEmployee, tvContent, tvDate, tvName, tvStatus, vLineHorizontal,
          vLineVertical);
    }
    // For example, if tvDate is absent, id is R.id.tvDate and the message ends with that id's full
    // resource name, in the form package:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
