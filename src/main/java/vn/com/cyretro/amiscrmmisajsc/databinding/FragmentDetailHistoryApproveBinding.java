/*
 * Collects the views of R.layout.fragment_detail_history_approve under a LinearLayoutCompat root.
 * The inflate overloads load that layout and pass its root to bind. bind verifies seven child ids
 * and then builds the object through the private constructor, so every public field is non-null
 * once an instance exists. If any id is absent, bind throws a NullPointerException that names the
 * first missing one instead of returning a binding.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentDetailHistoryApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final ConstraintLayout lnToolbar;

  /**
   * Same object as the root: bind fills this field by casting rootView, not by looking up an id.
   */
  @NonNull
  public final LinearLayoutCompat lnView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private FragmentDetailHistoryApproveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivNoData,
      @NonNull LinearLayout lnNoData, @NonNull ConstraintLayout lnToolbar,
      @NonNull LinearLayoutCompat lnView, @NonNull RecyclerView rvData, @NonNull TextView tvNoData,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.ivBack2 = ivBack2;
    this.ivNoData = ivNoData;
    this.lnNoData = lnNoData;
    this.lnToolbar = lnToolbar;
    this.lnView = lnView;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailHistoryApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailHistoryApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the returned view is the layout's own
    // root; it is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_detail_history_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailHistoryApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivBack2, ivNoData, lnNoData, lnToolbar, rvData, tvNoData, tvTitle2.
    // The first null result breaks out with id still set to that view's id, so only one missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.ivBack2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lnNoData;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.lnToolbar;
      ConstraintLayout lnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lnToolbar == null) {
        break missingId;
      }

      // Skips the id assignment, so this cast never changes which id an error would report. A root
      // of another class throws a ClassCastException rather than the missing-view exception.
      LinearLayoutCompat lnView = (LinearLayoutCompat) rootView;

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is passed both as rootView and as
      // lnView.
      return new FragmentDetailHistoryApproveBinding((LinearLayoutCompat) rootView, ivBack2,
          ivNoData, lnNoData, lnToolbar, lnView, rvData, tvNoData, tvTitle2);
    }
    // Reached only through a break, so id is always the id of a view that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
