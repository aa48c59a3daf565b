/*
 * Lets the user split one product line's quantity into numbered tabs, each a ProductStyleObject
 * with a quantity and up to five serials, and hands them back through CallBackProductStyle. The
 * serial form loads shortly after initView; onSuccessFormProductStyle decides whether quantities
 * lock, and processProductStyleDetail builds the starting tabs. tabProductStyleAdapter owns the
 * tabs, and productStyleAdapter's form rows are refilled from the tab at tabPosition. Done chains
 * the presenter duplicate check, validate, an optional server check and processAddProductStyle.
 * newInstance must supply all three inputs, and setCallBackProductStyle must run before Done.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleCheckObject;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ValidProductStyleResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog.SearchProductStyleDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * Tab taps arrive through ItemClickInterface.onClick, form and server results through the module
 * and contract View methods, and edits made in a form row through callBackData.
 */
public class ProductStyleFragment extends BaseFragment implements ItemClickInterface, IModuleProductInOpportunityContact.View, ProductStyleAdapter.CallBackRequiredInProducatStyle, ProductStyleContracts.View {

    /**
     * Created in initView; Done hands the tab list to it for the first duplicate check.
     */
    private ProductStylePresenter mPresenter;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rc_tab)
    RecyclerView rcTab;
    @BindView(R.id.btn_add_tab)
    ImageView btnAddTab;
    @BindView(R.id.cet_amount)
    CurrencyEditText cetAmount;
    @BindView(R.id.btn_down)
    ImageView btnDown;
    @BindView(R.id.btn_up)
    ImageView btnUp;
    @BindView(R.id.rl_amount)
    LinearLayout rlAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rl_amount_of_item)
    RelativeLayout rlAmountOfItem;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.rc_product_style)
    RecyclerView rcProductStyle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_pre)
    ImageView btnPre;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.btnSearchProductStyle)
    View btnSearchProductStyle;
    @BindView(R.id.rootViewInNestedScrollView)
    View rootViewInNestedScrollView;
    /**
     * Progress dialog used only for the GET_FORM_PRODUCT_STYLE request: created in onBeginCallApi,
     * dismissed in onErrorCallApi or onSuccessFormProductStyle.
     */
    private CustomProgress customProgress;
    /**
     * Index of the selected tab in tabProductStyleAdapter's list. Every move copies the old value
     * into tabPositionPre first so setUpTabSelected can clear the old selection; a negative value
     * makes setUpTabSelected return without doing anything.
     */
    private int tabPosition = 0;
    /**
     * Previously selected tab index, deselected by setUpTabSelected; it is not range-checked
     * there, so it must still be a valid index in the tab list when that method runs.
     */
    private int tabPositionPre = 0;
    /**
     * Tabs to report as deleted: saved tabs removed by processRemoveItem and incoming product
     * objects already in DELETE state. Done appends them after the live tabs.
     */
    private List<ProductStyleObject> productStyleObjectsRemove = new ArrayList<>();
    /**
     * Starts true and is only ever set to false, in onSuccessFormProductStyle, when a labelled
     * form field disallows duplicates; false locks the quantity controls and makes padding tabs
     * carry one unit each.
     */
    private boolean isAllowDuplicate = true;
    /**
     * Request parameters given to newInstance; supplies the module for analytics and the server
     * check, the record id, and the status that decides whether Done asks the server about
     * duplicates.
     */
    private ParamProductInOpp paramProductInOpp;
    /**
     * Receiver of the final tab list; while it is null, Done validates but returns nothing and
     * stays on this screen.
     */
    private CallBackProductStyle callBackProductStyle;
    /**
     * Theme setting read with default 0 and passed to ThemeColorEvent.changeThemeResource for the
     * normal colour of the total.
     */
    private int colorCache;
    /**
     * Delay in milliseconds before the keyboard is hidden after a tab change, applied through
     * CallUtils.postDelay.
     */
    private final Long TIME_HIDE_KEYBOARD = 500L;
    /**
     * Product line being split; its amount is the target total and its ids drive the form request
     * and the server duplicate check.
     */
    private ProductItem productItem;
    /**
     * Debounce timer for the quantity field; replaced after every cancel and cancelled in
     * onDestroyView.
     */
    private Timer timer = new Timer();
    private final long DELAY = 500; // milliseconds
    /**
     * Saved serial rows passed to newInstance; processProductStyleDetail reads its size, so it
     * must not be null.
     */
    List<ProductStyleObject> productStyleObjectDetailList;
    /**
     * Survives view recreation, since initView only creates it when the field is null.
     */
    private ProductInOpportunityPresenter productInOpportunityPresenter;

    /**
     * Owns the tab list that every method reads and edits through getData().
     */
    TabProductStyleAdapter tabProductStyleAdapter;
    /**
     * Holds the serial form rows; the search callback treats its first five rows as serialNumber1
     * to serialNumber5 by list position.
     */
    ProductStyleAdapter productStyleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_style;
    }

    /**
     * Order matters: setTitle configures the amount field and search button, both adapters start
     * with empty lists, and setUpTabSelected then disables Previous and Next while leaving Add
     * enabled because no tab exists yet. The form response later replaces these empty lists.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View view) {
        try {
            mPresenter = new ProductStylePresenter(requireContext(), this);
            // ADJUST_RESIZE resizes the window content when the soft keyboard opens instead of
            // letting the keyboard cover it.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            if (productInOpportunityPresenter == null) {
                productInOpportunityPresenter = new ProductInOpportunityPresenter(getContext(), this, mCompositeDisposable, EModule.Product.getNameModule());
            }

            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            setTitle();
            createTabAdapter();
            createProductStyleAdapter();
            setUpTabSelected();
            setTvTotalAmount();
            // The form request for the product id is posted 300 ms later; productItem must already
            // be set through newInstance by then.
            new Handler().postDelayed(() -> {
                productInOpportunityPresenter.getFormOfProductStyle(productItem.getProductId());
            }, 300);

            // Logs the product series screen event under the request's module.
            FirebaseAnalyticsCommon.logEvent(getActivity(), paramProductInOpp.getModule(), "", AnalyticsEvent.manageProductSeriesType.name(), null, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void initData() {

    }

    /**
     * add thong tin cho adapter
     */
    private void createTabAdapter() {
        try {
            // Tabs scroll horizontally; the adapter receives this fragment as its
            // ItemClickInterface, so a tapped tab comes back to onClick with its index.
            rcTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            tabProductStyleAdapter = new TabProductStyleAdapter(getActivity(), this);
            tabProductStyleAdapter.setData(new ArrayList<>());
            rcTab.setAdapter(tabProductStyleAdapter);
            tabProductStyleAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private void createProductStyleAdapter() {
        try {
            rcProductStyle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            productStyleAdapter = new ProductStyleAdapter(getActivity(), getActivity());

            productStyleAdapter.setData(new ArrayList<>());
            // Row edits come back through callBackData, which recomputes the current tab's content
            // flag.
            productStyleAdapter.setCallBackRequiredInProducatStyle(this);
            rcProductStyle.setAdapter(productStyleAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khoi taoj Instease
     */
    public static ProductStyleFragment newInstance(ProductItem productItem, ParamProductInOpp paramProductInOpp, List<ProductStyleObject> productStyleObjectDetailList) {
        Bundle args = new Bundle();
        ProductStyleFragment fragment = new ProductStyleFragment();
        fragment.setArguments(args);
        fragment.productItem = productItem;
        fragment.paramProductInOpp = paramProductInOpp;
        fragment.productStyleObjectDetailList = productStyleObjectDetailList;
        return fragment;
    }

    /**
     * Each navigation case clears focus in the form list before the selected tab changes and hides
     * the keyboard after TIME_HIDE_KEYBOARD.
     */
    @OnClick({R.id.btn_pre, R.id.btn_add_tab, R.id.btn_next, R.id.rl_remove_item, R.id.btn_up, R.id.rl_total, R.id.btn_down, R.id.layout_back, R.id.btn_done})
    public void clickEvent(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_pre:
                    rcProductStyle.clearFocus();
                    // Example: with tabs at indices 0 to 2 and tabPosition 2, Previous sets
                    // tabPositionPre to 2 and tabPosition to 1; setUpTabSelected then deselects
                    // tab 2 and selects tab 1.
                    tabPositionPre = tabPosition;
                    tabPosition = tabPosition - 1;
                    setUpTabSelected();
                    CallUtils.postDelay(() -> KeyboardUtils.hideKeyBoard(getContext()), TIME_HIDE_KEYBOARD);
                    break;
                case R.id.btn_add_tab:
                    rcProductStyle.clearFocus();
                    processClickAddTab();
                    CallUtils.postDelay(() -> KeyboardUtils.hideKeyBoard(getContext()), TIME_HIDE_KEYBOARD);
                    break;
                case R.id.btn_next:
                    rcProductStyle.clearFocus();
                    processClickNextTab();
                    CallUtils.postDelay(() -> KeyboardUtils.hideKeyBoard(getContext()), TIME_HIDE_KEYBOARD);
                    break;
                case R.id.rl_remove_item:
                    // The last remaining tab cannot be removed; a toast explains this instead.
                    if (tabProductStyleAdapter.getData().size() == 1) {
                        ToastUtils.showToastTop(getString(R.string.product_style_number_not_null_mes));
                    } else {
                        // A tab with content needs confirmation while an empty tab is removed at
                        // once; processRemoveItem runs only when the dialog callback passes false.
                        if (tabProductStyleAdapter.getData().get(tabPosition).isHasContent()) {
                            BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.do_you_want_remove_this_data), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
                            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            baseDialogView.show();
                            baseDialogView.setiClickAskRemoveCommon(isDetele -> {
                                if (!isDetele) {
                                    processRemoveItem();
                                }
                                baseDialogView.dismiss();
                            });
                        } else {
                            processRemoveItem();
                        }
                    }
                    break;
                case R.id.btn_up:
                    // Example: 2 becomes 3. The text goes through removeZerosInDecimal with 2
                    // digits while the tab stores the int cast, so 2.5 shows as 3.5 and is stored
                    // as 3. The setText also fires the quantity TextWatcher, which stores the same
                    // value again.
                    double quantity = cetAmount.getNumericValue();
                    quantity = quantity + 1;
                    cetAmount.setText(ContextCommon.removeZerosInDecimal(quantity, 2));
                    tabProductStyleAdapter.getData().get(tabPosition).setQuantity((int) quantity);
                    tabProductStyleAdapter.notifyItemChanged(tabPosition);
                    setTvTotalAmount();

                    break;
                case R.id.rl_total:
                    // show bottom sheet detail
                    try {
                        // Opens a summary of all tabs with the form rows; picking an entry selects
                        // the first tab whose name matches it ignoring case, and nothing changes
                        // if none matches.
                        BottomSheetProductStyleDetail bottomSheetProductStyleDetail = new BottomSheetProductStyleDetail();
                        bottomSheetProductStyleDetail.setFormProductStyles(productStyleAdapter.getData());
                        bottomSheetProductStyleDetail.setProductStyleObjects(tabProductStyleAdapter.getData());
                        bottomSheetProductStyleDetail.show(getChildFragmentManager(), bottomSheetProductStyleDetail.getTag());
                        bottomSheetProductStyleDetail.setCallBackData(productStyleObject -> {
                            for (int i = 0; i < tabProductStyleAdapter.getData().size(); i++) {
                                if (tabProductStyleAdapter.getData().get(i).getTabName().equalsIgnoreCase(productStyleObject.getTabName())) {
                                    tabPositionPre = tabPosition;
                                    tabPosition = i;
                                    setUpTabSelected();
                                    break;
                                }
                            }
                        });

                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                    break;
                case R.id.btn_down:
                    double quantity1 = cetAmount.getNumericValue();
                    // At zero or below nothing happens; above zero one unit is subtracted from
                    // both the field and the current tab, for example 3 becomes 2.
                    if (quantity1 > 0) {
                        quantity1 = quantity1 - 1;
                        cetAmount.setText(ContextCommon.removeZerosInDecimal(quantity1, 2));
                        tabProductStyleAdapter.getData().get(tabPosition).setQuantity((int) quantity1);
                        tabProductStyleAdapter.notifyItemChanged(tabPosition);
                        setTvTotalAmount();
                    }
                    break;
                case R.id.layout_back:
                    // Leaving asks for confirmation and pops without calling CallBackProductStyle;
                    // the pop runs only when the dialog callback passes false.
                    BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.are_you_sure_want_to_cancel_fragment), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
                    baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    baseDialogView.show();
                    baseDialogView.setiClickAskRemoveCommon(isDetele -> {
                        if (!isDetele) {
                            fragmentNavigation.popFragment();
                        }
                        baseDialogView.dismiss();
                    });
                    break;
                case R.id.btn_done:
                    rcProductStyle.clearFocus();
                    // Starts the submit chain; onCheckProductStyleDuplicate takes the presenter's
                    // ProductStyleCheckValidate result and continues from there.
                    mPresenter.processCheckProductStyleDuplicate(tabProductStyleAdapter.getData());
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xu ly su kien them 1 tab
     */
    private void processClickAddTab() {
        try {
            // Example: with three tabs the new one is named "4", starts with quantity 1 and
            // becomes selected at index 3. The total is recomputed before the selection so the
            // added unit shows at once.
            tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(tabProductStyleAdapter.getData().size() + 1), 1));
            tabProductStyleAdapter.notifyDataSetChanged();
            setTvTotalAmount();
            tabPositionPre = tabPosition;
            tabPosition = tabProductStyleAdapter.getData().size() - 1;
            setUpTabSelected();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * processClickNextTab
     */
    private void processClickNextTab() {
        try {
            // With no tabs, a locked screen creates tab "1" and selects it; when duplicates are
            // allowed nothing is added and only the buttons change.
            if (tabProductStyleAdapter.getData().size() == 0) {
                btnNext.setEnabled(false);
                btnAddTab.setEnabled(true);
                if (!isAllowDuplicate) {
                    tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(tabProductStyleAdapter.getData().size() + 1), 1));
                    tabProductStyleAdapter.notifyDataSetChanged();
                    tabPositionPre = 0;
                    tabPosition = 0;
                }
            } else {
                // These button states are recomputed by setUpTabSelected at the end of the method.
                btnNext.setEnabled(true);
                btnAddTab.setEnabled(false);

                // When locked and already on the last tab, Next first appends a one-unit tab so
                // there is a tab to move to. With duplicates allowed on the last tab, tabPosition
                // moves to the list size and setUpTabSelected's bounds check skips the selection
                // step.
                if (tabPosition == tabProductStyleAdapter.getData().size() - 1 && !isAllowDuplicate) {
                    tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(tabProductStyleAdapter.getData().size() + 1), 1));
                    tabProductStyleAdapter.notifyDataSetChanged();
                    setTvTotalAmount();
                }
                tabPositionPre = tabPosition;
                tabPosition = tabPosition + 1;
            }
            setUpTabSelected();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * setTitle
     */
    private void setTitle() {
        // The text "1" is set before the TextWatcher is attached, so it writes nothing into the
        // still-empty tab list. tvTotalAmount shows the product amount only until setTvTotalAmount
        // replaces it with the tab sum.
        try {
            cetAmount.setInputType(8195);
            cetAmount.setCurrency(true);
            cetAmount.setDecimalDigits(2);
            cetAmount.setText(String.valueOf(1));
            tvTotalAmount.setText(String.valueOf(productItem.getAmount()));
            cetAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The quantity and total are stored at once, so a tab change or Done sees
                    // them. Debounce: each edit cancels the pending timer and starts a new one, so
                    // the tab list is refreshed again once the field has been still for DELAY (500
                    // ms). A cancelled Timer cannot be reused, so a fresh one is created every
                    // time.
                    timer.cancel();
                    if (tabPosition >= 0) {
                        tabProductStyleAdapter.getData().get(tabPosition).setQuantity((int) cetAmount.getNumericValue());
                        setTvTotalAmount();
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so the adapter update
                            // is moved to the UI thread. It redraws whichever tab is selected when
                            // the task runs; the quantity and total were stored at the edit.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                if (tabPosition >= 0 && getView() != null) {
                                    tabProductStyleAdapter.notifyItemChanged(tabPosition);
                                }
                            });
                        }
                    }, DELAY);
                }
            });
            // The search dialog opens only once form rows exist; it gets the product id and the
            // form rows serialised to JSON by GsonHelper.
            btnSearchProductStyle.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    if (!MISACommon.isNullOrEmpty(productStyleAdapter.getData())) {
                        // For each serial N that isNullOrEmpty reports as filled, the callback
                        // writes it into form row N-1 by list position and into the selected tab,
                        // together with that row's duplicate flag and display name. A filled
                        // serial beyond the number of form rows throws, goes to handleException,
                        // and stops the copying there.
                        SearchProductStyleDialog searchProductStyleDialog = SearchProductStyleDialog.newInstance((productStyleObject, type) -> {
                            try {
                                // set text cho seial number
                                if (!MISACommon.isNullOrEmpty(productStyleObject.getSerialNumber1())) {
                                    productStyleAdapter.getData().get(0).setValue(productStyleObject.getSerialNumber1());
                                    tabProductStyleAdapter.getData().get(tabPosition).setSerialNumber1(productStyleObject.getSerialNumber1());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDuplicateRow1(productStyleAdapter.getData().get(0).isAllowDupplicate());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDislayRow1(productStyleAdapter.getData().get(0).getDisplayName());
                                }
                                if (!MISACommon.isNullOrEmpty(productStyleObject.getSerialNumber2())) {
                                    productStyleAdapter.getData().get(1).setValue(productStyleObject.getSerialNumber2());
                                    tabProductStyleAdapter.getData().get(tabPosition).setSerialNumber2(productStyleObject.getSerialNumber2());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDuplicateRow2(productStyleAdapter.getData().get(1).isAllowDupplicate());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDislayRow2(productStyleAdapter.getData().get(1).getDisplayName());
                                }
                                if (!MISACommon.isNullOrEmpty(productStyleObject.getSerialNumber3())) {
                                    productStyleAdapter.getData().get(2).setValue(productStyleObject.getSerialNumber3());
                                    tabProductStyleAdapter.getData().get(tabPosition).setSerialNumber3(productStyleObject.getSerialNumber3());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDuplicateRow3(productStyleAdapter.getData().get(2).isAllowDupplicate());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDislayRow3(productStyleAdapter.getData().get(2).getDisplayName());
                                }
                                if (!MISACommon.isNullOrEmpty(productStyleObject.getSerialNumber4())) {
                                    productStyleAdapter.getData().get(3).setValue(productStyleObject.getSerialNumber4());
                                    tabProductStyleAdapter.getData().get(tabPosition).setSerialNumber4(productStyleObject.getSerialNumber4());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDuplicateRow4(productStyleAdapter.getData().get(3).isAllowDupplicate());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDislayRow4(productStyleAdapter.getData().get(3).getDisplayName());
                                }
                                if (!MISACommon.isNullOrEmpty(productStyleObject.getSerialNumber5())) {
                                    productStyleAdapter.getData().get(4).setValue(productStyleObject.getSerialNumber5());
                                    tabProductStyleAdapter.getData().get(tabPosition).setSerialNumber5(productStyleObject.getSerialNumber5());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDuplicateRow5(productStyleAdapter.getData().get(4).isAllowDupplicate());
                                    tabProductStyleAdapter.getData().get(tabPosition).setDislayRow5(productStyleAdapter.getData().get(4).getDisplayName());
                                }

                                // Both lists are refreshed once after all five copies so the form
                                // and the tab strip show the new values together.
                                productStyleAdapter.notifyDataSetChanged();
                                tabProductStyleAdapter.notifyDataSetChanged();

                                CallUtils.postDelay(() -> KeyboardUtils.hideKeyBoard(requireContext()), TIME_HIDE_KEYBOARD);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }, productItem.getProductId(), GsonHelper.getInstance().toJson(productStyleAdapter.getData()));
                        searchProductStyleDialog.show(getChildFragmentManager(), searchProductStyleDialog.getTag());
                    }

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            // Tapping the empty area of the scroll content hides the keyboard.
            rootViewInNestedScrollView.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    KeyboardUtils.hideKeyBoard(requireContext());
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * setTvTotalAmount
     */
    private void setTvTotalAmount() {
        // Example: product amount 5 with tabs of 3 and 4 gives 7, shown in the error colour; a sum
        // of 5 or less uses the theme colour. Done reads this label back with Double.parseDouble,
        // so the text written here must stay a plain parseable number.
        try {
            // set tong so luong
            double totalAmount = 0.0;
            for (ProductStyleObject tab : tabProductStyleAdapter.getData()) {
                totalAmount += tab.getQuantity();
            }
            if (productItem.getAmount() < totalAmount) {
                tvTotalAmount.setTextColor(getActivity().getResources().getColor(R.color.error));
            } else {
                tvTotalAmount.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            }

            tvTotalAmount.setText(ContextCommon.removeZerosInDecimal(totalAmount, 2));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * setUpTabSelected
     */
    private void setUpTabSelected() {
        // Negative indices stop everything, including the button updates below.
        try {
            if (tabPosition < 0 || tabPositionPre < 0) {
                return;
            }
            // Previous is dimmed and disabled on the first tab or when only one tab exists.
            if (tabProductStyleAdapter.getData().size() == 1 || tabPosition == 0) {
                btnPre.setEnabled(false);
                btnPre.setClickable(false);
                btnPre.setAlpha(0.5f);
            } else {
                btnPre.setAlpha(1.0f);
                btnPre.setEnabled(true);
                btnPre.setClickable(true);
            }
            // Next is dimmed on the last tab or with no tabs, and Add is re-enabled there; when
            // Next is available, Add keeps whatever state it already had.
            if ((tabProductStyleAdapter.getData().size() - 1 == tabPosition) || tabProductStyleAdapter.getData().size() == 0) {
                btnNext.setEnabled(false);
                btnNext.setClickable(false);
                btnNext.setAlpha(0.5f);
                btnAddTab.setEnabled(true);
                btnAddTab.setClickable(true);
                btnAddTab.setAlpha(1.0f);
            } else {
                btnNext.setEnabled(true);
                btnNext.setClickable(true);
                btnNext.setAlpha(1.0f);
            }
            if (tabProductStyleAdapter.getData().size() > 0 && tabPosition < tabProductStyleAdapter.getData().size() && tabPosition >= 0) {
                // The old tab is cleared before the new one is set, so when both indices are equal
                // the tab still ends up selected.
                tabProductStyleAdapter.getData().get(tabPositionPre).setSeltected(false);
                tabProductStyleAdapter.getData().get(tabPosition).setSeltected(true);

                tabProductStyleAdapter.notifyItemChanged(tabPositionPre);
                tabProductStyleAdapter.notifyItemChanged(tabPosition);

                rcTab.smoothScrollToPosition(tabPosition);

                // setText cetAmount tu phan tu tabposition
                addDataInput(tabPosition);
            }
            // The first form row is flagged for focus even when no tab is in range.
            if (productStyleAdapter.getData().size() > 0) {
                productStyleAdapter.getData().get(0).setFocus(true);
                productStyleAdapter.notifyItemChanged(0);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * processRemoveItem
     */
    private void processRemoveItem() {
        // Tabs loaded from saved data (UPDATE state) are marked DELETE and kept in
        // productStyleObjectsRemove so Done can report them; tabs in other states are simply
        // dropped.
        try {
            if (tabProductStyleAdapter.getData().get(tabPosition).getmISAEntityState() == Constant.MISASTATE_UPDATE) {
                tabProductStyleAdapter.getData().get(tabPosition).setmISAEntityState(Constant.MISASTATE_DELETE);
                productStyleObjectsRemove.add(tabProductStyleAdapter.getData().get(tabPosition));
            }
            tabProductStyleAdapter.getData().get(tabPosition).isError();
            tabProductStyleAdapter.getData().remove(tabPosition);
            // Remaining tabs are renumbered from 1 so names and sort orders stay contiguous:
            // removing tab "2" of three turns the old "3" into "2".
            for (int i = 0; i < tabProductStyleAdapter.getData().size(); i++) {
                tabProductStyleAdapter.getData().get(i).setTabName(String.valueOf(i + 1));
                tabProductStyleAdapter.getData().get(i).setSortOrder(i + 1);
            }
            tabProductStyleAdapter.setData(tabProductStyleAdapter.getData());
            tabProductStyleAdapter.notifyDataSetChanged();
            if (tabProductStyleAdapter.getData().size() == 0) {
                tabPosition = 0;
                tabPositionPre = 0;
            } else {
                // Selection moves to the previous tab or stays at 0: removing index 2 selects
                // index 1, removing index 0 selects the new index 0. Both indices are set equal
                // because the old index may no longer exist.
                tabPosition = tabPosition == 0 ? 0 : (tabPosition - 1);
                tabPositionPre = tabPosition;
            }
            setUpTabSelected();
            setTvTotalAmount();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClick(View view, int postion) {
        try {
            switch (view.getId()) {
                case R.id.item:
                    rcProductStyle.clearFocus();
                    tabPositionPre = tabPosition;
                    tabPosition = postion;
                    setUpTabSelected();
                    CallUtils.postDelay(() -> KeyboardUtils.hideKeyBoard(getContext()), TIME_HIDE_KEYBOARD);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * onCheckProductStyleDuplicate
     *
     * @param productStyleCheckValidate
     */
    @Override
    public void onCheckProductStyleDuplicate(ProductStylePresenter.ProductStyleCheckValidate productStyleCheckValidate) {
        // When the result's isAllowDuplicate flag is set, the keyboard is hidden and validate
        // runs; request status 2 adds the server duplicate check before processAddProductStyle,
        // while any other status goes straight to it.
        try {
            if (productStyleCheckValidate.isAllowDuplicate) {
                KeyboardUtils.hideKeyBoard(getContext());
                if (validate()) {
                    if (paramProductInOpp.getStatus() == 2) {
                        validDuplicateProductStyle();
                    } else {
                        processAddProductStyle();
                    }
                }
            } else {
                // A messageDuplicate value that isNullOrEmpty reports as filled is formatted into
                // no_allow_duplicate_mes and shown in a close-only dialog; otherwise a toast asks
                // for data.
                if (!MISACommon.isNullOrEmpty(productStyleCheckValidate.messageDuplicate)) {
                    Dialog baseDialogView = new BaseDialogView(requireContext(), String.format(getString(R.string.no_allow_duplicate_mes), productStyleCheckValidate.messageDuplicate), getString(R.string.app_name), getString(R.string.check_license_close), true);
                    baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    baseDialogView.show();
                } else {
                    ToastUtils.showToastTop(getString(R.string.data_not_empty_mes));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * validDuplicateProductStyle
     */
    private void validDuplicateProductStyle() {
        // Gathers each serial column across all tabs, keeping the values for which
        // StringUtils.checkNullOrEmptyString returns true, and sends the five lists in one
        // request.
        List<String> serialNumber1List = new ArrayList<>();
        List<String> serialNumber2List = new ArrayList<>();
        List<String> serialNumber3List = new ArrayList<>();
        List<String> serialNumber4List = new ArrayList<>();
        List<String> serialNumber5List = new ArrayList<>();
        for (ProductStyleObject productStyleObject : tabProductStyleAdapter.getData()) {
            if (StringUtils.checkNullOrEmptyString(productStyleObject.getSerialNumber1())) {
                serialNumber1List.add(productStyleObject.getSerialNumber1());
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObject.getSerialNumber2())) {
                serialNumber2List.add(productStyleObject.getSerialNumber2());
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObject.getSerialNumber3())) {
                serialNumber3List.add(productStyleObject.getSerialNumber3());
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObject.getSerialNumber4())) {
                serialNumber4List.add(productStyleObject.getSerialNumber4());
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObject.getSerialNumber5())) {
                serialNumber5List.add(productStyleObject.getSerialNumber5());
            }
        }
        int idProductSourceInStock = productItem.getiD();
        // Example: iD 15 with productId 15 sends 0 as the stock source id; iD 15 with productId 7
        // sends 15.
        if (productItem.getiD() == productItem.getProductId()) {
            idProductSourceInStock = 0;
        }
        ProductStyleCheckObject productStyleCheckObject = new ProductStyleCheckObject(idProductSourceInStock, serialNumber1List, serialNumber2List, serialNumber3List, serialNumber4List, serialNumber5List, productItem.getProductId(), String.valueOf(paramProductInOpp.getIdRecord()));
        // Gson turns a plain object into a JSON object tree, which is why the cast to JsonObject
        // holds.
        JsonElement jsonElement = new Gson().toJsonTree(productStyleCheckObject);
        productInOpportunityPresenter.validateDuplicateSerialType(paramProductInOpp.getModule(), (JsonObject) jsonElement);
    }

    @Override
    public void onCallServiceDone() {
        // Hides the base fragment's progress view opened by onBeginCallService.
        hideProgressView();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a pending debounce task from running after the view is gone; the task
        // itself also checks getView before touching the adapter.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * onBeginCallService
     */
    @Override
    public void onBeginCallService() {
        // Shows the base fragment's progress view for a service call.
        showProgressView();
    }

    /**
     * onErrorCallApi
     */
    @Override
    public void onErrorCallApi(String eKeyAPI, Throwable e) {
        // eKeyAPI must be the exact name of an EKeyAPI constant, since valueOf throws
        // IllegalArgumentException for any other string. Only the form request has its own dialog
        // to dismiss; other keys are ignored.
        switch (EKeyAPI.valueOf(eKeyAPI)) {
            case GET_FORM_PRODUCT_STYLE:
                if (customProgress != null) {
                    customProgress.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onBeginCallApi
     */
    @Override
    public void onBeginCallApi(String eKeyAPI) {
        // Same name rule as onErrorCallApi; other keys are ignored here as well.
        switch (EKeyAPI.valueOf(eKeyAPI)) {
            case GET_FORM_PRODUCT_STYLE:
                // A new dialog is created for each form request and replaces the previous
                // reference.
                customProgress = ContextCommon.createProgressDialog(getContext());
                customProgress.show();
                break;
            default:
                break;
        }
    }

    /**
     * Nhan form serial cua san pham, khoa so luong neu co truong khong cho phep trung
     *
     * @param formProductStyles
     */
    @Override
    public void onSuccessFormProductStyle(List<FormProductStyle> formProductStyles) {
        // The progress dialog is dismissed first so it closes even if building the tabs later
        // fails.
        try {
            if (customProgress != null) {
                customProgress.dismiss();
            }
            // One row whose display name passes checkNullOrEmptyString and that disallows
            // duplicates locks the quantity; rows whose display name fails that check are skipped.
            // Because the flag is never set back to true, a lock stays in force.
            for (FormProductStyle formProductStyle : formProductStyles) {
                if (StringUtils.checkNullOrEmptyString(formProductStyle.getDisplayName()) && !formProductStyle.isAllowDupplicate()) {
                    isAllowDuplicate = false;
                    break;
                }
            }
            if (!isAllowDuplicate) {
                rlAmount.setAlpha(0.5f);
                btnUp.setClickable(false);
                btnDown.setClickable(false);
                cetAmount.setEnabled(false);
            } else {
                btnUp.setClickable(true);
                btnDown.setClickable(true);
                cetAmount.setEnabled(true);
                rlAmount.setAlpha(1.0f);
            }
            // The form rows are stored before processProductStyleDetail, since that builds the
            // tabs and calls setUpTabSelected, whose addDataInput fills these rows from the
            // selected tab.
            productStyleAdapter.setData(formProductStyles);
            productStyleAdapter.notifyDataSetChanged();
            processProductStyleDetail();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * validate
     */
    private boolean validate() {
        // Returns true only if every tab has content and a non-zero quantity; the first failing
        // tab is selected and a toast names the problem. An empty tab list returns false because
        // isValid keeps its starting value.
        boolean isValid = false;
        try {
            for (int i = 0; i < tabProductStyleAdapter.getData().size(); i++) {
                isValid = tabProductStyleAdapter.getData().get(i).isHasContent();
                if (!isValid) {
                    tabPositionPre = tabPosition;
                    tabPosition = i;
                    setUpTabSelected();
                    ToastUtils.showToastTop(getString(R.string.data_not_empty_mes));
                    break;
                } else {
                    if (tabProductStyleAdapter.getData().get(i).getQuantity() == 0) {
                        isValid = false;
                        tabPositionPre = tabPosition;
                        tabPosition = i;
                        setUpTabSelected();
                        ToastUtils.showToastTop(getString(R.string.product_style_number_not_null_mes));
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isValid;
    }

    /**
     * processAddproductStyle
     *
     * @param content
     */
    private void processAddproductStyle(String content) {
        // Confirms a submit whose tab total differs from the product amount; confirming appends
        // the removed tabs to the tab list, passes it with the parsed total and duplicate flag to
        // the callback, and pops the screen.
        try {
            BaseDialogView baseDialogView = new BaseDialogView(getContext(), content, getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            baseDialogView.show();
            baseDialogView.setiClickAskRemoveCommon(isDetele -> {
                if (!isDetele) {
                    List<ProductStyleObject> productStyleObjects = tabProductStyleAdapter.getData();
                    productStyleObjects.addAll(productStyleObjectsRemove);
                    callBackProductStyle.CallBackProductStyleList(productStyleObjects, Double.parseDouble(tvTotalAmount.getText().toString()), isAllowDuplicate);
                    fragmentNavigation.popFragment();
                }
                baseDialogView.dismiss();
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * processAddProductStyle
     */
    private void processAddProductStyle() {
        // Example: amount 5 with total 3 shows the first confirmation, amount 5 with total 7 the
        // second, and total 5 submits without asking.
        if (callBackProductStyle != null) {
            if (productItem.getAmount() > Double.parseDouble(tvTotalAmount.getText().toString())) {
                processAddproductStyle(getString(R.string.do_you_want_update_when_amount_outside_biger_amount_current));
            } else if (productItem.getAmount() < Double.parseDouble(tvTotalAmount.getText().toString())) {
                processAddproductStyle(getString(R.string.do_you_want_update_when_amount_outside_smaller_amount_current));
            } else {
                List<ProductStyleObject> productStyleObjects = tabProductStyleAdapter.getData();
                // Removed tabs are added after the live ones, so the receiver gets both in one
                // list.
                productStyleObjects.addAll(productStyleObjectsRemove);
                callBackProductStyle.CallBackProductStyleList(productStyleObjects, Double.parseDouble(tvTotalAmount.getText().toString()), isAllowDuplicate);
                fragmentNavigation.popFragment();
            }

        }
    }

    // xử lý gián data lên layout
    private void processProductStyleDetail() {
        // Builds the starting tabs in three passes: saved rows, then the product's own pending
        // objects, then padding up to the product amount; afterwards the first tab is selected.
        try {
            // check xem có serial tạm đổ xuống không
            if (productStyleObjectDetailList.size() > 0) {
                // Saved rows are renumbered from 1 and marked UPDATE, so processRemoveItem later
                // moves them into the removal list instead of dropping them.
                for (int i = 0; i < productStyleObjectDetailList.size(); i++) {
                    productStyleObjectDetailList.get(i).setTabName(String.valueOf(i + 1));
                    productStyleObjectDetailList.get(i).setSortOrder(i + 1);
                    productStyleObjectDetailList.get(i).setmISAEntityState(Constant.MISASTATE_UPDATE);
                    setRcProductStyleHasContent(productStyleObjectDetailList.get(i));
                }
                tabProductStyleAdapter.getData().addAll(productStyleObjectDetailList);
            }
            // xử lý dữ liệu ở detail
            if (productItem.getProductStyleObjects() != null) {
                // DELETE objects go straight to the removal list and ADD objects become tabs;
                // objects in any other state are left out of both.
                for (ProductStyleObject productStyleObject : productItem.getProductStyleObjects()) {
                    productStyleObject.setSeltected(false);
                    if (productStyleObject.getmISAEntityState() == Constant.MISASTATE_DELETE) {
                        productStyleObjectsRemove.add(productStyleObject);
                    } else if (productStyleObject.getmISAEntityState() == Constant.MISASTATE_ADD) {
                        tabProductStyleAdapter.getData().add(productStyleObject);
                        setRcProductStyleHasContent(productStyleObject);
                    }
                }
            }

            // set tong so luong
            double totalAmount = 0.0;
            for (ProductStyleObject tab : tabProductStyleAdapter.getData()) {
                totalAmount += tab.getQuantity();
            }
            if (!isAllowDuplicate) {
                // trường hợp không cho phép trùng, số lượng ở trên detail nhỏ hơn số lượng trong product
                if (productItem.getAmount() > totalAmount) {
                    // Example: amount 5 with an existing total of 2 adds three tabs of quantity 1,
                    // each named after the count at that moment. The bound subtracts a double from
                    // an int, so the comparison is done in double.
                    for (int i = 0; i < (int) productItem.getAmount() - totalAmount; i++) {
                        tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(tabProductStyleAdapter.getData().size() + 1), 1));
                    }
                }
            } else {
                // Nếu chưa có dữ liệu thì bind ra 1 tab
                if (productItem.getProductStyleObjects() == null && productStyleObjectDetailList.size() == 0) {
                    // Example: with no product objects and no saved rows, amount 5 gives one tab
                    // "1" of quantity 5; a fractional amount is cut down by the int cast.
                    tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(1), (int) productItem.getAmount()));
                } else if (productItem.getAmount() > totalAmount) {
                    for (int i = 0; i < (int) productItem.getAmount() - totalAmount; i++) {
                        tabProductStyleAdapter.getData().add(new ProductStyleObject(String.valueOf(tabProductStyleAdapter.getData().size() + 1), 1));
                    }
                }
            }
            tabProductStyleAdapter.notifyDataSetChanged();
            // Both indices reset to 0 so the first tab becomes selected and its values fill the
            // form and the amount field.
            tabPositionPre = 0;
            tabPosition = 0;
            setUpTabSelected();
            setTvTotalAmount();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set cac thong tin ve input cho adapter
     *
     * @param i
     */
    private void addDataInput(int i) {
        // Loads tab i into the editors: the quantity into the field, the tab and the whole list
        // into the form adapter, and each form row's value from the serial that matches its sort
        // order.
        try {
            ProductStyleObject productStyleObject = tabProductStyleAdapter.getData().get(i);
            // Setting this text fires the TextWatcher, which writes the same quantity back into the
            // tab at tabPosition.
            cetAmount.setText(String.valueOf(productStyleObject.getQuantity()));
            productStyleAdapter.setProductStyleObject(productStyleObject, tabProductStyleAdapter.getData());

            for (FormProductStyle productStyle : productStyleAdapter.getData()) {
                // Sort orders 1 to 5 map to serialNumber1 to serialNumber5; a row with any other
                // sort order keeps its current value. This maps by sort order, while the search
                // callback maps by list position.
                switch (productStyle.getSortOrder()) {
                    case 1:
                        productStyle.setValue(productStyleObject.getSerialNumber1());
                        break;
                    case 2:
                        productStyle.setValue(productStyleObject.getSerialNumber2());
                        break;
                    case 3:
                        productStyle.setValue(productStyleObject.getSerialNumber3());
                        break;
                    case 4:
                        productStyle.setValue(productStyleObject.getSerialNumber4());
                        break;
                    case 5:
                        productStyle.setValue(productStyleObject.getSerialNumber5());
                        break;
                }
            }
            productStyleAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessValidDupplicateSerialType(List<ValidProductStyleResponse> productStyleResponses) {
        if (productStyleResponses.size() > 0) {
            String contentMessage = "";
            for (ValidProductStyleResponse productStyleResponse : productStyleResponses) {
                if (StringUtils.checkNullOrEmptyString(productStyleResponse.getSerialNumber1())) {
                    contentMessage = getString(R.string.duplicate_product_style_sever_error__mes, tabProductStyleAdapter.getData().get(0).getDislayRow1(), productStyleResponse.getSerialNumber1());
                } else if (StringUtils.checkNullOrEmptyString(productStyleResponse.getSerialNumber2())) {
                    contentMessage = getString(R.string.duplicate_product_style_sever_error__mes, tabProductStyleAdapter.getData().get(0).getDislayRow2(), productStyleResponse.getSerialNumber2());
                } else if (StringUtils.checkNullOrEmptyString(productStyleResponse.getSerialNumber3())) {
                    contentMessage = getString(R.string.duplicate_product_style_sever_error__mes, tabProductStyleAdapter.getData().get(0).getDislayRow3(), productStyleResponse.getSerialNumber3());
                } else if (StringUtils.checkNullOrEmptyString(productStyleResponse.getSerialNumber4())) {
                    contentMessage = getString(R.string.duplicate_product_style_sever_error__mes, tabProductStyleAdapter.getData().get(0).getDislayRow4(), productStyleResponse.getSerialNumber4());
                } else if (StringUtils.checkNullOrEmptyString(productStyleResponse.getSerialNumber5())) {
                    contentMessage = getString(R.string.duplicate_product_style_sever_error__mes, tabProductStyleAdapter.getData().get(0).getDislayRow5(), productStyleResponse.getSerialNumber5());
                }
            }
            ContextCommon.createDialog(requireActivity(), contentMessage);
        } else {
            processAddProductStyle();
        }
    }

    @Override
    public void callBackData(ProductStyleObject productStyleObject) {
        setRcProductStyleHasContent(productStyleObject);
        requireActivity().runOnUiThread(() -> {
            tabProductStyleAdapter.notifyDataSetChanged();
        });
    }

    /**
     * setRcProductStyleHasContent
     *
     * @param productStyleObjectIndex
     */
    private void setRcProductStyleHasContent(ProductStyleObject productStyleObjectIndex) {
        // hasContent becomes true when at least one of the five serials passes
        // StringUtils.checkNullOrEmptyString, false otherwise; the remove confirmation and
        // validate both read this flag.
        try {
            boolean alertEmty = false;
            if (StringUtils.checkNullOrEmptyString(productStyleObjectIndex.getSerialNumber1())) {
                alertEmty = true;
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObjectIndex.getSerialNumber2())) {
                alertEmty = true;
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObjectIndex.getSerialNumber3())) {
                alertEmty = true;
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObjectIndex.getSerialNumber4())) {
                alertEmty = true;
            }
            if (StringUtils.checkNullOrEmptyString(productStyleObjectIndex.getSerialNumber5())) {
                alertEmty = true;
            }
            productStyleObjectIndex.setHasContent(alertEmty);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Receives the tab list with removed tabs appended, the total quantity parsed from the total
     * label, and whether duplicates were allowed.
     */
    public interface CallBackProductStyle {
        void CallBackProductStyleList(List<ProductStyleObject> productStyleObjectList, double productAmount, boolean isAllowDuplicate);
    }

    /**
     * Must be called before Done; with no callback, processAddProductStyle does nothing and the
     * screen stays open.
     */
    public void setCallBackProductStyle(CallBackProductStyle callBackProductStyle) {
        this.callBackProductStyle = callBackProductStyle;
    }
}
