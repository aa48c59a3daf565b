package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import io.reactivex.rxjava3.core.Single;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View
        , ICommonListContact.View, ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap, IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet
        , OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener , GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View , ContextCommon.MyPhoneCallListener.CallListioner {
    List<ItemCommonObject> commonList;
    CommonAdapter commonAdapter;
    private String mTypeModule;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This is the number of rows left below the last visible one at which the next page is
     * requested.
     */
    private int visibleThreshold = 20;
    private int offset;
    /**
     * While this is true, scrolling starts no new page request.
     */
    private boolean isLoadMore = true;
    private boolean needLoadDataFirstTime;
    List<ItemCommonObject> originalList;
    private boolean isShowProgress = true;
    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    private RecordMapAdapter recordMapAdapter;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    private GpsUtils gpsUtils;
    private int timeCall = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    public void setNeedLoadDataFirstTime(boolean needLoadDataFirstTime) {
        this.needLoadDataFirstTime = needLoadDataFirstTime;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    private static void closeSwipeLayout(SwipeLayout swipeLayout) {
        swipeLayout.close();
    }

    /**
     * show dialog danh sách bản ghi khớp nhau theo vị trí trên Record Map
     */
    private void showSameLocationFromRecordMap(ItemCommonObject itemCommon) {
        showListSameLocation(itemCommon);
    }

    /**
     * show dialog danh sách bản ghi khớp nhau theo vị trí trên Cluster
     */
    private void showSameLocationFromCluster(ItemCommonObject itemCommon) {
        showListSameLocation(itemCommon);
    }

    private void clearSearchFocus(){
        bsvSearchLocationMap.getEtSearch().clearFocus();
    }
    // lấy danh sach bản ghi theo vị trí trên marker
    private void showSameLocationFromMarker(ItemCommonObject itemCommon) {
        showListSameLocation(itemCommon);
    }


    // Save Call Auto
    private void handleSaveCallAutoEvent(SaveCallAutoEvent event) {
        openDialogAskSaveCall(event.getContext(), event.getItemCommonObject(), event.getModuleResource());
    }

    private static void showAddNoteDone(NoteItem noteItem, int position, CustomProgress customProgress) {
        customProgress.showDoneStatus();
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    private void postDelayedProgressFirst(CustomProgress customProgress) {
        new Handler().postDelayed(() -> handleAddBaseProgressFirst(customProgress), 100L);

    }

    /**
     * The same 100 ms delay and Looper rule apply here as for the first progress step.
     */
    private void postDelayedProgressSecond(CustomProgress customProgress) {
        new Handler().postDelayed(() -> {
            handleAddBaseProgressSecond(customProgress);

        }, 100L);
    }

    private static void dismissBottomSheet(BottomSheetDialog sheetDialog, View view) {
        sheetDialog.dismiss();
    }

    // Open Call Form After Save
    private void openCallFormAfterSave(Activity activity, ItemCommonObject item, String linkCallEntity) {
        openFormAddByModule(activity, item, EModule.Call.name(), timeCall, true, linkCallEntity);
    }

    private void turnGpsOnForLocation() {
        gpsUtils.turnGPSOn(this::handleGpsTurnOnResult);
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Gaining focus hides the record info card. Losing focus does not show it again.
        if (hasFocus) rlInfoRecordMap.setVisibility(View.GONE);
    }

    private void hideKeyboardOnSearchMap() {
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    private void filterRecordMapText(String it) {
        recordMapAdapter.filterOnText(it);
    }

    private void hideKeyboardOnSearchModule() {
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    /**
     * Records are ordered by ContextCommon.getLastString of the module's name field.
     * String.compareTo is case-sensitive, so upper-case letters sort before lower-case ones.
     */
    private int compareByLastName(ItemCommonObject o1, ItemCommonObject o2) {
        String str1 = ContextCommon.getLastString(StringUtils.getStringValue(o1.getDataObject(), CommonBusiness.getNameByModule(mTypeModule)));
        String str2 = ContextCommon.getLastString(StringUtils.getStringValue(o2.getDataObject(), CommonBusiness.getNameByModule(mTypeModule)));
        return str1.compareTo(str2);
    }

    private void collapseSlidingPanel(View v) {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Each call adds another scroll listener to rvCommon, so call this once per view, or each
     * scroll will start duplicate page loads.
     */
    private void loadMore(){
        rvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // update header
                checkChangeHeaderItem();
                //Loadmore
                int currentItems = linearLayoutManager.getItemCount();
                int position = linearLayoutManager.findLastVisibleItemPosition();
                // The next page is requested once the last visible row is within visibleThreshold
                // rows of the end. For example, with 40 items and row 20 the last one visible, 40
                // <= 20 + 20 triggers a load.
                if (!isLoadMore && currentItems <= (position + visibleThreshold)) {
                    // The flag is raised before the request so later scroll events start no second
                    // load while this one is pending.
                    isLoadMore = true;
                    // Paging runs without the full-screen progress. The footer spinner below shows
                    // instead.
                    isShowProgress = false;
                    // The last loaded record is the paging anchor. It is null when originalList is
                    // empty.
                    callLoadCommonDataAPI(offset, false, originalList.isEmpty() ? null : originalList.get(originalList.size() - 1));
                }

                // This runs 100 ms later, using the currentItems and position captured at this
                // scroll event. The list may have changed by then, so any exception is logged
                // instead of breaking scrolling.
                new Handler().postDelayed(() -> {
                    try {
                        if (commonList.size() > 0) {
                            // The footer spinner shows only while a load is pending and the very
                            // last row is visible. For example, with 40 items the last visible
                            // position must be 39.
                            if (isLoadMore && currentItems <= position + 1) {
                                commonList.get(commonList.size() - 1).setShowLoadMoreProgress(true);
                                commonAdapter.notifyItemChanged(commonList.size() - 1);
                            } else {
                                commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                                commonAdapter.notifyItemChanged(commonList.size() - 1);
                            }

                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }, 100L);
            }
        });
    }

    /**
     * Nothing runs until subscription. The Single then emits whatever emitAddressAsync passes to
     * the emitter.
     */
    private Single<ItemCommonObject> observableGetAddressAsync(ItemCommonObject item) {
        return Single.create((emitter) -> {
           emitAddressAsync(item, emitter);
        });

    }

    /**
     * This uses the same request code, 3, as requestMultiplePermissions, so the result callback
     * can't tell the two requests apart by code alone.
     */
    private void requestContactPermission(){
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_CONTACTS},
                3);
    }

    /**
     * The request code 3 is shared with requestContactPermission.
     */
    private void requestMultiplePermissions(){
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                3);
    }

    private void showGuide() {
        EModule.valueOf(mTypeModule).isShowActionInCommonList();
    }

    // Cuộc gọi đến được lưu thành công
    @Override
    public void onAddStringeeCallingRecordSuccess() {
        ToastUtils.showToastTop(getString(R.string.calling_auto_save_success));
    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public boolean onClusterClick(Cluster<MarkerObject> cluster) {
        return false;
    }

    @Override
    public void onProductQuantityInStock(String[] quantities, boolean isInStock) {

    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimit, String message) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onShowWarningSaveAction(boolean isShow, int type) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccessProcessTicket() {
        ToastUtils.showToastTop(getString(R.string.processs_ticket_success));
    }

}
