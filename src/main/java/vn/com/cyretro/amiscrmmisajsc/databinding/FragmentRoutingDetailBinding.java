/*
 * Holds direct references to the views of the routing detail screen: a toolbar with back, search
 * and title, an info block with name, address, distance, time and pin rows, two tab lists, a
 * refresh area and a non-swiping view pager, all under a RelativeLayout root. Callers reach it
 * through the inflate overloads, which inflate the layout and forward its root to bind, or through
 * bind itself. bind resolves twenty-three children by id in a fixed order and uses the root itself
 * for one more field, then constructs the object; the first child that cannot be found aborts
 * binding with an exception naming its id. The fields are final and are set once from that single
 * root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;

public final class FragmentRoutingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIsCorrectRoute;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineTab;

  @NonNull
  public final LinearLayout lnBottomTab;

  @NonNull
  public final LinearLayout lnDistance;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final LinearLayout lnInfoRoot;

  /**
   * Declared as a RelativeLayout, so the cast made in bind requires the layout to use that class
   * for this id.
   */
  @NonNull
  public final RelativeLayout lnTime;

  @NonNull
  public final RecyclerView rcvCustomBottomTab;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final RelativeLayout rlRefresh;

  /**
   * Not looked up by id: bind assigns the root itself here, so rlRoot and getRoot() return the
   * same instance.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BaseToolBarTextView tvTitleModule;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPagerNotSwipe vpDetail;

  /**
   * Twenty-five parameters: the root, the twenty-three children found by id, and rlRoot, which is
   * the root again. All are non-null because bind calls this only after every lookup has
   * succeeded.
   */
  private FragmentRoutingDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIsCorrectRoute, @NonNull ImageView ivPin, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTime, @NonNull RelativeLayout layoutToolbar, @NonNull View lineTab,
      @NonNull LinearLayout lnBottomTab, @NonNull LinearLayout lnDistance,
      @NonNull LinearLayout lnInfo, @NonNull LinearLayout lnInfoRoot, @NonNull RelativeLayout lnTime,
      @NonNull RecyclerView rcvCustomBottomTab, @NonNull RecyclerView rcvTab,
      @NonNull RelativeLayout rlRefresh, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvPin, @NonNull TextView tvTime,
      @NonNull BaseToolBarTextView tvTitleModule, @NonNull View viewLine,
      @NonNull ViewPagerNotSwipe vpDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIsCorrectRoute = ivIsCorrectRoute;
    this.ivPin = ivPin;
    this.ivSearch = ivSearch;
    this.ivTime = ivTime;
    this.layoutToolbar = layoutToolbar;
    this.lineTab = lineTab;
    this.lnBottomTab = lnBottomTab;
    this.lnDistance = lnDistance;
    this.lnInfo = lnInfo;
    this.lnInfoRoot = lnInfoRoot;
    this.lnTime = lnTime;
    this.rcvCustomBottomTab = rcvCustomBottomTab;
    this.rcvTab = rcvTab;
    this.rlRefresh = rlRefresh;
    this.rlRoot = rlRoot;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
    this.tvTitleModule = tvTitleModule;
    this.viewLine = viewLine;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachment is always
    // false. Attaching happens through addView below, which dereferences parent and so needs it to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_routing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was just tried. For
    // example, if every view through lnInfoRoot is found but lnTime is not, id is R.id.lnTime when
    // the error path runs.
    missingId: {
      // Several ids in this layout use underscores (iv_back, layout_toolbar, line_tab,
      // ln_bottom_tab, rcv_custom_bottom_tab, tv_title_module, view_line) while their fields are
      // camel case. Renaming any of these ids in the layout requires changing the matching R.id
      // reference here.
      id = R.id.iv_back;
      // findChildViewById searches only below the root, and the result is cast to the declared
      // type on assignment. A view with the right id but the wrong class throws ClassCastException
      // instead of reaching the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIsCorrectRoute;
      ImageView ivIsCorrectRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivIsCorrectRoute == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.line_tab;
      View lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.ln_bottom_tab;
      LinearLayout lnBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomTab == null) {
        break missingId;
      }

      id = R.id.lnDistance;
      LinearLayout lnDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnDistance == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.lnInfoRoot;
      LinearLayout lnInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnInfoRoot == null) {
        break missingId;
      }

      id = R.id.lnTime;
      RelativeLayout lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      id = R.id.rcv_custom_bottom_tab;
      RecyclerView rcvCustomBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvCustomBottomTab == null) {
        break missingId;
      }

      id = R.id.rcvTab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, which bypasses the resource-name message
      // even though id still holds R.id.rlRefresh.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_module;
      BaseToolBarTextView tvTitleModule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModule == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vpDetail;
      // The last lookup. Its type is ViewPagerNotSwipe, so the layout must use that class for
      // vpDetail or the assignment cast fails.
      ViewPagerNotSwipe vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cannot fail, because the same cast already
      // succeeded for rlRoot.
      return new FragmentRoutingDetailBinding((RelativeLayout) rootView, ivBack, ivIsCorrectRoute,
          ivPin, ivSearch, ivTime, layoutToolbar, lineTab, lnBottomTab, lnDistance, lnInfo,
          lnInfoRoot, lnTime, rcvCustomBottomTab, rcvTab, rlRefresh, rlRoot, tvAddress, tvDistance,
          tvName, tvPin, tvTime, tvTitleModule, viewLine, vpDetail);
    }
    // Resolves the integer id left by the failed lookup into its package:type/entry name, so the
    // message points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning an instance with an unset field; callers see
    // the failure at bind time rather than at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
