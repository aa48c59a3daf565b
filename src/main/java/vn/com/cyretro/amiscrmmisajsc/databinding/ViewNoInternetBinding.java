/*
 * Binds the view_no_internet layout, a RelativeLayout root with a single caption text view, to
 * typed references. inflate builds the tree and bind looks up tv_error_demo, throwing with its
 * resource name if it is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCaption1TextView tvErrorDemo;

  private ViewNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCaption1TextView tvErrorDemo) {
    this.rootView = rootView;
    this.tvErrorDemo = tvErrorDemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching it. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_error_demo;
      // The generic lookup is cast to BaseCaption1TextView at this assignment. A view with this id
      // of another class throws a ClassCastException rather than reaching the missing-view
      // message.
      BaseCaption1TextView tvErrorDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDemo == null) {
        break missingId;
      }

      return new ViewNoInternetBinding((RelativeLayout) rootView, tvErrorDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
