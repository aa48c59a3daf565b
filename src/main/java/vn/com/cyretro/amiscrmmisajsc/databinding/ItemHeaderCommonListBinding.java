/*
 * Binds the common list header layout, whose root is a LinearLayout, into final fields for an
 * arrow icon, a circular progress view and a sub-header text. inflate delegates to bind. bind
 * looks up the three children in order and takes lnRoot from the root itself. The first child that
 * cannot be found aborts binding with an exception naming its id.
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
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

/**
 * Only bind constructs this class, so every public field is non-null once an instance exists.
 */
public final class ItemHeaderCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleProgressView ivProcess;

  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final BaseSubHeaderTextView tvHeader;

  private ItemHeaderCommonListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull CircleProgressView ivProcess, @NonNull LinearLayout lnRoot,
      @NonNull BaseSubHeaderTextView tvHeader) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivProcess = ivProcess;
    this.lnRoot = lnRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCommonListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The checks run in the order ivArrow, iv_process, tvHeader, so if several are missing the
      // message names the earliest one.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_process;
      // CircleProgressView is a project view; the generic lookup casts to it at this assignment.
      CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      // lnRoot is the root itself cast, so getRoot and lnRoot are the same object, and id keeps
      // R.id.iv_process until the next line reassigns it.
      LinearLayout lnRoot = (LinearLayout) rootView;

      id = R.id.tvHeader;
      BaseSubHeaderTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout and all three looked-up children are
      // present.
      return new ItemHeaderCommonListBinding((LinearLayout) rootView, ivArrow, ivProcess, lnRoot,
          tvHeader);
    }
    // Produces e.g. vn.com.cyretro.amiscrmmisajsc:id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // id names the view whose lookup broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
