/*
 * Binds the view_progress layout to typed references: a LinearLayout root holding a done image, a
 * message text, a SpinKit progress indicator and a RelativeLayout container. inflate builds the
 * tree and bind looks up four children in order, failing on the first missing one with its
 * resource name. lnMain is not looked up; it is the root itself, so lnMain and getRoot() return
 * the same object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDone;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final TextView message;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  private ViewProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDone,
      @NonNull LinearLayout lnMain, @NonNull TextView message, @NonNull SpinKitView progressBar,
      @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.lnMain = lnMain;
    this.message = message;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // No lookup happens here. id still holds R.id.ivDone, but it is overwritten before the next
      // lookup, so a later failure never reports ivDone by mistake.
      LinearLayout lnMain = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup. If rlProgress is absent, id names it at the break, even though the three
      // earlier views were found.
      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      return new ViewProgressBinding((LinearLayout) rootView, ivDone, lnMain, message, progressBar,
          rlProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
