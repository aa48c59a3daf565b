/*
 * Binds the bottomsheetbuilder_list_header layout, whose root is a single TextView. bind casts the
 * root instead of searching for a child, so textView and getRoot refer to the same view.
 * BottomsheetbuilderSheetGridBinding also uses this bind for the header view it finds.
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

public final class BottomsheetbuilderListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * bind passes the same TextView as both arguments.
   */
  private BottomsheetbuilderListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetbuilderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails when addView is called.
   */
  @NonNull
  public static BottomsheetbuilderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheetbuilder_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a TextView root; any other view type fails with ClassCastException rather than a
   * missing-id message.
   */
  @NonNull
  public static BottomsheetbuilderListHeaderBinding bind(@NonNull View rootView) {
    // The explicit check rejects null before the casts, which would otherwise let a null root
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout's only view, so it is also the bound text view.
    TextView textView = (TextView) rootView;

    return new BottomsheetbuilderListHeaderBinding((TextView) rootView, textView);
  }
}
