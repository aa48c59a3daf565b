/*
 * Drives the record list of a module: it builds paged list and search requests from the module's
 * cached settings and selected filter, sends them, turns the JSON replies into header and row
 * items and passes them to the view. Requests report to the view under an EKeyAPI name, and their
 * Disposables join the container the caller supplied. dataCommonList keeps the last grouped page
 * for section jumps, and mPendingLayoutTime holds a server layout time until that module's layout
 * download succeeds. Order saving goes through debt and stock checks, and a finished call leads to
 * a follow-up dialog or an automatic call record.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumChoose;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDate;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumNumber;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderExceedsDebt;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderInQuantity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.DataFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonListNotGroup;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ListDataCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.PermissionRecord;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ResponseCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ResponseCommonListObjectNotGroup;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filter;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Group;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.ParamCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.ValueFilters;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.searchmodule.SearchModuleResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class CommonPresenter implements ICommonListContact.Presenter {

    /**
     * Every callback in this class reports to this view, including callbacks of requests still
     * running after the screen is gone, unless the shared disposable container has been cleared
     * first.
     */
    private ICommonListContact.View mview;
    /**
     * Used to get router instances, string resources and preferences;
     * openDialogAskSaveCallStringee builds its dialog on the activity it is given but still reads
     * its texts from this context.
     */
    private Context context;
    /**
     * Kept exactly as given, so a subtype such as Call or Mission stays here even though activity
     * subtypes are routed as Activity; cache keys, filter matching and sort building use this
     * subtype name.
     */
    private String typeModule;
    /**
     * Owned by the caller; this class only adds to it, so disposing or clearing it from outside is
     * what stops the callbacks of requests in flight.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set only after a grouped load succeeds and set to null after a flat one; loadPosition reads
     * it, and when it is null that method ends in its own catch and returns 0.
     */
    private DataCommonList dataCommonList;//dữ liệu của màn chia group
    /**
     * Holds the message text of an after-call save while the Call layout is downloaded, so the
     * retry from the download callback can pass it on; a later save overwrites it.
     */
    private String callMessageText;
    /**
     * Maps a module name to the server layout time waiting for that module's layout download;
     * entries are put before the request and removed only when a download succeeds, so a failed
     * one leaves its time here.
     */
    private final Map<String, String> mPendingLayoutTime = new HashMap<>();

    public CommonPresenter( ICommonListContact.View mview, CompositeDisposable mCompositeDisposable, Context context, String moduleType) {
        this.context = context;
        this.mview = mview;
        this.typeModule = moduleType;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void cancelRequest() {
    }

    @Override
    public void loadDataCommon(boolean isRefresh, final int pageIndex, boolean isAddData,
        ItemCommonObject lastHeader, List<ItemCommonObject> itemCommonObjectList) {
        try {
            // Activity subtypes share one list endpoint, so the router gets Activity, while
            // this.typeModule, not the normalized name, goes into the parameters so the subtype's
            // own settings and filter are used.
            String moduleType = this.typeModule;
            if (EModule.valueOf(moduleType).isActivityModule()) {
                moduleType = EModule.Activity.name();
            }
            // The parameters are built here, before any request exists; if building throws, for
            // example on a missing setting cache, the catch below logs it and the view gets no
            // callback at all.
            Disposable disposable = MainRouter.getInstance(context, moduleType)
                .getListDataByModule(isRefresh, moduleType, getParamCommonListAndSearch(pageIndex, null, false, this.typeModule),
                    new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            mview.onBeginCallApi(EKeyAPI.DATA_COMMON.name());
                        }

                        @Override
                        public void onResult(String json) {
                            // The reply shape depends on the subtype module: grouped modules
                            // return groups with titles and counts, the others a flat list; the
                            // processDataCommon overload is chosen by the type that getData
                            // returns.
                            if (EModule.valueOf(typeModule).isUseGroupData()) {
                                ResponseCommonListObject response = new Gson().fromJson(json, ResponseCommonListObject.class);
                                if (response.isSuccess()) {
                                    // Rows are built before dataCommonList changes, and
                                    // updateFormLayout may start a layout download when the list's
                                    // modified date differs from the stored one, so a new layout
                                    // can arrive after the list is shown.
                                    processDataCommon(pageIndex, response.getData(), isAddData, lastHeader, itemCommonObjectList);
                                    updateFormLayout(response.getData().getModifiedDate());
                                    dataCommonList = response.getData();
                                } else {
                                    mview.onErrorCallApi(EKeyAPI.DATA_COMMON.name(), new Exception(response.getError()));
                                }
                            } else {
                                ResponseCommonListObjectNotGroup response = new Gson().fromJson(json, ResponseCommonListObjectNotGroup.class);
                                if (response.isSuccess()) {
                                    processDataCommon(pageIndex, response.getData(), isAddData, lastHeader, itemCommonObjectList);
                                    updateFormLayout(response.getData().getModifiedDate());
                                    // Cleared so loadPosition cannot jump using groups from an
                                    // earlier grouped load.
                                    dataCommonList = null;
                                } else {
                                    mview.onErrorCallApi(EKeyAPI.DATA_COMMON.name(), new Exception(response.getError()));
                                }
                            }
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            mview.onErrorCallApi(EKeyAPI.DATA_COMMON.name(), throwable);

                        }
                    });
            // Only a non-null disposable is added to the shared container.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadDataFilter(String module) {
        try {
            // This local shadows the field; processDataFilter gets the original module for its
            // SaleOrder and Opportunity check, but uses the field typeModule for its cache key and
            // for matching activity filters.
            String typeModule = module;
            if (EModule.valueOf(module).isActivityModule()) {
                typeModule = EModule.Activity.name();
            }
            Disposable disposable = SetupRouter.getInstance(context).getDataFilter(typeModule, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mview.onBeginCallApi(EKeyAPI.DATA_FILTER.name());
                }

                @Override
                public void onResult(String json) {
                    // No success flag is checked here; a reply whose data is missing makes
                    // processDataFilter fail inside its own catch, so the view gets neither
                    // success nor error.
                    DataFilterCRMObject responseObject = new Gson().fromJson(json, DataFilterCRMObject.class);
                    processDataFilter(responseObject, module);
                }

                @Override
                public void onError(Throwable e) {
                    mview.onErrorCallApi(EKeyAPI.DATA_FILTER.name(), e);
                }

            });
            mCompositeDisposable.add(disposable);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadPositionSectionIndex(String sectionIndex) {
        try {
            // loadPosition catches its own failures and returns 0, so this catch only covers the
            // view call.
            mview.onSuccessLoadPositionSectionIndex(loadPosition(sectionIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the module's form layout and saves the server's layout date once the layout has come
     * back, so a failed download is retried on the next sync.
     */
    public void loadFormLayout(String module, String timeUpdate) {
        // The time is put before the request so the success callback can find it; calling again
        // for the same module before the first reply replaces the earlier time.
        mPendingLayoutTime.put(module, timeUpdate);
        loadFormLayout(module);
    }

    @Override
    public void loadFormLayout(String module) {
        try {
            String typeModule = module;
            // The three activity subtypes have nested layout paths; any other module name is used
            // as its own path.
            if (module.equals(EModule.Mission.name())) {
                typeModule = "activity/mission";
            } else if (module.equals(EModule.Call.name())) {
                typeModule = "activity/call";
            } else if (module.equals(EModule.Event.name())) {
                typeModule = "activity/event";
            }
            Disposable disposable = SetupRouter.getInstance(context).getFormLayout(typeModule,
                    new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            mview.onBeginCallApi(EKeyAPI.DATA_FORM_LAYOUT.name());
                        }

                        @Override
                        public void onResult(final String json) {

                            // The layout is cached under the module name given, not the path, so a
                            // Call layout fetched through the nested call path is read back
                            // through EModule.Call.
                            EModule.valueOf(module).saveFormLayoutCache(json);
                            // remove makes the time saved only once. A one-argument load has no
                            // pending time and only caches the layout, but a time left by an
                            // earlier failed two-argument load is saved by the next successful
                            // load of that module. Example: loadFormLayout("Contact", t) fails,
                            // then loadFormLayout("Contact") succeeds and saves t.
                            String timeUpdate = mPendingLayoutTime.remove(module);
                            if (timeUpdate != null) {
                                EModule.valueOf(module).saveTimeServeFormLayout(timeUpdate);
                            }
                            // The view hears of success only after the cache and time are written,
                            // so it can read the new layout right away.
                            mview.onSuccessFormLayout();
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            mview.onErrorCallApi(EKeyAPI.DATA_FORM_LAYOUT.name(), throwable);

                        }
                    });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý dữ liệu sau khi lấy dữ liệu filter từ server
     */
    private void processDataFilter(DataFilterCRMObject responseObject, String moduleType) {
        try {
            // The reply's data is an object whose keys name filter groups, such as Favorites,
            // ShareToMe and CreatedByMes, each holding a JSON list of filters.
            Set<Map.Entry<String, JsonElement>> listEntry = responseObject.getData().entrySet();
            Type listType = new TypeToken<List<ItemFilterCRMObject>>() {
            }.getType();
            List<ItemFilterCRMObject> filterAll = new ArrayList<ItemFilterCRMObject>();
            for (Map.Entry<String, JsonElement> entry : listEntry) {
                try {
                    // Each group is parsed inside its own try, so a malformed group is skipped
                    // without losing the others; anything already added to filterAll for that
                    // group before the failure stays.
                    List<ItemFilterCRMObject> filterList = new Gson().fromJson(entry.getValue().toString(), listType);
                    if (filterList != null) {
                        // Favorites gets a local entry with ID -1 at the top and, for SaleOrder or
                        // Opportunity, a local option-filter entry with ID -2 at the end; neither
                        // comes from the server.
                        if (entry.getKey().equals("Favorites")) {
                            filterList.add(0, new ItemFilterCRMObject(context.getString(R.string.tv_record_view), -1, true));//đầu tiên là bản ghi gần đây
                            //nếu là module Đơn hàng hoặc Cơ hội thì thêm bộ lọc tuỳ chọn vào
                            if (moduleType.equalsIgnoreCase(EModule.SaleOrder.name()) || moduleType.equalsIgnoreCase(EModule.Opportunity.name())) {
                                filterList.add(new ItemFilterCRMObject(context.getString(R.string.tv_filter_option), -2, true));
                            }
                        }
                        // Because of the added entry, a Favorites group that parsed shows its
                        // header even when the server sent no filters; other empty groups add
                        // nothing.
                        if (filterList.size() > 0) {
                            ItemFilterCRMObject headerObject = new ItemFilterCRMObject();
                            // Keys other than the three named get an empty header title; the
                            // header is an item of type 0 placed before its group's filters.
                            String title = "";
                            if (entry.getKey().equals("Favorites")) {
                                title = context.getString(R.string.tv_favorites_filter_title);
                            }
                            if (entry.getKey().equals("ShareToMe")) {
                                title = context.getString(R.string.tv_sharetome_filter_title);
                            }

                            if (entry.getKey().equals("CreatedByMes")) {
                                title = context.getString(R.string.tv_createdbyme_filter_title);
                            }
                            headerObject.setHeader(title);
                            headerObject.setTypeItem(0);
                            filterAll.add(headerObject);
                            for (ItemFilterCRMObject item : filterList) {
                                // A filter whose first condition is on ModuleType is kept only
                                // when its value fits the current subtype: "1" with Mission, "2"
                                // with Call, "3" with Event; under any other module it is dropped.
                                // Filters with another first condition, or none at all, are kept.
                                if (item.getListCondition().size() > 0) {
                                    if (item.getListCondition().get(0).getProperty().equals(EFieldName.ModuleType.name())) {
                                        //task
                                        if (item.getListCondition().get(0).getValue().equals("1") && typeModule.equals(EModule.Mission.name())) {
                                            filterAll.add(item);
                                        } else if (item.getListCondition().get(0).getValue().equals("2") && typeModule.equals(EModule.Call.name())) {
                                            filterAll.add(item);
                                        } else if (item.getListCondition().get(0).getValue().equals("3") && typeModule.equals(EModule.Event.name())) {
                                            filterAll.add(item);
                                        }
                                    } else {
                                        //nếu filter khác là activity thì add luôn
                                        filterAll.add(item);
                                    }
                                } else {
                                    //các filter còn lại thì add luôn
                                    filterAll.add(item);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
            // The list is cached under a key built from the field typeModule, so each activity
            // subtype keeps its own filter list even though all are fetched as Activity; the view
            // then gets the same list.
            PreSettingManager.getInstance().setString(EKeyCache.cacheFilterListModule + typeModule, new Gson().toJson(filterAll));
            mview.onSuccessLoadDataFilter(filterAll);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý dữ liệu sau khi lấy dữ liệu từ api common
     *
     * @param dataCommonList
     * @param isAddData
     * @param groupHeaderOld
     * @param currentSumList
     */
    private void processDataCommon(int pageIndex, DataCommonList dataCommonList, boolean isAddData,
        ItemCommonObject groupHeaderOld, List<ItemCommonObject> currentSumList) {
        try {
            // When no filter is selected yet, the server's grid layout becomes the selected
            // filter: it is written to preferences and read back, so fl has the same form as a
            // filter the user picked.
            ItemFilterCRMObject fl = EModule.valueOf(typeModule).getFilterCache();
            if (fl == null && dataCommonList.getDataFilter() != null && dataCommonList.getDataFilter().getGridLayout() != null) {
                fl = new ItemFilterCRMObject(dataCommonList.getDataFilter().getGridLayout().getGridLayoutName(), dataCommonList.getDataFilter()
                    .getGridLayout().getGridLayoutId());
                PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFilterSelectedModule + typeModule,
                    new Gson().toJson(fl));
                fl = EModule.valueOf(typeModule).getFilterCache();
            }

            // Rows are built only when the optional data list is present; otherwise the view gets
            // empty lists, isAddData false and the filter.
            if (dataCommonList != null && dataCommonList.getOpptionalDataList() != null) {
                // Permission records by record ID, used below to give each row its share
                // permission and account and contact IDs; a later record with the same ID replaces
                // the earlier one.
                Map<Integer, PermissionRecord> permissionRecordMap = new HashMap<Integer, PermissionRecord>();
                if (dataCommonList.getOpptionalDataList() != null) {
                    for (PermissionRecord item : dataCommonList.getOpptionalDataList()) {
                        permissionRecordMap.put(item.getId(), item);
                    }
                }

                // Stage probabilities by their value, used to give group headers a forecast type
                // and passed on to the view and to the page-0 cache.
                HashMap<Integer, StageProbability> stageProbabilityMap = new HashMap<Integer, StageProbability>();
                if (dataCommonList.getStageProbability() != null) {
                    for (StageProbability item : dataCommonList.getStageProbability()) {
                        stageProbabilityMap.put(item.getValue(), item);
                    }
                }

                List<ItemCommonObject> summaryList = new ArrayList<>();
                List<String> headerList = new ArrayList<String>();
                // For Opportunity, whether grouping is by StageID is read from the cached
                // settings; if reading fails the flag stays false and the failure is logged.
                boolean isGroupStage = false;
                try {
                    if (typeModule.equals(EModule.Opportunity.name())) {
                        String json = CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + typeModule, "");
                        ParamSettingObject paramSettingObject = new Gson().fromJson(json, ParamSettingObject.class);
                        isGroupStage = paramSettingObject.getGroupBy().getFieldName().equalsIgnoreCase(EFieldName.StageID.name());

                    }

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                ItemCommonObject groupHeader = null;//group header hiện tại
                //xử lý dữ liệu nhận được
                for (ListDataCommonListObject dataItem : dataCommonList.getListData()) {
                    // The ID of the last header from the previous page; rows merged into that
                    // group carry this ID.
                    String headerID = groupHeaderOld != null ? groupHeaderOld.getHeaderID() : null;
                    //nếu có groupHeader hiện tại và đã thêm vào list record rồi;
                    //nếu nó không phải là nhóm bán thì sẽ ko thêm header mới vào mà lấy length update lại
                    if (groupHeaderOld != null && dataItem.getGroup().getTitle().equals(groupHeaderOld.getGroupName())
                        && !(typeModule.equals(EModule.Opportunity.name()) && isGroupStage)) {
                        // The header to update is found in the caller's list by type 0 and ID; if
                        // none matches, no count changes.
                        for (ItemCommonObject resultItem : currentSumList) {
                            if (resultItem.getTypeItem() == 0 && resultItem.getHeaderID().equalsIgnoreCase(headerID)) {
                                resultItem.setCountRecord(resultItem.getCountRecord() + dataItem.getGroup().getCount());
                                break;
                            }
                        }
                    } else {
                        //group header mới cho nhóm dữ liệu mới
                        groupHeader = new ItemCommonObject();
                        if ( dataItem.getGroup() != null && !MISACommon.isNullOrEmpty(dataItem.getGroup().getTitle())) {
                            groupHeader.setHeader(dataItem.getGroup().getTitle());
                            groupHeader.setHeaderValue(dataItem.getGroup().getTitle());
                        }
                        if (dataItem.getGroup() != null)
                            groupHeader.setCountRecord(dataItem.getGroup().getCount());

                        // A random UUID ties the header to its rows, which carry it through
                        // setHeaderID below.
                        headerID = UUID.randomUUID().toString();
                        groupHeader.setHeaderID(headerID);
                        groupHeader.setTypeItem(0);
                        summaryList.add(groupHeader);
                        // headerList gets only non-empty titles, so it can be shorter than the
                        // number of headers.
                        if (dataItem.getGroup() != null && !MISACommon.isNullOrEmpty(dataItem.getGroup().getTitle()))
                            headerList.add(dataItem.getGroup().getTitle());
                        groupHeaderOld = null;

                    }
                    // For each row the header takes form layout text, Probability and forecast
                    // type from the group's first row, so all rows set the same values; while
                    // merging, groupHeader is still null and nothing is set.
                    if (dataItem.getData() != null) {
                        for (JsonObject jobject : dataItem.getData()) {
                            if (groupHeader != null) {
                                groupHeader.setFormlayoutIDText(StringUtils
                                        .getStringValue(dataItem.getData().get(0), EFieldName.FormLayoutIDText.name()));
                                groupHeader.setStageValue(StringUtils.getIntValue(dataItem.getData().get(0), EFieldName.Probability.name()));

                                int stageid = StringUtils.getIntValue(dataItem.getData().get(0), EFieldName.StageID.name());
                                if (stageProbabilityMap.containsKey(stageid)) {
                                    groupHeader.setForecastType(stageProbabilityMap.get(stageid).getForecastType());
                                }
                            }
                            ItemCommonObject item = new ItemCommonObject();
                            item.setDataObject(jobject);
                            item.setGroupName(dataItem.getGroup().getTitle());
                            item.setDataCommon();
                            // The row's JSON is extended with AccountId and ContactId from the
                            // permission record, so they can be read from the row data like its
                            // other fields.
                            if (permissionRecordMap.containsKey(item.getiD())) {
                                item.setSharePermission(permissionRecordMap.get(item.getiD()).getSharePermission());
                                item.getDataObject().addProperty(EFieldName.AccountId.name(), permissionRecordMap.get(item.getiD()).getAccountId());
                                item.getDataObject().addProperty(EFieldName.ContactId.name(), permissionRecordMap.get(item.getiD()).getContactId());
                            }

                            // headerID is either the previous page's header ID or the new UUID, so
                            // each row points at the header shown above it.
                            if (!MISACommon.isNullOrEmpty(headerID)) {
                                item.setHeaderID(headerID);
                            }
                            summaryList.add(item);
                        }
                    }
                }

                // Only page 0 is cached, as the rows, titles and stage map under keys built from
                // the module name; later pages leave those entries as they are.
                if (pageIndex == 0) {
                    CacheResponse.getInstance().putString("DATA_MODULE" + typeModule, MISACommon.convertObjectToJsonString(summaryList));
                    CacheResponse.getInstance().putString("KEY_MODULE" + typeModule, MISACommon.convertObjectToJsonString(headerList));
                    CacheResponse.getInstance().putString("STAGE_MODULE" + typeModule, MISACommon.convertObjectToJsonString(stageProbabilityMap));
                }
                // The view receives the filter too, so a filter taken from the grid layout above
                // reaches it on the first load.
                mview.onSuccessCommonListData(pageIndex, summaryList, headerList, stageProbabilityMap, isAddData, fl);
            } else {
                mview.onSuccessCommonListData(pageIndex, new ArrayList<>(), new ArrayList<>(), new HashMap<>(), false, fl);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý dữ liệu sau khi lấy dữ liệu từ api common NOT GROUP
     *
     * @param isAddData
     * @param groupHeaderOld
     */
    private void processDataCommon(int pageIndex, DataCommonListNotGroup dataGroup, boolean isAddData,
        ItemCommonObject groupHeaderOld, List<ItemCommonObject> currentSumList) {
        try {
            // Same filter fallback as the grouped version, here with a null check on the data
            // first.
            ItemFilterCRMObject fl = EModule.valueOf(typeModule).getFilterCache();
            if (fl == null && dataGroup != null && dataGroup.getDataFilter() != null && dataGroup.getDataFilter().getGridLayout() != null) {
                fl = new ItemFilterCRMObject(dataGroup.getDataFilter().getGridLayout().getGridLayoutName(), dataGroup.getDataFilter()
                    .getGridLayout().getGridLayoutId());
                PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFilterSelectedModule + typeModule,
                    new Gson().toJson(fl));
                fl = EModule.valueOf(typeModule).getFilterCache();
            }
            if (dataGroup != null && dataGroup.getOpptionalDataList() != null) {
                Map<Integer, PermissionRecord> permissionRecordMap = new HashMap<Integer, PermissionRecord>();
                if (dataGroup.getOpptionalDataList() != null) {
                    for (PermissionRecord item : dataGroup.getOpptionalDataList()) {
                        permissionRecordMap.put(item.getId(), item);
                    }
                }

                HashMap<Integer, StageProbability> stageProbabilityMap = new HashMap<Integer, StageProbability>();
                if (dataGroup.getStageProbability() != null) {
                    for (StageProbability item : dataGroup.getStageProbability()) {
                        stageProbabilityMap.put(item.getValue(), item);
                    }
                }

                List<ItemCommonObject> summaryList = new ArrayList<>();
                List<String> headerList = new ArrayList<String>();
                ParamSettingObject paramSettingObject = null;
                try {
                    if (typeModule.equals(EModule.Opportunity.name())) {
                        String json = CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + typeModule, "");
                        paramSettingObject = new Gson().fromJson(json, ParamSettingObject.class);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }


                // The flat reply still wraps its rows in a list; only its first element is read
                // and parsed as one group, so an empty list throws and the catch below logs it
                // without any view callback.
                String json = dataGroup.getListData().get(0).toString();
                ListDataCommonListObject listObject = GsonHelper.getInstance().fromJson(json, ListDataCommonListObject.class);


                // Rows get no group name or header ID here, and headerList stays empty for both
                // the view and the cache.
                for (JsonObject jobject : listObject.getData()) {
                    ItemCommonObject item = new ItemCommonObject();
                    item.setDataObject(jobject);
                    item.setDataCommon();
                    if (permissionRecordMap.containsKey(item.getiD())) {
                        item.setSharePermission(permissionRecordMap.get(item.getiD()).getSharePermission());
                        item.getDataObject().addProperty(EFieldName.AccountId.name(), permissionRecordMap.get(item.getiD()).getAccountId());
                        item.getDataObject().addProperty(EFieldName.ContactId.name(), permissionRecordMap.get(item.getiD()).getContactId());
                    }
                    summaryList.add(item);
                }
                // Page 0 is cached under the same keys as grouped data, with an empty title list.
                if (pageIndex == 0) {
                    CacheResponse.getInstance().putString("DATA_MODULE" + typeModule, MISACommon.convertObjectToJsonString(summaryList));
                    CacheResponse.getInstance().putString("KEY_MODULE" + typeModule, MISACommon.convertObjectToJsonString(headerList));
                    CacheResponse.getInstance().putString("STAGE_MODULE" + typeModule, MISACommon.convertObjectToJsonString(stageProbabilityMap));
                }
                mview.onSuccessCommonListData(pageIndex, summaryList, headerList, stageProbabilityMap, isAddData, fl);
            } else {
                mview.onSuccessCommonListData(pageIndex, new ArrayList<>(), new ArrayList<>(), new HashMap<>(), false, fl);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void searchList(String module, String textSearch, int pageIndex, boolean isSearchWithoutFilter,
                           boolean isAddData) {

        try {
            // Searches use the same Activity routing as list loads, while the subtype name builds
            // the parameters.
            String moduleType = module;
            if (EModule.valueOf(module).isActivityModule()) {
                moduleType = EModule.Activity.name();
            }
            // A non-null text selects the search branch of the parameter builder: no Group, and
            // search fields combined by a formula; isSearchWithoutFilter leaves out the selected
            // filter.
            Disposable disposable = MainRouter.getInstance(context, moduleType)
                    .searchList(moduleType, getParamCommonListAndSearch(pageIndex, textSearch, isSearchWithoutFilter, module),
                            new ResponeAmisCRM() {
                                @Override
                                public void onBegin() {
                                    mview.onBeginCallApi(EKeyAPI.SEARCH_MODULE.name());
                                }

                                @Override
                                public void onResult(final String json) {
                                    SearchModuleResponse response = new Gson().fromJson(json, SearchModuleResponse.class);
                                    if (response.isSuccess()) {
                                        try {
                                            // Same permission merge as list loads, taken from the
                                            // search reply's permission list.
                                            Map<Integer, PermissionRecord> permissionRecordMap = new HashMap<Integer, PermissionRecord>();
                                            if (response.getData() != null && response.getData().getListPermission() != null) {
                                                for (PermissionRecord item : response.getData().getListPermission()) {
                                                    permissionRecordMap.put(item.getId(), item);
                                                }
                                            }
                                            // A reply without its data object makes the loop
                                            // throw, which the catch below turns into an empty
                                            // result.
                                            List<ItemCommonObject> currentSumList = new ArrayList<>();
                                            for (JsonObject jobject : response.getData().getListData()) {
                                                ItemCommonObject item = new ItemCommonObject();
                                                item.setDataObject(jobject);
                                                item.setDataCommon();
                                                if (permissionRecordMap.containsKey(item.getiD())) {
                                                    item.setSharePermission(permissionRecordMap.get(item.getiD()).getSharePermission());
                                                    item.getDataObject().addProperty(EFieldName.AccountId.name(), permissionRecordMap.get(item.getiD()).getAccountId());
                                                    item.getDataObject().addProperty(EFieldName.ContactId.name(), permissionRecordMap.get(item.getiD()).getContactId());
                                                }
                                                currentSumList.add(item);
                                            }
                                            mview.onSuccessSearchList(textSearch, currentSumList, isAddData);
                                        } catch (Exception ex) {
                                            // Failures while building rows reach the view as an
                                            // empty result for the same text and isAddData, not as
                                            // an error.
                                            MISACommon.handleException(ex);
                                            mview.onSuccessSearchList(textSearch, new ArrayList<ItemCommonObject>(), isAddData);
                                        }
                                    } else {
                                        mview.onErrorCallApi(EKeyAPI.SEARCH_MODULE.name(), new Exception(response.getError()));
                                    }
                                }

                                @Override
                                public void onError(final Throwable throwable) {
                                    mview.onErrorCallApi(EKeyAPI.SEARCH_MODULE.name(), throwable);
                                }
                            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /*
     * tim kiem san pham trong kho
     * */
    @Override
    public void searchProductStock(int pageIndex, String keySearch, String productID, boolean isAddData) {
        try {
            // The stock list is read on an IO thread and the search starts on the main thread once
            // it is ready; the inner request's disposable joins the same container.
            mCompositeDisposable.add(RealmController.getListStock()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listStock -> {
                    mCompositeDisposable.add(MainRouter.getInstance(context, typeModule)
                        .searchProductStock(paramSearchProductStock(keySearch, pageIndex, productID, listStock),
                            new ResponeAmisCRM() {
                                @Override
                                public void onBegin() {
                                    mview.onBeginCallApi(EKeyAPI.SEARCH_PRODUCT_STOCK.name());
                                }

                                @Override
                                public void onResult(final String json) {
                                    ResponseAPI response = new ResponseAPI(json);
                                    if (response.isSuccessApi()) {
                                        List<ProductSearchEntity> listProduct = GsonHelper
                                            .convertJsonToListObject(response.getData(), ProductSearchEntity.class);
                                        mview.onSuccessSearchProductStock(keySearch, listProduct, isAddData);
                                    } else {
                                        mview.onErrorCallApi(EKeyAPI.SEARCH_PRODUCT_STOCK.name(), new Exception(response.getError()));
                                    }
                                }

                                @Override
                                public void onError(final Throwable throwable) {
                                    mview.onErrorCallApi(EKeyAPI.SEARCH_PRODUCT_STOCK.name(), throwable);
                                }
                            }));
                }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /*
     * param search product in stock
     * */
    private JsonObject paramSearchProductStock(String keySearch, int pageIndex, String productID, List<StockEntity> listStock) {
        try {
            // pageIndex is a row offset, not a page number: offset 100 gives page 100 / 50 + 1 = 3
            // with start 100, and offset 70 gives page 2 with start 70.
            int pageSize = 50;
            DataPaging object = new DataPaging();
            List<Filters> filters = new ArrayList<>();

            // Name and code filters both carry the search text and are marked FromFormula, so the
            // formula set below decides how they combine.
            Filters filterName = new Filters(1, keySearch,
                EFieldName.ProductName.name());
            filterName.setAddition(1);
            filterName.setFromFormula(true);
            filters.add(filterName);

            Filters filterCode = new Filters(1, keySearch,
                EFieldName.ProductCode.name());
            filterCode.setFromFormula(true);
            filterCode.setAddition(1);
            filters.add(filterCode);

            // The value passed as productID is sent as a StockID filter with operator 11, only
            // when it is non-empty.
            if (!MISACommon.isNullOrEmpty(productID)) {
                Filters filtersStatus = new Filters(1, productID,
                    EFieldName.StockID.name());
                filtersStatus.setOperator(11);
                filtersStatus.setAddition(1);
                filters.add(filtersStatus);
            }
            // Under the cacheDisplayOnlyStock preference a filter on StockQuantitySummary is sent;
            // when the local stock list is also empty, the next block adds a second one on the
            // same field.
            if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheDisplayOnlyStock.name(), false)) {
                Filters filtersQuantity = new Filters(12, 0, EFieldName.StockQuantitySummary.name());
                filtersQuantity.setFromFormula(false);
                filtersQuantity.setAddition(1);
                filtersQuantity.setOperator(2);
                filters.add(filtersQuantity);
            }

            if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheDisplayOnlyStock.name(), false)
                && MISACommon.isNullOrEmpty(listStock)) {
                Filters filtersQuantity = new Filters(12, 0, "StockQuantitySummary");
                filtersQuantity.setOperator(2);
                filtersQuantity.setAddition(1);
                filters.add(filtersQuantity);
            }

            // This flag filter is sent on every product search, whatever the other settings are.
            Filters filtersOrderQuantity = new Filters(17, true, "IsCheckShowOrderDetail");
            filtersOrderQuantity.setOperator(0);
            filtersOrderQuantity.setAddition(1);
            filters.add(filtersOrderQuantity);

            // The formula names filters by 1-based position, as the list search formula below
            // does, so "(1 OR 2)" matches a product by name or by code.
            object.setFilters(filters);
            object.setLayoutCode(EModule.Stock.name());
            object.setPageSize(pageSize);
            // Results are sorted by product name ascending.
            object.setPage(pageIndex / pageSize + 1);
            object.setStart(pageIndex);
            SortsItem item = new SortsItem(ESort.SortByAsc.getSort(), EFieldName.ProductName.name());
            List<SortsItem> sortsItems = new ArrayList<>();
            sortsItems.add(item);
            object.setSorts(sortsItems);

            //set formular
            object.setFormula("(1 OR 2)");
            return (JsonObject) new Gson().toJsonTree(object);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Any failure returns an empty object, and the search is still sent with it.
        return new JsonObject();

    }

    @Override
    public void getUserList(JsonObject param, String tag) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).getUserList(param,
                new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mview.onBeginCallApi(EKeyAPI.GET_USER_LIST.name());
                    }

                    @Override
                    public void onResult(final String json) {
                        // No success flag is checked; the data is parsed straight into users, and
                        // the tag is passed back unchanged with the list.
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        Type type = new TypeToken<List<AssignUserObject>>() {

                        }.getType();
                        List<AssignUserObject> assignUserObjectList = new Gson().fromJson(responseAPI.getData(), type);
                        mview.onSuccessGetUserList(assignUserObjectList, tag);
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        mview.onErrorCallApi(EKeyAPI.GET_USER_LIST.name(), throwable);
                    }
                });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void checkAndSaveCache(String typeModule) {
        try {
            ParamSettingObject param = EModule.valueOf(typeModule).getSettingParamCache();
            ItemFilterCRMObject filterSelected = EModule.valueOf(typeModule).getFilterCache();
            FormLayoutObject formLayoutCache = EModule.valueOf(typeModule).getFormLayoutCache();
            // Only a missing form layout leads to a download here; failures are printed, not sent
            // to the view.
            if (formLayoutCache == null) {
                loadFormLayout(typeModule);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void formlayoutDefaultConvert() {
        try {
            Disposable disposable = SetupRouter.getInstance(context).getFormLayoutDeaultConvert(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mview.onBeginCallApi(EKeyAPI.DATA_FORM_LAYOUT_DEFAULT_CONVERT.name());
                }

                @Override
                public void onResult(final String json) {
                    ResponseAPI response = new ResponseAPI(json);
                    if (response.isSuccessApi()) {
                        Type type = new TypeToken<List<DataItem>>() {
                        }.getType();
                        List<DataItem> dataItems = new Gson().fromJson(response.getData(), type);
                        //chỉ trả về form layout mặc định của module hiện tại
                        for (DataItem dataItem : dataItems) {
                            // The first default layout whose code matches this module, case
                            // ignored, goes to the view; if none matches, the view gets no
                            // callback.
                            if (dataItem.getLayoutCode().equalsIgnoreCase(typeModule)) {
                                mview.onSuccessFormLayoutDeailtConvert(dataItem);
                                return;
                            }
                        }
                    } else {
                        mview.onErrorCallApi(EKeyAPI.DATA_FORM_LAYOUT_DEFAULT_CONVERT.name(), new Exception(response.getError()));
                    }
                }

                @Override
                public void onError(final Throwable throwable) {
                    mview.onErrorCallApi(EKeyAPI.DATA_FORM_LAYOUT_DEFAULT_CONVERT.name(), throwable);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm tạo param cho http request của các module list data
     *
     * @param pageIndex
     * @param textSearch
     * @return
     */
    private JsonObject getParamCommonListAndSearch(final int pageIndex, final String textSearch, final boolean isWithoutFilter, String type) {
        // pageIndex is a row offset: offset 0 gives page 1, offset 50 gives page 2, and offset 70
        // still gives page 2 while skip stays 70.
        int pageSize = 50;
        int skip = pageIndex;
        int nextPage = pageIndex / pageSize + 1;//phân trang từ 1
        // Both come from per-module caches. The setting and its GroupBy are read without checks
        // below, so a missing one throws into the caller's catch and no request is sent.
        ItemFilterCRMObject fl = EModule.valueOf(type).getFilterCache();
        ParamSettingObject paramSettingObject = EModule.valueOf(type).getSettingParamCache();
        //lấy các trường custom để hiển thị lên danh sách
        List<ItemFieldObject> displayList = paramSettingObject.getDisplayField();

        //danh sách field sẽ lấy khi request
        List<String> fieldList = new ArrayList<>();
        // Fields requested for every load: the module's special fields, form layout ID and text,
        // record ID, owner ID and text, and the module's location fields.
        fieldList.addAll(EModule.valueOf(type).getSpecialFieldByModule());
        fieldList.add(EFieldName.FormLayoutID.name());
        fieldList.add(EFieldName.FormLayoutIDText.name());
        fieldList.add(EFieldName.ID.name());
        fieldList.add(EFieldName.OwnerID.name());
        fieldList.add(EFieldName.OwnerIDText.name());
        fieldList.addAll(CommonBusiness.getLocationByModule(type));

        //add field sẽ sort hoặc group
        if (textSearch == null) {
            // For list loads only, the group field and the standard (type 0) sort fields are also
            // requested, by both their plain and type-control names, so rows carry the values they
            // are grouped and sorted by.
            if (paramSettingObject.getGroupBy() != null) {
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getGroupBy().getFieldName()))
                    fieldList.add(paramSettingObject.getGroupBy().getFieldName());
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getGroupBy().getFieldNameByTypeControl()))
                    fieldList.add(paramSettingObject.getGroupBy().getFieldNameByTypeControl());
            }
            if (paramSettingObject.getPrimarySort() != null && paramSettingObject.getPrimarySort().getType() == 0) {
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getPrimarySort().getFieldName()))
                    fieldList.add(paramSettingObject.getPrimarySort().getFieldName());
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getPrimarySort().getFieldNameByTypeControl()))
                    fieldList.add(paramSettingObject.getPrimarySort().getFieldNameByTypeControl());
            }
            if (paramSettingObject.getSecondarySort() != null && paramSettingObject.getSecondarySort().getType() == 0) {
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getSecondarySort().getFieldName()))
                    fieldList.add(paramSettingObject.getSecondarySort().getFieldName());
                if (!MISACommon.isNullOrEmpty(paramSettingObject.getSecondarySort().getFieldNameByTypeControl()))
                    fieldList.add(paramSettingObject.getSecondarySort().getFieldNameByTypeControl());
            }
        }

        //mã hoá sau đó convert dạng string
        String performance =
                Base64.encodeToString(TextUtils.join(",", new HashSet<>(fieldList)).getBytes(), Base64.DEFAULT)
                        .replaceAll("\n", "");
        //add trường custom list vào
        List<String> customList = new ArrayList<>();
        // Custom display fields of type 1 whose name passes checkNullOrEmptyString add their
        // type-control name. Both this list and the field list above go through a HashSet, which
        // drops repeats and keeps no order, are joined by commas and Base64-encoded;
        // Base64.DEFAULT breaks lines every 76 characters, so the line breaks are removed to keep
        // one string.
        for (ItemFieldObject item : displayList) {
            if (StringUtils.checkNullOrEmptyString(item.getFieldName()) && item.getType() == 1) {
                customList.add(item.getFieldNameByTypeControl());
            }
        }
        //mã hoá sau đó convert dạng string
        String customColumns =
                Base64.encodeToString(TextUtils.join(",", new HashSet<>(customList)).getBytes(), Base64.DEFAULT)
                        .replaceAll("\n", "");
        /*
        sort
         */
        SortsItem item = new SortsItem(
                paramSettingObject.getGroupBy().getInputType(),
                (paramSettingObject.getGroupBy().isSortByAsc() ? ESort.SortByAsc : ESort.SortByDesc).getSort(),
                paramSettingObject.getGroupBy().getFieldNameByTypeControl(),
                type);
        // The first sort is the group field in the group's direction; for modules without grouped
        // data it is taken out again at the end.
        List<SortsItem> listSort = new ArrayList<>();
        listSort.add(item);

        // Primary and secondary sorts follow in that order, each marked type 1 when custom; with
        // neither set, a ModifiedDate sort is added instead, so listSort holds two or three
        // entries. Example: group plus primary only gives two sorts.
        if (paramSettingObject.getPrimarySort() != null || paramSettingObject.getSecondarySort() != null) {
            if (paramSettingObject.getPrimarySort() != null) {
                item = new SortsItem(
                        paramSettingObject.getPrimarySort().getInputType(),
                        (paramSettingObject.getPrimarySort().isSortByAsc() ? ESort.SortByAsc : ESort.SortByDesc).getSort(),
                        paramSettingObject.getPrimarySort().getFieldNameByTypeControl(),
                        type);
                if (paramSettingObject.getPrimarySort().isCustomField())
                    item.setType(1);
                listSort.add(item);
            }

            if (paramSettingObject.getSecondarySort() != null) {
                item = new SortsItem(
                        paramSettingObject.getSecondarySort().getInputType(),
                        (paramSettingObject.getSecondarySort().isSortByAsc() ? ESort.SortByAsc : ESort.SortByDesc).getSort(),
                        paramSettingObject.getSecondarySort().getFieldNameByTypeControl(),
                        type);
                if (paramSettingObject.getSecondarySort().isCustomField())
                    item.setType(1);
                listSort.add(item);
            }
        } else {
            item = new SortsItem();
            item.setSortDirection(1);//desc
            item.setSortBy("ModifiedDate");
            item.setType(0);//field chuẩn
            listSort.add(item);
        }

        DataPaging dataPaging;
        // DataPaging starts with an empty filter list, which the setting filters and, for
        // searches, the search fields fill.
        dataPaging = new DataPaging(pageSize, skip, performance, nextPage, listSort,
                EModule.valueOf(type).layoutCode(), new ArrayList<Filters>());
        dataPaging.setCustomColumns(MISACommon.getStringData(customColumns));
        //add Filter
        Filter filterObject = null;
        // With isWithoutFilter the request carries no Filter at all; otherwise it holds the
        // selected filter's ID and its selected sub-filter's ID, or empty strings when nothing is
        // cached. Example: filter 12 with no sub-filter gives "12" and "".
        if (!isWithoutFilter) {
            if (fl != null) {
                filterObject = new Filter(
                        String.valueOf(fl.getID()), String.valueOf(fl.getDataFilterSelected() != null ? fl.getDataFilterSelected().getiD() : ""));
            } else {
                filterObject = new Filter(
                        "", "");
            }
        }

        //add param filter, save cache paramFilter
        if (paramSettingObject.getFilterField() != null && paramSettingObject.getFilterField().size() > 0) {

            // Each setting filter with a value becomes one Filters entry; the operator is chosen
            // by control type and is also written back onto the setting item.
            for (ItemFieldObject item2 : paramSettingObject.getFilterField()) {
                // Fields with an empty value send nothing.
                if (MISACommon.isNullOrEmpty(item2.getValueFilterObject().getValue()))
                    continue;
                Filters filter = new Filters();
                if (item2.isCustomField()) {
                    filter.setFieldType(1);
                }
                filter.setInputType(item2.getInputType());
                // Formula fields are filtered by the type of their result, mapped through
                // EResultType.
                if (item2.getInputType() == TypeControl.Formula) {
                    filter.setInputType(EFieldName.EResultType.valueOf(item2.getResultType()).getType());
                }
                filter.setProperty(item2.getFieldName());
                filter.setAddition(1);

                // User and select fields use the Is operator with the stored value unchanged.
                if (item2.isTypeUser()) {
                    item2.setOperator(EnumDate.Is.getType());
                    filter.setOperator(item2.getOperator());
                    filter.setValue(item2.getValueFilterObject().getValue());
                } else if (item2.isTypeSelect()) {
                    item2.setOperator(EnumDate.Is.getType());
                    filter.setOperator(item2.getOperator());
                    filter.setValue(item2.getValueFilterObject().getValue());
                } else if (item2.isTypeNumber()) {
                    // For numbers the stored value is the chosen operator code. In-range and
                    // out-of-range send both bounds as Long with dots and commas stripped, so
                    // "1.500.000" becomes 1500000, in Value1, Value2 and as JSON in Value. A value
                    // that is not a number throws out of this method.
                    if (Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumNumber.InRange.getType()
                            || Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumNumber.OutRange.getType()) {
                        if (!MISACommon.isNullOrEmpty(item2.getValueFilterObject().getValue()))
                            item2.setOperator(Integer.parseInt(item2.getValueFilterObject().getValue()));
                        filter.setOperator(item2.getOperator());
                        Long value1Object = null;
                        Long value2Object = null;

                        if (!MISACommon.isNullOrEmpty((String) item2.getValueFilterObject().getValue1()))
                            value1Object = Long.parseLong(((String) item2.getValueFilterObject().getValue1()).replace(".", "").replace(",", ""));
                        if (!MISACommon.isNullOrEmpty((String) item2.getValueFilterObject().getValue2()))
                            value2Object = Long.parseLong(((String) item2.getValueFilterObject().getValue2()).replace(".", "").replace(",", ""));
                        ValueFilters valueFilters
                                = new ValueFilters(value1Object, value2Object);
                        filter.setValue1(value1Object);
                        filter.setValue2(value2Object);
                        filter.setValue(GsonHelper.getInstance().toJson(valueFilters));
                    } else {
                        // Other number operators send the text with dots removed, so "1.250"
                        // becomes "1250"; no text sends an empty string.
                        item2.setOperator(Integer.parseInt(item2.getValueFilterObject().getValue()));
                        filter.setOperator(item2.getOperator());

                        if (!MISACommon.isNullOrEmpty(item2.getValueFilterObject().getValueText()))
                            filter.setValue(item2.getValueFilterObject().getValueText().replace(".", ""));
                        else
                            filter.setValue("");
                    }
                } else if (item2.isTypeDateTime()) {
                    // Date ranges read both bounds as dd/MM/yyyy and send them as timestamps with
                    // offset in Value1 and Value2; the display text set as the value first is
                    // replaced by their JSON.
                    if (Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.InRange.getType()
                            || Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.InRangeEveryYear.getType()) {
                        filter.setValue(item2.getValueFilterObject().getValueDisplay());
                        item2.setOperator(Integer.parseInt(item2.getValueFilterObject().getValue()));
                        filter.setOperator(item2.getOperator());
                        Date date1 = DateTimeUtils.getDateFromString(String.valueOf(item2.getValueFilterObject().getValue1()), "dd/MM/yyyy");
                        Date date2 = DateTimeUtils.getDateFromString(String.valueOf(item2.getValueFilterObject().getValue2()), "dd/MM/yyyy");
                        String value1Object = DateTimeUtils.convertDateToString(date1, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
                        String value2Object = DateTimeUtils.convertDateToString(date2, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
                        ValueFilters valueFilters
                                = new ValueFilters(value1Object, value2Object);
                        filter.setValue1(value1Object);
                        filter.setValue2(value2Object);
                        filter.setValue(GsonHelper.getInstance().toJson(valueFilters));
                    } else if (Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.BeforeXDay.getType() ||
                            Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.InBeforeXDay.getType() ||
                            Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.ForXDay.getType() ||
                            Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.ForXDayNext.getType() ||
                            Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.AfterXDayNext.getType() ||
                            Integer.parseInt(item2.getValueFilterObject().getValue()) == EnumDate.InAfterXDayNext.getType()) {
                        // Relative-day operators send the typed day count as text, not a date.
                        item2.setOperator(Integer.parseInt(item2.getValueFilterObject().getValue()));
                        filter.setOperator(item2.getOperator());
                        filter.setValue(item2.getValueFilterObject().getValueText());
                    } else {
                        // Other date operators convert the single display date the same way; an
                        // unparsable date sends an empty value.
                        item2.setOperator(Integer.parseInt(item2.getValueFilterObject().getValue()));
                        filter.setOperator(item2.getOperator());
                        Date date = DateTimeUtils.getDateFromString(item2.getValueFilterObject().getValueDisplay(), "dd/MM/yyyy");
                        if (date != null) {
                            filter.setValue(DateTimeUtils.convertDateToString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                        } else
                            filter.setValue("");
                    }
                } else if (item2.isTypeChoose()) {
                    // Yes/no fields keep the chosen EnumChoose type as value and send Equal with
                    // the answer as a boolean.
                    item2.setOperator(EnumNumber.Equal.getType());
                    filter.setOperator(item2.getOperator());
                    filter.setValue(String.valueOf(EnumChoose.Yes.getType()).equals(item2.getValueFilterObject().getValue()));
                } else {

                    // Any other control sends operator 1 with its display text.
                    item2.setOperator(1);
                    filter.setOperator(item2.getOperator());
                    filter.setValue(item2.getValueFilterObject().getValueText());
                }
                // List controls also send the display text beside the value.
                if (item2.getInputType() == TypeControl.List) {
                    filter.setText(item2.getValueFilterObject().getValueText());
                }

                // Entries start as FromFormula; list loads reset each to false later, while
                // searches keep them so the formula can refer to them.
                filter.setFromFormula(true);
                dataPaging.getFilters().add(filter);
            }
        }

        ParamCommonList paramDataCommon;
        /*
        CommonList
         */
        if (textSearch == null) {
            // Group direction is 0 for ascending and 1 for descending, read from the GroupBy
            // setting.
            Group group = new Group(
                    paramSettingObject.getGroupBy().getInputTypeFormat(),
                    paramSettingObject.getGroupBy().getFieldNameByTypeControl(),
                    paramSettingObject.getGroupBy().isSortByAsc() ? 0 : 1);
            SortObject sortObject = new SortObject();
            sortObject = new SortObject(paramSettingObject.getGroupBy().getFieldNameByTypeControl(),
                    paramSettingObject.getGroupBy().isSortByAsc() ? 0 : 1);

            // Only Contact uses its primary sort as the group's primary sort; other modules, or
            // Contact without one, sort the group by its own field. The secondary sort is set only
            // for Contact with one.
            sortObject = paramSettingObject.getPrimarySort() == null || !type.equals(EModule.Contact.name()) ? sortObject
                                                                                                            : new SortObject(paramSettingObject.getPrimarySort().getFieldNameByTypeControl(),
                    paramSettingObject.getPrimarySort().isSortByAsc() ? 0 : 1);
            group.setPrimarySort(sortObject);
            sortObject = paramSettingObject.getSecondarySort() == null || !type.equals(EModule.Contact.name()) ? null
                                                                                                               : new SortObject(
                            paramSettingObject.getSecondarySort().getFieldNameByTypeControl(), paramSettingObject.getSecondarySort().isSortByAsc() ? 0 : 1);
            if (sortObject != null)
                group.setSecondarySort(sortObject);

            paramDataCommon = new ParamCommonList(group, filterObject, dataPaging);
            // A selected filter with an option object adds its unit list and its date range to the
            // request.
            if (fl != null && fl.getFilterOptionObject() != null) {
                paramDataCommon.setListIdUnit(fl.getFilterOptionObject().getListIdUnit());
                paramDataCommon.setToDate(fl.getFilterOptionObject().getToDate());
                paramDataCommon.setFromDate(fl.getFilterOptionObject().getFromDate());
            }

            // List loads set no formula, and FromFormula is cleared on every filter.
            for (Filters filter : dataPaging.getFilters()) {
                filter.setFromFormula(false);
            }
        } else {
            // The setting filters already in dataPaging form the first part of the formula; search
            // fields are added after them.
            List<Filters> filterInitList = new ArrayList<>();
            List<Filters> filterSearchList = new ArrayList<>();
            filterInitList.addAll(dataPaging.getFilters());
            for (ItemFieldObject searchFilter : paramSettingObject.getSearchField()) {
                // Select fields are searched by their text field as one-line text; this changes
                // the setting item itself.
                if (searchFilter.isSelectType()) {
                    searchFilter.setFieldName(searchFilter.getFieldNameByTypeControl());
                    searchFilter.setInputType(TypeControl.OneLine);
                }
                Filters filterSearch = new Filters(searchFilter.getInputType(),
                        textSearch,
                        searchFilter.getFieldNameByTypeControl());
                if (searchFilter.isCustomField()) {
                    filterSearch.setFieldType(1);
                }
                // Date and DateTime search fields use operator 11; the rest keep the constructor's
                // default.
                if (filterSearch.getInputType() == TypeControl.Date || filterSearch.getInputType() == TypeControl.DateTime) {
                    filterSearch.setOperator(11);
                }
                filterSearch.setFromFormula(true);
                dataPaging.getFilters().add(filterSearch);
                filterSearchList.add(filterSearch);
            }

            //set formula

            StringBuilder filterInitFormula = new StringBuilder();
            // Filters are numbered by position from 1: setting filters are joined with AND, search
            // fields with OR, and the two parts with AND. Example: two setting filters and three
            // search fields give "( 1 AND 2 ) AND ( 3 OR 4 OR 5 )"; with no setting filters "( 1
            // OR 2 OR 3 )" is sent, and with neither no formula is set.
            if (filterInitList.size() > 0) {
                filterInitFormula.append("( ");
                for (int i = 0; i < filterInitList.size(); i++) {
                    filterInitFormula.append(String.valueOf(i + 1) + " ");
                    if (i + 1 != filterInitList.size()) {
                        filterInitFormula.append("AND ");
                    }
                }
                filterInitFormula.append(")");
            }
            StringBuilder filterSearchFormula = new StringBuilder();
            if (filterSearchList.size() > 0) {
                filterSearchFormula.append("( ");
                for (int i = 0; i < filterSearchList.size(); i++) {
                    filterSearchFormula.append(String.valueOf(i + 1 + filterInitList.size()) + " ");
                    if (i + 1 != filterSearchList.size()) {
                        filterSearchFormula.append("OR ");
                    }
                }
                filterSearchFormula.append(")");
            }
            if (filterInitList.size() > 0 && filterSearchList.size() > 0) {
                dataPaging.setFormula(filterInitFormula.append(" AND ").append(filterSearchFormula).toString());
            } else if (filterInitList.size() > 0) {
                dataPaging.setFormula(filterInitFormula.toString());
            } else if (filterSearchList.size() > 0) {
                dataPaging.setFormula(filterSearchFormula.toString());
            }
            // Search requests carry no Group.
            paramDataCommon = new ParamCommonList(filterObject, dataPaging);
        }

        // The module type field comes from valueOfActivityModule of the subtype, not from the
        // Activity route name.
        paramDataCommon.setModuleType(EModule.valueOf(type).valueOfActivityModule());
        if (EModule.valueOf(type).isUseGroupData()) {
            return (JsonObject) new Gson().toJsonTree(paramDataCommon);
        } else {
            // For flat modules the group-field sort added first is removed, leaving the primary,
            // secondary or ModifiedDate sort, and the group's field, direction and control type
            // are stripped from the JSON when a Group was written.
            paramDataCommon.getDataPaging().getSorts().remove(0);
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(paramDataCommon);
            if (jsonObject.has("Group")) {
                try {
                    jsonObject.getAsJsonObject("Group").remove("FieldName");
                    jsonObject.getAsJsonObject("Group").remove("SortDirection");
                    jsonObject.getAsJsonObject("Group").remove("TypeControl");
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
            return jsonObject;
        }
    }

    @Override
    public void checkDebtLimitWhenCreateOrder(LinkedHashMap<Integer, ItemCommonObject> dataDetailList, AccountDebt debt) {
        try {
            // The view hears that a service started before the sum runs, and that it is done once
            // the sum arrives, before any result.
            mview.onBeginCallService();
            //rxjava, tính toán xem có cảnh báo hay ko
            mCompositeDisposable.add(caclutatorTotalAmountItem(dataDetailList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totalAmount -> {
                    mview.onCallServiceDone();
                    // With a total of 0 or a debt limit of 0, the order is saved without any limit
                    // check.
                    if (totalAmount   != 0 && debt.getDebtLimit() != 0) {
                        // The warning mode comes from a cached setting; a missing one gives a
                        // default object.
                        CheckProductOrderExceedsDebt check =
                            GsonHelper.getInstance().fromJson(MISACache.getInstance().getString("Cache_OrderExceedsDebt"),
                                CheckProductOrderExceedsDebt.class);
                        if (check == null)
                            check = new CheckProductOrderExceedsDebt();
                        // The order amount adds the items to debt.getTotalSaleAmunt, and
                        // debt.getDebt is added on top for the comparison. Example: items 5,000,
                        // sale amount 20,000, debt 80,000 and limit 100,000 give 105,000, which is
                        // over 100,000, so the mode decides.
                        double orderAmount = KidCal.add(totalAmount,debt.getTotalSaleAmunt()).get();
                        if (KidCal.add(orderAmount,debt.getDebt()).get() > debt.getDebtLimit()) { //hạn mức nợ cho phép

                            // Mode 2 warns and mode 3 refuses, each with the total and the limit
                            // formatted to the money digits setting, or to 2 digits when that
                            // setting is -1; any other mode saves.
                            switch (check.getTypeWarningDebt()) {
                                case 2:
                                    mview.onSaveDebtLimitWhenCreateOrder(EDebtLimit.Warning, String
                                        .format(context.getString(R.string.debt_warning_save),
                                            ContextCommon
                                            .formatMoneyNumber( KidCal.add(orderAmount,debt.getDebt()).get(),MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?     MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) :2),
                                            ContextCommon
                                            .formatMoneyNumber(debt.getDebtLimit(),MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?     MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) :2)));
                                    break;
                                case 3:
                                    mview.onSaveDebtLimitWhenCreateOrder(EDebtLimit.Denied, String
                                        .format(context.getString(R.string.debt_dined_save),
                                            ContextCommon
                                                .formatMoneyNumber( KidCal.add(orderAmount,debt.getDebt()).get(),MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?     MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) :2),
                                            ContextCommon
                                                .formatMoneyNumber(debt.getDebtLimit(),MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?     MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) :2)));
                                    break;
                                default:
                                    //auto save
                                    mview.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                                    break;
                            }
                        } else {
                            //auto save
                            mview.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                        }
                    } else {
                        mview.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                    }
                }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void checkProductQuantityInStock() {
        // The mode comes from cached settings, with a default object when none is cached.
        CheckProductOrderInQuantity check = GsonHelper.getInstance().fromJson(MISACache.getInstance().getString("Cache_CheckProduct"),
            CheckProductOrderInQuantity.class);
        if (check == null)
            check = new CheckProductOrderInQuantity();
        try {
            // Mode 2 shows the warning with false and mode 3 with true, both with the check-by
            // value; any other mode lets the save go on.
            switch (check.getEstablish()) {
                case 2:

                    mview.onShowWarningSaveAction(false, check.getCheckBy());
                    break;
                case 3:
                    mview.onShowWarningSaveAction(true, check.getCheckBy());
                    break;
                default:
                    mview.onAlwaysAllowSaveAction();
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void saveOpportunityPoolInfo(List<JsonObject> list) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).saveOpportunityPoolInfo(typeModule, list,
                new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mview.onBeginCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name());
                    }

                    @Override
                    public void onResult(final String json) {
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        if (responseAPI.isSuccessApi ()) {
                            // Success needs both a successful API reply and data equal to "true",
                            // case ignored; otherwise the reply's error goes to the view.
                            if(responseAPI.getData().equalsIgnoreCase("true")){
                                mview.onSuccessSaveOpportunityPoolInfo();
                            }else
                                mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), new Exception(responseAPI.getError()));
                        }else
                            mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), new Exception(responseAPI.getError()));

                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), throwable);
                    }
                });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getOrganizationUnitByUser(String module, int orgId) {
        try {
            // The module passed in, not the field, picks the router instance and is sent with the
            // unit ID.
            Disposable disposable = MainRouter.getInstance(context, module).getOrganizationUnitByUser(module, orgId,
                new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mview.onBeginCallApi(EKeyAPI.GET_ORGANIZATION_BY_USER.name());
                    }

                    @Override
                    public void onResult(final String json) {
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        if (responseAPI.isSuccessApi()) {
                            OrganizationEntity organizationEntity = new Gson().fromJson(responseAPI.getData(), OrganizationEntity.class);
                            mview.onSuccessGetOrganizationUnit(organizationEntity);
                        } else {
                            mview.onErrorCallApi(EKeyAPI.GET_ORGANIZATION_BY_USER.name(), new Exception(responseAPI.getError()));
                        }
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        mview.onErrorCallApi(EKeyAPI.GET_ORGANIZATION_BY_USER.name(), throwable);
                    }
                });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getOrgUnitIdAndChildren(String orgUnitId) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).getOrgUnitIdAndChildren(orgUnitId, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(final String json) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        if (responseAPI.isSuccessApi()) {
                            Type type = new TypeToken<List<Integer>>() {

                            }.getType();
                            List<Integer> orgUnitIds = new Gson().fromJson(responseAPI.getData(), type);
                            // Child unit IDs are joined with commas, so [3, 7, 12] gives "3,7,12",
                            // and null data gives an empty string; parse failures report the error
                            // with a null throwable.
                            String orgUnitIdStr = "";
                            if (orgUnitIds != null) {
                                orgUnitIdStr = TextUtils.join(",", orgUnitIds);
                            }
                            mview.onSuccessGetOrganizationChildren(orgUnitIdStr);
                        } else {
                            mview.onErrorCallApi(EKeyAPI.GET_ORGANIZATION_CHILDREN.name(), new Exception(responseAPI.getError()));
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        mview.onErrorCallApi(EKeyAPI.GET_ORGANIZATION_CHILDREN.name(), null);
                    }
                }

                @Override
                public void onError(final Throwable throwable) {
                    try {
                        mview.onErrorCallApi(EKeyAPI.GET_ORGANIZATION_CHILDREN.name(), throwable);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getAllStock() {
        try {
            // onBegin does nothing here, so the view only hears the stock list or an error.
            Disposable disposable = MainRouter.getInstance(context, typeModule).getAllStock(
                    false, false, new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onResult(final String json) {
                            try {
                                ResponseAPI responseAPI = new ResponseAPI(json);
                                if (responseAPI.isSuccessApi()) {
                                    Type type = new TypeToken<List<StockEntity>>() {
                                    }.getType();
                                    ArrayList<StockEntity> listStockEntity =
                                            new Gson().fromJson(responseAPI.getData(), type);
                                    mview.onSuccessGetStock(listStockEntity);
                                } else {
                                    mview.onErrorCallApi(EKeyAPI.LIST_STOCK.name(), new Exception(responseAPI.getError()));
                                }


                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                mview.onErrorCallApi(EKeyAPI.LIST_STOCK.name(), null);
                            }
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            try {
                                mview.onErrorCallApi(EKeyAPI.LIST_STOCK.name(), throwable);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }
                    });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getConvertInfoAPI(final String typeModuleConvert, String moduleReference, final ItemCommonObject item, final int indexUpdate) {
        try {
            // The router is chosen by the reference module, and the item, index and both module
            // names come back with the result.
            Disposable disposable = MainRouter.getInstance(context, moduleReference)

                    .getConvertInfo(moduleReference, item.getiD(), new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            mview.onBeginCallApi(EKeyAPI.GET_CONVERT_INFO.name());

                        }

                        @Override
                        public void onResult(String json) {
                            ResponseAPI response = new ResponseAPI(json);
                            if (response.isSuccessApi()) {
                                Type type = new TypeToken<List<JsonObject>>() {
                                }.getType();
                                List<JsonObject> list = new Gson().fromJson(response.getData(), type);
                                mview.onSuccessConvertInfo(typeModuleConvert, list, item, indexUpdate, moduleReference);
                            } else {
                                mview.onErrorCallApi(EKeyAPI.GET_CONVERT_INFO.name(), new Exception(response.getError()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mview.onErrorCallApi(EKeyAPI.GET_CONVERT_INFO.name(), e);
                        }

                    });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void changeOwner(String ownerId, JsonObject jsonObject) {

        // Outside any try; results reuse the opportunity-pool success callback and the
        // SAVE_OPPORTUNITY_INFO key.
        Disposable disposable = MainRouter.getInstance(context, typeModule).changeOwner(ownerId,
            jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(final String json) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        if (responseAPI.isSuccessApi()) {
                            mview.onSuccessSaveOpportunityPoolInfo();
                        } else {
                            mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), new Exception(responseAPI.getError()));
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), null);
                    }
                }

                @Override
                public void onError(final Throwable throwable) {
                    try {
                        mview.onErrorCallApi(EKeyAPI.SAVE_OPPORTUNITY_INFO.name(), throwable);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void getProductQuantityInStock(JsonObject paramRequest, final boolean isOrder, final int type) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).getProductQuantityInStock(paramRequest, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String json) {
                    ResponseAPI response = new ResponseAPI(json);
                    if (response.isSuccessApi()) {
                        List<ProductQuantityInStock> dataList = GsonHelper.convertJsonToListObject(response.getData(), ProductQuantityInStock.class);
                        // Saving is allowed when no product is returned, when the reply fails and
                        // on request errors; only a non-empty list leads to
                        // onProductQuantityInStock.
                        if (MISACommon.isNullOrEmpty(dataList)) {
                            mview.onAlwaysAllowSaveAction();
                        } else {
                            // type 1 picks the in-stock title, any other value the can-order
                            // title.
                            String title = type == 1 ? context.getString(R.string.quantity_in_stock) : context.getString(R.string.quantity_can_order);
                            StringBuilder productCode = new StringBuilder("");
                            Set<String> addedCodes = new HashSet<>();
                            for (ProductQuantityInStock product : dataList) {
                                // Each product code is appended once, checked against a set, with
                                // "; " after it. The trailing separator is then cut, so codes A1,
                                // B2, A1 give "A1; B2".
                                if (addedCodes.add(product.getProductCode())) {
                                    productCode.append(product.getProductCode());
                                    productCode.append("; ");
                                }
                            }
                            productCode.delete(productCode.length() - 2, productCode.length());
                            // The view gets the title and the code list, with isOrder passed
                            // through.
                            mview.onProductQuantityInStock(new String[] { title, productCode.toString() }, isOrder);
                        }
                    } else {
                        mview.onAlwaysAllowSaveAction();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mview.onAlwaysAllowSaveAction();
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sums UnitPrice times Amount (the quantity picked) of every item, so 2 items at 1,500 and 1 at
     * 2,500 give 5,000. An item without UnitPrice, or with a JSON null, adds 0, as its product line
     * is priced at 0. Any other failure emits 0 instead of an error, and the debt check then saves
     * without checking.
     */
    private Single<Double> caclutatorTotalAmountItem(LinkedHashMap<Integer, ItemCommonObject> data) {
        // The sum runs on whatever thread subscribes; checkDebtLimitWhenCreateOrder subscribes on
        // the IO scheduler.
        return Single.create(emitter -> {
            try {
                double totalAmount = 0;
                // Entries are read in the map's insertion order; keys are not used.
                Iterator hmIterator = data.entrySet().iterator();

                while (hmIterator.hasNext()) {
                    Map.Entry mapElement = (Map.Entry) hmIterator.next();
                    ItemCommonObject item = (ItemCommonObject) mapElement.getValue();
                    totalAmount =
                            KidCal.add(totalAmount,KidCal.mul(StringUtils.getDoubleValue(item.getDataObject(), "UnitPrice"), StringUtils.getDoubleValue(item.getDataObject(), EFieldName.Amount.name())).get()).get();
                }
                emitter.onSuccess(totalAmount);
            } catch (Exception e) {
                emitter.onSuccess(Double.valueOf("0"));
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void insertFeedBack(final JsonObject paramFeedBack) {
        try {
            Disposable disposable = SetupRouter.getInstance(context).insertFeedBack(paramFeedBack,
                new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mview.onBeginCallApi(EKeyAPI.INSERT_FEEDBACK.name());
                    }

                    @Override
                    public void onResult(final String json) {
                        // Any reply counts as success; its body is not read.
                        mview.onSuccessInsertFeedBack();
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        mview.onErrorCallApi(EKeyAPI.INSERT_FEEDBACK.name(), throwable);
                    }
                });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*put yêu thích lọc*/
    @Override
    public void updateFavoriteGridLayout(final int filterId, boolean isFavorite) {
        Disposable disposable = MainRouter.getInstance(context, typeModule)
            .putFavoriteGridlayout(filterId, isFavorite, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mview.onBeginCallApi(EKeyAPI.UPDATE_FAVORITE_FILTER.name());
                }

                @Override
                public void onResult(final String json) {
                    ResponseAPI response = new ResponseAPI(json);
                    // A reply without success calls nothing on the view, so only request errors
                    // are reported.
                    if (response.isSuccessApi())
                        mview.onSuccessFavoriteGridLayout();
                }

                @Override
                public void onError(final Throwable throwable) {
                    mview.onErrorCallApi(EKeyAPI.UPDATE_FAVORITE_FILTER.name(), throwable);
                }
            });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void openDialogAskSaveCallStringee(final Activity activity, final ItemCommonObject item, final String title, final int time,
        final String voicemailMessage, final Calendar timeToSendSMS, final String messageText) {
        try {
            // The dialog cannot be dismissed by back or outside taps; the user has to pick yes or
            // no.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
            builder.setMessage(context.getString(R.string.create_call));
            builder.setTitle(context.getString(R.string.app_name));
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Yes opens the add-call form after 250 ms, while finishCall, which
                            // clears the in-call flag and finishes the activity, is scheduled
                            // after 100 ms.
                            new Handler().postDelayed(() -> {
                                addCallForm(activity, item, time, title, voicemailMessage, timeToSendSMS, messageText);
                            }, 250);
                            dialog.dismiss();
                            CallUtils.postDelay(() -> {
                                finishCall(activity);
                            }, 100);
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    private void addCallForm(final Activity activity, final ItemCommonObject item, final int time, final String title,
                        final String voicemailMessage, final Calendar timeToSendSMS, final String messageText) {
                        // By position, title becomes the subject, voicemailMessage the message
                        // text and messageText the note of openFormAddByModule.
                        openFormAddByModule(activity, item, EModule.Call.name(), time, title, voicemailMessage, timeToSendSMS, messageText);
                    }

                    private void finishCall(Activity activity) {
                        CallUtils.isInCall = false;
                        activity.finish();
                    }
                });
            builder.setNegativeButton(context.getString(R.string.no_title),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            // No clears the in-call flag and finishes the activity after 1000 ms,
                            // without opening a form.
                            CallUtils.postDelay(() -> {
                                finishCall(activity);
                            }, 1000);
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    private void finishCall(Activity activity) {
                        CallUtils.isInCall = false;
                        activity.finish();
                    }
                });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (
                Exception e) {

            MISACommon.handleException(e);
        }
    }

    @Override
    public void saveAutoCallAfterCall(final int time, final String voicemailMessage, final ItemCommonObject item, final Activity activity,
        final String messageText, final String timeToSendSMS, final Calendar timeToSendSMSCalendar, final String note) {
        try {
            // Needs the Call form layout in cache; without it the layout is downloaded and this
            // method runs again from that download's callback.
            FormLayoutObject formCache = EModule.valueOf(EModule.Call.name()).getFormLayoutCache();
            if (formCache != null) {
                // Columns are built from the layout with the call time and SMS calendar, then
                // filled by mapDataActivityModule before the request body is made from them.
                HashMap<String, ColumnItem> hmColumn = FormLayoutBusiness.getColumnList(formCache.getData().getFormLayouts(), true, time, timeToSendSMSCalendar);
                ActivityObject activityObject = new ActivityObject(item.getiD(), voicemailMessage, item.getDataObject().toString());
                activityObject.setTime(time);
                activityObject.setAddAfterCall(true);
                // The audio link is built from the timeToSendSMS string as passed in.
                String voiceMail = CallUtils.createLinkFileAudio(timeToSendSMS);
                CallUtils.mapDataActivityModule(activity, EModule.Call.name(), activityObject, hmColumn, formCache,
                    voiceMail, note, false, messageText);
                JsonObject jsonObject =
                    FormLayoutBusiness.createParamAddCall(formCache.getData().getFormLayouts(), hmColumn, item.getiD(), timeToSendSMS);
                // EndTime and StartTime copy CallEnd and CallStart; if either is missing the copy
                // throws and the catch below ends the save.
                jsonObject.addProperty(EFieldName.EndTime.name(), jsonObject.get(EFieldName.CallEnd.name()).getAsString());
                jsonObject.addProperty(EFieldName.StartTime.name(),
                    jsonObject.get(EFieldName.CallStart.name()).getAsString());
                // The record is saved with status 1 and the localized success label.
                jsonObject.addProperty(EFieldParam.StatusID.name(), 1);
                jsonObject.addProperty(EFieldParam.StatusIDText.name(), activity.getString(R.string.calling_success_status_label));
                addRecordStringee(jsonObject, EModule.Call.name());
            } else {
                // Kept in the field so the retry from the download callback can pass it on.
                callMessageText = messageText;
                loadFormLayoutStringee(time, voicemailMessage, item, activity, timeToSendSMS, timeToSendSMSCalendar, note);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void updateFormLayout(String modifiedDateInsertCache) {
        // One preference key holds the modified date for every module, so the stored date is the
        // last one seen by any list.
        String modifiedDateCache = PreSettingManager.getInstance(context).getString(EKeyCache.modifiedDate.name(), "");
        if (!StringUtils.checkNullOrEmptyString(modifiedDateCache)) {//chua co gtri
            PreSettingManager.getInstance(context).setString(EKeyCache.modifiedDate.name(), modifiedDateInsertCache);
        } else if (modifiedDateCache.compareTo(modifiedDateInsertCache) != 0) {//khac ngay cap nhat
            // A changed date reloads this module's layout and stores the new date at once, before
            // that download ends.
            loadFormLayout(typeModule);
            PreSettingManager.getInstance(context).setString(EKeyCache.modifiedDate.name(), modifiedDateInsertCache);

        }
    }

    private void addRecordStringee(JsonObject jsonObject, String moduleType) {
        try {
            String moduleTypeS = moduleType;
            // Activity subtypes post to the Activity route, while the router instance is still
            // chosen by the subtype name.
            if (EModule.valueOf(moduleType).isActivityModule()) {
                moduleTypeS = EModule.Activity.name();
            }

            Disposable disposable = MainRouter.getInstance(context, moduleType)
                .addRecordStringee(moduleTypeS, jsonObject, new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mview.onBeginCallApi(EKeyAPI.ADD_RECORD.name());
                    }

                    @Override
                    public void onResult(final String json) {
                        ResponseAPI responseAPI = new ResponseAPI(json);
                        if (responseAPI.isSuccessApi()) {
                            mview.onAddStringeeCallingRecordSuccess();
                        } else {
                            mview.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), new Exception(responseAPI.getErrorFromValidateInfo()));
                        }
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        mview.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), throwable);
                    }
                });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

            // The analytics event is logged only for state 1 and only after the request has
            // started; a missing MISAEntityState throws into the catch and skips just the log.
            int status = jsonObject.get(EFieldName.MISAEntityState.name()).getAsInt();
            if (status == 1) {
                //log add
                FirebaseAnalyticsCommon.logEvent(context, moduleTypeS, AnalyticsScreen.List.name(), AnalyticsEvent.AddServiceInfo.name(),
                    jsonObject, false);
            }


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void loadFormLayoutStringee(int time, String voicemailMessage, ItemCommonObject item, Activity activity, String timeToSendSMS,
        Calendar timeToSendSMSCalendar, String note) {
        try {
            // Uses the fixed Call layout path and the activity to get the router; callMessageText
            // is read when the reply comes, not when the download starts.
            Disposable disposable = SetupRouter
                .getInstance(activity)
                .getFormLayout("activity/call",
                    new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            mview.onBeginCallApi(EKeyAPI.DATA_FORM_LAYOUT.name());
                        }

                        @Override
                        public void onResult(final String json) {
                            // The layout is cached under the Call module, then the save is
                            // tried again.
                            EModule.Call.saveFormLayoutCache(json);
                            saveAutoCallAfterCall(time, voicemailMessage, item, activity, callMessageText, timeToSendSMS, timeToSendSMSCalendar,
                                note);
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            mview.onErrorCallApi(EKeyAPI.DATA_FORM_LAYOUT.name(), throwable);
                        }
                    });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private void openFormAddByModule(Activity activity, ItemCommonObject item, String module, final Integer time, String subject,
        String messageText, Calendar timeToSendSMS, String note) {
        try {
            // Without add permission for the item's share permission, nothing opens and nothing is
            // logged.
            if (!Permission.EModulePermission.getPermissionByModule(activity, module, Permission.EModulePermission.add,
                item.getSharePermission())) {
                return;
            }

            ParamFormAdd paramFormAdd = new ParamFormAdd(module, 1, null, 0, 0, "", true, messageText,
                timeToSendSMS, note);

            // The form is marked as started from the list and gets the call duration.
            paramFormAdd.setmIsAddActiveFromCommonList(true);
            paramFormAdd.setTimeDuration(time);
            // The activity object links the new record to the list item by ID and by its JSON,
            // with the time and the after-call flag.
            ActivityObject activityObject = new ActivityObject(item.getiD(), subject, item.getDataObject().toString());
            activityObject.setTime(time);
            activityObject.setAddAfterCall(true);
            paramFormAdd.setActivityObject(activityObject);
            AddActivity.newInstance(activity, paramFormAdd);

            // Logged only after the form has been asked to open.
            FirebaseAnalyticsCommon.logEvent(activity, module, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(),
                null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //trả về true nếu danh sách field chưa có OwnerIDText
    private boolean addOwnerId(List<String> fieldList) {
        // A null list is treated as lacking the field, so it also returns true.
        if (fieldList != null) {
            for (String field : fieldList) {
                if (field.equals(EFieldName.OwnerIDText.name())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lấy Tên Module
     *
     * @return
     */
    public String getTypeModule() {
        return typeModule;
    }

    public int loadPosition(String title) {
        // Each group takes one header row plus its data rows, so position is the first row of the
        // group being checked. Example: groups "A" with 4 rows and "B" with 2 rows: "A" starts at
        // 0, "B" at 5.
        int position = 0;
        try {
            for (int i = 0; i < dataCommonList.getListData().size(); i++) {
                // The group title's first character is compared with the whole section string, so
                // only a one-character section can match.
                String groupInitial = dataCommonList.getListData().get(i).getGroup().getTitle().charAt(0) + "";
                String sectionInitial = title + "";
                if (groupInitial.equals(sectionInitial)) {
                    // Positions under 3 are returned as they are and others get 3 added, so "B"
                    // above returns 8.
                    if (position < 3) {
                        return position;
                    } else {
                        return position + 3;
                    }
                }
                position = position + dataCommonList.getListData().get(i).getData().size() + 1;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // No match, a null dataCommonList or an empty group title all end in 0.
        return 0;
    }


}
