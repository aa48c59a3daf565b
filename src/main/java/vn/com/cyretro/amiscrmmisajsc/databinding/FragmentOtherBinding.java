/*
 * Binds the fragment_other layout to typed fields for five required child views and its
 * ConstraintLayout root. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks each child up by ID and only then calls the private constructor, so any
 * instance has every field set. A failed lookup ends in a NullPointerException naming that ID
 * instead of a partly filled binding. rlLayout is not a separate view: it holds the same root
 * object that getRoot returns.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frmDirectional;

  @NonNull
  public final RecyclerView rcvOther;

  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  private FragmentOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frmDirectional, @NonNull RecyclerView rcvOther,
      @NonNull ConstraintLayout rlLayout, @NonNull RelativeLayout toolbar,
      @NonNull ImageView tvEdit, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.frmDirectional = frmDirectional;
    this.rcvOther = rcvOther;
    this.rlLayout = rlLayout;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can use parent only to build layout
    // params. Attachment, if asked for, is the addView below, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frmDirectional;
      FrameLayout frmDirectional = ViewBindings.findChildViewById(rootView, id);
      if (frmDirectional == null) {
        break missingId;
      }

      id = R.id.rcv_other;
      RecyclerView rcvOther = ViewBindings.findChildViewById(rootView, id);
      if (rcvOther == null) {
        break missingId;
      }

      // The root itself, not a child, fills rlLayout. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rlLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOtherBinding((ConstraintLayout) rootView, frmDirectional, rcvOther,
          rlLayout, toolbar, tvEdit, tvTitle);
    }
    // Lookups stop at the first miss, so only that ID is reported, e.g.
    // "vn.com.cyretro.amiscrmmisajsc:id/rcv_other".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
