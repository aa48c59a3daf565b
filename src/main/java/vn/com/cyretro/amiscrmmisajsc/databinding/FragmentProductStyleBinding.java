/*
 * Binds the views of the fragment_product_style layout, twenty-seven of them plus the root, to
 * typed final fields. Callers get a binding either from an inflate overload, which inflates the
 * layout, attaches it to a parent only when asked, and then calls bind, or by calling bind on an
 * existing root. bind looks up twenty-six ids beneath the root one after another and throws on the
 * first one that is absent, naming it; otherwise it passes everything to the private constructor.
 * The root RelativeLayout needs no lookup and is stored both as rootView and as mainLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentProductStyleBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddTab;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final LinearLayout btnSearchProductStyle;

  @NonNull
  public final ImageView btnUp;

  /**
   * The app's CurrencyEditText; bind assigns it through a generic lookup, so a different view
   * class under cet_amount fails with ClassCastException.
   */
  @NonNull
  public final CurrencyEditText cetAmount;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView rcProductStyle;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final RelativeLayout rlAmountOfItem;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final LinearLayout rlLayoutBottom;

  @NonNull
  public final ImageView rlRemoveItem;

  @NonNull
  public final RelativeLayout rlTotal;

  /**
   * Found by id like every other view; each lookup searches the whole subtree under the root, so
   * its nesting inside other views does not matter.
   */
  @NonNull
  public final LinearLayout rootViewInNestedScrollView;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Held as a plain View, so any view class under the id view is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument and passes
   * the root twice, as rootView and as mainLayout.
   */
  private FragmentProductStyleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddTab,
      @NonNull BaseSubHeaderTextView btnDone, @NonNull ImageView btnDown,
      @NonNull ImageView btnNext, @NonNull ImageView btnPre,
      @NonNull LinearLayout btnSearchProductStyle, @NonNull ImageView btnUp,
      @NonNull CurrencyEditText cetAmount, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView rcProductStyle, @NonNull RecyclerView rcTab,
      @NonNull LinearLayout rlAmount, @NonNull RelativeLayout rlAmountOfItem,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlControl,
      @NonNull LinearLayout rlLayoutBottom, @NonNull ImageView rlRemoveItem,
      @NonNull RelativeLayout rlTotal, @NonNull LinearLayout rootViewInNestedScrollView,
      @NonNull NestedScrollView scrollMain, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmount, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAddTab = btnAddTab;
    this.btnDone = btnDone;
    this.btnDown = btnDown;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSearchProductStyle = btnSearchProductStyle;
    this.btnUp = btnUp;
    this.cetAmount = cetAmount;
    this.layoutBack = layoutBack;
    this.layoutToolbar = layoutToolbar;
    this.mainLayout = mainLayout;
    this.rcProductStyle = rcProductStyle;
    this.rcTab = rcTab;
    this.rlAmount = rlAmount;
    this.rlAmountOfItem = rlAmountOfItem;
    this.rlBottom = rlBottom;
    this.rlControl = rlControl;
    this.rlLayoutBottom = rlLayoutBottom;
    this.rlRemoveItem = rlRemoveItem;
    this.rlTotal = rlTotal;
    this.rootViewInNestedScrollView = rootViewInNestedScrollView;
    this.scrollMain = scrollMain;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose; parent only lends layout params, and the addView below
    // attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentProductStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twenty-six lookups follow in field order, skipping mainLayout, which needs none; the first
    // null stops the rest, so later views are never checked.
    missingId: {
      id = R.id.btn_add_tab;
      ImageView btnAddTab = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTab == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this is the same id the product info binding
      // looks up; each binding searches only the root it is given.
      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btnSearchProductStyle;
      LinearLayout btnSearchProductStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProductStyle == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.cet_amount;
      CurrencyEditText cetAmount = ViewBindings.findChildViewById(rootView, id);
      if (cetAmount == null) {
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

      // The root itself serves as mainLayout; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rc_product_style;
      RecyclerView rcProductStyle = ViewBindings.findChildViewById(rootView, id);
      if (rcProductStyle == null) {
        break missingId;
      }

      id = R.id.rc_tab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_amount_of_item;
      RelativeLayout rlAmountOfItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAmountOfItem == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_layout_bottom;
      LinearLayout rlLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutBottom == null) {
        break missingId;
      }

      id = R.id.rl_remove_item;
      ImageView rlRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveItem == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rootViewInNestedScrollView;
      LinearLayout rootViewInNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootViewInNestedScrollView == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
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

      // A layout lacking this id is reported with a resource name ending in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every looked-up view is non-null here; the root is cast once more for the rootView field.
      return new FragmentProductStyleBinding((RelativeLayout) rootView, btnAddTab, btnDone, btnDown,
          btnNext, btnPre, btnSearchProductStyle, btnUp, cetAmount, layoutBack, layoutToolbar,
          mainLayout, rcProductStyle, rcTab, rlAmount, rlAmountOfItem, rlBottom, rlControl,
          rlLayoutBottom, rlRemoveItem, rlTotal, rootViewInNestedScrollView, scrollMain, tvTitle,
          tvTotal, tvTotalAmount, view, viewLine);
    }
    // id still holds the failing id; for example a missing rc_tab gives a message ending in
    // id/rc_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
