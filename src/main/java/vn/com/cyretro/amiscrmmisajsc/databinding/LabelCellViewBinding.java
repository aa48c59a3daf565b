/*
 * Wraps a layout whose root is itself a single TextView. bind does no child lookup at all: it
 * casts the root and stores it in both fields.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class LabelCellViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LabelCellViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCellViewBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming the argument, because there is no child ID to report
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    // The same TextView fills both rootView and text, so getRoot() and text are one object. A root
    // that is not a TextView fails at the cast above with ClassCastException.
    return new LabelCellViewBinding(text, text);
  }
}
