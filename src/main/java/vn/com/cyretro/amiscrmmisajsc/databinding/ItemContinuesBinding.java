/*
 * Gives typed access to the views of the item_continues layout, so callers reach each child
 * without looking it up again. Either inflate overload builds the layout and passes its new root
 * to bind. bind finds every required child by id and hands them all to the private constructor.
 * bind can also be called on a view that was inflated elsewhere. The binding holds only final
 * references, and a missing child stops construction with an exception that names the id.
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

public final class ItemContinuesBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final TextView tvCountNotification;

  @NonNull
  public final TextView tvTextItem;

  private ItemContinuesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMove, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout lnButton, @NonNull TextView tvCountNotification,
      @NonNull TextView tvTextItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMove = ivMove;
    this.layoutItem = layoutItem;
    this.lnButton = lnButton;
    this.tvCountNotification = tvCountNotification;
    this.tvTextItem = tvTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the next step. With attachToParent true the root joins the parent through addView;
    // with false the caller attaches it later.
    View root = inflater.inflate(R.layout.item_continues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinuesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of the labeled block and skips the constructor. id is set just
    // before each lookup, so after the break it still names the view that was not found. For
    // example, if iv_icon and iv_move are found but layout_item is not, id equals
    // R.id.layout_item.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.tv_count_notification;
      TextView tvCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNotification == null) {
        break missingId;
      }

      id = R.id.tv_text_item;
      TextView tvTextItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTextItem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemContinuesBinding((LinearLayout) rootView, ivIcon, ivMove, layoutItem,
          lnButton, tvCountNotification, tvTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
