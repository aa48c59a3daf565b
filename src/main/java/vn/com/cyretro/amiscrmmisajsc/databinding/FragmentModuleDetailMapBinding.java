/*
 * Binds the views of the fragment_module_detail_map layout to typed final fields, so callers reach
 * each widget without their own lookups. Both inflate methods end in bind, and callers can also
 * pass bind a root they inflated elsewhere. bind finds each required child and then builds the
 * object through the private constructor. If any child is absent, bind throws instead of returning
 * a partly filled binding, so a returned instance never has a null field.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentModuleDetailMapBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as RelativeLayout so callers get the
   * concrete layout class without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkUpdateAddress;

  @NonNull
  public final FrameLayout frmMap;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivNewLocation;

  @NonNull
  public final ImageView ivOldLocation;

  @NonNull
  public final LinearLayout lnDataEdit;

  @NonNull
  public final LinearLayout lnEditAddress;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView rcvAddress;

  @NonNull
  public final RecyclerView rcvLocation;

  @NonNull
  public final BaseSearchView searchView;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvNewAddress;

  @NonNull
  public final TextView tvOldAddress;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateAddress;

  @NonNull
  public final LinearLayout viewUpdateAddress;

  /**
   * Private, so bind is the single way to build an instance; it only stores references and checks
   * nothing, because bind has already rejected any null view.
   */
  private FragmentModuleDetailMapBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chkUpdateAddress, @NonNull FrameLayout frmMap,
      @NonNull ImageView ivInfo, @NonNull ImageView ivNewLocation, @NonNull ImageView ivOldLocation,
      @NonNull LinearLayout lnDataEdit, @NonNull LinearLayout lnEditAddress,
      @NonNull LinearLayout lnHeader, @NonNull SpinKitView progressBar,
      @NonNull RecyclerView rcvAddress, @NonNull RecyclerView rcvLocation,
      @NonNull BaseSearchView searchView, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelEdit, @NonNull TextView tvNewAddress,
      @NonNull TextView tvOldAddress, @NonNull BaseToolBarTextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateAddress,
      @NonNull LinearLayout viewUpdateAddress) {
    this.rootView = rootView;
    this.chkUpdateAddress = chkUpdateAddress;
    this.frmMap = frmMap;
    this.ivInfo = ivInfo;
    this.ivNewLocation = ivNewLocation;
    this.ivOldLocation = ivOldLocation;
    this.lnDataEdit = lnDataEdit;
    this.lnEditAddress = lnEditAddress;
    this.lnHeader = lnHeader;
    this.progressBar = progressBar;
    this.rcvAddress = rcvAddress;
    this.rcvLocation = rcvLocation;
    this.searchView = searchView;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCancel = tvCancel;
    this.tvCancelEdit = tvCancelEdit;
    this.tvNewAddress = tvNewAddress;
    this.tvOldAddress = tvOldAddress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateAddress = tvUpdateAddress;
    this.viewUpdateAddress = viewUpdateAddress;
  }

  /**
   * Returns the same view that bind received, narrowed to RelativeLayout, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is not attached
   * anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentModuleDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // while passing parent still gives the root layout params generated from it; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_module_detail_map, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding all twenty-one ids below it; otherwise this throws
   * rather than returning.
   */
  @NonNull
  public static FragmentModuleDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw after it, and only
    // a run where every lookup succeeds reaches the return inside. Lookups run in a fixed order,
    // so only the first missing id is reported: if lnHeader were absent, the seven lookups before
    // it succeed, id holds R.id.lnHeader at the break, and the message names lnHeader.
    missingId: {
      id = R.id.chkUpdateAddress;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none matches; a match of the wrong class fails this typed assignment with
      // ClassCastException instead.
      AppCompatCheckBox chkUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (chkUpdateAddress == null) {
        break missingId;
      }

      id = R.id.frmMap;
      FrameLayout frmMap = ViewBindings.findChildViewById(rootView, id);
      if (frmMap == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivNewLocation;
      ImageView ivNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLocation == null) {
        break missingId;
      }

      id = R.id.ivOldLocation;
      ImageView ivOldLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivOldLocation == null) {
        break missingId;
      }

      id = R.id.lnDataEdit;
      LinearLayout lnDataEdit = ViewBindings.findChildViewById(rootView, id);
      if (lnDataEdit == null) {
        break missingId;
      }

      id = R.id.lnEditAddress;
      LinearLayout lnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (lnEditAddress == null) {
        break missingId;
      }

      id = R.id.lnHeader;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      // The layout id is progress_bar while the field is progressBar, so an error from this step
      // names progress_bar.
      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvAddress;
      RecyclerView rcvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddress == null) {
        break missingId;
      }

      id = R.id.rcvLocation;
      RecyclerView rcvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcvLocation == null) {
        break missingId;
      }

      id = R.id.searchView;
      BaseSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelEdit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tvNewAddress;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      id = R.id.tvOldAddress;
      TextView tvOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateAddress;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.viewUpdateAddress;
      LinearLayout viewUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateAddress == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a RelativeLayout passes every lookup and then fails
      // here with ClassCastException.
      return new FragmentModuleDetailMapBinding((RelativeLayout) rootView, chkUpdateAddress,
          frmMap, ivInfo, ivNewLocation, ivOldLocation, lnDataEdit, lnEditAddress, lnHeader,
          progressBar, rcvAddress, rcvLocation, searchView, tvAddressTitle, tvCancel, tvCancelEdit,
          tvNewAddress, tvOldAddress, tvTitle, tvUpdate, tvUpdateAddress, viewUpdateAddress);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into the package:type/entry name, so the message shows the layout id rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
