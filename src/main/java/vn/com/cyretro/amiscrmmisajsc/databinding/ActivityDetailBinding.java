/*
 * Binds the activity_detail layout, whose only required child is a FrameLayout with the
 * container_detail id, beneath a RelativeLayout root. inflate creates the view tree and hands it
 * to bind, which either builds the binding or throws a NullPointerException naming the missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerDetail;

  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerDetail) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, so bind receives the layout root instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_detail;
      FrameLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      // Runs only after the lookup succeeded. A root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new ActivityDetailBinding((RelativeLayout) rootView, containerDetail);
    }
    // Here id still holds R.id.container_detail, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
