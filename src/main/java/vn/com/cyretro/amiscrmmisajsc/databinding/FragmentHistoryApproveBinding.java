/*
 * Holds typed references to the views of the fragment_history_approve layout, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id and builds the holder only when all of them are found. If one is missing, it throws
 * and names the first missing id. The root view also serves as lnView, so getRoot() and lnView
 * return the same object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentHistoryApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat lnView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHistoryApproveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnView,
      @NonNull TabLayout tbTab, @NonNull AppCompatTextView tvTitle, @NonNull View vLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lnView = lnView;
    this.tbTab = tbTab;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent but leaves the adding to the code below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryApproveBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups run in a fixed order, and id always holds the one being checked. For example, if
    // ivBack is found but tbTab is not, the block exits with id set to R.id.tbTab, and the message
    // names that view.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root needs no lookup because it cannot be missing, but this cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat lnView = (LinearLayoutCompat) rootView;

      id = R.id.tbTab;
      TabLayout tbTab = ViewBindings.findChildViewById(rootView, id);
      if (tbTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHistoryApproveBinding((LinearLayoutCompat) rootView, ivBack, lnView, tbTab,
          tvTitle, vLine, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // points at the exact view declaration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
