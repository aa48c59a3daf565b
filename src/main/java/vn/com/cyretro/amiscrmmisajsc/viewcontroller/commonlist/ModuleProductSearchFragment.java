/*
 * Shows a product search screen whose results can be limited to a stock (warehouse) chosen from a
 * popup. Submitting the query, retrying, picking a stock or changing settings resets paging and
 * sends one of two CommonPresenter requests: searchList when currentStock is -1 ("none"), or
 * searchProductStock otherwise, with 0 meaning all stocks. The presenter answers through
 * onSuccessSearchList, onSuccessSearchProductStock or onErrorCallApi, which fill
 * ProductSearchAdapter or show the error view. Paging state (start, canLoadMore, isLoadMore) is
 * shared by every request path and the scroll listener. onAttach must read the arguments before
 * initView builds the presenter with mTypeModule, and initStockDefault must run before the cached
 * stock list is appended to listStock.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.ListStockPopup;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductSearchAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;

/**
 * Acts as the view for three presenter contracts, but only the list, stock and search callbacks do
 * real work; the others are empty because this screen does not need them.
 */
public class ModuleProductSearchFragment extends BaseFragment implements IModuleDetailContact.View, IAddRecord.View, ICommonListContact.View {
    @BindView(R.id.bsv_search_module)
    BaseSearchViewType1 bsvSearchModule;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Built in initView with mTypeModule, so it is null until then and every search path depends
     * on initView having run.
     */
    private CommonPresenter mCommonPresenter;
    private String mTypeModule;
    /**
     * Guards against overlapping page requests: set when a next page is requested, cleared by both
     * success callbacks and by onErrorCallApi.
     */
    private boolean isLoadMore;
    /**
     * Offset of the next page to request; reset to 0 for a new query and raised by 50 after each
     * full page.
     */
    private int start = 0;
    /**
     * True only when the last page came back full (50 or more items), so a shorter page stops
     * further scroll-triggered loads.
     */
    private boolean canLoadMore;
    private boolean isReload;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.lnStock)
    LinearLayout lnStock;
    @BindView(R.id.tvStock)
    BaseSubHeaderTextView tvStock;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.lnFilter)
    LinearLayout lnFilter;


    /**
     * Opens the search settings dialog; its callbacks either just redraw rows or rerun the current
     * query from the first page.
     */
    private View.OnClickListener settingListener = view -> {
        try {
            MISACommon.disableView(view);
            DialogProductSearchSetting dialogPreviewPdf = DialogProductSearchSetting.newInstance(new DialogProductSearchSetting.DialogListener() {
                @Override
                public void onUpdateAvailableDisplay() {
                    try {
                        if (searchAdapter != null) {
                            searchAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                // Reruns the query from offset 0 with the same stock rule as every other search
                // path, since the settings change may alter which results apply.
                @Override
                public void onUpdateOnlyStock() {
                    try {
                        if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                            isLoadMore = false;
                            start = 0;
                            // Stock id rule: -1 means no stock filter and uses the plain module
                            // search; 0 means all stocks and sends a null stock id; any other id
                            // is sent as text, so currentStock 7 becomes "7".
                            if (currentStock == -1) {
                                mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
                            } else {
                                mCommonPresenter.searchProductStock(start, bsvSearchModule.getText(), currentStock == 0 ? null : String.valueOf(currentStock), isLoadMore);
                            }
                            // Starts the search view's loading indicator; the matching success or
                            // error callback stops it.
                            requireActivity().runOnUiThread(() -> showSearchLoading());

                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                private void showSearchLoading() {
                    bsvSearchModule.loadingSearch(true);
                }
            });
            dialogPreviewPdf.show(getActivity().getSupportFragmentManager());

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    };
    /**
     * Popup entries: index 0 is the "none" entry (-1), index 1 is the "all stocks" entry (0), and
     * real stocks follow from index 2.
     */
    private ArrayList<StockEntity> listStock;

    /**
     * Selected stock id, using the -1 / 0 / real id convention described above; it decides which
     * presenter method every search calls.
     */
    private int currentStock;
    private View.OnClickListener stockListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                KeyboardUtils.hideKeyBoard(getActivity());
                // The popup receives the current id so it can mark the selection, and reports the
                // choice through popupListener.
                ListStockPopup listStock = new ListStockPopup(getActivity(), ModuleProductSearchFragment.this.listStock, currentStock, popupListener);
                listStock.showOnAnchor(lnStock, 2, 0);
                listStock.setAnimationStyle(R.style.pop_up_window_animation);
                listStock.setOutsideTouchable(true);
                listStock.setFocusable(true);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Applies a picked stock: updates the label, then reruns the query from offset 0 so results
     * match the new filter.
     */
    private ListStockPopup.PopupListener popupListener = new ListStockPopup.PopupListener() {
        @Override
        public void onClick(StockEntity stockEntity) {
            try {
                currentStock = stockEntity.getID();
                tvStock.setText(stockEntity.getStockName());
                // Only searches when the query text passes this check, the same condition the Done
                // and retry actions use.
                if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    isLoadMore = false;
                    start = 0;
                    if (currentStock == -1) {
                        mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
                    } else {
                        mCommonPresenter.searchProductStock(start, bsvSearchModule.getText(), currentStock == 0 ? null : String.valueOf(currentStock), isLoadMore);
                    }
                    bsvSearchModule.loadingSearch(true);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Makes onBeginCallApi show a progress dialog for any request; the shown code never sets it,
     * so only DELETE_RECORD shows one.
     */
    private boolean isShowProgress;
    private CustomProgress progress;

    /**
     * Stores the module type under the key "mTypeModule"; getBundle reads the same key back in
     * onAttach.
     */
    public static ModuleProductSearchFragment newInstance(String typeModule) {
        Bundle args = new Bundle();
        ModuleProductSearchFragment fragment = new ModuleProductSearchFragment();
        fragment.setArguments(args);
        // Goes into the same Bundle object already handed to setArguments, so the value is still
        // seen when the arguments are read.
        args.putString("mTypeModule", typeModule);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeModule = bundle.getString("mTypeModule");
        }
    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eSaveDebtLimitInfo, String refIDText) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onShowWarningSaveAction(boolean isShowWarning, int moduleType) {

    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onProductQuantityInStock(String[] productName, boolean isOverQuantity) {

    }

    /**
     * A failed stock-list request only turns stock filtering off; any other failed request ends
     * loading and shows the error view, whose retry button reruns the query.
     */
    @Override
    public void onErrorCallApi(String keyApi, Throwable throwable) {
        try {
            isLoadMore = false;
            if (keyApi.equalsIgnoreCase(EKeyAPI.LIST_STOCK.name())) {
                // Falling back to -1 makes later searches use the unfiltered module search,
                // matching the hidden filter row.
                currentStock = -1;
                lnFilter.setVisibility(View.GONE);
            } else {
                // Only a progress dialog created by onBeginCallApi exists here; without this the
                // dialog would stay on screen after a failure.
                if (progress != null) {
                    progress.dismiss();
                }
                bsvSearchModule.loadingSearch(false);
                // Uses a different error-view code from the empty-result case, which uses 3.
                lnErrorView.setData(2);
                lnErrorView.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyBoard(getContext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates a new progress dialog per call; dismissal happens in onErrorCallApi.
     */
    @Override
    public void onBeginCallApi(String keyJson) {
        if (isShowProgress) {
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
        }
        // keyJson must be the name of an EKeyAPI constant for valueOf to resolve it.
        switch (EKeyAPI.valueOf(keyJson)) {
            case DELETE_RECORD:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }
    }

    /**
     * Refreshes the stock list from the server, keeps the two fixed entries, stores the result
     * through RealmController for the next start, and shows the filter only when some stock
     * exists.
     */
    @Override
    public void onSuccessGetStock(ArrayList<StockEntity> result) {
        try {
            //lấy được stock
            listStock.subList(2, listStock.size()).clear();
            // The line above cleared everything after the two fixed entries, so a new list
            // replaces the old stocks instead of adding duplicates.
            listStock.addAll(result);
            // The save runs off the main thread and is added to mCompositeDisposable, so it is
            // disposed together with the fragment's other subscriptions.
            mCompositeDisposable.add(RealmController.saveListStock(result)
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    }));
            if (MISACommon.isNullOrEmpty(result)) {
                //tắt lọc theo kho
                currentStock = -1;
                lnFilter.setVisibility(View.GONE);
            } else {
                // With stocks available the default becomes "all stocks" (0), so later searches go
                // through searchProductStock with a null stock id.
                currentStock = 0;
                lnFilter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Handles the plain module search: converts JSON rows to ProductSearchEntity, then replaces or
     * appends adapter data depending on whether this was a page request.
     */
    @Override
    public void onSuccessSearchList(String keySearch, List<ItemCommonObject> items, boolean isLoadMore) {
        try {
            bsvSearchModule.loadingSearch(false);
            // Page size is 50: a first page of 50 sets start to 50 and allows more; a following
            // page of 30 turns canLoadMore off.
            if (items.size() >= 50) {
                canLoadMore = true;
                start += 50;
            } else {
                canLoadMore = false;
            }

            // As in the stock search, an empty appended page leaves the current rows; only an
            // empty first page shows the empty state.
            if (items.size() > 0 || isLoadMore) {
                ArrayList<ProductSearchEntity> data = convertData(items);
                lnErrorView.setVisibility(View.GONE);
                searchAdapter.setSearchKey(keySearch);
                if (isLoadMore) {
                    searchAdapter.getData().addAll(data);
                } else {
                    searchAdapter.setData(data);
                }
                // Marks rows as plain search results rather than stock search results; the stock
                // path passes true instead.
                searchAdapter.setSearchInStock(false);
                searchAdapter.notifyDataSetChanged();
            } else {
                KeyboardUtils.hideKeyBoard(getContext());
                lnErrorView.setData(3);
                lnErrorView.setVisibility(View.VISIBLE);
            }
            // Clears the field, not the parameter of the same name, so the scroll listener may
            // request the next page again.
            this.isLoadMore = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same paging and empty-state rules as onSuccessSearchList, but the rows arrive already as
     * ProductSearchEntity and the adapter is flagged as a stock search.
     */
    @Override
    public void onSuccessSearchProductStock(String keySearch, List<ProductSearchEntity> items, boolean isAppend) {
        try {
            bsvSearchModule.loadingSearch(false);
            if (items.size() >= 50) {
                canLoadMore = true;
                start += 50;
            } else {
                canLoadMore = false;
            }
            // An empty appended page keeps the rows already shown; only an empty first page shows the empty state.
            if (items.size() > 0 || isAppend) {
                lnErrorView.setVisibility(View.GONE);
                searchAdapter.setSearchKey(keySearch);
                if (isAppend) {
                    searchAdapter.addAll(items);
                } else {
                    searchAdapter.setData(items);
                }
                searchAdapter.setSearchInStock(true);
                searchAdapter.notifyDataSetChanged();
            } else {
                KeyboardUtils.hideKeyBoard(getContext());
                lnErrorView.setData(3);
                lnErrorView.setVisibility(View.VISIBLE);
            }
            this.isLoadMore = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Copies ID, name, code, unit price and usage unit out of each row's JSON. If an exception is
     * thrown, the rows converted so far are still returned.
     */
    private ArrayList<ProductSearchEntity> convertData(List<ItemCommonObject> datas) {
        ArrayList<ProductSearchEntity> list = new ArrayList<>();
        try {
            for (ItemCommonObject data : datas) {
                JsonObject jsonObject = data.getDataObject();
                ProductSearchEntity productSearchEntity = new ProductSearchEntity();
                // Field names come from the EFieldName constant names, so renaming a constant
                // changes which JSON key is read.
                productSearchEntity.setID(StringUtils.getIntValue(jsonObject, EFieldName.ID.name()));
                productSearchEntity.setProductName(StringUtils.getStringValue(jsonObject, EFieldName.ProductName.name()));
                productSearchEntity.setProductCode(StringUtils.getStringValue(jsonObject, EFieldName.ProductCode.name()));
                productSearchEntity.setPrice(StringUtils.getDoubleValue(jsonObject, EFieldName.UnitPrice.name()));
                productSearchEntity.setUsageUnitIDText(StringUtils.getStringValue(jsonObject, EFieldName.UsageUnitIDText.name()));
                list.add(productSearchEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return list;
    }

    @OnClick(R.id.ivBack)
    public void clickEvent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_search_module;
    }

    @Override
    public void initData() {
    }

    /**
     * Created in createAdapter and shared with both success callbacks and the settings dialog,
     * which only redraws it.
     */
    ProductSearchAdapter searchAdapter;
    /**
     * Row taps open the record detail screen; quantity taps open a bottom sheet with the stock
     * breakdown for that product.
     */
    private ProductSearchAdapter.ItemListener itemListener = new ProductSearchAdapter.ItemListener() {
        @Override
        public void onClickItem(ProductSearchEntity entity) {
            try {
                // Passes the module type and product ID; 0 is the ParamDetail constructor's third
                // argument.
                ParamDetail paramDetail = new ParamDetail(mTypeModule, entity.getID(), 0);
                paramDetail.setIdLayout(entity.getFormLayoutID());
                DetailActivity.newInstance(getActivity(), paramDetail);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClickQuantity(ProductSearchEntity entity) {
            try {
                // Passes the current query text so the bottom sheet can use it.
                DetailProductInStockBottomSheet detailProductInStockBottomSheet = DetailProductInStockBottomSheet.newInstance(entity);
                detailProductInStockBottomSheet.setTextSearch(bsvSearchModule.getText());
                detailProductInStockBottomSheet.show(requireActivity().getSupportFragmentManager(), detailProductInStockBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Sets up the vertical list with an empty adapter and the scroll listener that drives paging.
     */
    private void createAdapter() {
        try {
            searchAdapter = new ProductSearchAdapter(getActivity(), itemListener);
            searchAdapter.setData(new ArrayList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvCommon.setLayoutManager(layoutManager);
            // Lets RecyclerView skip re-measuring the list's size when adapter contents change.
            rcvCommon.setHasFixedSize(true);
            rcvCommon.setAdapter(searchAdapter);
            // Requests the next page while scrolling once the user is within 15 rows of the end.
            rcvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    //check khi kéo danh sách và bổ sung dữ liệu phân trang
                    int totalItem = layoutManager.getItemCount();
                    // Example: 50 rows loaded and row 35 visible gives 50 <= 50, so the next page
                    // is requested if canLoadMore is true and none is in flight.
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    // isLoadMore is set before the request, so further scroll events are ignored
                    // until a callback clears it.
                    if (!isLoadMore && totalItem <= (lastItem + 15)) {
                        if (canLoadMore) {
                            isLoadMore = true;
                            // The same stock rule as a fresh search, but with the current start
                            // offset and isLoadMore true, so results are appended.
                            if (currentStock == -1) {
                                mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
                            } else {
                                mCommonPresenter.searchProductStock(start, bsvSearchModule.getText(), currentStock == 0 ? null : String.valueOf(currentStock), isLoadMore);
                            }
                        }
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Binds the stock selector and settings button; must run after view binding so both views
     * exist.
     */
    private void initListener() {
        try {
            lnStock.setOnClickListener(stockListener);
            tvSetting.setOnClickListener(settingListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs setup in a fixed order: presenter first, because the search, retry and scroll handlers
     * call it; stock defaults before the cached stock list is appended.
     */
    @Override
    public void initView(View view) {
        try {
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            setupSearchView();
            // Focuses the search field and opens the keyboard so the user can type at once.
            KeyboardUtils.showKeyBoard(getActivity(), bsvSearchModule.getEtSearch());
            createAdapter();
            // Touching the list hides the keyboard and drops focus from the search box; returning
            // false lets the list still scroll and handle the touch.
            rcvCommon.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                bsvSearchModule.clearFocus();
                return false;
            });
            searchModuleEvent(); //bắt sự kiện trên view search nha ok

            // The retry button reruns the current query from offset 0, following the same stock
            // rule.
            lnErrorView.btnAgain.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    isLoadMore = false;
                    start = 0;
                    if (currentStock == -1) {
                        mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
                    } else {// tìm kiếm theo kho
                        mCommonPresenter.searchProductStock(start, bsvSearchModule.getText(), currentStock == 0 ? null : String.valueOf(currentStock), isLoadMore);
                    }
                    requireActivity().runOnUiThread(() -> bsvSearchModule.loadingSearch(true));
                }

            });
            // Logs one Search analytics event each time the view is set up.
            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Search.name(), null, false);
            initListener();
            // Must come before the stock list is read from RealmController, because it creates
            // listStock with its two fixed entries.
            initStockDefault();
            // Loads the stored stock list on an IO thread and applies it on the main thread. With
            // stocks stored, the filter row is shown and defaults to "all stocks" until
            // onSuccessGetStock refreshes the list.
            mCompositeDisposable.add(RealmController.getListStock()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // Empty or null cached data leaves the defaults from initStockDefault, so
                        // the filter stays at -1.
                        if (!MISACommon.isNullOrEmpty(result)) {
                            listStock.addAll(result);
                            if (result.isEmpty()) {
                                currentStock = -1;
                                lnFilter.setVisibility(View.GONE);
                            } else {
                                currentStock = 0;
                                lnFilter.setVisibility(View.VISIBLE);

                            }
                        }
                    }));
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Rebuilds the stock list with only the two fixed entries and sets the plain-search mode (-1)
     * as the starting state.
     */
    private void initStockDefault() {
        try {
            listStock = new ArrayList<>();
            StockEntity noneStock = new StockEntity();
            // -1 is the "none" entry; selecting it makes every search skip the stock filter.
            noneStock.setID(-1);
            noneStock.setStockName(getString(R.string.none));
            listStock.add(noneStock);
            StockEntity all = new StockEntity();
            all.setID(0);
            all.setStockName(getString(R.string.search_product_all_stock));
            listStock.add(all);
            currentStock = -1;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Wires the search view: the physical search key only hides the keyboard, Cancel leaves the
     * screen, and Done runs or clears the search.
     */
    private void searchModuleEvent() {
        try {
            bsvSearchModule.setOnSearchPhy(() -> KeyboardUtils.hideKeyBoard(getActivity()));
            //click cancel đóng màn hình nha ok
            bsvSearchModule.setOnSearchCancelClick(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
                // When isReload is set, tells the module's list screen through EventBus to reload
                // before this fragment is popped.
                if (isReload) {
                    EventBus.getDefault().post(new AddRecordSuccessEvent(mTypeModule, null, 0, 1));
                }
                fragmentNavigation.popFragment();
            });

            //tìm kiếm nha ok
            bsvSearchModule.setOnSearchDoneClick(() -> {
                // When the query text passes the check, starts a fresh first-page search;
                // otherwise clears the shown results.
                if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    isLoadMore = false;
                    start = 0;
                    if (currentStock == -1) {
                        mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
                    } else {// tìm kiếm theo kho
                        mCommonPresenter.searchProductStock(start, bsvSearchModule.getText(), currentStock == 0 ? null : String.valueOf(currentStock), isLoadMore);
                    }
                    requireActivity().runOnUiThread(() -> bsvSearchModule.loadingSearch(true));

                } else {
                    // Guards against the fragment being detached, when getActivity returns null.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            ArrayList<ProductSearchEntity> data = new ArrayList<>();
                            searchAdapter.setData(data);
                        });
                    }
                }
            });
        } catch (
                Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Puts focus on the search field and applies the screen's text, hint and icon colours.
     */
    private void setupSearchView() {
        try {
            bsvSearchModule.getEtSearch().requestFocus();
            bsvSearchModule.setVisibilityText(View.VISIBLE);
            //set up màu
            bsvSearchModule.setColorImageSearch(R.color.secondary);
            bsvSearchModule.setColorHint(R.color.secondary);
            bsvSearchModule.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads the arguments here, before initView, so mTypeModule is set when the presenter is
     * created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getBundle();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
