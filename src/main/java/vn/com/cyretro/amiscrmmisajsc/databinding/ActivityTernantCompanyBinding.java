/*
 * Binds the activity_ternant_company layout: a LinearLayout root with a TextView, an
 * AppCompatImageView and a RecyclerView that must all be present. inflate creates the tree and
 * hands it to bind. bind finds each child in a fixed order and stops at the first missing one,
 * throwing with that view's resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityTernantCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * Private, so the only route to an instance is bind, after all three lookups succeed.
   */
  private ActivityTernantCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTernantCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTernantCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the root against parent without attaching it; with attachToParent true the next step
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ternant_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTernantCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // The lookup's generic result is cast to the variable's type, so a view with this id that is
      // not a TextView throws ClassCastException here and does not reach the break.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after ivBack: if both ivBack and rcvData are missing, the error names ivBack.
      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      return new ActivityTernantCompanyBinding((LinearLayout) rootView, btnContinue, ivBack,
          rcvData);
    }
    // id still holds the id of the lookup that returned null, which this turns into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
