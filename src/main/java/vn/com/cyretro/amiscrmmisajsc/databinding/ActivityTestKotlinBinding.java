/*
 * Wraps the views of the activity_test_kotlin layout in one object. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * id and either builds the instance or throws an exception naming the first id it could not find.
 * All fields are final and set once, so the binding shows the tree as it was at bind time.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityTestKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoadData;

  @NonNull
  public final FrameLayout fragmentContainerRight;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityTestKotlinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoadData,
      @NonNull FrameLayout fragmentContainerRight, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnLoadData = btnLoadData;
    this.fragmentContainerRight = fragmentContainerRight;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout root instead of the
    // parent, while a non-null parent can still supply layout params. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKotlinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one shared exit; the code after it runs only
    // through a break.
    missingId: {
      id = R.id.btnLoadData;
      Button btnLoadData = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadData == null) {
        break missingId;
      }

      id = R.id.fragment_container_right;
      FrameLayout fragmentContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRight == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTestKotlinBinding((ConstraintLayout) rootView, btnLoadData,
          fragmentContainerRight, tvResult);
    }
    // The id still holds the lookup that failed. For example, if btnLoadData and
    // fragment_container_right are found but tvResult is not, id is R.id.tvResult and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
