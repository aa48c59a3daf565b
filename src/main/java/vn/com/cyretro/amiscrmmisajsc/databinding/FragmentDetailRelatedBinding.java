/*
 * Binds the views of the fragment_detail_related layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads create the tree and pass its root to bind. bind looks up
 * seven descendants by id and takes the remaining field, lnDetailRelated, to be the root itself.
 * When a lookup fails it throws, naming that id, instead of returning a partial binding.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;

public final class FragmentDetailRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnAnimation;

  /**
   * Holds the same object as rootView, since bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout lnDetailRelated;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RecycleViewCustom rvRelated;

  @NonNull
  public final BaseToolBarTextView tvAddLead;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private FragmentDetailRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout lnAnimation, @NonNull RelativeLayout lnDetailRelated,
      @NonNull SpinKitView progressBar, @NonNull RelativeLayout rlUpdate,
      @NonNull RecycleViewCustom rvRelated, @NonNull BaseToolBarTextView tvAddLead) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.lnAnimation = lnAnimation;
    this.lnDetailRelated = lnDetailRelated;
    this.progressBar = progressBar;
    this.rlUpdate = rlUpdate;
    this.rvRelated = rvRelated;
    this.tvAddLead = tvAddLead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below, so bind receives the
    // inflated view rather than the parent. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_detail_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailRelatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ln_animation;
      LinearLayout lnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lnAnimation == null) {
        break missingId;
      }

      // The root itself stands for this view, so no lookup is made. This cast runs after the first
      // three lookups, so a root that is not a RelativeLayout throws ClassCastException here
      // whenever those three views are present.
      RelativeLayout lnDetailRelated = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecycleViewCustom rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.tv_add_lead;
      BaseToolBarTextView tvAddLead = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLead == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so lnDetailRelated and getRoot return
      // the same RelativeLayout.
      return new FragmentDetailRelatedBinding((RelativeLayout) rootView, layoutBack, layoutToolbar,
          lnAnimation, lnDetailRelated, progressBar, rlUpdate, rvRelated, tvAddLead);
    }
    // id still holds the last id assigned before the break. For example, it is rv_related if that
    // list is absent while every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
