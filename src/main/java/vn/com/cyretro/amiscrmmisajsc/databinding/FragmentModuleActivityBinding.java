/*
 * Inflates or wraps the fragment_module_activity layout and holds typed references to eight of its
 * views: the search field, the back, clear and sort icons, two containers, the list and a title.
 * Both inflate overloads funnel into bind, which looks the ids up in a fixed order and builds the
 * instance only if every one is found, otherwise throwing for the first missing id. All fields are
 * final and assigned once in the private constructor, which only bind calls.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Binding for fragment_module_activity: edtSearch, ivBack2, ivClearText, ivSort, lnToolbar, lnView,
 * rvData, tvTitle2 are found by id under a LinearLayout root.
 */
public final class FragmentModuleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout lnToolbar;

  @NonNull
  public final LinearLayout lnView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle2;

  private FragmentModuleActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivBack2, @NonNull ImageView ivClearText, @NonNull ImageView ivSort,
      @NonNull LinearLayout lnToolbar, @NonNull LinearLayout lnView, @NonNull RecyclerView rvData,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack2 = ivBack2;
    this.ivClearText = ivClearText;
    this.ivSort = ivSort;
    this.lnToolbar = lnToolbar;
    this.lnView = lnView;
    this.rvData = rvData;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToRoot stays false so the
    // inflater returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_module_activity, parent, false);
    // attachToParent true with a null parent fails at addView; the one-argument overload passes
    // null together with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleActivityBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // A null result breaks out of this labeled block with id holding the failed id, so only that
    // id is reported. For example, if edtSearch through ivSort are found but lnToolbar is not, the
    // message names lnToolbar and lnView, rvData and tvTitle2 are never looked up.
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches below rootView and is generic, so a view with this id but a
      // different type would throw ClassCastException at this assignment.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.lnToolbar;
      LinearLayout lnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lnToolbar == null) {
        break missingId;
      }

      id = R.id.lnView;
      LinearLayout lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the layout root itself to be a
      // LinearLayout.
      return new FragmentModuleActivityBinding((LinearLayout) rootView, edtSearch, ivBack2,
          ivClearText, ivSort, lnToolbar, lnView, rvData, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
