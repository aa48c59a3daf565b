/*
 * Binds the fragment_routing_history layout, a RelativeLayout holding an ErrorView and a
 * RecyclerView, to typed fields. Both inflate overloads pass the inflated root to bind, which
 * finds the two children by id and either builds the binding or throws, naming the first one it
 * could not find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentRoutingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final RecyclerView rcvData;

  private FragmentRoutingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView lnErrorView, @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.lnErrorView = lnErrorView;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and reaches
    // bind; addView below does any attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_routing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // ln_error_view is checked first, so if both children are missing, the message names it and
    // not rcvData.
    missingId: {
      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      return new FragmentRoutingHistoryBinding((RelativeLayout) rootView, lnErrorView, rcvData);
    }
    // Builds the message from the resource name, for example one ending in id/rcvData when only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
