/*
 * Binds the fragment_setting_app layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, and bind finds
 * each required child by id and throws on the first one that is absent. The root LinearLayout is
 * held twice, as rootView and as lnSetting, because bind takes lnSetting from the root itself
 * instead of looking it up.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentSettingAppBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object as lnSetting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final RecyclerView rcvSettingApp;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final BaseToolBarTextView tvSetting;

  @NonNull
  public final BaseSearchView viewSearch;

  /**
   * Private, so only bind creates instances, and it does so only after every view has been found.
   */
  private FragmentSettingAppBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBack, @NonNull LinearLayout lnSetting,
      @NonNull RecyclerView rcvSettingApp, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout toolbar, @NonNull BaseToolBarTextView tvSetting,
      @NonNull BaseSearchView viewSearch) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.lnSetting = lnSetting;
    this.rcvSettingApp = rcvSettingApp;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.tvSetting = tvSetting;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // parent while still returning the layout's own root for bind. Attaching is left to addView
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // The root is the lnSetting view itself, so no lookup is made. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout lnSetting = (LinearLayout) rootView;

      id = R.id.rcv_setting_app;
      RecyclerView rcvSettingApp = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettingApp == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.view_search;
      BaseSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new FragmentSettingAppBinding((LinearLayout) rootView, layoutBack, lnSetting,
          rcvSettingApp, rlSearch, toolbar, tvSetting, viewSearch);
    }
    // For example, if rcv_setting_app is absent, id still holds R.id.rcv_setting_app from that
    // step, and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
