/*
 * Wraps the tms_select_bottom_sheet layout so callers get typed references to its close icon, list
 * and title instead of looking each one up. Both inflate overloads end in bind. bind finds each
 * child by id once, fails at the first one absent, and otherwise passes the views to the private
 * constructor. getRoot then returns the LinearLayoutCompat root for the caller to attach or show.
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

public final class TmsSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TmsSelectBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, so its size depends on
    // whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root. Attaching stays false here
    // and is done by addView below, so bind always receives the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tms_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new TmsSelectBottomSheetBinding((LinearLayoutCompat) rootView, ivClose, rvData,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
