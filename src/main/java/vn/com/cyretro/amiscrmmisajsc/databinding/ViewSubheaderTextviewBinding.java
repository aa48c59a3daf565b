/*
 * Binds the view_subheader_textview layout to a binding that holds the root LinearLayout and one
 * TextView found under the id tv_content. inflate builds the tree and passes its root to bind.
 * bind either returns a binding in which both fields are non-null or throws a NullPointerException
 * naming the missing id.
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

public final class ViewSubheaderTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ViewSubheaderTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot() to a container later if
   * needed.
   */
  @NonNull
  public static ViewSubheaderTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubheaderTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only creates the tree; a non-null parent provides LayoutParams for the root,
    // and the attach step follows only on request.
    View root = inflater.inflate(R.layout.view_subheader_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same tv_content id as the sub body text layout, but reads it from this view's own
   * tree.
   */
  @NonNull
  public static ViewSubheaderTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      // Only children of rootView are searched, and the first match in the tree is returned.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once tv_content
      // has been found.
      return new ViewSubheaderTextviewBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
