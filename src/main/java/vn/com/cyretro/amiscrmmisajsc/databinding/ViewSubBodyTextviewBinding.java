/*
 * Binds the view_sub_body_textview layout: inflate creates the tree from the layout and passes it
 * to bind. bind finds the single tv_content TextView and keeps it with the root LinearLayout. If
 * that child is absent, a NullPointerException carrying its resource name is thrown and no binding
 * is returned.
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

public final class ViewSubBodyTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ViewSubBodyTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubBodyTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent, when non-null, gives the root its
   * LayoutParams, and attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static ViewSubBodyTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_body_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds tv_content, whether or not it came from inflate.
   */
  @NonNull
  public static ViewSubBodyTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type with tv_content present
      // throws ClassCastException instead of the missing-view error.
      return new ViewSubBodyTextviewBinding((LinearLayout) rootView, tvContent);
    }
    // Turns the numeric id into its package:id/tv_content resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
