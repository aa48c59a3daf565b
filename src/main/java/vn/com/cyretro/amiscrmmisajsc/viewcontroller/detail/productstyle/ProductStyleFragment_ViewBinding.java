/*
 * Connects ProductStyleFragment to its inflated layout. The constructor finds each required view
 * by id, checks its type and stores it on the fragment. The nine clickable views get a debouncing
 * listener that forwards to the fragment's clickEvent, and are also kept here so unbind can remove
 * those listeners. unbind drops the target first, then nulls the fragment's view fields, then
 * detaches and forgets the listeners. A second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

/**
 * Binds the views and click handlers of ProductStyleFragment from its layout; unbind clears them again.
 */
public class ProductStyleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ProductStyleFragment target;

  /**
   * These per-view fields exist only so unbind can take the click listeners off again. Two of
   * them, for rl_remove_item and rl_total, have no matching field on the fragment.
   */
  private View btnPreView;

  private View btnAddTabView;

  private View btnNextView;

  private View rlRemoveItemView;

  private View btnUpView;

  private View rlTotalView;

  private View btnDownView;

  private View layoutBackView;

  private View btnDoneView;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, makes the lookup throw an
   * exception that quotes the description string, so layout and fragment must stay in step.
   */
  @UiThread
  public ProductStyleFragment_ViewBinding(final ProductStyleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is copied into its own field before the next lookup
    // reassigns this local.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'clickEvent'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one's
    // re-enable has run on the main thread, so a fast double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same clickEvent with the tapped view, so that handler has
        // to tell the views apart itself.
        target.clickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    // Bound as a plain View, so there is no type check beyond being found.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcTab = Utils.findRequiredViewAsType(source, R.id.rc_tab, "field 'rcTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tab, "field 'btnAddTab' and method 'clickEvent'");
    target.btnAddTab = Utils.castView(view, R.id.btn_add_tab, "field 'btnAddTab'", ImageView.class);
    btnAddTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The amount entry is bound as the project's currency edit text, so the layout must use that
    // class for cet_amount.
    target.cetAmount = Utils.findRequiredViewAsType(source, R.id.cet_amount, "field 'cetAmount'", CurrencyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'clickEvent'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", ImageView.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'clickEvent'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", ImageView.class);
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.rlAmountOfItem = Utils.findRequiredViewAsType(source, R.id.rl_amount_of_item, "field 'rlAmountOfItem'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.rcProductStyle = Utils.findRequiredViewAsType(source, R.id.rc_product_style, "field 'rcProductStyle'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'clickEvent'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickEvent'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'clickEvent'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // These two are plain Views with no cast, so any view type with those ids satisfies the
    // binding.
    target.btnSearchProductStyle = Utils.findRequiredView(source, R.id.btnSearchProductStyle, "field 'btnSearchProductStyle'");
    target.rootViewInNestedScrollView = Utils.findRequiredView(source, R.id.rootViewInNestedScrollView, "field 'rootViewInNestedScrollView'");
    // Bound only for its click: there is no fragment field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_remove_item, "method 'clickEvent'");
    rlRemoveItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Same as above: a click-only binding with no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_total, "method 'clickEvent'");
    rlTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStyleFragment target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state reads as unbound from this point on.
    this.target = null;

    // Drops the fragment's references to the old view tree so it is not held after the views are
    // gone.
    target.layoutBack = null;
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.viewLine = null;
    target.rcTab = null;
    target.btnAddTab = null;
    target.cetAmount = null;
    target.btnDown = null;
    target.btnUp = null;
    target.rlAmount = null;
    target.tvTotalAmount = null;
    target.rlAmountOfItem = null;
    target.mainLayout = null;
    target.rcProductStyle = null;
    target.tvTotal = null;
    target.btnPre = null;
    target.btnNext = null;
    target.rlBottom = null;
    target.btnDone = null;
    target.btnSearchProductStyle = null;
    target.rootViewInNestedScrollView = null;

    // Detaching listeners first releases the anonymous listeners, which hold the fragment, from
    // the views. The view fields are then nulled.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnAddTabView.setOnClickListener(null);
    btnAddTabView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlRemoveItemView.setOnClickListener(null);
    rlRemoveItemView = null;
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    rlTotalView.setOnClickListener(null);
    rlTotalView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
