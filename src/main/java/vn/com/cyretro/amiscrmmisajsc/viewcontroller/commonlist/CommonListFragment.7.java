package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.FilterBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet.SortBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;

/**
 * List screen for the module named by the "Module" argument. It handles the list, map toggle,
 * search, sort, filter, swipe actions and add-record events.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View,
        ICommonListContact.View, ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap, IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet,
        OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>,
        ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, ContextCommon.MyPhoneCallListener.CallListioner {

    @BindView(R.id.bsv_search_module)
    public BaseSearchViewType1 bsvSearchModule;
    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R.id.ivMap)
    public ImageView ivMap;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.lnSearch)
    LinearLayoutCompat lnSearch;

    /**
     * Last record opened or acted on from the list.
     */
    private ItemCommonObject recordSelected;
    private int colorCache;
    private Window window;
    private String mTypeModule;
    private ParamSettingObject mParamSettingObject;
    CommonAdapter commonAdapter;
    List<ItemCommonObject> commonList;
    ItemFilterCRMObject filterCRMObject;
    CommonPresenter mCommonPresenter;
    ModuleDetailPresenter moduleDetailPresenter;
    IShowBottomBar iShowBottomBar;
    private boolean isGPS = false;
    private GpsUtils gpsUtils;
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * When true, a request is a load-more and the full-screen loading view is not shown.
     */
    private boolean isLoadMore = true;
    private boolean isShowProgress = true;

    @Override
    public void initView(View view) {
        try {
            // A missing "Module" argument falls back to Lead. A name that is not an EModule makes
            // valueOf throw, and the catch then skips the rest of the setup.
            mTypeModule = getArguments().getString("Module", EModule.Lead.name());
            filterCRMObject = EModule.valueOf(mTypeModule).getFilterCache();
            setTextTitle();
            window = getActivity().getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // window paint the status bar colour itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // All three presenters share the fragment's mCompositeDisposable and the same module
            // name.
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            mCommonPresenter.checkAndSaveCache(mTypeModule);

            mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
            checkShowFilter();
            createAdapterDataCommon();
            setLayoutByModule();

            bsvSearchModule.setCLickShowDeleteButton();
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

            //reload data
            reloadDataCommon();
            rvCommon.setOnTouchListener((v, event) -> _lambda$initView$0(v, event));
            loadMore();
            clickAgainButton();
            // Set before the first request so onBeginCallApi may show the loading view for it.
            isShowProgress = true;
            processCallCommonListApi();
            bsvSearchModule.setTextHint(getString(R.string.find_common_mes, EModule.valueOf(mTypeModule).getNameDisplayModule()));
            searchModuleEvent();
            setUpSlidder();
                    // Only the last value from the emitter that is followed by one second of quiet
                    // reaches the subscriber, on the main thread. For example, three values sent
                    // 200 ms apart produce a single call one second after the third.
                    Observable.create(emitter -> _lambda$initView$1(emitter)).debounce(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(text -> _lambda$initView$2((String) text));
        } catch (Exception e) {
            // Any failure above stops the remaining setup without telling the user.
            e.printStackTrace();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled GPS prompt or scan leaves the state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // GPS turned on
            if (requestCode == 1001) {
                // After GPS is turned on, the location request is repeated. Nothing happens if
                // gpsUtils was never created.
                isGPS = true;
                if (gpsUtils != null) {
                    gpsUtils.getLocation(getActivity(), false);
                }
            } else if (requestCode == 10001) {
                try {
                    byte[] byteImage = data.getByteArrayExtra("data");
                    // Base64.DEFAULT wraps the output with line breaks. Every 3 bytes become 4
                    // characters, so a 300-byte image gives 400 characters split over lines of at
                    // most 76. A null intent or a missing "data" extra throws and is passed to
                    // handleException, so no scan request is sent.
                    String base64Img = Base64.encodeToString(byteImage, Base64.DEFAULT);

                    //scan card

                    JsonObject body = new JsonObject();
                    body.addProperty("content", base64Img);
                    callServiceScanCard(body);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }

    /**
     * Checkbox from the latest mission tap, read when the update request begins.
     */
    private CheckBox checkBox;

    @Subscribe
    public void onAddRecordSuccess(AddRecordSuccessEvent event) {
        if (event.getmTypeModule().equals(mTypeModule)) {
            // Status 1 reloads the list after 300 ms, with isShowProgress cleared so the reload
            // runs without the full-screen loading view.
            if (event.getmStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowProgress = false;
                        reloadRecycleView(false);
                    }
                }, 300);
            } else {
                // Status other than 1 removes the row at the event's position. The index must
                // match commonList. remove(int) shifts later rows up, and notifyItemRemoved with
                // the same index keeps the adapter in step.
                commonList.remove(event.getPositionRecord());
                commonAdapter.notifyItemRemoved(event.getPositionRecord());
                event.getCustomProgress().dismiss();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast runs before registering, so an activity that does not implement
            // IShowBottomBar throws here and the fragment never joins the EventBus. Registering
            // the same subscriber twice also throws in this EventBus, and that lands in the same
            // catch.
            iShowBottomBar = (IShowBottomBar) getActivity();
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SpinKitView progressCheckBox;

    @Override
    public void onBeginCallApi(String keyAPI) {
        // An unknown key makes valueOf throw. Known keys without a case do nothing.
        switch (EKeyAPI.valueOf(keyAPI)) {
            case KEY_UPDATE_MISSION:
                // This uses the checkbox stored by the latest onClickCheckBox and hides it while
                // the request runs.
                checkBox.setVisibility(View.INVISIBLE);
                break;
            case DATA_COMMON:
                // The loading view appears only when this is not a load-more request and progress
                // is enabled. Both flags must be set before the request starts.
                if (!isLoadMore && isShowProgress) {
                    lnLoading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * mark a mission done or not done from the list
     */
    @Override
    public void onClickCheckBox(View view, boolean isChecked, int position, SpinKitView progressCheckBox, CheckBox checkBox) {
        MISACommon.disableView(view);
        this.progressCheckBox = progressCheckBox;
        this.checkBox = checkBox;
        if (view.getId() == R.id.rl_icon) {
            ItemCommonObject model = commonList.get(position);
            // Only the Mission module with edit permission sends the update. Otherwise the tap
            // only stores the views.
            if (mTypeModule.equalsIgnoreCase(EModule.Mission.name()) && Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.edit, null)) {
                progressCheckBox.setVisibility(View.VISIBLE);
                moduleDetailPresenter.updateCheckboxMissionAPI(model.getiD(), isChecked, progressCheckBox, model, this.checkBox);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.MissionDone.name(), null, false);
            }
        }
    }

    @OnClick({R.id.ivMap, R.id.ivFilter, R.id.ivSetting, R.id.rlAdd, R.id.ivSort, R.id.lnTitleFilter, R.id.lnSearch})
    public void onClickPopupBottom(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.lnTitleFilter:
                    BottomSheetFilter dialogFragment = new BottomSheetFilter();
                    dialogFragment.setmTypeModule(mTypeModule);
                    dialogFragment.setItemClickBottomSheet(this);
                    dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
                    break;
                case R.id.lnSearch:
                    // Product records use their own search screen.
                    if (mTypeModule.equalsIgnoreCase(EModule.Product.name())) {
                        fragmentNavigation.addFragment(ModuleProductSearchFragment.newInstance(mTypeModule), TypeAnimFragment.TYPE_2, ModuleProductSearchFragment.class.getSimpleName(), true);
                    } else {
                        fragmentNavigation.addFragment(ModuleSearchFragment.newInstance(mTypeModule), TypeAnimFragment.TYPE_2, ModuleSearchFragment.class.getSimpleName(), true);
                    }
                    break;
                case R.id.rlAdd:
                    directFragment(v);
                    break;
                case R.id.ivSort:
                    SortBottomSheet bottomSheet = SortBottomSheet.newInstance(fragmentNavigation, mTypeModule, mCompositeDisposable, () -> _lambda$onClickPopupBottom$13());
                    // The sort and filter sheets use the activity's fragment manager, while the
                    // title filter sheet uses the child fragment manager.
                    bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                    break;
                case R.id.ivFilter:
                    FilterBottomSheet bottomFilterSheet = FilterBottomSheet.newInstance(fragmentNavigation, mTypeModule, mCompositeDisposable, () -> _lambda$onClickPopupBottom$12());
                    bottomFilterSheet.show(getActivity().getSupportFragmentManager(), bottomFilterSheet.getTag());
                    break;
                case R.id.ivSetting:
                    fragmentNavigation.addFragment(ModuleSettingFragment.newInstance(mTypeModule), TypeAnimFragment.TYPE_NONE, ModuleSettingFragment.class.getSimpleName(), true);
                    break;
                case R.id.ivMap:
                    showMapOrListData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickItemCommon(View v, ContentCommon itemCommon, String mModule, int position, ItemCommonObject model) {
        try {
            MISACommon.disableView(v);
            // Type 4 stores the record and opens the phone bottom sheet. Type 3 shows the address
            // in a toast and opens email. Any other type stores the record and opens its detail.
            switch (itemCommon.getTypeControl()) {
                case 4:
                    recordSelected = commonList.get(position);
                    ContextCommon.openBottomSheetMobile(getActivity(), itemCommon.getName(), false, this, mTypeModule,recordSelected);
                    break;
                case 3:
                    ToastUtils.showToastTop(itemCommon.getName());
                    ContextCommon.openEmail(getActivity(), itemCommon.getName());
                    break;
                default:
                    recordSelected = commonList.get(position);
                    directDetailActivity(commonList.get(position), position, mModule);
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickHeader(int position, ItemCommonObject model) {
        try {
            processHideOrShowChild(model, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * handle item click
     *
     * @param view
     * @param position
     * @param model
     * @param mModule
     */
    @Override
    public void onClickItemRecord(View view, int position, ItemCommonObject model, String mModule) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rl_item:
                    // A null filter or a filter with ID -1 sends the tap through getConvertInfoAPI
                    // with an action key. Any other filter opens the detail screen directly.
                    if (filterCRMObject == null || filterCRMObject.getID() == -1) {
                        mCommonPresenter.getConvertInfoAPI("VIEWDETAIL_ACTION", mModule, model, position);
                    } else {
                        recordSelected = model;
                        directDetailActivity(model, position, mModule);
                    }
                    break;
                case R.id.iv_done:
                    openProbabilityBottomSheet(model);
                    break;
                case R.id.iv_process:
                    openProbabilityBottomSheet(model);
                    break;
                case R.id.rl_item_header:
                    processHideOrShowChild(model, position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * create,edit,delete,call,add opprotu
     *
     * @param layout
     * @param view
     * @param position
     * @param model
     */
    @Override
    public void onClickMenuSwipe(SwipeLayout layout, View view, int position, ItemCommonObject model) {
        try {
            switch (view.getId()) {
                case R.id.tvLeft0:
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        processAssignOpportunityPool(model);
                    } else {
                        // The same rule holds for the swipe actions below. Filter ID -1 defers to
                        // getConvertInfoAPI with an action key string. Other filters run the
                        // action at once.
                        if (filterCRMObject.getID() != -1) {
                            openAddNote(model, position);
                        } else {
                            mCommonPresenter.getConvertInfoAPI("ADDNOTE_ACTION", mTypeModule, model, position);
                        }
                    }
                    break;
                case R.id.tvLeft1:
                    if (filterCRMObject.getID() != -1) {
                        deleteRecord(model);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("REMOVE_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvLeft2:
                    if (filterCRMObject.getID() != -1) {
                        openEditRecord(getActivity(), mTypeModule, model);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("EDIT_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvLeft4:
                    openGenerateForm(mCompositeDisposable, getActivity(), model.getiD(), mTypeModule, EModule.Opportunity.name(), model.getSharePermission());
                    break;
                case R.id.tvLeft3:
                    if (EModule.valueOf(mTypeModule).isLeadOrContactorAccount()) {
                        openGenerateForm(mCompositeDisposable, getActivity(), model.getiD(), mTypeModule, EModule.SaleOrder.name(), model.getSharePermission());
                    } else {
                        // A ticket is processed only with changeOwner permission checked against
                        // the record's share permission.
                        if (mTypeModule.equalsIgnoreCase(EModule.Ticket.name()) && Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.changeOwner, model.getSharePermission())) {
                            processTicket(moduleDetailPresenter, mTypeModule, model.getiD());
                        }
                    }
                    break;
                case R.id.tvRight1:
                    if (filterCRMObject.getID() != -1) {
                        openFormAddByModule(getActivity(), model, EModule.Call.name(), null, false, mTypeModule);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("ADDCALL_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvRight2:
                    if (filterCRMObject.getID() != -1) {
                        openFormAddByModule(getActivity(), model, EModule.Event.name(), null, false, mTypeModule);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("ADDEVENT_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvRight3:
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        directDetailDiscuss(commonList.get(position), position, mTypeModule);
                    } else if (mTypeModule.equalsIgnoreCase(EModule.Offer.name())) {
                        // Offer status can change only outside filter ID -1, and there is no
                        // getConvertInfoAPI path for it.
                        if (filterCRMObject.getID() != -1) {
                            updateStatusOffer(model.getiD());
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.changeStatusOfferList.name(), null, false);
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.changeStatusOfferList.name(), null, false);
                        }
                    } else {
                        if (filterCRMObject.getID() != -1) {
                            openFormAddByModule(getActivity(), model, EModule.Mission.name(), null, false, mTypeModule);
                        } else {
                            mCommonPresenter.getConvertInfoAPI("ADDMISSION_ACTION", mTypeModule, model, position);
                        }
                    }
                    break;
            }
            // The swipe layout is handed on 300 ms later for every button id, even one that
            // matched no case. An exception in the switch skips this step.
            new Handler().postDelayed(() -> _lambda$onClickMenuSwipe$9(layout), 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
