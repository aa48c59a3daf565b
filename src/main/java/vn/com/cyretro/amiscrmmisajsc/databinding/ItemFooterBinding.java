/*
 * Binds the list footer layout, whose root is a LinearLayout, which holds a SpinKitView loading
 * indicator, a text view and two plain views. inflate delegates to bind. bind takes lnFooter from
 * the root itself, then looks up the other four children in order and throws on the first one that
 * is absent. The binding is immutable once built.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Created only by bind through its private constructor; lnFooter and getRoot return one and the
 * same LinearLayout.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnFooter;

  @NonNull
  public final SpinKitView progressLoadMore;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final View viewBot;

  @NonNull
  public final View viewTop;

  private ItemFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnFooter,
      @NonNull SpinKitView progressLoadMore, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvFooter, @NonNull View viewBot, @NonNull View viewTop) {
    this.rootView = rootView;
    this.lnFooter = lnFooter;
    this.progressLoadMore = progressLoadMore;
    this.rlItem = rlItem;
    this.tvFooter = tvFooter;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // lnFooter is the root cast, so it cannot be missing and progressLoadMore is the first real
      // lookup. id is not set before this point, but every break follows an assignment, which
      // keeps id definitely assigned where it is read after the block.
      LinearLayout lnFooter = (LinearLayout) rootView;

      id = R.id.progressLoadMore;
      // SpinKitView comes from a third-party library; a view of another class under this id would
      // throw ClassCastException at this assignment.
      SpinKitView progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.view_bot;
      View viewBot = ViewBindings.findChildViewById(rootView, id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts target the same LinearLayout.
      return new ItemFooterBinding((LinearLayout) rootView, lnFooter, progressLoadMore, rlItem,
          tvFooter, viewBot, viewTop);
    }
    // Builds the message from the resource name of the last id assigned; a missing tv_footer, for
    // example, gives a name ending in id/tv_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
