/*
 * Binds the compact button layout, whose LinearLayout root is also exposed as lnCompact and whose
 * single required child is the text view. inflate builds the layout and passes it to bind, which
 * performs the one lookup and throws, naming the id, if that child is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BtnCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnCompact;

  @NonNull
  public final TextView tvCompact;

  private BtnCompactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnCompact,
      @NonNull TextView tvCompact) {
    this.rootView = rootView;
    this.lnCompact = lnCompact;
    this.tvCompact = tvCompact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnCompactBinding bind(@NonNull View rootView) {
    // The root doubles as lnCompact, so rootView and lnCompact refer to the same object. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    LinearLayout lnCompact = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_compact;
      TextView tvCompact = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact == null) {
        break missingId;
      }

      return new BtnCompactBinding((LinearLayout) rootView, lnCompact, tvCompact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BtnCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params. Attaching is
    // done by the addView below when requested, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.btn_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
