/*
 * Binds the view_setting_select layout: inflate builds the tree and hands its root to bind, which
 * looks up four AppCompatImageViews and one TextView by id. Each found view is kept in a public
 * final field next to the root LinearLayoutCompat. If any lookup comes back empty, no binding is
 * made and the id of the first missing view is reported in a NullPointerException.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewSettingSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAsc;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvName;

  private ViewSettingSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAsc, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivDesc, @NonNull AppCompatImageView ivMove,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAsc = ivAsc;
    this.ivCheck = ivCheck;
    this.ivDesc = ivDesc;
    this.ivMove = ivMove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which is the two-argument form of the
   * three-argument inflate below.
   */
  @NonNull
  public static ViewSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching is done
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.view_setting_select, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in the order ivAsc, ivCheck, ivDesc, ivMove, tvName. If both ivDesc and
   * tvName are absent, only ivDesc is named in the error.
   */
  @NonNull
  public static ViewSettingSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivAsc;
      AppCompatImageView ivAsc = ViewBindings.findChildViewById(rootView, id);
      if (ivAsc == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivMove;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only once all five children are found; a root of
      // another type throws ClassCastException here.
      return new ViewSettingSelectBinding((LinearLayoutCompat) rootView, ivAsc, ivCheck, ivDesc,
          ivMove, tvName);
    }
    // The name comes from the resources of the root view, so the message gives the id's full
    // resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
