/*
 * Binds the item_loading layout, whose LinearLayout root holds a SpinKitView spinner, and exposes
 * that root under two names: the private rootView for getRoot and the public lnLoading. Callers
 * inflate through either overload, which ends in bind; bind needs just one child lookup, for
 * progress_bar.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final SpinKitView progressBar;

  private ItemLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnLoading,
      @NonNull SpinKitView progressBar) {
    this.rootView = rootView;
    this.lnLoading = lnLoading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; the root is added by addView when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lnLoading is the root itself, so it needs no lookup and cannot be missing; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout lnLoading = (LinearLayout) rootView;

      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemLoadingBinding((LinearLayout) rootView, lnLoading, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
