/*
 * Binds the view_filter layout to typed fields. The layout is a LinearLayoutCompat root holding
 * two image views, two text views, a RelativeLayout and a nested LinearLayoutCompat. inflate
 * creates the hierarchy and passes it to bind, and bind may also be called on any view inflated
 * from this layout. All six children are found by id in declared order, and the first one not
 * found aborts with a NullPointerException carrying its resource name, so no partly filled binding
 * is returned.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * This LinearLayoutCompat is found by id below the root, so it is a different object from the
   * root even though both have the same type.
   */
  @NonNull
  public final LinearLayoutCompat rlItem;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private ViewFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout rlIcon, @NonNull LinearLayoutCompat rlItem,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.rlIcon = rlIcon;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it right after
    // inflation. Passing the parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id holds the one that failed. With
    // ivClose missing, rlIcon through tvValue are never searched and only ivClose is reported.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      // findChildViewById is generic in its result type. If the view with this id belongs to
      // another class, the problem surfaces as a ClassCastException at this assignment, not as a
      // missing view.
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rlItem;
      LinearLayoutCompat rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException when the layout's root is not a LinearLayoutCompat.
      return new ViewFilterBinding((LinearLayoutCompat) rootView, ivArrow, ivClose, rlIcon, rlItem,
          tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
