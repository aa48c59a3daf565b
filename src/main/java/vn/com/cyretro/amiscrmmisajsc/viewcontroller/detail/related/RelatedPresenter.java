/*
 * Presenter for a record's related-data screen. Each public method builds a JSON request, sends it
 * through a router obtained by getInstance with a module name, and reports back to the view
 * through onBeginCallApi, a result-specific success callback, or onErrorCallApi tagged with an
 * EKeyAPI name. Every Disposable a call produces goes into the caller's CompositeDisposable, so
 * disposing that composite stops outstanding work. Server lists arrive as JSON arrays and are
 * wrapped one by one in ItemCommonObject before they reach the view. Related sections are filtered
 * off the main thread by module, layout and the current routing entity, and the bought-product
 * filter is kept in preferences between calls.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.CommonRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.detail.RevenueRecognition;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest.ParamGetAllNote;
import vn.com.cyretro.amiscrmmisajsc.model.product.BoughtProductDataParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.related.ResponseRelated;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class RelatedPresenter implements IRelatedContact.Presenter {
    /**
     * Used only to obtain router instances.
     */
    private Context context;
    /**
     * Receives every outcome; no method here returns a result directly.
     */
    private IRelatedContact.View mView;
    /**
     * Owned by the caller. Each request's Disposable is added here, including the nested ones in
     * getListProduct and onLoadRelatedList, so clearing it stops pending callbacks.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Only stored and read back through setLayoutDes and getLayoutDes; no request built here reads
     * it.
     */
    private String layoutDes;
    private ItemCommonObject itemSelected = null;
    /**
     * Module name that picks the router for most calls. getAllHistoryRouting and onGetAllNote also
     * pass it to EModule.valueOf, so for those two it must match an EModule constant name exactly.
     */
    private String mTypeModule;
    private CustomProgressDialog mDialog;

    /**
     * Read by paramSearchProductStock each time a search is built; the default empty value leaves
     * the category filter out.
     */
    private String productCategoryID = "";
    private List<RelatedListItem> relatedListItems;
    /**
     * Null by default, which gives the plain filtering in loadRelatedList; when set, its layout
     * code decides whether Opportunity and SaleOrder sections are removed.
     */
    private RoutingEntity routingEntity;
    private int leadID;
    private boolean isRoutingModuleSelected = false;

    /**
     * Stores the collaborators only; no request starts until a method is called.
     */
    public RelatedPresenter(Context context, IRelatedContact.View mView, CompositeDisposable mCompositeDisposable, String mTypeModule) {
        this.context = context;
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
        this.mTypeModule = mTypeModule;
    }

    /**
     * tạo cache mặt định
     */
    private BoughtProductDataParamEntity createCacheDefault() {
        // Builds the fallback filter used when nothing is cached: period 13, this month's bounds
        // as formatted date strings, and parent sale order 1. A failure while formatting is logged
        // and the partly filled entity is still returned.
        BoughtProductDataParamEntity boughtProductDataParamEntity = new BoughtProductDataParamEntity();
        try {
            // Index 0 of the returned array becomes the from date and index 1 the to date.
            Date[] dateThisMonth = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            boughtProductDataParamEntity.setPeriod(13);
            boughtProductDataParamEntity.setFromDate(DateTimeUtils.convertDateToString(dateThisMonth[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            boughtProductDataParamEntity.setToDate(DateTimeUtils.convertDateToString(dateThisMonth[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            boughtProductDataParamEntity.setParentSaleOrderID(1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return boughtProductDataParamEntity;
    }

    /**
     * Wraps the filter entity under "Data" next to a fixed ID of 73. The from and to dates are
     * parsed and rewritten in GMT form on the passed entity itself, so the caller's object keeps
     * the converted strings afterwards. If parsing throws, the error is logged and the object is
     * returned with the ID property only.
     */
    private JsonObject getBoughtProductCustomPagingData(BoughtProductDataParamEntity boughtProductDataParamEntity) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty(EFieldName.ID.name(), 73);
            boughtProductDataParamEntity.setFromDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(boughtProductDataParamEntity.getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            boughtProductDataParamEntity.setToDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(boughtProductDataParamEntity.getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            JsonElement jsonElement = new Gson().toJsonTree(boughtProductDataParamEntity);
            jsonObject.add("Data", jsonElement);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return jsonObject;
    }

    /**
     * Builds the bought-product report request, where page is a row offset, not a page number.
     * With pageStep 100, page 0 gives Page 1 and page 250 gives Page 3 by integer division, while
     * Start keeps the raw offset.
     */
    private JsonObject getBoughtProductParam(int page, BoughtProductDataParamEntity boughtProductDataParamEntity) {
        DataPaging dataPaging = new DataPaging();
        try {
            int pageStep = 100;
            int numberPage = (page / pageStep) + 1;
            // Both column lists are fixed strings sent as they stand.
            dataPaging.setColumns("SUQsRm9ybUxheW91dElE");
            dataPaging.setCustomColumns("Q3VzdG9tSUQsUHJvZHVjdENvZGUsUHJvZHVjdElEVGV4dCxTYWxlT3JkZXJRdWFudGl0eSxVbml0SURUZXh0LFByaWNlLFRvQ3VycmVuY3ksRGlzY291bnQsVGF4LFRvdGFsU3VtbWFyeQ==");
            dataPaging.setStart(page);
            dataPaging.setPage(numberPage);
            dataPaging.setPageSize(pageStep);
            dataPaging.setLayoutCode(EModule.Report.name());
            dataPaging.setDefaultTotal(false);
            dataPaging.setIsApproved(false);
            dataPaging.setIsMappingData(false);
            dataPaging.setIsUsedELTS(true);
            dataPaging.setGetCache(false);

            // The filter list stays empty; the account and date values travel in the entity
            // serialized under the custom paging data.
            List<Filters> filters = new ArrayList<>();
            dataPaging.setFilters(filters);
            dataPaging.setCustomPagingData(getBoughtProductCustomPagingData(boughtProductDataParamEntity));
            dataPaging.setCheckInactive(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Serialization sits outside the try, so a DataPaging left partly filled after a caught
        // error is still turned into the request body.
        return (JsonObject) new Gson().toJsonTree(dataPaging);
    }

    /**
     * paramGetDataByModule của contact
     */
    private JsonObject paramGetDataByModule(int page, String layoutCode, int contactID) {
        // Same offset-to-page rule with 50 rows per page: page 0, as getAllHistoryRouting passes,
        // yields Start 0 and Page 1; page 120 would give Page 3.
        int pageStep = 50;
        int numberPage = (page / pageStep) + 1;
        DataPaging dataPaging = new DataPaging();
        List<Filters> filterModels = new ArrayList<>();
        // Three filters with the same numeric settings narrow the rows to module type "3", the
        // given layout code as ContactIDLayout, and the record id as ContactID.
        filterModels.add(new Filters(11, 1, 1, "3", "ModuleType", false));
        filterModels.add(new Filters(11, 1, 1, layoutCode, "ContactIDLayout", false));
        filterModels.add(new Filters(11, 1, 1, Integer.valueOf(contactID), "ContactID", false));
        dataPaging.setFilters(filterModels);
        dataPaging.setPage(numberPage);
        dataPaging.setIsApproved(false);
        dataPaging.setCheckInactive(false);
        dataPaging.setGetCache(true);
        dataPaging.setPageSize(pageStep);
        dataPaging.setStart(page);
        dataPaging.setLayoutCode(EModule.Activity.name());
        dataPaging.setIsUsedELTS(true);
        // No custom paging data is sent, unlike the bought-product request.
        dataPaging.setCustomPagingData(null);
        return (JsonObject) new Gson().toJsonTree(dataPaging);
    }



    /**
     * Loads accounts in a campaign through the Report router. A failed API status goes to
     * onErrorCallApi and stops there; otherwise each JSON object becomes an ItemCommonObject. The
     * list goes to onSuccessCustomerInCampaign, the same callback used for customers and child
     * campaigns, with sourceID, customFilter, isDetail and the menu position passed back
     * unchanged.
     */
    @Override
    public void getAccountInCampaign(String sourceID, String customFilter, int page, JsonObject jsonObject, boolean isDetail, int positionSelectedMenu) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getAccountInCampain(sourceID, page, jsonObject, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_ACCOUNT_IN_CAMPAIGN.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (!responseAPI.isSuccessApi()) {
                    mView.onErrorCallApi(EKeyAPI.GET_ACCOUNT_IN_CAMPAIGN.name(), new Exception(responseAPI.getError()));
                    return;
                }
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                List<ItemCommonObject> accountInCampaign = new ArrayList<>();
                for (JsonObject acc : jsonObjects) {
                    // In every wrapping loop in this class, setDataObject is called before
                    // setDataCommon on each new item.
                    ItemCommonObject itemObject = new ItemCommonObject();
                    itemObject.setDataObject(acc);
                    itemObject.setDataCommon();
                    accountInCampaign.add(itemObject);
                }
                mView.onSuccessCustomerInCampaign(accountInCampaign, sourceID, customFilter, isDetail, positionSelectedMenu);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_ACCOUNT_IN_CAMPAIGN.name(), e);
            }
        });
        // A null Disposable is not added to the composite.
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches routing-history rows for one record using paramGetDataByModule at offset 0, so only
     * the first 50 rows are requested. Successful rows are converted to RoutingHistoryEntity; a
     * failed status becomes an Exception carrying the server error text.
     */
    @Override
    public void getAllHistoryRouting(String layoutCode, int recordId) {
        // The request goes to the Activity module. EModule.valueOf on the next line still throws
        // IllegalArgumentException when mTypeModule is not an EModule name, before any request is
        // made.
        String type = EModule.Activity.name();
        if (EModule.valueOf(mTypeModule).isActivityModule())
            type = EModule.Activity.name();
        // The page offset is fixed at 0 here; changing it moves Start and Page together.
        Disposable disposable = MainRouter.getInstance(context, type).getListByModuleServer(type, paramGetDataByModule(0, layoutCode, recordId), new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                showLoading();
                mView.onBeginCallApi(EKeyAPI.GET_ALL_ROUTING_HISTORY.name());
            }
            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccess()) {
                    List<RoutingHistoryEntity> routingHistoryEntities = GsonHelper.convertJsonToListObject(responseAPI.getData(), RoutingHistoryEntity.class);
                    mView.onSuccessGetAllRoutingHistory(routingHistoryEntities);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_ALL_ROUTING_HISTORY.name(), new Exception(responseAPI.getError()));
                }
                // hideLoading runs after both the success and the failure branch. On a transport
                // error hideLoading runs and the view is told through onErrorCallApi.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                mView.onErrorCallApi(EKeyAPI.GET_ALL_ROUTING_HISTORY.name(), e);
            }
        });
        if (null != disposable) {
            mCompositeDisposable.add(disposable);

        }
    }

    /**
     * Requests bought products for one page offset. An unsuccessful or empty response, or a parse
     * failure, still calls onSuccessGetListBoughtProduct with an empty list, so the view gets that
     * page back in each of these cases. Only a transport error reaches onErrorCallApi, under the
     * DATA_COMMON key, and onBegin does nothing.
     */
    @Override
    public void getBoughtProduct(BoughtProductDataParamEntity boughtProductDataParamEntity, int page) {
        try {
            // getBoughtProductParam rewrites the entity's dates to GMT form as a side effect
            // before the request is sent.
            Disposable disposable = MainRouter.getInstance(context, EModule.Account.name()).getBoughtProduct(getBoughtProductParam(page, boughtProductDataParamEntity), new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }
                @Override
                public void onResult(String response) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(response);
                        if (responseAPI.isSuccess() && !MISACommon.isNullOrEmpty(responseAPI.getData())) {
                            Type type = new TypeToken<List<ProductItem>>() {
                            }.getType();
                            // Data is parsed as a list of ProductItem and delivered with the same
                            // page offset the caller passed.
                            ArrayList<ProductItem> productItems = new Gson().fromJson(responseAPI.getData(), type);
                            mView.onSuccessGetListBoughtProduct(productItems, page);
                        } else {
                            mView.onSuccessGetListBoughtProduct(new ArrayList<>(), page);
                        }
                    } catch (Exception e) {
                        // The view gets the empty list first, then the exception is logged.
                        mView.onSuccessGetListBoughtProduct(new ArrayList<>(), page);
                        MISACommon.handleException(e);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DATA_COMMON.name(), e);
                }
            });
            if (null != disposable) {
                mCompositeDisposable.add(disposable);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the saved bought-product filter for an account and saves it back. Without a cached
     * value, createCacheDefault supplies it. With a cached non-zero period, both dates are
     * replaced by the range ReportTimeType gives for that period at call time; period 0 keeps the
     * stored dates. The account id is then written in and the result is stored under
     * cacheBoughtProduct, replacing any earlier entry.
     */
    public BoughtProductDataParamEntity getBoughtProductParamFromCache(int accountID) {
        BoughtProductDataParamEntity boughtProductDataParamEntity = new BoughtProductDataParamEntity();
        try {
            String boughtProductDataParamEntityJson = PreSettingManager.getInstance().getString(EKeyCache.cacheBoughtProduct.name(), "");
            // An empty string counts as no cache, the same as a missing key, since "" is the
            // default read.
            if (MISACommon.isNullOrEmpty(boughtProductDataParamEntityJson)) {
                boughtProductDataParamEntity = createCacheDefault();
            } else {
                boughtProductDataParamEntity = MISACommon.convertJsonToObject(boughtProductDataParamEntityJson, BoughtProductDataParamEntity.class);
                if (boughtProductDataParamEntity.getPeriod() != 0) {
                    Date[] date = ReportTimeType.getDateRange(boughtProductDataParamEntity.getPeriod());
                    boughtProductDataParamEntity.setFromDate(DateTimeUtils.convertDateToString(date[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                    boughtProductDataParamEntity.setToDate(DateTimeUtils.convertDateToString(date[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                }
            }
            // Set after either branch, so the cached copy always carries the latest account id.
            boughtProductDataParamEntity.setAccountID(accountID);
            PreSettingManager.getInstance().setString(EKeyCache.cacheBoughtProduct.name(), MISACommon.convertObjectToJsonString(boughtProductDataParamEntity));
        } catch (Exception e) {
            // On a failure the entity built so far is returned, and the cache may be left as it
            // was.
            MISACommon.handleException(e);
        }
        return boughtProductDataParamEntity;
    }


    /**
     * Loads customers in a campaign through the Report router; each JSON object is wrapped in
     * ItemCommonObject and handed to onSuccessCustomerInCampaign with the caller's arguments
     * passed back unchanged.
     */
    @Override
    public void getCustomerInCampaign(String sourceID, String customFilter, int page, JsonObject jsonObject, boolean isDetail, int menuPosition) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getCusomtersInCampain(sourceID, page, jsonObject, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_CUSTOMER_IN_CAMPAIGN.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                List<ItemCommonObject> customerInCampaign = new ArrayList<>();
                for (JsonObject cus : jsonObjects) {
                    ItemCommonObject itemObject = new ItemCommonObject();
                    itemObject.setDataObject(cus);
                    itemObject.setDataCommon();
                    customerInCampaign.add(itemObject);
                }
                mView.onSuccessCustomerInCampaign(customerInCampaign, sourceID, customFilter, isDetail, menuPosition);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_CUSTOMER_IN_CAMPAIGN.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * API get sản phẩm đã mua
     */
    @Override
    public void getGetProductPurchased(String layoutCode, int sourceID, int positionSelectedMenu) {
        // Sends one request with Start 0 and PageSize 1000, so purchased products are asked for in
        // a single batch with no paging. On success the wrapped list goes to
        // onSuccessGetProductPurchased with the menu position and layout code passed back; a
        // failed status goes to onErrorCallApi with the server error.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.LayoutCode.name(), layoutCode);
            jsonObject.addProperty(EFieldParam.Start.name(), 0);
            jsonObject.addProperty(EFieldParam.PageSize.name(), 1000);
            jsonObject.addProperty(EFieldParam.SourceID.name(), sourceID);

            // The router and the request path come from mTypeModule.
            Disposable disposable = MainRouter.getInstance(context, mTypeModule).getGetProductPurchased(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.GET_PRODUCT_PURCHASED.name());
                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    List<ItemCommonObject> products = new ArrayList<>();
                    if (responseAPI.isSuccessApi()) {
                        Type type = new TypeToken<List<JsonObject>>() {
                        }.getType();

                        List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                        for (JsonObject product : jsonObjects) {
                            ItemCommonObject itemObject = new ItemCommonObject();
                            itemObject.setDataObject(product);
                            itemObject.setDataCommon();
                            products.add(itemObject);
                        }
                        mView.onSuccessGetProductPurchased(products, positionSelectedMenu, layoutCode);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_PURCHASED.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_PURCHASED.name(), e);
                }


            });

            if (null != disposable)
                mCompositeDisposable.add(disposable);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * @param sourceID   ID entity gỡ khỏi luồng
     */
    @Override
    public void getItemCommonToRemoveRouting(ItemCommonObject itemCommon, String layoutCode, int sourceID) {
        // Builds a one-row delete mapping for a routing link and sends it through
        // onAddExecuteMappingRouting, so success ends in onRemoveRoutingSuccess. The item's data
        // object must hold a numeric MappingID; otherwise get or getAsInt throws here before any
        // request is made.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LayoutDes", layoutCode);
        List<JsonObject> jsonObjects = new ArrayList<>();
        JsonObject item = new JsonObject();
        item.addProperty("RoutingID", itemCommon.getiD());
        item.addProperty("ID", itemCommon.getDataObject().get("MappingID").getAsInt());
        // The id key is built from the layout code: layoutCode "Lead" with sourceID 42 adds
        // "LeadID": 42.
        item.addProperty(layoutCode + "ID", sourceID);
        // The delete state constant marks this row for removal in the mapping payload.
        item.addProperty(EFieldName.MISAEntityState.name(), Constant.MISASTATE_DELETE);
        jsonObjects.add(item);
        jsonObject.add("Data", new Gson().toJsonTree(jsonObjects));
        onAddExecuteMappingRouting(jsonObject);
    }

    /**
     * Generic list load: typeRequest picks both the router and the module path, and jsonParam is
     * sent unchanged. isFirstPage, isReload and layoutCode are not sent; they only come back
     * through onSuccessListByModuleSever.
     */
    @Override
    public void getListByModuleServer(String typeRequest, JsonObject jsonParam, boolean isFirstPage, boolean isReload, String layoutCode) {
        Disposable disposable = MainRouter.getInstance(context, typeRequest).getListByModuleServer(typeRequest, jsonParam, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_LIST_BY_MODULE_SEVER.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                List<ItemCommonObject> listObject = new ArrayList<>();
                if (!responseAPI.isSuccessApi()) {
                    mView.onErrorCallApi(EKeyAPI.GET_LIST_BY_MODULE_SEVER.name(), new Exception(responseAPI.getError()));
                    return;
                }
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                for (JsonObject json : jsonObjects) {
                    ItemCommonObject itemObject = new ItemCommonObject();
                    itemObject.setDataObject(json);
                    itemObject.setDataCommon();
                    listObject.add(itemObject);
                }
                mView.onSuccessListByModuleSever(listObject, isFirstPage, isReload, layoutCode);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_LIST_BY_MODULE_SEVER.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Loads child campaigns using the Campaign module name and the page. sourceID and customFilter
     * are not part of the request; they only come back through onSuccessCustomerInCampaign.
     */
    @Override
    public void getListChildrenCampaignInCampaign(String sourceID, String customFilter, int page, boolean isDetail, int positionSelectedMenu) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getListChildrenCampaignInCampain(EModule.Campaign.name(), page, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_CHILDREN_CAMPAIGN_IN_CAMPAIGN.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (!responseAPI.isSuccessApi()) {
                    mView.onErrorCallApi(EKeyAPI.GET_CHILDREN_CAMPAIGN_IN_CAMPAIGN.name(), new Exception(responseAPI.getError()));
                    return;
                }
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                List<ItemCommonObject> childCampaignInCampaign = new ArrayList<>();
                for (JsonObject childCam : jsonObjects) {
                    ItemCommonObject itemObject = new ItemCommonObject();
                    itemObject.setDataObject(childCam);
                    itemObject.setDataCommon();
                    childCampaignInCampaign.add(itemObject);
                }
                mView.onSuccessCustomerInCampaign(childCampaignInCampaign, sourceID, customFilter, isDetail, positionSelectedMenu);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_CHILDREN_CAMPAIGN_IN_CAMPAIGN.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Reads the local stock list first, then searches products with it. The Realm read runs on the
     * io scheduler, the search starts on the main thread from its result, and both Disposables
     * join the composite. The stock id is passed as null, so the stock filter is never added on
     * this path; the stock list only decides whether the in-stock filter may apply. keySearch is
     * passed back in the layout-code position of onSuccessListByModuleSever.
     */
    @Override
    public void getListProduct(String keySearch, int page, boolean isFirstPage, boolean isReload) {
        try {
            mCompositeDisposable.add(RealmController.getListStock().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listStockCurrent -> {
                mCompositeDisposable.add(MainRouter.getInstance(context, EModule.Product.name()).searchProductStock(paramSearchProductStock(keySearch, page, null, listStockCurrent), new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mView.onBeginCallApi(EKeyAPI.GET_LIST_BY_MODULE_SEVER.name());
                    }

                    @Override
                    public void onResult(String response) {
                        ResponseAPI responseAPI = new ResponseAPI(response);
                        List<ItemCommonObject> listObject = new ArrayList<>();
                        Type type = new TypeToken<List<JsonObject>>() {
                        }.getType();
                        List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                        for (JsonObject json : jsonObjects) {
                            ItemCommonObject itemObject = new ItemCommonObject();
                            itemObject.setDataObject(json);
                            itemObject.setDataCommon();
                            listObject.add(itemObject);
                        }
                        mView.onSuccessListByModuleSever(listObject, isFirstPage, isReload, keySearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onErrorCallApi(EKeyAPI.GET_LIST_BY_MODULE_SEVER.name(), e);
                    }
                }));
            }));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads revenue-recognition rows for a sale order via getAllModuleRelated with the
     * "SaleOrderRecordSale" code: start 0, 100 rows, page 1, no columns and no sorts. The view
     * hears only about a successful, non-empty list; empty results and errors are only logged, and
     * there is no begin callback.
     */
    @Override
    public void getRevenueRecognition(int saleOrderID) {
        try{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("IDSource",saleOrderID);
            jsonObject.addProperty("TypeControl", -1);
            jsonObject.addProperty("Start",0);
            jsonObject.addProperty("PageSize", 100);
            jsonObject.addProperty("Columns", "");
            jsonObject.addProperty("Page", 1);
            // Sorts is sent as an empty JSON array.
            jsonObject.add("Sorts", GsonHelper.getInstance().toJsonTree(new ArrayList<>()));

            mCompositeDisposable.add(MainRouter.getInstance(context,mTypeModule).getAllModuleRelated(
                    "SaleOrderRecordSale",jsonObject, new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onResult(String response) {
                            ResponseAPI responseAPI = new ResponseAPI(response);
                            if(responseAPI.isSuccess()){
                                List<RevenueRecognition> listRevenueRecognition = GsonHelper.
                                        convertJsonToListObject(responseAPI.getData(),RevenueRecognition.class);
                                if(!MISACommon.isNullOrEmpty(listRevenueRecognition)){
                                    mView.onLoadListRevenueRecognition(listRevenueRecognition);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MISACommon.handleException((Exception) e);
                        }
                    })
            );
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches one account summary through the Report router; the data is parsed as a single
     * JsonObject, not a list.
     */
    @Override
    public void getSummaryOfAccount(int accountID) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getSumaryOfAccount(accountID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_SUMMARY_OF_ACCOUNT.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    JsonObject jsonElement = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                    mView.onSuccessSummaryOfAccount(jsonElement);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_SUMMARY_OF_ACCOUNT.name(), new Exception(responseAPI.getError()));
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_SUMMARY_OF_ACCOUNT.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }


    /**
     * Adds detail mappings for layoutDes through the module router. On success the view gets
     * onSuccessExecuteMappingDetail and then onSuccessCallApi, in that order.
     */
    @Override
    public void onAddExecuteMappingDetail(JsonObject jsonObject, String layoutDes) {
        Disposable disposable = MainRouter.getInstance(context, mTypeModule).addExecuteMappingDetail(layoutDes, jsonObject, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    mView.onSuccessExecuteMappingDetail();
                    mView.onSuccessCallApi();
                } else {
                    mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Sends a routing mapping payload as given; getItemCommonToRemoveRouting uses it for removal,
     * so success calls onRemoveRoutingSuccess. Begin and errors are reported under the same
     * ADD_EXECUTE_MAPPING_DETAIL key as onAddExecuteMappingDetail, and hideLoading runs before the
     * response is parsed.
     */
    @Override
    public void onAddExecuteMappingRouting(JsonObject jsonObject) {
        try {
            Disposable disposable = MainRouter.getInstance(context, mTypeModule).addExecuteMappingRouting(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    showLoading();
                    mView.onBeginCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name());
                }

                @Override
                public void onResult(String response) {
                    hideLoading();
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        mView.onRemoveRoutingSuccess();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), e);
                }
            });
            if (null != disposable)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Deletes a detail mapping, using mTypeModule as the module path. The id argument is not sent;
     * it only goes back to onSuccesDeleteExecuteMappingDetail, which is followed by
     * onSuccessCallApi.
     */
    @Override
    public void onDeleteExecuteMappingDetail(JsonObject jsonObject, String id) {
        try {
            Disposable disposable = MainRouter.getInstance(context, mTypeModule).deleteExecuteMappingDetail(mTypeModule, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DELETE_EXECUTE_MAPPING_DETAIL.name());
                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccesDeleteExecuteMappingDetail(id);
                        mView.onSuccessCallApi();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.DELETE_EXECUTE_MAPPING_DETAIL.name(), new Exception(responseAPI.getError()));
                    }

                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DELETE_EXECUTE_MAPPING_DETAIL.name(), e);
                }
            });
            if (null != disposable)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Routing records read attachments through the Activity router, because equalsIgnoreCase maps
     * "Routing" in any letter case there; other modules use their own name. Success passes the
     * parsed AttachmentItem list and then calls onSuccessCallApi.
     */
    @Override
    public void onGetAllAttachment(JsonObject jsonObject) {
        Disposable disposable = MainRouter.getInstance(context, mTypeModule.equalsIgnoreCase(EModule.Routing.name()) ? EModule.Activity.name() : mTypeModule).getAllAttachment(jsonObject, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.ALL_ATTACHMENT.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<AttachmentItem>>() {
                    }.getType();
                    List<AttachmentItem> listAttachment = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessGetAllAttachment(listAttachment);
                    mView.onSuccessCallApi();
                } else {
                    mView.onErrorCallApi(EKeyAPI.ALL_ATTACHMENT.name(), new Exception(responseAPI.getError()));
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.ALL_ATTACHMENT.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches notes for a record. Modules that report isActivityModule share the Activity layout
     * code, which is then used for the router, the path and the request body alike.
     * ParamGetAllNote receives the source id as a string. mTypeModule must be an EModule name, or
     * valueOf throws before any request.
     */
    @Override
    public void onGetAllNote(int sourceID) {
        String layoutCode = mTypeModule;
        if (EModule.valueOf(mTypeModule).isActivityModule()) {
            layoutCode = EModule.Activity.name();
        }
        ParamGetAllNote paramGetAllNote = new ParamGetAllNote(String.valueOf(sourceID), layoutCode, 0, 1000, 1);
        JsonElement jsonElement = new Gson().toJsonTree(paramGetAllNote);
        Disposable disposable = MainRouter.getInstance(context, layoutCode).getAllNote(layoutCode, (JsonObject) jsonElement, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.ALL_NOTE.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<NoteItem>>() {
                    }.getType();
                    List<NoteItem> listNote = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessGetAllNote(listNote);
                    mView.onSuccessCallApi();
                } else
                    mView.onErrorCallApi(EKeyAPI.ALL_NOTE.name(), new Exception(responseAPI.getError()));
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.ALL_NOTE.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Loads one related section by layoutCode through that module's router. On success the wrapped
     * list goes to onSuccessDataCommonInRelate with the reload and routing flags passed back
     * unchanged.
     */
    @Override
    public void onGetAllTypeControl20And21(JsonObject jsonObject, String layoutCode, boolean isReloadData, boolean isCallRouting) {
        Disposable disposable = MainRouter.getInstance(context, layoutCode).getAllModuleRelated(layoutCode, jsonObject, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.DATA_TYPE_CONTROL_2021.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                List<ItemCommonObject> listObject = new ArrayList<>();
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<JsonObject>>() {
                    }.getType();
                    List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                    for (JsonObject json : jsonObjects) {
                        ItemCommonObject itemObject = new ItemCommonObject();
                        itemObject.setDataObject(json);
                        itemObject.setDataCommon();
                        listObject.add(itemObject);
                    }
                    // RelatedID is read from the request body that was sent, not from the
                    // response.
                    int sourceID = StringUtils.getIntValue(jsonObject, EFieldName.RelatedID.name());
                    mView.onSuccessDataCommonInRelate(layoutCode, listObject, isReloadData, isCallRouting, sourceID);
                } else {
                    mView.onErrorCallApi(EKeyAPI.DATA_TYPE_CONTROL_2021.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.DATA_TYPE_CONTROL_2021.name(), e);
            }
        });
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Loads related activities through the mTypeModule router. layoutCode is not sent; it only
     * returns to onSuccessActive along with the RelatedID read from the request body.
     */
    @Override
    public void onGetListActive(JsonObject jsonObject, String layoutCode) {
        try {
            Disposable disposable = MainRouter.getInstance(context, mTypeModule).getRelateActivity(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ACTIVE_LIST.name());
                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        List<ItemCommonObject> listObject = new ArrayList<>();
                        Type type = new TypeToken<List<JsonObject>>() {
                        }.getType();
                        List<JsonObject> jsonObjects = new Gson().fromJson(responseAPI.getData(), type);
                        for (JsonObject json : jsonObjects) {
                            ItemCommonObject itemObject = new ItemCommonObject();
                            itemObject.setDataObject(json);
                            itemObject.setDataCommon();
                            listObject.add(itemObject);
                        }
                        int sourceID = StringUtils.getIntValue(jsonObject, EFieldName.RelatedID.name());
                        mView.onSuccessActive(listObject, layoutCode, sourceID);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.ACTIVE_LIST.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.ACTIVE_LIST.name(), e);
                }
            });
            if (null != disposable)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the related-section list using the module link of layoutCode, with Routing replaced by
     * Activity. Sections are filtered in loadRelatedList on the io scheduler and delivered on the
     * main thread. An unknown layoutCode makes valueOf throw; that is caught and logged without
     * reaching the view.
     */
    @Override
    public void onLoadRelatedList(String layoutCode, int sourceID) {
        try {
            String activityModessageType = EModule.valueOf(layoutCode).getModuleLink().equalsIgnoreCase(EModule.Routing.name())? EModule.Activity.name():EModule.valueOf(layoutCode).getModuleLink();
            Disposable disposable = CommonRouter.getInstance(context, layoutCode).getListRelate(activityModessageType, sourceID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DATA_RELATE_LIST.name());
                }

                @Override
                public void onResult(String response) {
                    // Parsed with Gson into ResponseRelated instead of ResponseAPI, so success is
                    // judged by isSuccess on the response's own code.
                    ResponseRelated responseAPI = new Gson().fromJson(response, ResponseRelated.class);
                    if (responseAPI.isSuccess(responseAPI.getCode())) {
                        ResponeAmisCRM routeToMe = this;
                        // subscribeOn applies to the Single's work wherever it sits in the chain,
                        // so filtering runs on io while observeOn hands the list to the main
                        // thread; a filtering error goes to onErrorCallApi.
                        mCompositeDisposable.add(loadRelatedList( responseAPI.getRelatedList(), layoutCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(list -> handleRelatedList(routeToMe, list), e -> mView.onErrorCallApi(EKeyAPI.DATA_RELATE_LIST.name(), e)));
                    } else {
                        // A non-success code is reported with an empty Throwable that carries no
                        // message.
                        mView.onErrorCallApi(EKeyAPI.DATA_RELATE_LIST.name(), new Throwable());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DATA_RELATE_LIST.name(), e);
                }
            });
            if (null != disposable) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the filtered sections first, then signals call success.
     */
    private void handleRelatedList(ResponeAmisCRM routeToMe, List<RelatedListItem> list) throws Throwable {
        mView.onSuccessLoadDataRecycleView(list);
        mView.onSuccessCallApi();
    }


    /**
     * Deletes one attachment by AutoID. Success needs both an API success status and isHasDelete;
     * anything else is reported with the server error text.
     */
    @Override
    public void onRemoveAttachment(int id, int position, int subPosition) {
        JsonObject jsonObjectAttach = new JsonObject();
        jsonObjectAttach.addProperty(EFieldParam.AutoID.name(), id);
        List<JsonObject> listJsonAttachment = new ArrayList<>();
        listJsonAttachment.add(jsonObjectAttach);
        Disposable disposable = MainRouter.getInstance(context, mTypeModule).deleteAttachment(new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.REMOVE_ATTACHMENT.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi() && responseAPI.isHasDelete()) {
                    mView.onSuccessRemoveAttachment(position, subPosition);
                    mView.onSuccessCallApi();
                } else {
                    mView.onErrorCallApi(EKeyAPI.REMOVE_ATTACHMENT.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.REMOVE_ATTACHMENT.name(), e);
            }
        }, listJsonAttachment);
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Deletes one note by its ID field. Success needs isSuccess and isHasDelete before position
     * and subPosition go back to the view.
     */
    @Override
    public void onRemoveNote(int id, int position, int subPosition) {
        JsonObject jsonObjectNote = new JsonObject();
        jsonObjectNote.addProperty("ID", id);
        List<JsonObject> listJsonNote = new ArrayList<>();
        listJsonNote.add(jsonObjectNote);
        Disposable disposable = MainRouter.getInstance(context, mTypeModule).deleteNote(new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.REMOVE_NOTE.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccess() && responseAPI.isHasDelete()) {
                    mView.onSuccessRemoveNote(position, subPosition);
                    mView.onSuccessCallApi();
                } else {
                    mView.onErrorCallApi(EKeyAPI.REMOVE_NOTE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.REMOVE_NOTE.name(), e);
            }
        }, listJsonNote);
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Deletes a note's attachment by AutoID, with the same success rule as onRemoveAttachment. The
     * view gets position and the attachment id, not subPosition.
     */
    @Override
    public void onRemoveNoteAttachment(int id, int position, int subPosition) {
        JsonObject jsonObjectNoteAttachment = new JsonObject();
        jsonObjectNoteAttachment.addProperty(EFieldParam.AutoID.name(), id);
        List<JsonObject> listJsonNoteAttachment = new ArrayList<>();
        listJsonNoteAttachment.add(jsonObjectNoteAttachment);
        Disposable disposable = MainRouter.getInstance(context, mTypeModule).deleteAttachment(new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.REMOVE_ATTACHMENT.name());
            }

            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi() && responseAPI.isHasDelete()) {
                    mView.onSuccessRemoveNoteAttachment(position, id);
                    mView.onSuccessCallApi();
                } else {
                    mView.onErrorCallApi(EKeyAPI.REMOVE_ATTACHMENT.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.REMOVE_ATTACHMENT.name(), e);
            }
        }, listJsonNoteAttachment);
        if (null != disposable)
            mCompositeDisposable.add(disposable);
    }

    /**
     * Prepares the sections on the io scheduler and hands them to onLoadDataRecyclerView on the
     * main thread. observeLoadDataRecycleView reports failures as a success carrying the items
     * built so far, so this chain delivers a list in every case.
     */
    @Override
    public void processLoadDataRecycleView(List<RelatedListItem> list) {
        try {
            mCompositeDisposable.add(observeLoadDataRecycleView(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mView::onLoadDataRecyclerView));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends a contact type change exactly as given. Success only calls onSuccessUpdateContactType,
     * without onSuccessCallApi.
     */
    @Override
    public void updateContactType(JsonObject jsonObject) {
        try {
            Disposable disposable = MainRouter.getInstance(context, mTypeModule).updateContactType(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.UPDATE_CONTACT_TYPE.name());
                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccessUpdateContactType();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.UPDATE_CONTACT_TYPE.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.UPDATE_CONTACT_TYPE.name(), e);
                }
            });
            if (null != disposable)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Filters the server's related sections for this screen inside a Single. Each item goes
     * through these checks in order, and any failure skips it: the module check, a related name
     * other than "SMS", no Note section when the layout's module link is Routing, and
     * EnumRelated.checkContainModule. Call, Mission and Event layouts also drop SaleOrder and
     * Opportunity. When routingEntity has a Lead layout code, those two are dropped for every
     * layout. For example, layoutCode "Call" with a SaleOrder item is dropped whether or not a
     * routing entity is set.
     */
    private Single<List<RelatedListItem>> loadRelatedList(List<RelatedListItem> listRelate, String layoutCode) {
        return Single.create(emitter -> {

            try {
                List<RelatedListItem> relatedItems = new ArrayList<>();

                for (RelatedListItem item : listRelate) {
                    // Items are kept only when checkNullOrEmptyString returns true for the module;
                    // a false result skips them.
                    if (!StringUtils.checkNullOrEmptyString(item.getModule())) {
                        continue;
                    }
                    // getRelatedName must not be null here, or equalsIgnoreCase throws and the
                    // whole list fails.
                    if (item.getRelatedName().equalsIgnoreCase("SMS"))
                        continue;
                    if (item.getModule().equalsIgnoreCase(EnumRelated.Note.name()) &&
                            EModule.valueOf(layoutCode).getModuleLink().equalsIgnoreCase(EModule.Routing.name())) {
                        continue;
                    }
                    // routingEntity is read when the Single runs on the io thread, so
                    // setRoutingEntity has to come before onLoadRelatedList for its value to be
                    // used.
                    if(routingEntity == null){
                        if (EnumRelated.checkContainModule(item.getModule())) {
                            if (EModule.valueOf(layoutCode) == EModule.Call ||
                                    EModule.valueOf(layoutCode) == EModule.Mission ||
                                    EModule.valueOf(layoutCode) == EModule.Event) {
                                if (item.getModule().equalsIgnoreCase(EnumRelated.SaleOrder.name()) ||
                                        item.getModule().equalsIgnoreCase(EnumRelated.Opportunity.name())) {
                                    continue;
                                }
                            }
                            relatedItems.add(item);
                        }
                    }
                    else if (routingEntity.getLayoutCode().equalsIgnoreCase(EModule.Lead.name())) {
                        if (item.getModule().equalsIgnoreCase(EnumRelated.Opportunity.name()) ||
                                item.getModule().equalsIgnoreCase(EnumRelated.SaleOrder.name())) {
                            continue;
                        }
                        if (EnumRelated.checkContainModule(item.getModule())) {
                            if (EnumRelated.checkContainModule(item.getModule())) {
                                if (EModule.valueOf(layoutCode) == EModule.Call
                                        || EModule.valueOf(layoutCode) == EModule.Mission
                                        || EModule.valueOf(layoutCode) == EModule.Event) {
                                    if (item.getModule().equalsIgnoreCase(EnumRelated.SaleOrder.name())
                                            || item.getModule().equalsIgnoreCase(EnumRelated.Opportunity.name())) {
                                        continue;
                                    }
                                }
                                relatedItems.add(item);
                            }
                        }
                    } else {
                        if (EnumRelated.checkContainModule(item.getModule())) {
                            if (EnumRelated.checkContainModule(item.getModule())) {
                                if (EModule.valueOf(layoutCode) == EModule.Call
                                        || EModule.valueOf(layoutCode) == EModule.Mission
                                        || EModule.valueOf(layoutCode) == EModule.Event) {
                                    if (item.getModule().equalsIgnoreCase(EnumRelated.SaleOrder.name())
                                            || item.getModule().equalsIgnoreCase(EnumRelated.Opportunity.name())) {
                                        continue;
                                    }
                                }
                                relatedItems.add(item);
                            }

                        }
                    }
                }
                // relatedItems keeps the server order of the items that pass.
                emitter.onSuccess(relatedItems);
            } catch (Exception e) {
                // Any exception, such as an unknown layoutCode in valueOf, fails the whole list
                // through onError; no partial list is emitted.
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Marks every section as a header and numbers the sections in reverse: a list of 3 gets
     * indexOriginal 3, 2, 1. The same item objects are changed in place and collected into a new
     * list. A failure partway emits the items finished so far as a success, never an error.
     */
    private Single<List<RelatedListItem>> observeLoadDataRecycleView(List<RelatedListItem> list) {
        return Single.create(emitter -> {
            List<RelatedListItem> listTemp = new ArrayList<>();
            try {
                for (int i = 0; i < list.size(); i++) {
                    RelatedListItem item = list.get(i);
                    item.isProductBuyed();
                    item.setIndexOriginal((list.size() - i));
                    item.setTypeView(EnumRelated.header.name());
                    listTemp.add(list.get(i));
                }

                emitter.onSuccess(listTemp);
            } catch (Exception e) {
                emitter.onSuccess(listTemp);
                MISACommon.handleException(e);
            }

        });
    }

    /**
     * biến lưu giá trị hiện tại
     */
    public ItemCommonObject getItemSelected() {
        // Returns whichever item was last stored, or null until setItemSelected is called.
        return itemSelected;
    }

    /**
     * lưu itemSelected
     *
     * @param itemSelected {@link ItemCommonObject}
     */
    public void setItemSelected(ItemCommonObject itemSelected) {
        this.itemSelected = itemSelected;
    }

    /**
     * lưu layoutDes
     *
     * @param layoutDes {@link String}
     */
    public void setLayoutDes(String layoutDes) {
        this.layoutDes = layoutDes;
    }

    /**
     * getter of mTypeModule
     *
     * @return String
     */
    public String getmTypeModule() {
        return mTypeModule;
    }

    /**
     * setter of mTypeModule
     *
     * @param mTypeModule
     */
    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Feeds the category filter in paramSearchProductStock; an empty or null value searches every
     * category.
     */
    public void setProductCategoryID(String SourceID) {
        this.productCategoryID = SourceID;
    }

    public boolean isRoutingModuleSelected() {
        // Only stored and read back here; no request in this class checks it.
        return isRoutingModuleSelected;
    }

    public void setRoutingModuleSelected(boolean routingModuleSelected) {
        isRoutingModuleSelected = routingModuleSelected;
    }

    public String getLayoutDes() {
        return layoutDes;
    }

    /**
     * Changes which branch loadRelatedList takes on its next run; null restores the default
     * filtering.
     */
    public void setRoutingEntity(RoutingEntity routingEntity) {
        this.routingEntity = routingEntity;
    }

    public int getLeadID() {
        // Only stored and read back here; no request built in this class reads it.
        return leadID;
    }

    public void setLeadID(int leadID) {
        this.leadID = leadID;
    }


    /**
     * Delegates to the interface default method, so the behaviour comes from
     * IRelatedContact.Presenter.
     */
    @Override
    public void onLoadRelateProduct(int LeadID) {
        IRelatedContact.Presenter.super.onLoadRelateProduct(LeadID);
    }

    /**
     * Builds a Stock-layout product search for one offset. Page 100 gives Page 3 at 50 rows per
     * page, and results are sorted by product name ascending. Filters are added in a fixed order:
     * name, code, not inactive, optional stock, optional category, optional in-stock, then the
     * order-detail flag. Any error is logged and an empty JsonObject is sent instead.
     */
    private JsonObject paramSearchProductStock(String keySearch, int page, String stockID, List<StockEntity> stockList) {
        try{
            int pageStep = 50;
            int numberPage = (page / pageStep) + 1;

            DataPaging dataPaging = new DataPaging();
            dataPaging.setStart(page);

            List<Filters> filterList = new ArrayList<>();

            //search in ProductName & ProductCode
            Filters filterName = new Filters(1, keySearch, EFieldName.ProductName.name());
            // Name and code are the first two filters and the only ones with setFromFormula(true);
            // setFormula later sets "(1 OR 2)" for the same request.
            filterName.setAddition(1);
            filterName.setFromFormula(true);
            filterList.add(filterName);
            Filters filterCode = new Filters(1, keySearch, EFieldName.ProductCode.name());
            filterCode.setFromFormula(true);
            filterCode.setAddition(1);
            filterList.add(filterCode);

            //inActive = false
            Filters filterActive = new Filters(17, Boolean.FALSE, "InActive");
            filterActive.setFromFormula(false);
            filterActive.setAddition(1);
            filterActive.setOperator(0);
            filterList.add(filterActive);

            // A null or empty stockID leaves the stock filter out, which is what getListProduct's
            // null argument gives.
            if (!MISACommon.isNullOrEmpty(stockID)) {
                //search in stock
                Filters filterWork = new Filters(1, stockID, EFieldName.StockID.name());
                filterWork.setOperator(11);
                filterWork.setAddition(1);
                filterList.add(filterWork);

            }

            // Reads the field set by setProductCategoryID at the time the request is built.
            if (!MISACommon.isNullOrEmpty(productCategoryID)) {
                //ProductCategoryID
                Filters filterCategory = new Filters(5, productCategoryID, EFieldName.ProductCategoryID.name());
                filterCategory.setInputType(5);
                filterCategory.setProperty(EFieldName.ProductCategoryID.name());
                filterCategory.setGroup("");
                filterCategory.setAddition(1);
                filterCategory.setOperator(11);
                filterCategory.setFromFormula(false);
                filterList.add(filterCategory);
            }

            // Chỉ hiển thị sản phẩm có tồn kho
            if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheDisplayOnlyStock.name(), false) && !MISACommon.isNullOrEmpty(stockList)) {
                // Added only when the display-only-stock preference is on (it defaults to false)
                // and the stock list is non-empty; the quantity filter uses operator 2 with value
                // 0.
                Filters filterStockQuantitySummary = new Filters(12, Integer.valueOf(0), "StockQuantitySummary");
                filterStockQuantitySummary.setOperator(2);
                filterStockQuantitySummary.setAddition(1);
                filterList.add(filterStockQuantitySummary);
            }

            // Always added, whatever the search text.
            Filters filterCheckShowOrderDetail = new Filters(17, Boolean.TRUE, "IsCheckShowOrderDetail");
            filterCheckShowOrderDetail.setOperator(0);
            filterCheckShowOrderDetail.setAddition(1);
            filterList.add(filterCheckShowOrderDetail);


            dataPaging.setFilters(filterList);
            dataPaging.setLayoutCode(EModule.Stock.name());
            dataPaging.setPageSize(pageStep);
            dataPaging.setPage(numberPage);
            SortsItem sortsItem = new SortsItem(ESort.SortByAsc.getSort(), EFieldName.ProductName.name());
            List<SortsItem> sortsItemList = new ArrayList<>();
            sortsItemList.add(sortsItem);
            dataPaging.setSorts(sortsItemList);
            dataPaging.setFormula("(1 OR 2)");
            return (JsonObject) new Gson().toJsonTree(dataPaging);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
        return new JsonObject();
    }
}
