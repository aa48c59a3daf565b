/*
 * Binds the widget_empty_state layout. inflate builds the tree, and bind looks up a ButtonWidget,
 * an image view and a text view by id, then constructs the binding from them and the root. The
 * root LinearLayout is exposed twice: through getRoot and as the container field, which are the
 * same object. A missing child stops bind with a NullPointerException naming its id, so a returned
 * binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.widgets.ButtonWidget;

public final class WidgetEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWidget btnRetry;

  /**
   * Same instance as rootView. bind fills it by casting the root view itself rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  private WidgetEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ButtonWidget btnRetry,
      @NonNull LinearLayout container, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run in the order btnRetry, ivIcon, tvMessage. If only tvMessage is absent, id still
    // holds R.id.tvMessage when the block exits, and the error names it.
    missingId: {
      id = R.id.btnRetry;
      ButtonWidget btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. It leaves id unchanged,
      // because this step never takes the missing-view path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new WidgetEmptyStateBinding((LinearLayout) rootView, btnRetry, container, ivIcon,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
