/*
 * Binds the fragment_setting_v2 layout, which has a LinearLayoutCompat root, to typed fields for a
 * back image, a toolbar with its text, a RecyclerView and a shimmer container. inflate creates the
 * tree and bind resolves six children by id. No field here aliases the root. A missing child stops
 * binding with a NullPointerException that names its id, so a caller gets either every view or no
 * binding at all.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentSettingV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcvListItem;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final BaseToolBarTextView tvSetting;

  @NonNull
  public final LinearLayoutCompat viewShimmer;

  private FragmentSettingV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rcvListItem,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RelativeLayout toolbar,
      @NonNull BaseToolBarTextView tvSetting, @NonNull LinearLayoutCompat viewShimmer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvListItem = rcvListItem;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
    this.tvSetting = tvSetting;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot stays false, so the returned root
    // is the layout's own view, and addView attaches it afterwards when the caller asks for that.
    View root = inflater.inflate(R.layout.fragment_setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvListItem;
      RecyclerView rcvListItem = ViewBindings.findChildViewById(rootView, id);
      if (rcvListItem == null) {
        break missingId;
      }

      // The result is typed by assignment, so a view with this id but of another class fails with
      // a ClassCastException instead of returning null.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      BaseToolBarTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.viewShimmer;
      LinearLayoutCompat viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups succeed. A root that is not a
      // LinearLayoutCompat throws a ClassCastException.
      return new FragmentSettingV2Binding((LinearLayoutCompat) rootView, ivBack, rcvListItem,
          shimmerFrameLayout, toolbar, tvSetting, viewShimmer);
    }
    // For example, if viewShimmer is missing after the other five are found, id holds
    // R.id.viewShimmer and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
