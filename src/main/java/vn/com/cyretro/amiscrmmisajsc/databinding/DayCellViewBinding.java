/*
 * Binds the day_cell_view layout: a FrameLayout root holding a TextView and an included container.
 * The container is exposed through its own MarkCellViewBinding, not as a bare view. bind finds the
 * container's root view and hands it to MarkCellViewBinding.bind before looking up the text view,
 * so the nested binding is built first.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class DayCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding, not the container view itself; that view is reached through this
   * binding's own members.
   */
  @NonNull
  public final MarkCellViewBinding markContainer;

  @NonNull
  public final TextView text;

  private DayCellViewBinding(@NonNull FrameLayout rootView,
      @NonNull MarkCellViewBinding markContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.markContainer = markContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to the parent through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.day_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCellViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mark_container;
      // Kept as a plain View because it is only handed on to MarkCellViewBinding.bind, which
      // decides how to bind it.
      View markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }
      // Runs before text is looked up, so the nested binding is built even when a missing text
      // view then ends this method with an exception.
      MarkCellViewBinding binding_markContainer = MarkCellViewBinding.bind(markContainer);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DayCellViewBinding((FrameLayout) rootView, binding_markContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
