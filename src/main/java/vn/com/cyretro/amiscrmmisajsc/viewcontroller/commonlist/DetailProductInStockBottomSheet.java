/*
 * Shows a product's stock in a bottom sheet, as a per-stock list plus a summed total, and, when
 * lot tracking is switched on in the cached settings, a second tab that lists and searches
 * batches. Data moves in a loop: the view asks `presenter` or `batchPresenter`, and those call
 * back through the contract methods further down, which fill the adapters and swap between the
 * loading, data and error panels. The selected tab, `columnItem` and `mProductInStockEntity` are
 * shared between the unit picker, the sync button and the total text. `setmListener` and
 * `setTextSearch` must be called before the calls that read them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static vn.com.cyretro.amiscrmmisajsc.common.ContextCommon.formatMoneyNumber;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.isNullKeyJson;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.isNullOrEmpty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.ListLoader;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockRootEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSectorAccountProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductBatchAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductInStockAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.DetailProductInStockPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.IModuleInfoProductContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductPresenter;
import vn.com.cyretro.mspack.MSTitleV2;

/**
 * Acts as the view for two presenters. `DetailProductInStockPresenter` handles stock rows, unit
 * lists and sync, and `ModuleInfoProductPresenter` handles batch lookups. Both report back through
 * the overridden callbacks below.
 */
public class DetailProductInStockBottomSheet extends BottomSheetDialogFragment implements DetailProductInStockContract.View , IModuleInfoProductContact.View{
    /**
     * Shared with both presenters when they are built, and cleared in onDestroy so their pending
     * subscriptions end with the fragment.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Kept so onCreateView inflates and wires the layout only once and returns the same view on
     * later calls.
     */
    private View view;

    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    @BindView(R.id.lnErrorViewBatch)
    ErrorView lnErrorViewBatch;

    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;

    @BindView(R.id.frmLoadingBatch)
    FrameLayout frmLoadingBatch;


    @BindView(R.id.lnData)
    LinearLayout lnData;

    @BindView(R.id.lnByBatch)
    LinearLayout lnByBatch;

    @BindView(R.id.lnByStock)
    LinearLayout lnByStock;

    @BindView(R.id.lnDataBatch)
    LinearLayout lnDataBatch;

    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.tvTotal)
    CommonTextView tvTotal;

    @BindView(R.id.msFilterUnit)
    MSTitleV2 msFilterUnit;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.rcvDataBatch)
    RecyclerView rcvDataBatch;


    @BindView(R.id.btnSyncStock)
    AppCompatImageView btnSyncStock;

    @BindView(R.id.bsvSearch)
    BaseSearchView bsvSearch;



    /**
     * Passed unchanged as the first argument of every getListBatch call. It stays null unless
     * setTextSearch is called before the batch list loads.
     */
    private String textSearch;
    private DetailProductInStockPresenter presenter;
    private ProductBatchAdapter adapterBatch;
    private ModuleInfoProductPresenter batchPresenter;
    private ColumnItem columnItem;
    private ProductInStockAdapter adapter;
    private ProductSearchEntity productSearchEntity;
    /**
     * Totals from the last non-empty stock response. The unit picker reads them to rescale the
     * summary, so it depends on getDataSuccess having stored them first.
     */
    private ProductInStockEntity mProductInStockEntity;
    private Listener mListener;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Read once in onCreateView from the lot setting. It decides whether the tab bar is shown and
     * whether batch data is loaded at start and after a sync.
     */
    private boolean isUseBatch;
    /**
     * Optional JSON from the second factory method. When it holds UsageUnitIDText, it takes
     * priority over the product for the initial unit shown in the filter.
     */
    private JsonObject dataObject;

    /**
     * Khởi tạo bottom sheet
     */
    public static DetailProductInStockBottomSheet newInstance(ProductSearchEntity productSearchEntity) {
        // Inputs are assigned straight to fields, so they must be set here before the fragment
        // creates its view.
        DetailProductInStockBottomSheet bottomSheet = new DetailProductInStockBottomSheet();
        bottomSheet.productSearchEntity = productSearchEntity;
        return bottomSheet;
    }

    public static DetailProductInStockBottomSheet newInstance(ProductSearchEntity productSearchEntity, JsonObject dataObject) {
        DetailProductInStockBottomSheet bottomSheet = new DetailProductInStockBottomSheet();
        bottomSheet.productSearchEntity = productSearchEntity;
        bottomSheet.dataObject = dataObject;
        return bottomSheet;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenters are built before initView, because the listeners set up there call
        // `presenter`. `isUseBatch` is read before initView, because the tab bar's visibility
        // depends on it.
        if (view == null) {
            try {
                view = inflater.inflate(R.layout.fragment_detail_product_in_stock, container, false);
                ButterKnife.bind(this, view);
                bsvSearch.getEtSearch().setHint(getString(R.string.search_by_batch_number));
                presenter = DetailProductInStockPresenter.newInstance(getActivity(), this, mCompositeDisposable);
                batchPresenter = new ModuleInfoProductPresenter(getActivity(), this, mCompositeDisposable, EModule.Product.name());

                isUseBatch = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingStockByLot.getKeyCache(), false);

                initView();

                initData();
                // Batch data is requested only when lot tracking is on. Otherwise the batch panel
                // is never filled.
                if(isUseBatch){
                    initDataBatch();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        return view;
    }

    /**
     * khói tạo view
     */
    private void initView() {
        try {

            // Any exception in initView is caught by the outer handler, so a failing step stops
            // the later wiring in this method without reaching the caller.
            tvTitle.setText(productSearchEntity.getProductName());

            // With lot tracking off, the tabs stay hidden, so the stock panel is the only one the
            // user can reach.
            tabLayout.setVisibility(isUseBatch ? View.VISIBLE :View.GONE);

            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ProductInStockAdapter(getActivity());
            ArrayList<ProductInStockEntity> arrData = new ArrayList<>();
            adapter.setData(arrData);
            rcvData.setAdapter(adapter);

            // Retry reloads only the stock list. `disableView` is applied to the tapped view
            // before the reload.
            lnErrorView.btnAgain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                initData();
            });

            // set view của By Batch
            rcvDataBatch.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Both adapters start with empty lists. Rows appear only after the presenter callbacks
            // replace the data and call notifyDataSetChanged.
            adapterBatch = new ProductBatchAdapter(getActivity(), null);
            ArrayList<ProductBatchEntity> arrDataBatch = new ArrayList<>();
            adapterBatch.setData(arrDataBatch);
            rcvDataBatch.setAdapter(adapterBatch);


            // Describes the unit filter for the unit picker. Allowing empty lets the picker accept
            // a cleared choice.
            columnItem = new ColumnItem(EFieldName.UnitID.name(), requireContext().getString(R.string.routing_product_unit));
            columnItem.setAllowEmpty(true);


            // Chooses the starting unit. If `dataObject` has UsageUnitIDText, the text and the
            // UsageUnitID key are used. Otherwise the product's own unit ID and text are used.
            // Each branch has its own try, so a bad value there leaves the filter unset without
            // stopping the rest of initView.
            if (dataObject != null && !isNullKeyJson(dataObject, EFieldName.UsageUnitIDText.name())){
                try {
                    msFilterUnit.setTextSubTitle(dataObject.get(EFieldName.UsageUnitIDText.name()).getAsString());
                    columnItem.setIdShow(dataObject.get("UsageUnitID").getAsString());
                    columnItem.setValueShow(dataObject.get(EFieldName.UsageUnitIDText.name()).getAsString());
                } catch (Exception exception) {
                    MISACommon.handleException(exception);
                }
            }else {
                try{
                    msFilterUnit.setTextSubTitle(productSearchEntity.getUsageUnitIDText());
                    columnItem.setIdShow(String.valueOf(productSearchEntity.getUsageUnitID()));
                    columnItem.setValueShow(productSearchEntity.getUsageUnitIDText());
                } catch (Exception exception) {
                    MISACommon.handleException(exception);
                }

            }

            // The filter row is hidden when neither source gave a unit name. This means the
            // dropdown that loads units can only be reached when a starting unit exists.
            msFilterUnit.setVisibility(MISACommon.isNullOrEmpty(columnItem.getValueShow()) ? View.GONE : View.VISIBLE);

            // Retry for the batch panel reruns the whole batch setup: the lookup, the search
            // callbacks and the sync type.
            lnErrorViewBatch.btnAgain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                initDataBatch();

            });

            // Tab 0 is the stock panel and any other position is the batch panel. The stock tab
            // also hides the keyboard left open by the batch search box.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if(tab.getPosition() == 0){
                            lnByStock.setVisibility(View.VISIBLE);
                            lnByBatch.setVisibility(View.INVISIBLE);
                            KeyboardUtils.hideKeyBoard(getActivity(), bsvSearch.getEtSearch());
                        }else {
                            lnByStock.setVisibility(View.GONE);
                            lnByBatch.setVisibility(View.VISIBLE);
                        }
                        // Tells the presenter which tab is active, so a later sync targets the
                        // stock or batch data on screen.
                        presenter.setSyncStockType(tab.getPosition());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Sync uses the product's async ID rather than its record ID. The presenter then
            // drives startCallServiceStock, endCallServiceStock and callSyncStockSuccess.
            btnSyncStock.setOnClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    presenter.processSyncStock(productSearchEntity.getProductAsyncId());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            // Only a DropDownClick fetches units. The result arrives in onUpdateListUnit, which
            // opens the picker.
            msFilterUnit.onDropDownClick(clickType -> {
                switch (clickType) {
                    case DropDownClick:
                        presenter.getUnitByProduct(productSearchEntity.getID());
                        break;
                    default:
                        break;
                }
                return null;
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * set BottomSheetDialog ban đầu là nửa màn hình
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // `bottomSheetDialog` is assigned only when the dialog is shown. The search box's focus
        // listener depends on it to expand the sheet to full height.
        dialog.setOnShowListener(dialog1 -> {
            bottomSheetDialog = (BottomSheetDialog) dialog1;
            ContextCommon.setupHalfHeight(bottomSheetDialog, getContext());
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // Disposing the pending calls here keeps late presenter results from reaching views that
        // are being torn down.
        mCompositeDisposable.clear();
        super.onDestroy();
    }


    /**
     * lấy dữ liệu tồn kho
     */
    private void initData() {
        try {
            // Shows the spinner and hides both the list and the error panel, so a retry or a sync
            // always starts from the loading state.
            frmLoading.setVisibility(View.VISIBLE);
            lnData.setVisibility(View.GONE);
            lnErrorView.setVisibility(View.GONE);
            // The fetch is posted with a 1000 ms delay on a Handler made on the calling thread.
            // Its result comes back through getDataSuccess or getDataError.
            new Handler().postDelayed(() -> {
                try {
                    presenter.getData(productSearchEntity.getID());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 1000);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * lấy dữ liệu tồn kho theo danh mục lô
     */
    private void initDataBatch() {
        try {
            // Mirrors initData for the batch panel, but with a 500 ms delay before the lookup.
            frmLoadingBatch.setVisibility(View.VISIBLE);
            lnDataBatch.setVisibility(View.GONE);
            lnErrorViewBatch.setVisibility(View.GONE);
            // The lookup comes first. The batch list is fetched only from
            // onSuccessLookupInventoryInBatches, after the price-visibility flag is known.
            new Handler().postDelayed(() -> {
                try {
                    batchPresenter.getLookupInventoryInBatches();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 500);


            // The search callbacks are set again each time this runs, replacing the earlier ones
            // instead of stacking.
            bsvSearch.setContext(getActivity());
            // A finished search sends the typed text as the second argument, with the product
            // code, and the reply arrives in onSuccessGetListBatch.
            bsvSearch.setOnSearchDoneClick(() -> {
                try {
                    batchPresenter.getListBatch(textSearch, bsvSearch.getText(), productSearchEntity.getProductCode());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            // Clearing the text only hides the keyboard and drops focus. It does not start a new
            // search.
            bsvSearch.setOnRemoveTextClick(() -> {
                try {
                    KeyboardUtils.hideKeyBoard(getActivity(), bsvSearch.getEtSearch());
                    bsvSearch.getEtSearch().clearFocus();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });

            // Focusing the search box grows the sheet from the half height set in onCreateDialog
            // to full height, so the keyboard does not cover the results.
            bsvSearch.getEtSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            ContextCommon.setupFullHeight(bottomSheetDialog, getContext());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }
            });
            // set loại đồng bộ tồn kho theo tab đang chọn
            presenter.setSyncStockType(tabLayout.getSelectedTabPosition());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //region implement
    @Override
    public void getDataSuccess(ProductInStockRootEntity dataGot) {
        // The list is shown only when the response has at least one detail row. A null response,
        // null detail or empty detail all lead to the empty-box panel with retry hidden.
        try {
            if (dataGot != null && dataGot.getDetail() != null && !dataGot.getDetail().isEmpty()) {
                adapter.setData(dataGot.getDetail());
                adapter.notifyDataSetChanged();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                lnData.setVisibility(View.VISIBLE);
                // The totals are stored before calculateTotal, so the unit picker can later
                // rescale the same figures.
                mProductInStockEntity = dataGot.getTotal();
                calculateTotal(dataGot.getTotal());
            } else {
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.VISIBLE);
                lnData.setVisibility(View.GONE);
                lnErrorView.btnAgain.setVisibility(View.GONE);
                lnErrorView.ivError.setImageResource(R.drawable.ic_icemptybox);
                lnErrorView.setMessage(getString(R.string.product_search_quantity_empty));
                // In the empty case the listener gets zero for both remaining and stock quantity,
                // for this product ID.
                if (mListener != null) {
                    mListener.onLoadDataSuccess(productSearchEntity.getID(), 0, 0);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadItem(List dataGot) {
        ListLoader.onSuccessLoadItem(this, dataGot);
    }

    @Override
    public void onSuccessGetListBatch(ArrayList<ProductBatchEntity> listData){

        try {
            // A null or empty batch list shows the empty-box message with no retry button. Either
            // way the keyboard is hidden afterwards.
            if (listData!= null && !listData.isEmpty()) {
                adapterBatch.setData(listData);
                adapterBatch.notifyDataSetChanged();
                frmLoadingBatch.setVisibility(View.GONE);
                lnErrorViewBatch.setVisibility(View.GONE);
                lnDataBatch.setVisibility(View.VISIBLE);

            } else {
                frmLoadingBatch.setVisibility(View.GONE);
                lnErrorViewBatch.setVisibility(View.VISIBLE);
                lnDataBatch.setVisibility(View.GONE);
                lnErrorViewBatch.btnAgain.setVisibility(View.GONE);
                lnErrorViewBatch.ivError.setImageResource(R.drawable.ic_icemptybox);
                lnErrorViewBatch.setMessage(getString(R.string.product_search_quantity_empty));

            }
            KeyboardUtils.hideKeyBoard(getActivity(), bsvSearch.getEtSearch());
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessLookupInventoryInBatches(boolean isAllowShowPrice) {
        try {
            // The price flag must reach the adapter before the first batch list is set, so rows
            // are drawn with the right price visibility.
            adapterBatch.setShowPrice(isAllowShowPrice);
            // The first batch load sends an empty search string. Later searches send the search
            // box text instead.
            batchPresenter.getListBatch(textSearch, "", productSearchEntity.getProductCode());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDataError() {
        try {
            // A failed fetch shows the error icon with retry visible, unlike the empty case, where
            // retry is hidden.
            frmLoading.setVisibility(View.GONE);
            lnErrorView.setVisibility(View.VISIBLE);
            lnErrorView.btnAgain.setVisibility(View.VISIBLE);
            lnErrorView.ivError.setImageResource(R.drawable.ic_icemptyerror);
            lnErrorView.setMessage(getString(R.string.error_mes));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void beginCallService() {
        // The sync button is hidden for the whole service call and shown again at its end, so it
        // cannot be tapped while a call is running.
        btnSyncStock.setVisibility(View.GONE);
    }

    @Override
    public void endCallService() {
        btnSyncStock.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBeginCallApi(@NonNull String callServiceType) {

    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);

    }

    @Override
    public void onErrorCallApi(@NonNull String callServiceType, @Nullable Throwable error) {

    }

    @Override
    public void onUpdateListUnit(List<UsageUnitEntity> units) {
        try {
            // Builds a fresh picker on each dropdown click, seeded with `columnItem` so the
            // current unit appears selected.
            BottomSheetSectorAccountProduct dialog = new BottomSheetSectorAccountProduct();
            dialog.setColumnItem(0, 0, EModule.Product.name(), columnItem);
            dialog.setItemClickBottomSheet(new BottomSheetSector.ItemClickBottomSheet() {
                @Override
                public void clickBottomSheet(PickListItem data, int position) {

                }

                @Override
                public void clickDone(List<PickListItem> pickListItems) {

                }

                @Override
                public void clickBottomSheetWithPositionSelected(PickListItem data, int position) {
                    try {

                        // Updates the filter's ID and subtitle. `columnItem`'s display value keeps
                        // the unit it was last given.
                        columnItem.setIdShow(String.valueOf(data.getValue()));
                        msFilterUnit.setTextSubTitle(data.getText());

                        // `position` indexes the same `units` list that was given to the picker,
                        // so it picks the matching UsageUnitEntity for the adapter and the totals.
                        UsageUnitEntity usageUnitEntity = units.get(position);
                        adapter.setmUsageUnitEntity(usageUnitEntity);

                        // The totals are rescaled only when summed stock is above zero. Otherwise
                        // the empty message is shown.
                        if (mProductInStockEntity.getStockQuantitySummary() > 0) {
                            // Operator ID 2 takes the KidCal.mul path, and any other ID takes the
                            // KidCal.div path. The steps are otherwise the same.
                            if (usageUnitEntity.getConversionOperatorID() != 2) {
                                if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                                    // Example on the div path with rate 12: stock 120 gives 120/12
                                    // = 10. Quantity 36 minus shipping 12 gives 24, and 24/12 = 2,
                                    // so the remaining figure is 10 - 2 = 8.
                                    double stockQuantitySummary = KidCal.div(mProductInStockEntity.getStockQuantitySummary(), usageUnitEntity.getConversionRate()).get();
                                    double remainQuantity = KidCal.subtract(stockQuantitySummary, KidCal.div(KidCal.subtract(mProductInStockEntity.getQuantitySummary(), mProductInStockEntity.getShippingAmountSummary()).get(), usageUnitEntity.getConversionRate()).get()).get();
                                    // When quantity minus shipping is zero or less, nothing is
                                    // held back, so the remaining figure falls back to the
                                    // converted stock.
                                    remainQuantity = mProductInStockEntity.getQuantitySummary() - mProductInStockEntity.getShippingAmountSummary() <= 0 ? stockQuantitySummary : remainQuantity;
                                    // A negative remaining figure is shown as 0, while stock is
                                    // shown as computed.
                                    tvTotal.setText(String.format(getString(R.string.product_search_quantity_detail), formatMoneyNumber(remainQuantity < 0 ? 0 : remainQuantity), formatMoneyNumber(stockQuantitySummary)));
                                } else
                                    tvTotal.setText(String.format(getString(R.string.stock_quantity_summary), formatMoneyNumber(KidCal.div(mProductInStockEntity.getStockQuantitySummary(), usageUnitEntity.getConversionRate()).get())));
                            } else {
                                if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                                    // Example on the mul path with rate 12: stock 5 gives 60.
                                    // Quantity 3 minus shipping 1 gives 2, times 12 is 24, so the
                                    // remaining figure is 60 - 24 = 36.
                                    double stockQuantitySummary = KidCal.mul(mProductInStockEntity.getStockQuantitySummary(), usageUnitEntity.getConversionRate()).get();
                                    double remainQuantity = KidCal.subtract(stockQuantitySummary, KidCal.mul(KidCal.subtract(mProductInStockEntity.getQuantitySummary(), mProductInStockEntity.getShippingAmountSummary()).get(), usageUnitEntity.getConversionRate()).get()).get();
                                    remainQuantity = mProductInStockEntity.getQuantitySummary() - mProductInStockEntity.getShippingAmountSummary() <= 0 ? stockQuantitySummary : remainQuantity;
                                    tvTotal.setText(String.format(getString(R.string.product_search_quantity_detail), formatMoneyNumber(remainQuantity < 0 ? 0 : remainQuantity), formatMoneyNumber(stockQuantitySummary)));
                                } else
                                    tvTotal.setText(String.format(getString(R.string.stock_quantity_summary), formatMoneyNumber(KidCal.mul(mProductInStockEntity.getStockQuantitySummary(), usageUnitEntity.getConversionRate()).get())));
                            }
                        } else {
                            tvTotal.setText(getString(R.string.product_search_quantity_empty));
                        }

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            dialog.setType(5);
            // The listener and type are set first, but the picker opens only when at least one
            // unit came back.
            if (isNullOrEmpty(units)) {
                return;
            }
            dialog.setListUnit(units);
            dialog.show(getChildFragmentManager(), dialog.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void startCallServiceStock() {
        // Progress is shown only around the stock sync call.
        showProgressView();

    }

    @Override
    public void endCallServiceStock() {
        hideProgressView();
    }

    @Override
    public void callSyncStockSuccess() {
        try {
            // After a successful sync both panels reload, and the batch panel reloads only when
            // lot tracking is on.
            initData();
            if(isUseBatch) {
                initDataBatch();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự loading khi đang thực hiện yêu cầu
     */
    private CustomProgress progress;

    public void showProgressView() {
        try {
            // The progress dialog is created on first use and reused for later syncs.
            if (progress == null)
                progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void hideProgressView() {
        try {
            // Hiding before any show does nothing, because the dialog has not been created yet.
            if (progress != null) {
                progress.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Must be set before the stock data arrives, or the empty or total callback is skipped.
     */
    public void setmListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * Must be called before the batch list loads to affect the first request.
     */
    public void setTextSearch(String textSearch){
        this.textSearch = textSearch;
    }

    /**
     * Reports, for a product ID, the quantity still available and the total in stock, after each
     * stock load.
     */
    public interface Listener {
        void onLoadDataSuccess(int productId, double remainQuantity, double stockQuantity);
    }

    //endregion

    /**
     * tính tổng tồn kho
     */
    private void calculateTotal(ProductInStockEntity productInStock) {
        // Does nothing when the response has no totals, so the listener is not called and the
        // total text is left as it was.
        if (productInStock != null) {
            try {
                // Remaining stock is stock minus the part not yet shipped. For example, stock 100,
                // quantity 30 and shipping 10 give 100 - (30 - 10) = 80.
                double remainQuantity = productInStock.getStockQuantitySummary() - (productInStock.getQuantitySummary() - productInStock.getShippingAmountSummary());
                // When quantity minus shipping is zero or less, remaining equals stock. For
                // example, quantity 10 and shipping 10 give 100.
                remainQuantity = productInStock.getQuantitySummary() - productInStock.getShippingAmountSummary() <= 0 ? productInStock.getStockQuantitySummary() : remainQuantity;
                // The listener gets the raw figures, before the negative values are clamped for
                // display.
                if (mListener != null) {
                    mListener.onLoadDataSuccess(productSearchEntity.getID(), remainQuantity, productInStock.getStockQuantitySummary());
                }
                // Three formats are used when stock is positive. If remaining equals stock, only
                // the remaining figure is shown. Otherwise the cached setting chooses between
                // remaining over stock, or stock alone. For example, 80 of 100 with the setting on
                // shows both numbers.
                if (productInStock.getStockQuantitySummary() > 0) {
                    if (remainQuantity == productInStock.getStockQuantitySummary())
                        tvTotal.setText(String.format(getString(R.string.product_search_quantity_detail_only_remain), formatMoneyNumber(remainQuantity < 0 ? 0 : remainQuantity)));
                    else if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false))
                        tvTotal.setText(String.format(getString(R.string.product_search_quantity_detail), formatMoneyNumber(remainQuantity < 0 ? 0 : remainQuantity), formatMoneyNumber(productInStock.getStockQuantitySummary())));
                    else
                        tvTotal.setText(String.format(getString(R.string.stock_quantity_summary), formatMoneyNumber(productInStock.getStockQuantitySummary())));
                } else {
                    tvTotal.setText(getString(R.string.product_search_quantity_empty));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
