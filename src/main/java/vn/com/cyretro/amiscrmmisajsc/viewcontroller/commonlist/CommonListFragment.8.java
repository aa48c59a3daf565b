package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataSettingEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * List screen for the module named by mTypeModule. It can also show its records on a map as
 * clustered markers, and it reacts to call-save and setting events posted on the EventBus.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View, ICommonListContact.View,
        ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap, IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, ContextCommon.MyPhoneCallListener.CallListioner {
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;


    CommonAdapter commonAdapter;

    CommonPresenter mCommonPresenter;
    IShowBottomBar iShowBottomBar;
    List<ItemCommonObject> commonList;

    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    private String mTypeModule;
    private ItemCommonObject recordSelected;

    private List<ItemCommonObject> recordListMap;
    private boolean isLoadMore = true;
    private boolean isShowProgress = true;
    private double latSelected, lngSelected;
    private boolean acceptLocationPermission;
    private CallBackLocationEvent callBackLocationEvent;
    private GoogleMap mGoogleMap;
    private boolean showMap;
    private RecordMapAdapter recordMapAdapter;
    private String address = "";
    private double mylat;
    private double mylng;
    private GpsUtils gpsUtils;
    private ParamSettingObject mParamSettingObject;
    private CheckBox checkBox;
    private SpinKitView progressCheckBox;
    private CustomProgress progress;


    private Trace mTrace;
    SupportMapFragment supportMapFragment;
    private ClusterManager<MarkerObject> mClusterManager;
    /**
     * Keyed by latitude only, so records that share a latitude share one entry. An entry whose
     * getListCommons() holds more than one record stands for several records at one spot.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;
    private boolean isSaveCall = false;
    private int timeCall = 0;

    @Override
    public void onClickRecordMap(View view, int position, boolean isFromMap) {
        try {
            MISACommon.disableView(view);
            iShowBottomBar.showBottomBar(false);
            if (!isFromMap) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                // Finds the map entry through the tapped row's latitude, matching how
                // hashMapCommon is keyed. A missing entry throws here, and the catch below absorbs
                // it.
                ItemCommonObject itemCommonObject = hashMapCommon.get(recordMapAdapter.getList().get(position).getLat());
                recordSelected = itemCommonObject;
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
                    AddMarker(mGoogleMap, itemCommonObject);
                    // For a group, the list of same-location records opens one second later, after
                    // the marker has been added and the zoom call issued.
                    new Handler().postDelayed(() -> {
                        showListSameLocation(itemCommonObject);
                    }, 1000);
                }
                LatLng myLocation = new LatLng(itemCommonObject.getLat(), itemCommonObject.getLon());
                LocationUtils.ZoomMap(mGoogleMap, myLocation, 14);
                closeLeadsInMap();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            iShowBottomBar.showBottomBar(false);
            // Clears pending subscriptions so their results do not reach a destroyed fragment.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
            }
            // Unregistering comes before stopping the trace, so an exception from the trace cannot
            // leave this fragment registered.
            EventBus.getDefault().unregister(this);
            mTrace.stop();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyBoard(getActivity());
        iShowBottomBar.showBottomBar(false);
    }


    @Override
    public void onErrorCallApi(String nameMethod, Throwable throwable) {
        try {

            if (this.progress != null) {
                this.progress.dismiss();
            }
            if (this.progressCheckBox != null) {
                this.progressCheckBox.setVisibility(View.GONE);
            }
            if (this.checkBox != null) {
                this.checkBox.setVisibility(View.VISIBLE);
            }
            lnLoading.setVisibility(View.GONE);
            try {
                // The last row, when its type is 2, carries the load-more spinner. It is switched
                // off here so a failed page does not leave it spinning.
                if (commonList != null && !commonList.isEmpty() && commonList.get(commonList.size() - 1).getTypeItem() == 2) {
                    commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                    commonAdapter.notifyItemChanged(commonList.size() - 1);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // valueOf throws for a name that is not an EKeyAPI constant. The outer catch absorbs
            // it, and the loading and progress views above have already been reset by then.
            switch (EKeyAPI.valueOf(nameMethod)) {
                case DATA_COMMON:
                    // Only a failed first load or reload falls back to the cached copy; a failed
                    // further page leaves the current list as it is. Cache keys carry the module
                    // name as a suffix. Data and key must both be present, but the stage string
                    // may be empty.
                    if (!isLoadMore) {
                        String dataModule = CacheResponse.getInstance().getString("DATA_MODULE" + mTypeModule);
                        String keyModule = CacheResponse.getInstance().getString("KEY_MODULE" + mTypeModule);
                        String stageModule = CacheResponse.getInstance().getString("STAGE_MODULE" + mTypeModule);
                        if (!MISACommon.isNullOrEmpty(dataModule) && !MISACommon.isNullOrEmpty(keyModule)) {
                            processShowDataCache(dataModule, keyModule, stageModule);
                        } else {
                            lnErrorView.setVisibility(View.VISIBLE);
                            lnErrorView.setData(2);
                            lnHeader.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(CallBackDataSettingEvent callBackDataSettingEvent) {
        try {
            // Events for other modules are ignored. A null module throws here and is absorbed by
            // the catch.
            if (callBackDataSettingEvent.getModule().equals(mTypeModule)) {
                if (callBackDataSettingEvent.isCancel()) {
                    BottomSheetGuideCommonList bottomSheetFilterList = new BottomSheetGuideCommonList();
                    bottomSheetFilterList.setModule(mTypeModule);
                    bottomSheetFilterList.show(getChildFragmentManager(), bottomSheetFilterList.getTag());
                } else {
                    // Settings are read back from the module's cache, and the list reloads with
                    // the progress view shown.
                    mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
                    isShowProgress = true;
                    reloadRecycleView(false);
                }
                // The top fragment is popped in both branches, whether or not the change was
                // cancelled.
                fragmentNavigation.popFragment();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            for (ItemCommonObject item : recordListMap) {
                // Coordinates are compared with exact double equality, so the item must carry the
                // same values the marker was placed with.
                if (item.getLat() == marker.getPosition().latitude && item.getLon() == marker.getPosition().longitude) {
                    if (hashMapCommon.get(marker.getPosition().latitude).getListCommons().size() == 1) {
                        recordSelected = item;
                        rlInfoRecordMap.setVisibility(View.VISIBLE);
                    } else {
                        showListSameLocation(item);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLocation(Location location, boolean isMap) {
        if (location != null) {
            try {
                mylat = location.getLatitude();
                mylng = location.getLongitude();
                latSelected = location.getLatitude();
                lngSelected = location.getLongitude();
                address = LocationUtils.getTextLocationFromAddress(getContext(), location.getLatitude(), location.getLongitude());
                if (mGoogleMap != null) {
                    LocationUtils.ZoomMap(mGoogleMap, new LatLng(mylat, mylng), 15);
                }
                if (!isMap) {
                    // The distance text is read as kilometres and turned into metres, e.g. "2.5"
                    // gives 2500.0. Text that is not a number throws and is handled by the catch
                    // below.
                    double mDistance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(mylat, mylng, mDistance, true);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Subscribe
    public void onLocationCallBack(CallBackLocationEvent callBackLocationEvent) {
        if (callBackLocationEvent.getLocation() != null && showMap) {
            // Recorded so that onMapReady replays this location once the map is available.
            acceptLocationPermission = true;
            this.callBackLocationEvent = callBackLocationEvent;
            // onMapReady runs for this fragment once the map is ready, which is where the location
            // is applied.
            supportMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            rlInfoRecordMap.setVisibility(View.GONE);
            // An empty search box ends the click here. The camera is moved back to the user's
            // position only while search text is present.
            if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
                return;
            }
            // A longitude of 0 is taken to mean no own position is known yet. Nothing moves if the
            // selection already sits at the user's latitude.
            if (mylng != 0 && latSelected != mylat) {
                double mDistance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                latSelected = mylat;
                lngSelected = mylng;
                setCameraMap(mylat, mylng, mDistance, true);
                new Handler().postDelayed(() -> {
                }, 100);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The request goes out only when both fine and coarse location are denied. In that case
        // the map is not kept, and mGoogleMap stays null until onMapReady runs again.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            this.mGoogleMap = googleMap;
            // Replays a location that arrived before the map was ready.
            if (callBackLocationEvent != null && acceptLocationPermission) {
                onLocation(callBackLocationEvent.getLocation(), callBackLocationEvent.isMyLocation());
            }
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.setOnMarkerClickListener(this);
            mGoogleMap.setOnMapClickListener(this);
            mClusterManager = new ClusterManager<>(getActivity(), googleMap);
            // The cluster manager is told when the camera stops, so clusters are rebuilt after
            // each pan or zoom.
            mGoogleMap.setOnCameraIdleListener(mClusterManager);
            // GoogleMap holds one marker click listener, so this call replaces the one set above
            // with the cluster manager.
            mGoogleMap.setOnMarkerClickListener(mClusterManager);
            mClusterManager.setOnClusterItemClickListener(this);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            // Markers are matched to records by latitude only. A marker with no entry is just
            // zoomed to, and its info window is shown.
            ItemCommonObject itemCommonObject = hashMapCommon.get(marker.getPosition().latitude);
            if (itemCommonObject != null) {
                recordSelected = itemCommonObject;
                LatLng myLocation = new LatLng(itemCommonObject.getLat(), itemCommonObject.getLon());
                LocationUtils.ZoomMap(mGoogleMap, myLocation, 14);
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
                    // The info window is hidden before the grouped list opens one second later.
                    marker.hideInfoWindow();
                    new Handler().postDelayed(() -> {
                        showListSameLocation(itemCommonObject);
                    }, 1000);
                }
            } else {
                LatLng myLocation = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                LocationUtils.ZoomMap(mGoogleMap, myLocation, 14);
                marker.showInfoWindow();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Returning true marks the click as consumed, so the map's default centering and
        // info-window behaviour does not run.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            switch (requestCode) {
                case 3:
                    if (((BaseActivity) getActivity()).validateGrantedPermissions(grantResults)) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        // Runs only when every requested permission was granted. The camera result
                        // comes back under request code 10001.
                        startActivityForResult(intent, 10001);
                    }
                    break;
                case 11:
                    if (grantResults.length > 0) {
                        final int firstResult = grantResults[0];
                    }
                    break;
                case 1001:
                    if (grantResults.length > 0) {
                        final int firstResult = grantResults[0];
                    }
                    break;
            }
        } catch (final Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen view is logged once per fragment instance, under the class name plus
            // "_List", e.g. "CommonListFragment_List".
            if (logFirebaseScreenDone == false) {
                logFirebaseScreenDone = true;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName() + "_List");
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveCallAutoEvent(SaveCallAutoEvent saveCallAutoEvent) {
        try {
            if (saveCallAutoEvent.getModule().equalsIgnoreCase(mTypeModule)) {
                // The last handled call id is kept in preferences, so a repeated event for the
                // same id is ignored. The id is stored before any saving starts, so a failure
                // further down does not lead to a retry.
                if (!MISACommon.getStringData(saveCallAutoEvent.getId()).equalsIgnoreCase(PreSettingManager.getInstance().getString(EKeyCache.cacheIDSaveCallog.name(), ""))) {
                    PreSettingManager.getInstance().setString(EKeyCache.cacheIDSaveCallog.name(), MISACommon.getStringData(saveCallAutoEvent.getId()));
                    timeCall = saveCallAutoEvent.getTimeCall();
                    isSaveCall = true;
                    recordSelected = saveCallAutoEvent.getItemCommonObject();
                    String value = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();

                    // valueOf throws on an unknown setting value. In that case nothing is saved,
                    // and the id above is already recorded.
                    switch (SaveCallAuto.valueOf(value)) {
                        case autosave:
                            saveAutoCallAfterCall();
                            break;
                        case showdialogsave:
                            // The save dialog opens 300 ms after the event arrives.
                            new Handler().postDelayed(() -> {
                                mCommonPresenter.openDialogAskSaveCallAfterCall(getActivity(), saveCallAutoEvent.getItemCommonObject(),
                                        saveCallAutoEvent.getModuleResource(), saveCallAutoEvent.getTimeCall(), saveCallAutoEvent.getCallId(), saveCallAutoEvent.getStartCallingCalendar(), saveCallAutoEvent.getCallTo(), saveCallAutoEvent.getCallId());
                            }, 300);

                            break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveCallAutoStringeeEvent(SaveCallAutoStringeeEvent saveCallAutoEvent) {
        try {
            if (saveCallAutoEvent.isPostEvents()) {
                // The flag is cleared on the event object before handling, so a second delivery of
                // the same object does nothing.
                saveCallAutoEvent.setPostEvents(false);
                if (saveCallAutoEvent.isAutoSave()) {
                    mCommonPresenter.saveAutoCallAfterCall(saveCallAutoEvent.getTimeCall(), saveCallAutoEvent.getModule(), saveCallAutoEvent.getItemCommonObject(), saveCallAutoEvent.getContext(), saveCallAutoEvent.getModuleResource(), saveCallAutoEvent.getCallId(), saveCallAutoEvent.getStartCallingCalendar(), saveCallAutoEvent.getCallToStringEE());
                } else {
                    mCommonPresenter.openDialogAskSaveCallStringee(saveCallAutoEvent.getContext(), saveCallAutoEvent.getItemCommonObject(), saveCallAutoEvent.getModuleResource(), saveCallAutoEvent.getTimeCall(), saveCallAutoEvent.getCallId(), saveCallAutoEvent.getStartCallingCalendar(), saveCallAutoEvent.getCallToStringEE());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the fragment is no longer visible.
        if (gpsUtils != null)
            gpsUtils.stopLocationUpdates();
    }

    @Override
    public void onSuccessAddRecord(JsonObject jsonObject) {
        if (progress != null) {
            progress.showDoneStatus();
        }
        // Every row whose id matches the returned record's ID is replaced by a new object built
        // from the response; the loop does not stop at the first match.
        for (int i = 0; i < commonList.size(); i++) {
            if (commonList.get(i).getiD() == StringUtils.getIntValue(jsonObject, EFieldName.ID.name())) {
                ItemCommonObject itemCommonObject = new ItemCommonObject();
                itemCommonObject.setDataObject(jsonObject);
                itemCommonObject.setDataCommon();
                commonList.set(i, itemCommonObject);
                commonAdapter.notifyItemChanged(i);
            }
        }
        isShowProgress = false;
    }
}
