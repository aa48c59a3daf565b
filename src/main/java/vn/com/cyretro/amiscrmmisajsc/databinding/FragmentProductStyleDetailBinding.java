/*
 * Holds typed references to the views of the product style detail layout, so callers read each
 * view from a final field instead of looking it up by id. Both inflate overloads end in bind,
 * which also accepts a view tree the caller already holds. bind looks up every required child once
 * and throws on the first one that is absent, so a constructed binding never has a null field. The
 * binding stores nothing but these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentProductStyleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentProductStyleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSubHeaderTextView btnDone, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.mainLayout = mainLayout;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_style_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductStyleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new FragmentProductStyleDetailBinding((LinearLayout) rootView, btnDone, layoutBack,
          layoutToolbar, mainLayout, rvDetail, tvTitle, tvTotal, tvTotalAmount);
    }
    // Reached only through a break, with id still holding the first lookup that returned null. For
    // example, if the layout has no rv_detail, the three lookups before it succeed and the message
    // names rv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
