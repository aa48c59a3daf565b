/*
 * Holds the four child views of R.layout.fragment_copy_screen under a RelativeLayout root. A
 * binding is built either by inflating that layout through an inflate overload or by calling bind
 * on an existing view. bind checks every view by id before it builds the object, so the fields are
 * never null, and it throws with the name of the first id the layout lacks.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentCopyScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RelativeLayout layoutAnimation;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final TextView tvContent;

  private FragmentCopyScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopy,
      @NonNull RelativeLayout layoutAnimation, @NonNull LinearLayout layoutCopy,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.layoutAnimation = layoutAnimation;
    this.layoutCopy = layoutCopy;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copy_screen, parent, false);
    // The layout is always inflated unattached; a non-null parent is needed only when
    // attachToParent is true, and in that case the root is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_copy, layout_animation, layout_copy, tv_content. Because id is
    // set before each lookup, a layout missing only layout_copy leaves id holding that value when
    // the block is left.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      RelativeLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws a ClassCastException
      // here even when all four views exist.
      return new FragmentCopyScreenBinding((RelativeLayout) rootView, ivCopy, layoutAnimation,
          layoutCopy, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
