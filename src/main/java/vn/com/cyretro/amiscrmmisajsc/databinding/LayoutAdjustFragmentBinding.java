/*
 * Gives typed access to the views of a screen with a LinearLayoutCompat root. The screen has a
 * toolbar (back icon, title, reset text) above a RecyclerView list. Inflating goes through bind,
 * which finds the five children by ID in a fixed order. bind constructs the binding only when all
 * five are found; otherwise it throws, naming the first missing ID.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class LayoutAdjustFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextView, so the layout element with this ID must be a TextView or a subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcvListMore;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Uses the app's BaseToolBarTextView, so the layout must declare that class or a subclass for
   * this ID.
   */
  @NonNull
  public final BaseToolBarTextView tvTitle;

  private LayoutAdjustFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnReset, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rcvListMore, @NonNull RelativeLayout toolbar,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.ivBack = ivBack;
    this.rcvListMore = rcvListMore;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so bind always receives this layout's root; attaching
    // with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.layout_adjust_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // IDs are checked in the order btnReset, ivBack, rcvListMore, toolbar, tvTitle. id is
      // updated before each lookup, so a break leaves it on the first missing view.
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvListMore;
      RecyclerView rcvListMore = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // findChildViewById is generic, so a view with this ID but another class passes the null
      // check and fails with ClassCastException on assignment instead.
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other root type throws ClassCastException here.
      return new LayoutAdjustFragmentBinding((LinearLayoutCompat) rootView, btnReset, ivBack,
          rcvListMore, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
