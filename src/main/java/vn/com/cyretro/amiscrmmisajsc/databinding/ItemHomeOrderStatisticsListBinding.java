/*
 * Gives typed access to one row of a list of order statistics: a more icon, a price text and a
 * title text, under a RelativeLayout root. inflate creates the row and delegates to bind. bind
 * finds the three children by id and returns the holder, or throws naming the first id with no
 * view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Class binding cho layout item_home_order_statistics_list
 */
public final class ItemHomeOrderStatisticsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the arguments, each already checked as non-null.
   */
  private ItemHomeOrderStatisticsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrderStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout params are not resolved against a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrderStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, and only on request. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_order_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderStatisticsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run as ivMore, tvPrice, tvTitle. The first one that fails ends the block with id
    // still set to it.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all three lookups, so a root of another type
      // fails only once every child is found.
      return new ItemHomeOrderStatisticsListBinding((RelativeLayout) rootView, ivMore, tvPrice,
          tvTitle);
    }
    // For example, if only tvTitle is missing, id is R.id.tvTitle and the message names its full
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
