/*
 * Backs the settings screen: builds the list of setting rows and runs a data sync as a chain of
 * server calls. syncData fetches owner permissions, getModuleDisplay caches module display names
 * and the permission list, getTimeUpdateLayout fetches each module's layout modification date, and
 * loadFormLayout downloads the form layout for every module whose stored date differs. Every
 * request is added to one CompositeDisposable, so detaching the view cancels whatever is still in
 * flight. The view is told onStartLoadData when the permission request begins, and
 * onSuccessLoadData wherever a branch of the chain ends, whether it succeeds or fails.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EItemListRoundType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.ESettingViewType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingChooseColor;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingDivider;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingItem;

public class SettingPresenter implements SettingContracts.Presenter {

    final private SettingContracts.View mView;
    final private Context mContext;
    /**
     * Holds every subscription this presenter starts; onViewDetach clears it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Maps a module name to the server modified date that is waiting on a successful layout
     * download. An entry is written just before the download request and removed only in its
     * onResult, so the stored time moves forward only once the layout itself is cached.
     */
    private final Map<String, String> mPendingLayoutTime = new HashMap<>();


    public SettingPresenter(SettingContracts.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;

    }

    /**
     * Second step of the sync. The permission list passed in is cached as JSON on every outcome of
     * the display-name call (success, parse exception or network error), so permissions fetched by
     * syncData are kept even if this request fails. Only the success path goes on to
     * getTimeUpdateLayout, which then ends the loading state.
     */
    @Override
    public void getModuleDisplay(List<OwnerPermissionObject> lstPermissionObj) {
        try {
            mDisposable.add(MainRouter.getInstance(mContext, "").getModuleDisplayName(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        // Cached display names are overwritten only by a successful, non-empty
                        // response, so an empty payload keeps the previous names.
                        if (response.isSuccessApi() && !MISACommon.isNullOrEmpty(response.getData())) {
                            PreSettingManager.getInstance().setString(EKeyCache.cacheModuleDisplay.name(), response.getData());
                        }
                        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(lstPermissionObj));
                        getTimeUpdateLayout();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.onSuccessLoadData();
                        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(lstPermissionObj));
                    }


                }

                @Override
                public void onError(Throwable ex) {
                    mView.onSuccessLoadData();
                    CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(lstPermissionObj));
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Third step: fetches the list of layout codes with their modification dates and hands them to
     * onSuccessTimeUpdateLayout. The loading state is ended as soon as any response arrives,
     * before the comparisons start, so the layout downloads that follow run after the view has
     * already been told loading finished.
     */
    @Override
    public void getTimeUpdateLayout() {
        try {
            mDisposable.add(MainRouter.getInstance(mContext, "").getTimeUpdateLayout(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    mView.onSuccessLoadData();
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    if (responseAPI.isSuccessApi()) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds LayoutManagerItem objects rather than generic maps.
                        Type type = new TypeToken<List<LayoutManagerItem>>() {
                        }.getType();
                        List<LayoutManagerItem> list = new Gson().fromJson(responseAPI.getData(), type);
                        onSuccessTimeUpdateLayout(list);
                    } else {
                        mView.onSuccessLoadData();
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    mView.onSuccessLoadData();
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Decides for each module whether its cached form layout is stale. Layout codes whose
     * converted name checkContainModule rejects are skipped. A module is downloaded when
     * checkNullOrEmptyString returns false for its stored time, or when both dates, reformatted to
     * yyyy-MM-dd'T'HH:mm:ss, differ ignoring case, so the comparison uses one common format rather
     * than the raw strings. An exception from any item ends the whole loop, and later items are
     * not checked.
     */
    private void onSuccessTimeUpdateLayout(List<LayoutManagerItem> list) {
        try {
            for (LayoutManagerItem layoutManagerItem : list) {

                String moduleName = EModule.covnertModuleName(layoutManagerItem.getLayoutCode());

                if (EModule.checkContainModule(moduleName)) {
                    // valueOf would throw for an unknown name; the checkContainModule test above
                    // guards it.
                    String timeUpdate = EModule.valueOf(moduleName).getTimeUpdateFormLayout();

                    if (StringUtils.checkNullOrEmptyString(timeUpdate)) {
                        if (! (DateTimeUtils.convertServerDateTimeToOtherFormat(layoutManagerItem.getModifiedDate(),"yyyy-MM-dd'T'HH:mm:ss")).equalsIgnoreCase(DateTimeUtils.convertServerDateTimeToOtherFormat(timeUpdate,"yyyy-MM-dd'T'HH:mm:ss"))){
                            // The new date is held until the download returns, so a failed
                            // download is retried on the next sync.
                            mPendingLayoutTime.put(moduleName, layoutManagerItem.getModifiedDate());
                            loadFormLayout(moduleName);
                        }

                    }else {
                        // Same bookkeeping as the changed-date branch, but with no date
                        // comparison.
                        mPendingLayoutTime.put(moduleName, layoutManagerItem.getModifiedDate());
                        loadFormLayout(moduleName);
                    }

                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Downloads one module's form layout and caches it. On success the layout is saved first, then
     * the pending time becomes the module's stored time. On error nothing is saved, and the
     * pending entry stays in the map until a later sync overwrites it. Either way the view's
     * loading state is ended, once for each downloaded module.
     */
    private void loadFormLayout(String moduleName) {
        try {
            final String finalModuleName = moduleName;


            // Activity modules use a nested layout path; others use the module name itself
            String keyCode = moduleName;
            if (moduleName.equals(EModule.Mission.name()))
                keyCode = "activity/mission";
            else if (moduleName.equals(EModule.Call.name()))
                keyCode = "activity/call";
            else if (moduleName.equals(EModule.Event.name()))
                keyCode = "activity/event";


            mDisposable.add(SetupRouter.getInstance(mContext).getFormLayout(keyCode, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    EModule.valueOf(finalModuleName).saveFormLayoutCache(result);
                    // The null check covers a response for a module that has no pending entry, in
                    // which case only the layout is cached.
                    String timeUpdate = mPendingLayoutTime.remove(finalModuleName);
                    if (timeUpdate != null) {
                        EModule.valueOf(finalModuleName).saveTimeServeFormLayout(timeUpdate);
                    }
                    mView.onSuccessLoadData();
                }

                @Override
                public void onError(Throwable ex) {
                    mView.onSuccessLoadData();
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the row list off the main thread and delivers it to onLoadListItemSetting on the main
     * thread. The error handler is empty, so if building fails the view receives no list at all.
     */
    @Override
    public void initListItemSetting() {
        try {
            mDisposable.add(observableListSetting()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::onLoadListItemSetting, throwable -> { }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * clear, unlike dispose, leaves the container usable, so requests started after the view
     * reattaches are still tracked and can be cancelled.
     */
    @Override
    public void onViewDetach() {
        try {
            mDisposable.clear();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Entry point of the sync chain. A successful response is read as a JSON object whose
     * PermissionModule member is parsed into the permission list passed on to getModuleDisplay. An
     * unsuccessful API result or a network error only ends the loading state and touches no cache.
     */
    @Override
    public void syncData() {
        try {
            mDisposable.add(MainRouter.getInstance(mContext, "").getOwnerPermission(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onStartLoadData();
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    if (responseAPI.isSuccessApi()) {

                        Type type = new TypeToken<List<OwnerPermissionObject>>() {
                        }.getType();
                        List<OwnerPermissionObject> lstData = new Gson().fromJson(new Gson().fromJson(responseAPI.getData(), JsonObject.class).get("PermissionModule"), type);

                        try {
                            // The email-configured flag is true only when the data has an
                            // EmailSender key whose value is not JSON null. This parse has its own
                            // try, so a failure here still lets the chain continue to
                            // getModuleDisplay.
                            CacheLogin.getInstance().putBoolean(EKeyCache.cacheConfigEmailCRM.name(), new Gson().fromJson(responseAPI.getData(), JsonObject.class).has("EmailSender")
                                    && !new Gson().fromJson(responseAPI.getData(), JsonObject.class).get("EmailSender").isJsonNull());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }

                        getModuleDisplay(lstData);
                    } else {
                        mView.onSuccessLoadData();
                    }


                }

                @Override
                public void onError(Throwable ex) {
                    mView.onSuccessLoadData();
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Builds the settings rows in display order: a SettingDivider separates groups, and RoundLAST
     * marks the last row of a group. Toggle rows read their state from CacheSetting with a default
     * for each row: receiving calls defaults to on, while continuous scanning and stock by lot
     * default to off. Any exception, such as valueOf rejecting an unknown stored choice, goes to
     * onError instead of emitting a partial list.
     */
    private Single<List<Object>> observableListSetting() {
        return Single.create(emitter -> {
            try {
                List<Object> listObject = new ArrayList<>();

                listObject.add(new SettingItem(SettingEnum.moduleSetting , R.drawable.ic_grid_24, "Thiết lập phân hệ", "", ESettingViewType.MORE));

                listObject.add(new SettingItem(SettingEnum.layout, R.drawable.ic_layout_list_24, "Giao diện hiển thị", "", ESettingViewType.MORE));

                listObject.add(new SettingItem(SettingEnum.contact, R.drawable.ic_contact_id_24, "Quy tắc lưu vào danh bạ", "", ESettingViewType.MORE, EItemListRoundType.RoundLAST));

                listObject.add(new SettingDivider());

                listObject.add(new SettingChooseColor());

                listObject.add(new SettingDivider());

                // The stored choice name becomes a SaveCallAuto, which supplies both the subtitle
                // shown and the options attached to the row.
                SettingItem itemGhiLaiCuocGoi = new SettingItem(SettingEnum.generalSettingHistoryCall, R.drawable.ic_phone_plus24, "Ghi lại cuộc gọi", SaveCallAuto.valueOf(SettingEnum.generalSettingHistoryCall.getChooseField()).getDisplayText(), ESettingViewType.BOTTOMSHEET);
                itemGhiLaiCuocGoi.setLstSettingCall(SaveCallAuto.valueOf(SettingEnum.generalSettingHistoryCall.getChooseField()));
                listObject.add(itemGhiLaiCuocGoi);

                listObject.add(new SettingItem(SettingEnum.receiveStringeeCalling, R.drawable.ic_phone_incoming24, "Nhận cuộc gọi từ tổng đài", "", ESettingViewType.RADIOBUTTON
                        , CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true)));

                SettingItem itemTaoLichHen = new SettingItem(SettingEnum.generalSettingSyncCalendar, R.drawable.ic_calendar_event24, "Tạo lịch hẹn trên máy", SaveCallAuto.valueOf(SettingEnum.generalSettingSyncCalendar.getChooseField()).getDisplayText(), ESettingViewType.BOTTOMSHEET, EItemListRoundType.RoundLAST);
                itemTaoLichHen.setLstSettingCall(SaveCallAuto.valueOf(SettingEnum.generalSettingSyncCalendar.getChooseField()));
                listObject.add(itemTaoLichHen);

                listObject.add(new SettingDivider());

                // Unlike the other rows, this one takes its icon and title from the enum, and its
                // subtitle shows enabled or disabled according to the cached status.
                listObject.add(new SettingItem(SettingEnum.generalSettingUsePasscode, SettingEnum.generalSettingUsePasscode.getResImage(), SettingEnum.generalSettingUsePasscode.getNameEnumVi(),
                        mContext.getString(SettingEnum.generalSettingUsePasscode.getCacheStatus() ? R.string.common_enable : R.string.common_disable), ESettingViewType.MORE));

                listObject.add(new SettingItem(SettingEnum.generalSettingUseMultiBarCode, R.drawable.ic_scan24, "Quét mã hàng liên tục", "", ESettingViewType.RADIOBUTTON
                        , CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingUseMultiBarCode.getKeyCache(), false)));

                listObject.add(new SettingItem(SettingEnum.generalSettingStockByLot, R.drawable.ic_line_box24, "Tra cứu tồn kho theo lô", "", ESettingViewType.RADIOBUTTON, EItemListRoundType.RoundLAST
                        , CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingStockByLot.getKeyCache(), false)));

                listObject.add(new SettingDivider());

                listObject.add(new SettingItem(SettingEnum.generalSettingSyncData, R.drawable.ic_line_sync24, "Đồng bộ dữ liệu", "", ESettingViewType.NOTHING));

                listObject.add(new SettingItem(SettingEnum.generalSettingClearCache, R.drawable.ic_trash24, "Xóa dữ liệu lưu tạm", "", ESettingViewType.NOTHING, EItemListRoundType.RoundLAST));

                emitter.onSuccess(listObject);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }
}
