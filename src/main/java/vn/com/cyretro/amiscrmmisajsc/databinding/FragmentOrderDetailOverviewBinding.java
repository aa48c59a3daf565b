/*
 * Binds the order detail overview layout to typed view references. inflate builds the tree from
 * fragment_order_detail_overview and passes the root to bind. bind looks up twelve children by id,
 * in a fixed order, and reuses the root itself as lnView. All thirteen views plus the root then go
 * to the private constructor. The first missing child aborts bind with a NullPointerException that
 * carries the resource name of its id. The result is that every field of a returned binding is a
 * real, non-null view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentOrderDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final LinearLayoutCompat lnSearch;

  /**
   * Not a child view: bind casts the root into this field, so changing lnView changes the root
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayoutCompat lnView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind's null-checked lookups.
   */
  private FragmentOrderDetailOverviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivNoData,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSort,
      @NonNull LinearLayout lnNoData, @NonNull LinearLayoutCompat lnSearch,
      @NonNull LinearLayoutCompat lnView, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoData,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.lnNoData = lnNoData;
    this.lnSearch = lnSearch;
    this.lnView = lnView;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout params come from whatever
    // container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's root and uses parent
    // only for layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A missing child therefore throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every lookup first writes its id into id. When a null result breaks out of this block, id
    // names the missing view for the error message.
    missingId: {
      id = R.id.edtSearch;
      // The lookup result is cast to AppCompatEditText. A view with this id but another class
      // fails with ClassCastException, not with the missing-id exception.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.lnNoData;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.lnSearch;
      LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. A root that is not a
      // LinearLayoutCompat throws ClassCastException before rvData, swipeRefresh, tvNoData and
      // tvTitle are looked up.
      LinearLayoutCompat lnView = (LinearLayoutCompat) rootView;

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time, to the same type as the lnView cast above, so this cast
      // cannot fail once that one has passed.
      return new FragmentOrderDetailOverviewBinding((LinearLayoutCompat) rootView, edtSearch, ivBack,
          ivClearText, ivNoData, ivSearch, ivSort, lnNoData, lnSearch, lnView, rvData, swipeRefresh,
          tvNoData, tvTitle);
    }
    // Example: if ivSort is missing, the first five lookups succeed, id holds R.id.ivSort, and the
    // message reads "Missing required view with ID: " followed by a resource name ending in
    // id/ivSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
