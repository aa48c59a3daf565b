/*
 * Holds typed references to the twelve child views of the fragment_import_lead layout plus its
 * RelativeLayout root. Two of the children are custom types, BaseSearchViewImportContact and
 * BaseBodyTextView, so the layout must declare those exact classes. Callers either inflate the
 * layout through this class or bind an existing tree. Both paths end in bind, which returns a
 * holder with every field set or throws NullPointerException naming the first absent id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewImportContact;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class FragmentImportLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutCountContact;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * rcvContacts and rcvContactsSelect are both RecyclerViews and are told apart only by their ids
   * in bind.
   */
  @NonNull
  public final RecyclerView rcvContacts;

  @NonNull
  public final RecyclerView rcvContactsSelect;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as the custom search view, so findChildViewById's result must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaseSearchViewImportContact svSearch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final BaseBodyTextView tvEdit;

  private FragmentImportLeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivContact, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutCountContact, @NonNull RelativeLayout layoutToolbar,
      @NonNull RecyclerView rcvContacts, @NonNull RecyclerView rcvContactsSelect,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlSearch,
      @NonNull BaseSearchViewImportContact svSearch, @NonNull TextView tvCount,
      @NonNull BaseBodyTextView tvEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContact = ivContact;
    this.layoutBack = layoutBack;
    this.layoutCountContact = layoutCountContact;
    this.layoutToolbar = layoutToolbar;
    this.rcvContacts = rcvContacts;
    this.rcvContactsSelect = rcvContactsSelect;
    this.rlSave = rlSave;
    this.rlSearch = rlSearch;
    this.svSearch = svSearch;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding happens explicitly below. attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_import_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportLeadBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups go in a fixed order, and id is updated before each one. If iv_back and iv_contact
    // exist but layout_back does not, the break leaves id as R.id.layout_back, and the last nine
    // lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_count_contact;
      RelativeLayout layoutCountContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountContact == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_contacts;
      RecyclerView rcvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcvContacts == null) {
        break missingId;
      }

      id = R.id.rcv_contacts_select;
      RecyclerView rcvContactsSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcvContactsSelect == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      // Unlike its neighbors, this id is camel case, so it must match the layout's rlSearch
      // declaration exactly.
      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.sv_search;
      BaseSearchViewImportContact svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      BaseBodyTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentImportLeadBinding((RelativeLayout) rootView, ivBack, ivContact, layoutBack,
          layoutCountContact, layoutToolbar, rcvContacts, rcvContactsSelect, rlSave, rlSearch,
          svSearch, tvCount, tvEdit);
    }
    // id here is the one whose lookup returned null, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
