/*
 * Fetches product batches and one inventory-in-batches option from the server for a product-info
 * screen, and hands the results to the view. getListBatch first reads the stock list from the
 * local Realm store on an IO thread. Then, on the main thread, it builds a paging query with
 * paramSearchProductBatch and sends it through MainRouter. getLookupInventoryInBatches sends a
 * single request. Both methods add their subscriptions to the CompositeDisposable supplied by the
 * caller, and server or parsing failures reach the view as null or false rather than as thrown
 * errors.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.product.DBOption;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;

public class ModuleInfoProductPresenter implements IModuleInfoProductContact.Presenter {
    private Context context;
    private String module;
    private IModuleInfoProductContact.View mView;
    /**
     * Owned by the caller; each subscription made here is added to it, so the owner can cancel
     * pending work in one step.
     */
    private CompositeDisposable mCompositeDisposable;

    public ModuleInfoProductPresenter(Context context, IModuleInfoProductContact.View mView, CompositeDisposable mCompositeDisposable, String module) {
        this.context = context;
        this.mView = mView;
        this.module = module;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void loadDetail(int id) {
        //không xử dụng
    }

    /**
     * Builds the JSON body for the batch search. The type argument only sets the page: page = type
     * / 1000 + 1, so 0 gives page 1 and 2500 gives page 3, in line with the page size of 1000 set
     * below. On any exception it logs through MISACommon.handleException and returns an empty
     * JsonObject.
     */
    private JsonObject paramSearchProductBatch(String keySearch, String positionId, int type, String masterId, List<StockEntity> list) {
        try {
            int page = type / 1000 + 1;

            DataPaging dataPaging =
                    new DataPaging();
            List<Filters> filters = new ArrayList<>();
            // This first filter is always added; each filter after it depends on a setting or on
            // which inputs are non-empty.
            Filters filterDataTypeActive = new Filters(17, false, "InActive");
            filterDataTypeActive.setFromFormula(false);
            filterDataTypeActive.setAddition(1);
            filterDataTypeActive.setGroup("");
            filterDataTypeActive.setOperator(0);
            filters.add(filterDataTypeActive);

            // The stock-quantity filter is added only when the display-only-stock preference is on
            // (it defaults to false) and the local stock list has at least one entry. An empty
            // stock list skips the filter even when the setting is on.
            if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheDisplayOnlyStock.name(),false)) {
                if (!list.isEmpty()) {
                    Filters filterDataTypeStockQuantitySummary = new Filters(12, 0, "StockQuantitySummary");
                    filterDataTypeStockQuantitySummary.setOperator(2);
                    filterDataTypeStockQuantitySummary.setAddition(1);
                    filterDataTypeStockQuantitySummary.setGroup("");
                    filters.add(filterDataTypeStockQuantitySummary);
                }
            }

            // A non-empty keySearch adds two filters, a name filter and a code filter, each with
            // its own operator code.
            if (!MISACommon.isNullOrEmpty(keySearch)) {
                Filters filterDataTypeProductName = new Filters(1, positionId, EFieldName.ProductName.name());
                filterDataTypeProductName.setFromFormula(true);
                filterDataTypeProductName.setAddition(1);
                filterDataTypeProductName.setOperator(1);
                filterDataTypeProductName.setGroup("");
                filterDataTypeProductName.setValue(positionId);
                filters.add(filterDataTypeProductName);

                Filters filterDataTypProductCode = new Filters(1, masterId, EFieldName.ProductCode.name());
                filterDataTypProductCode.setFromFormula(false);
                filterDataTypProductCode.setAddition(1);
                filterDataTypProductCode.setGroup("");
                filterDataTypProductCode.setOperator(11);
                filterDataTypProductCode.setValue(masterId);
                filters.add(filterDataTypProductCode);
            }

            // A non-empty positionId adds the batch-number filter.
            if (!MISACommon.isNullOrEmpty(positionId)) {
                Filters filterDataTypeBatchNumber = new Filters(1, positionId, EFieldName.BatchNumber.name());
                filterDataTypeBatchNumber.setFromFormula(true);
                filterDataTypeBatchNumber.setAddition(1);
                filterDataTypeBatchNumber.setOperator(1);
                filterDataTypeBatchNumber.setGroup("");
                filterDataTypeBatchNumber.setValue(positionId);
                filters.add(filterDataTypeBatchNumber);
            }

            dataPaging.setFilters(filters);
            dataPaging.setLayoutCode("Product");
            dataPaging.setPageSize(1000);
            dataPaging.setPage(page);
            dataPaging.setSorts(new ArrayList<>());
            dataPaging.setFormula("");
            // The formula depends on which inputs are set. When keySearch and positionId are both
            // non-empty it is "((1) OR (2) OR (3))". An empty positionId gives "((1) OR (2))"
            // whatever keySearch holds. An empty keySearch with positionId set leaves the empty
            // string assigned just above.
            if (!MISACommon.isNullOrEmpty(keySearch) && !MISACommon.isNullOrEmpty(positionId)) {
                dataPaging.setFormula("((1) OR (2) OR (3))");
            } else if (MISACommon.isNullOrEmpty(positionId)) {
                dataPaging.setFormula("((1) OR (2))");
            }
            return (JsonObject) new Gson().toJsonTree(dataPaging);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new JsonObject();
    }

    /**
     * Reads the local stock list before searching, because the request body depends on whether
     * that list is empty. Passing 0 as type fixes the page at 1. The inner search subscription is
     * added to the same composite from inside the outer one, so disposing the composite before the
     * stock list arrives means the search is never sent.
     */
    @Override
    public void getListBatch(String keySearch, String positionId, String masterId) {
        try {
            mCompositeDisposable.add(RealmController.getListStock().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        mCompositeDisposable.add(MainRouter.getInstance(context, module).searchProductBatch(paramSearchProductBatch(keySearch, positionId, 0, masterId, list), new ResponeAmisCRM() {
                            @Override
                            public void onResult(String body) {
                                try {
                                    ResponseAPI responseAPI = new ResponseAPI(body);
                                    // On success, the data field is parsed as a list of
                                    // ProductBatchEntity. An unsuccessful response, a parse
                                    // exception or a network error each report null to the view.
                                    if (responseAPI.isSuccessApi()) {
                                        Type type = new TypeToken<List<ProductBatchEntity>>() {
                                        }.getType();
                                        ArrayList<ProductBatchEntity> productBatchEntities =
                                                new Gson().fromJson(responseAPI.getData(), type);
                                        mView.onSuccessGetListBatch(productBatchEntities);
                                    } else {
                                        mView.onSuccessGetListBatch(null);
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    mView.onSuccessGetListBatch(null);
                                }
                            }

                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mView.onSuccessGetListBatch(null);
                            }
                        }));
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reports true only when the option's OptionValue equals "true" ignoring case, so "TRUE" gives
     * true and "yes" gives false. Unsuccessful responses and network errors give false.
     */
    @Override
    public void getLookupInventoryInBatches() {
        try {
            Disposable subscribe = MainRouter.getInstance(context, module).getLookupInventoryInBatches(new ResponeAmisCRM() {
                @Override
                public void onResult(String body) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(body);
                        if (responseAPI.isSuccessApi()) {
                            DBOption dbOption =
                                    new Gson().fromJson(responseAPI.getData(), DBOption.class);
                            // If OptionValue is null, calling equalsIgnoreCase on it throws a
                            // NullPointerException, which the catch below turns into false.
                            if (dbOption.getOptionValue().equalsIgnoreCase("true")) {
                                mView.onSuccessLookupInventoryInBatches(true);
                            } else {
                                mView.onSuccessLookupInventoryInBatches(false);
                            }
                        } else {
                            mView.onSuccessLookupInventoryInBatches(false);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.onSuccessLookupInventoryInBatches(false);
                    }
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onSuccessLookupInventoryInBatches(false);
                }
            });
            // The null check covers MainRouter returning no Disposable, in which case nothing is
            // tracked.
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
