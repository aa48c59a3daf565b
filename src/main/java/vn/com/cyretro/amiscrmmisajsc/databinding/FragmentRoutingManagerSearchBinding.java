/*
 * Inflates or wraps the fragment_routing_manager_search layout and holds typed references to six
 * of its views: the search field, back and clear icons, a container, the list and a count text.
 * Both inflate overloads end in bind, which checks the six ids in a fixed order, builds the
 * instance if all are found, and otherwise throws for the first absent id. The fields are final
 * and set only by the private constructor that bind calls.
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
 * Binding for fragment_routing_manager_search: edtSearch, ivBack, ivClearText, lnView, rvData,
 * tvCount are found by id under a LinearLayout root.
 */
public final class FragmentRoutingManagerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout lnView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCount;

  private FragmentRoutingManagerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClearText,
      @NonNull LinearLayout lnView, @NonNull RecyclerView rvData, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.lnView = lnView;
    this.rvData = rvData;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // receives the view it expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_routing_manager_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingManagerSearchBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // A null lookup breaks to the throw below with id still at the failed id. For example, if
    // edtSearch, ivBack and ivClearText are found but lnView is not, the message names lnView and
    // rvData and tvCount are not searched.
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches the views below rootView, not rootView itself.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reaching here means all six ids were found; the cast still requires the root to be a
      // LinearLayout.
      return new FragmentRoutingManagerSearchBinding((LinearLayout) rootView, edtSearch, ivBack,
          ivClearText, lnView, rvData, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
