/*
 * Shows a paged list of routing records for one employee, or for the logged-in owner when none is
 * given, on a chosen date and follow status, and can swap that list for a map of the records
 * around a point. getData asks RoutingPresenter for a page, and successGetListRouting fills the
 * list adapter and tracks paging. While the map is shown, successGetListRouting also calls
 * setCameraMap, which draws a radius circle and runs filterRecordInMap to geocode records off the
 * main thread and plot those inside the circle as clustered markers. The map is built lazily by
 * initMap the first time it is shown, and the device location reaches onLocation from GpsUtils or
 * is replayed from an EventBus event in onMapReady. latSelected and lngSelected hold the circle
 * centre, tvDistance holds the radius in kilometres, and hashMapCommon groups plotted records by
 * latitude for marker and list taps.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.OnSeekChangeListener;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.SeekParams;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadRoutingList;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateAddressSuccess;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerClusRendererRouting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObjectRouting;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingListFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.BottomSheetSameMarkerRouting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingListAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.RoutingManagerFragment;

/**
 * Acts as the presenter's view through successGetListRouting, as the GpsUtils location callback,
 * and as the map's ready, click, marker and cluster-item listener. The list half works on its own,
 * but the map half needs initMap, then onMapReady with a location permission, before any marker
 * can be plotted.
 */
public class RoutingListFragment extends BaseFragment implements IRoutingContract.View, GpsUtils.GetLocation, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObjectRouting>, ClusterManager.OnClusterClickListener<MarkerObjectRouting>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener {
    /**
     * Taken from the host activity in onAttach by a cast, so the activity has to implement
     * IShowBottomBar. The map panels call it to show the bottom bar while the in-map record search
     * is open and to hide it otherwise.
     */
    IShowBottomBar iShowBottomBar;
    @BindView(R.id.ln_error_view)
    ErrorView lnError;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title_module)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeMain;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_title_filter)
    BaseSubHeaderTextView tv_title_filter;
    /**
     * The scroll listener asks for the next page once the last visible row is within this many
     * rows of the end of the loaded data.
     */
    private int visibleThreshold = 15;
    /**
     * Refreshed on every scroll event from the list's layout manager and read only by the paging
     * check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set by getData and cleared 250 ms after a response, so that only one page request is in
     * flight from scrolling at a time.
     */
    private boolean isLoading;
    /**
     * True only when the last page held 50 or more rows, meaning the server may have more to send.
     */
    private boolean canLoadMore;
    /**
     * Set only through newInstance. When it is null, getData asks for the owner's records, using
     * the owner id read from the login cache.
     */
    private EmployeeRouting employeeRouting;
    /**
     * Built in initView with the base fragment's composite disposable. The geocode tasks from
     * filterRecordInMap are also added to its composite, so onDestroyView cancels them.
     */
    private RoutingPresenter presenter;
    /**
     * Adapter of the paged list. Its data is also the source that filterRecordInMap plots on the
     * map, so only the pages loaded so far can appear there.
     */
    private RoutingListAdapter listAdapter;
    /**
     * Opens the detail screen for a tapped list row under the routing module. Any failure is
     * passed to the common exception handler instead of crashing the list.
     */
    private RoutingListAdapter.Listener itemListener = (recordRouting) -> {
        try {
            ParamDetail paramDetail = new ParamDetail(EModule.Routing.name(), recordRouting);
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    /**
     * Holds the selected date string and the follow status. Every change is written back to
     * PreSettingManager as JSON before the list is reloaded.
     */
    private RoutingListFilterEntity filterEntity;
    @BindView(R.id.rl_data_common_list)
    RelativeLayout rlDataCommonList;
    @BindView(R.id.ln_search_map)
    LinearLayout lnSearchMap;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.iv_mylocation)
    ImageView ivMyLocation;
    @BindView(R.id.rl_overlay_distance)
    RelativeLayout rlOverlayDistance;
    @BindView(R.id.ln_control_distance)
    LinearLayout lnControlDistance;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.icdown)
    ImageView icdown;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;
    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;
    @BindView(R.id.btn_search_record_map)
    RelativeLayout btnSearchRecordMap;
    @BindView(R.id.btn_direct_map)
    LinearLayout btnDirectMap;
    @BindView(R.id.ln_record_map)
    LinearLayout lnRecordMap;
    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    @BindView(R.id.btn_cancel_record_map)
    ImageView btnCancelRecordMap;
    @BindView(R.id.tv_title_record_map)
    TextView tvTitleRecordMap;
    @BindView(R.id.tv_subtitle_record_map)
    TextView tvSubtitleRecordMap;
    @BindView(R.id.tv_address_record_map)
    TextView tvAddressRecordMap;
    @BindView(R.id.btn_move_detail)
    RelativeLayout btnMoveDetail;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.lnSelectOrganization)
    LinearLayoutCompat lnSelectOrganization;
    @BindView(R.id.tvOrganization)
    AppCompatTextView tvOrganization;
    @BindView(R.id.tv_number_record)
    BaseBodyTextView tvNumberRecord;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tvDate)
    BaseSubHeaderTextView tvDate;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;

    /**
     * True while the map is visible. Toggled only by showMapOrListData, and read by getData,
     * successGetListRouting and onLocationCallBack.
     */
    private boolean showMap;
    /**
     * Read from the cache in initView and handed to ChooseOrganizeFragment. Selecting an
     * organization sets it to false here and in MISACache.
     */
    boolean isChangeTyOrganizationToMe;
    /**
     * Lets initMap run once only, on the first switch to the map.
     */
    private boolean showMapFirst = true;
    /**
     * Mirrors the seek bar value into tvDistance while the user drags, but does not move the map.
     * The new radius is applied later, when the popup is dismissed or the overlay is tapped, by
     * comparing tvDistance with distanceSelected. sbDistance is created in showPopupSeekbar, so
     * that has to run first, as initMap ensures.
     */
    private void SeekBarAction() {
        try {
            sbDistance.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    tvDistance.setText(String.valueOf(seekParams.progressFloat));
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    tvDistance.setText(String.valueOf(seekBar.getProgressFloat()));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    tvDistance.setText(String.valueOf(seekBar.getProgressFloat()));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Null until onMapReady runs with a location permission granted. Until then setCameraMap and
     * showCameraToPosition do nothing.
     */
    private GoogleMap mGoogleMap;
    /**
     * Created in onMapReady. filterRecordInMap and AddMarker use it without a null check, so
     * plotting before the map is ready ends in the exception handler.
     */
    private ClusterManager<MarkerObjectRouting> mClusterManager;
    /**
     * Lives inside the distance popup's layout and is looked up in showPopupSeekbar.
     */
    private IndicatorSeekBar sbDistance;
    /**
     * True means the next tap on the distance button opens the popup. False means the popup is
     * open and the next tap closes it.
     */
    private boolean showDistanceSearch = true;
    /**
     * True while the in-map record list is closed (up arrow), so a tap on the list header opens
     * it. openLeadsInMap and closeLeadsInMap flip it.
     */
    private boolean showListLeadMap = true;
    /**
     * Second adapter, used for the records inside the circle on the map. Its rows use
     * itemMapListener instead of the list's detail listener.
     */
    private RoutingListAdapter recordMapAdapter;
    /**
     * The group head whose info card is open. The direction and detail buttons in
     * makerInfoListener act on it and do nothing while it is null.
     */
    private RoutingEntity recordSelected;
    /**
     * Device position from the last onLocation call. Zero until a fix arrives, and onMapClick uses
     * a zero longitude to tell that none has arrived yet.
     */
    private double mylat, mylng;
    /**
     * Centre of the search circle. It starts at the device position and moves to a geocoded
     * address when the location search succeeds.
     */
    private double latSelected, lngSelected;
    /**
     * tvDistance text saved when the distance popup opens. A later difference from it is what
     * triggers redrawing the circle with the new radius.
     */
    private String distanceSelected;
    private String address = "";
    /**
     * Set when a location event arrives while the map is shown, so that onMapReady replays the
     * stored event.
     */
    private boolean acceptLocationPermission;
    private boolean isGPS = false;
    /**
     * Recreated on each switch to the map by requestLocationPermissionIfNeeded and stopped in
     * onStop.
     */
    private GpsUtils gpsUtils;
    /**
     * Popup holding the distance seek bar, built once in showPopupSeekbar and anchored under the
     * location search bar.
     */
    private RelativePopupWindow mPopupDistance;
    SupportMapFragment supportMapFragment;

    /**
     * Returns the in-map record list to its closed state: up arrow, empty record search, search
     * box hidden, bottom bar hidden and keyboard down.
     */
    private void closeLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowupline_red);
            bvSearchRecordMap.getEtSearch().setText("");
            rlSearchRecordMap.setVisibility(View.GONE);
            showListLeadMap = true;
            iShowBottomBar.showBottomBar(false);
            KeyboardUtils.hideKeyBoard(getActivity(), bvSearchRecordMap.getEtSearch());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds the adapter for the map's record list with the same row type as the main list,
     * numbered rows included. On failure it only prints the stack trace, so rvRecordMap can be
     * left without an adapter.
     */
    private void createAdapterRecordInMap() {
        try {
            recordMapAdapter = new RoutingListAdapter(getActivity(), itemMapListener);
            recordMapAdapter.setShowPosition(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRecordMap.setLayoutManager(layoutManager);
            rvRecordMap.setHasFixedSize(true);
            rvRecordMap.setAdapter(recordMapAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The geocodes of the last filterRecordInMap run. The next run cancels them, so their late
     * results do not add records to its markers and list a second time.
     */
    private final CompositeDisposable mapGeocodes = new CompositeDisposable();

    /**
     * Rebuilds the markers and the map record list from the rows the list adapter has loaded. Each
     * record with an address is geocoded on the io scheduler if it lacks coordinates, then handled
     * on the main thread, where it is kept only if it falls inside circleRadius. circleRadius is
     * set by setCameraMap, the only caller, just before this runs. setDataRecordInMap runs once
     * now and again after each result, so the count grows as geocodes finish.
     */
    private void filterRecordInMap() {
        try {
            // Cancelling the previous run first keeps its late results from landing in the markers
            // and lists that are built below.
            mapGeocodes.clear();
            mClusterManager.clearItems();
            recordMapAdapter.clear();
            recordMapAdapter.notifyDataSetChanged();

            // Both maps are replaced, not cleared, so a tap handler that fetched the old group
            // head keeps a consistent snapshot while the new run fills these.
            hashMap = new HashSet<>();
            hashMapCommon = new HashMap<>();
            for (RoutingEntity recordRouting : listAdapter.getData()) {
                // Records without an address are never plotted and are not counted on the map.
                if (!MISACommon.isNullOrEmpty(recordRouting.getAddress())) {
                    Disposable disposableTask = observableGetAddress(recordRouting)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(recordMapEntity -> {
                                try {
                                    recordMapEntity = (RoutingEntity) recordMapEntity.clone();
                                    LocationUtils location = LocationUtils.newInstance();
                                    LatLng latLng = new LatLng(recordMapEntity.getLatitude(), recordMapEntity.getLongitude());
                                    // A record still at 0,0 because geocoding found nothing is
                                    // tested against the circle like any other record.
                                    boolean isContants = location.checkMarkerInRadius(latLng, circleRadius);
                                    if (isContants) {
                                        // records sharing a latitude are grouped under the first one added
                                        boolean checkAdd = hashMap.add(recordMapEntity.getLatitude());
                                        if (!checkAdd) {
                                            // A group member still gets its own marker, so the
                                            // cluster manager clusters the co-located markers
                                            // together.
                                            hashMapCommon.get(recordMapEntity.getLatitude()).getListCommons().add(recordMapEntity);
                                            AddMarker(mGoogleMap, recordMapEntity);
                                        } else {
                                            // The head's own list also contains the head, so a
                                            // lone record has a list of size 1. The tap handlers
                                            // use that size to choose between the info card and
                                            // the same-location sheet.
                                            recordMapEntity.setListCommons(new ArrayList<>());
                                            hashMapCommon.put(recordMapEntity.getLatitude(), recordMapEntity);
                                            hashMapCommon.get(recordMapEntity.getLatitude()).getListCommons().add(recordMapEntity);
                                            AddMarker(mGoogleMap, recordMapEntity);
                                        }
                                        // Every kept record is listed, including group members, so
                                        // the map list count can exceed the number of distinct
                                        // positions.
                                        recordMapAdapter.getData().add(recordMapEntity);
                                    }
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                }
                                // Runs even after an exception above, so the list and count stay
                                // in step with whatever was added.
                                setDataRecordInMap();
                            });
                    // Registered with the presenter's composite so pending geocodes are cancelled
                    // in onDestroyView, and with mapGeocodes so the next run cancels them.
                    presenter.getmCompositeDisposable().add(disposableTask);
                    mapGeocodes.add(disposableTask);
                }
            }
            // Shows the empty state or the current count straight away. This covers runs where no
            // record has an address and so no geocode result ever arrives.
            setDataRecordInMap();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A null employee makes getData load the logged-in owner's records. In initView's view-all
     * mode, when the organization flag is not set, the title is read from this employee.
     */
    public static RoutingListFragment newInstance(EmployeeRouting employee) {
        RoutingListFragment routingListFragment = new RoutingListFragment();
        routingListFragment.employeeRouting = employee;
        return routingListFragment;
    }

    /**
     * Starts a page request whose result arrives in successGetListRouting. showLoading shows the
     * spinner and sets total to zero, so the filter title drops its old count until the response
     * arrives. isLoadMore asks for the rows after those already loaded, and otherwise for the
     * first page.
     */
    private void getData(boolean showLoading, boolean isLoadMore) {
        try {

            isLoading = true;
            lnError.setVisibility(View.GONE);
            // In list mode the map toggle is disabled until successGetListRouting turns it back
            // on, so the map cannot open in the middle of a load.
            if (!showMap) {
                rl_location.setEnabled(false);
            }
            if (showLoading) {
                lnLoading.setVisibility(View.VISIBLE);
                total = 0;
                displayFilterData();
            }
            if (employeeRouting!=null) {
                // The offset is the number of rows loaded so far. With 50 rows shown, a load-more
                // asks from offset 50, and a refresh asks from offset 0 and replaces the list. The
                // selected date is re-parsed and formatted with the ISO pattern and zone offset.
                presenter.getListRouting(isLoadMore ? listAdapter.getData().size() : 0, "",
                        DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getSelectedDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                        filterEntity.getFollowStatus(),
                        isLoadMore, employeeRouting.getID());
            }
            else {
                // The owner id comes from the owner JSON cached at login. Any parse or lookup
                // failure ends in the common exception handler, and no request is sent.
                OwnerData ownerData=new Gson().fromJson(CacheLogin.getInstance ().getString(EKeyCache.ownerInfo.name(),""),OwnerData.class);
                presenter.getListRouting(isLoadMore ? listAdapter.getData().size() : 0, "",
                        DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getSelectedDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                        filterEntity.getFollowStatus(),
                        isLoadMore, ownerData.getID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the saved filter, or creates one with today's date and follow status 0. A saved filter
     * keeps its follow status, but its date is reset to today on every start. The result is saved
     * straight back.
     */
    private void initFilterData() {
        try {

            String mJson = PreSettingManager.getInstance().getString(EKeyCache.cacheListRoutingFilter.name(), "");
            if (MISACommon.isNullOrEmpty(mJson)) {
                filterEntity = new RoutingListFilterEntity(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"), 0);
            } else {
                filterEntity = MISACommon.convertJsonToObject(mJson, RoutingListFilterEntity.class);
                filterEntity.setSelectedDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            }
            PreSettingManager.getInstance().setString(EKeyCache.cacheListRoutingFilter.name(), MISACommon.convertObjectToJsonString(filterEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens a bottom sheet with the two visit statuses and marks the current one as selected.
     * Picking an item saves the filter, refreshes the title and reloads the first page with the
     * spinner.
     */
    private View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // The item ids are the filter's status constants, so the chosen item's getiD() can
                // be stored straight into the filter.
                ArrayList<ItemBottomSheet> listFollowStatus = new ArrayList<>();
                listFollowStatus.add(new ItemBottomSheet(RoutingListFilterEntity.NOT_VISITED, getString(R.string.routing_status_not_visited), filterEntity.getFollowStatus() == RoutingListFilterEntity.NOT_VISITED));
                listFollowStatus.add(new ItemBottomSheet(RoutingListFilterEntity.VISITED, getString(R.string.routing_status_visited), filterEntity.getFollowStatus() == RoutingListFilterEntity.VISITED));

                final BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("paystatus");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override

                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int type) {
                        filterEntity.setFollowStatus(itemBottomSheet.getiD());
                        PreSettingManager.getInstance().setString(EKeyCache.cacheListRoutingFilter.name(), MISACommon.convertObjectToJsonString(filterEntity));
                        displayFilterData();
                        getData(true, false);
                        bottomSheet.dismissAllowingStateLoss();
                    }
                });
                bottomSheet.setList(listFollowStatus);

                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Opens a date picker seeded from the current filter date. Picking a day saves it, refreshes
     * the title and reloads the first page with the spinner.
     */
    private View.OnClickListener selectDateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                final Calendar c = Calendar.getInstance();
                c.setTime(DateTimeUtils.getDateFromString(filterEntity.getSelectedDate()).toDate());

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        (datepicker, year, month, dayOfMonth) -> {
                            // Only year, month and day are replaced, so the time of day carries
                            // over from the previously selected date.
                            c.set(year, month, dayOfMonth);
                            filterEntity.setSelectedDate(DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            PreSettingManager.getInstance().setString(EKeyCache.cacheListRoutingFilter.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            displayFilterData();
                            getData(true, false);
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private void initListener() {
        try {
            // Opens the organization chooser, which reports its choice to onOrganizationSelected.
            lnSelectOrganization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MISACommon.disableView(v);
                    ChooseOrganizeFragment chooseOrganizeFragment = ChooseOrganizeFragment.newInstance(isChangeTyOrganizationToMe,
                            organizationEntity -> onOrganizationSelected(organizationEntity));

                    fragmentNavigation.addFragment(chooseOrganizeFragment, TypeAnimFragment.TYPE_1, ChooseOrganizeFragment.class.getSimpleName(), true);
                }
                // A non-null organization is stored as JSON and clears the "to me" flag. The child
                // back stack is popped once, RoutingManagerFragment is added into frmDirectional,
                // and the tab bar is shown again through HideTabEventBus. A null result stores the
                // flag as true, unless the flag is already set, in which case nothing happens.
                private void onOrganizationSelected(OrganizationEntity organizationEntity) {
                    boolean isChanged = organizationEntity == null;
                    if (!isChanged) {
                        isChangeTyOrganizationToMe = false;
                        MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", false);
                        PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(organizationEntity));
                        RoutingManagerFragment reportManagementFragment = new RoutingManagerFragment();
                        try {
                            if (getChildFragmentManager().getBackStackEntryCount() > 0)
                                getChildFragmentManager().popBackStack();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        FragmentUtils.addFragment(getChildFragmentManager(), R.id.frmDirectional,
                                TypeAnimFragment.TYPE_NONE, reportManagementFragment, RoutingManagerFragment.class.getSimpleName(), false);
                        EventBus.getDefault().post(new HideTabEventBus(false));
                    } else if (isChangeTyOrganizationToMe && isChanged) {
                        return;
                    } else {
                        // This branch is reached only when isChanged is true, so the cached flag
                        // becomes true, while the isChangeTyOrganizationToMe field keeps its old
                        // value.
                        MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", isChanged);
                    }
                }
            });
            ivSearch.setOnClickListener(searchListener);
            rlDate.setOnClickListener(selectDateListener);
            rlFilter.setOnClickListener(filterListener);
            // Retrying from the error view reloads the first page with the spinner.
            lnError.btnAgain.setOnClickListener(v -> getData(true, false));
            // Manual refresh, used when the organization selector is hidden. It reloads the first
            // page with the spinner.
            ivRefresh.setOnClickListener(v -> {
                MISACommon.disableView(v);
                getData(true, false);
            });
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getActivity().onBackPressed();
                    }
                });

            rl_location.setOnClickListener(mapClickListener);
            // Asks GpsUtils for a new fix, which comes back through onLocation and re-centres the
            // circle on the device.
            ivMyLocation.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    gpsUtils.getLocation(getActivity(), true);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            rlDistance.setOnClickListener(distanceListener);
            btnDirectMap.setOnClickListener(makerInfoListener);
            rlInfoRecordMap.setOnClickListener(makerInfoListener);
            btnCancelRecordMap.setOnClickListener(makerInfoListener);
            btnMoveDetail.setOnClickListener(makerInfoListener);
            // Tapping the dim overlay closes the distance controls. If the record list is closed,
            // a changed radius is applied around the current centre; otherwise the tap only closes
            // the list.
            rlOverlayDistance.setOnClickListener(v -> {
                try {
                    lnControlDistance.setVisibility(View.GONE);
                    if (showListLeadMap) {
                        if (!distanceSelected.equals(tvDistance.getText())) {
                            showDistanceSearch = true;
                            // The text is in kilometres and the circle radius is in metres. For
                            // example, "2.5" gives 2500.0.
                            double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                            setCameraMap(latSelected, lngSelected, distance, true);
                        }
                    } else {
                        closeLeadsInMap();
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            // Tapping the list header toggles the in-map record list, but only when the circle
            // holds at least one record.
            lnRecordMap.setOnClickListener(v -> {
                try {
                    KeyboardUtils.hideKeyBoard(getActivity());
                    if (recordMapAdapter.getData().size() > 0) {
                        if (showListLeadMap) {
                            openLeadsInMap();
                        } else {
                            closeLeadsInMap();
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            // When the record list is open, a visible search button opens the record search box at
            // the 0.9 anchor with the keyboard up. When the list is closed, the same tap also
            // opens the list first.
            btnSearchRecordMap.setOnClickListener(v -> {
                try {
                    if (!showListLeadMap) {
                        bsvSearchLocationMap.getEtSearch().clearFocus();
                        if (btnSearchRecordMap.getVisibility() == View.VISIBLE) {
                            rlSearchRecordMap.setVisibility(View.VISIBLE);
                            bvSearchRecordMap.getEtSearch().requestFocus();
                            KeyboardUtils.showKeyBoard(getActivity(), bvSearchRecordMap.getEtSearch());
                            slidingUpPanelLayout.setAnchorPoint(0.9f);
                            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                            iShowBottomBar.showBottomBar(true);
                        } else {
                            rlSearchRecordMap.setVisibility(View.GONE);
                        }
                    } else {
                        if (recordMapAdapter.getData().size() > 0) {
                            rlSearchRecordMap.setVisibility(View.VISIBLE);
                            // Sets the list's height to its current pixel height in a new params
                            // object before the search box takes space above it.
                            int height = rvRecordMap.getHeight();
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                            rvRecordMap.setLayoutParams(params);
                        }
                        openLeadsInMap();
                        slidingUpPanelLayout.setAnchorPoint(0.9f);
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                        bvSearchRecordMap.getEtSearch().requestFocus();
                        KeyboardUtils.showKeyBoard(getActivity(), bvSearchRecordMap.getEtSearch());
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            // Pull-to-refresh reloads the first page without the spinner. successGetListRouting
            // stops the refresh indicator.
            swipeMain.setOnRefreshListener(() -> {
                try {
                    getData(false, false);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Order matters here. showPopupSeekbar creates sbDistance before its value is read and before
     * SeekBarAction attaches to it, and the map adapter exists before any map callback can fill
     * it. The map fragment goes into R.id.map, and getMapAsync later calls onMapReady.
     */
    private void initMap() {
        try {
            showPopupSeekbar();
            tvDistance.setText(String.valueOf(sbDistance.getProgressFloat()));
            distanceSelected = tvDistance.getText().toString();
            settingSearchLocationInMap();
            settingSearchRecordInMap();
            createAdapterRecordInMap();
            SeekBarAction();
            FragmentManager fragment = getChildFragmentManager();
            supportMapFragment = SupportMapFragment.newInstance();
            fragment.beginTransaction().replace(R.id.map, supportMapFragment).commit();
            supportMapFragment.getMapAsync(this);
            tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));
            // Cleared here and not at the end, so a failure in the last step still stops the map
            // from being built a second time.
            showMapFirst = false;
            searchMapEvent();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A row tapped in the map list selects its latitude group as recordSelected and shows the
     * tapped row's own details. It then zooms to level 14 and collapses and closes the list.
     */
    private RoutingListAdapter.Listener itemMapListener = recordMapEntity -> {
        try {
            iShowBottomBar.showBottomBar(false);
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            recordSelected = this.hashMapCommon.get(recordMapEntity.getLatitude());
            showInfoRecordMap(recordMapEntity);
            LatLng latLng = new LatLng(recordSelected.getLatitude(), recordSelected.getLongitude());
            LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
            closeLeadsInMap();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    /**
     * One listener serves four views, branching on the view id. Taps on the info card itself match
     * no case and do nothing beyond disableView.
     */
    private View.OnClickListener makerInfoListener = v -> {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.btn_direct_map:
                    if (recordSelected != null) {
                        LocationUtils.newInstance();
                        // Opens directions to the selected group head's coordinates through
                        // LocationUtils.
                        LocationUtils.getLocationByGeo(getActivity(), recordSelected.getLatitude(), recordSelected.getLongitude());
                    }
                    break;
                case R.id.btn_cancel_record_map:
                    rlInfoRecordMap.setVisibility(View.GONE);
                    break;
                case R.id.btn_move_detail:
                    if (recordSelected != null) {
                        // Opens the detail screen for the selected record by its layout code and
                        // entity id.
                        ParamDetail paramDetail = new ParamDetail(recordSelected.getLayoutCode(), recordSelected.getEntityID(), 0);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    }
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    /**
     * Marks the in-map list as open (down arrow) and closes the distance controls.
     * showDistanceSearch is reset so that the next distance tap opens the popup again.
     */
    private void openLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
            showListLeadMap = false;
            lnControlDistance.setVisibility(View.GONE);
            showDistanceSearch = true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Creates a new GpsUtils with this fragment as its callback, then asks it to turn GPS on. When
     * GPS is on, a location request follows whose fix arrives in onLocation.
     */
    private void requestLocationPermissionIfNeeded() {
        try {
            gpsUtils = new GpsUtils(getActivity(), this);
            // A zero delay still defers the GPS prompt until the current click has finished being
            // handled.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                gpsUtils.turnGPSOn(isGPSEnable -> {
                    this.isGPS = isGPSEnable;
                    if (isGPSEnable) {
                        gpsUtils.getLocation(getActivity(), false);
                    }
                });
            }, 0);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private View.OnClickListener searchListener = v -> {
        try {
            MISACommon.disableView(v);
            fragmentNavigation.addFragment(new RoutingSearchFragment(), TypeAnimFragment.TYPE_2, RoutingSearchFragment.class.getSimpleName(), true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    /**
     * Toggles the distance popup. Opening saves the current radius text, collapses the panel,
     * closes the record list, shows the overlay and anchors the popup under the search bar.
     * Closing dismisses the popup and applies a changed radius around the current centre.
     */
    private View.OnClickListener distanceListener = v -> {
        try {
            MISACommon.disableView(v);
            rlInfoRecordMap.setVisibility(View.GONE);
            if (showDistanceSearch) {
                distanceSelected = tvDistance.getText().toString();
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                closeLeadsInMap();
                rlOverlayDistance.setVisibility(View.VISIBLE);
                mPopupDistance.showOnAnchor(lnSearchMap, 2, 0);
                showDistanceSearch = false;
            } else {
                mPopupDistance.dismiss();
                showDistanceSearch = true;
                if (!distanceSelected.equals(tvDistance.getText())) {
                    double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(latSelected, lngSelected, distance, true);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * Wires the two search boxes. The location box geocodes the typed text and re-centres the
     * circle there, or returns to the device position when the box is empty. The record box only
     * closes the list and hides the keyboard.
     */
    private void searchMapEvent() {
        try {
            bsvSearchLocationMap.getEtSearch().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    rlInfoRecordMap.setVisibility(View.GONE);
                }
            });
            bsvSearchLocationMap.setOnSearchPhy(() -> {
                // A true result leads to geocoding the typed text, so here true means the box
                // holds text. showInfoRecordMap uses the helper the same way.
                if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {

                    bsvSearchLocationMap.loadingSearch(true);
                    LocationUtils location = LocationUtils.newInstance();
                    LatLng latSelectedSearch = location.getLocationFromAddress(getContext(), bsvSearchLocationMap.getText());
                    if (latSelectedSearch != null) {
                        bsvSearchLocationMap.loadingSearch(false);
                        latSelected = latSelectedSearch.latitude;
                        lngSelected = latSelectedSearch.longitude;
                        recordMapAdapter.setData(new ArrayList<>());
                        recordMapAdapter.notifyDataSetChanged();
                        KeyboardUtils.hideKeyBoard(getActivity());
                        iShowBottomBar.showBottomBar(false);
                        double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                        setCameraMap(latSelectedSearch.latitude, latSelectedSearch.longitude, distance, true);
                    } else {
                        bsvSearchLocationMap.loadingSearch(false);
                        recordMapAdapter.notifyDataSetChanged();
                        ToastUtils.showToastTop(getString(R.string.not_fond_location_mes));
                    }
                    // Runs after setCameraMap returns, so it replaces the count that the
                    // synchronous setDataRecordInMap call in filterRecordInMap just wrote. Geocode
                    // results that arrive later overwrite it again.
                    tvAroundLocation.setTextLocal(bsvSearchLocationMap.getText(), tvDistance.getText().toString());
                    tvNumberRecord.setText(getString(R.string.routing_list_map_not_found));
                } else {
                    // An empty search re-centres on the last device position, which is 0,0 if no
                    // fix has arrived yet.
                    double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(mylat, mylng, distance, true);
                }
            });
            bvSearchRecordMap.setOnSearchCancelClick(() -> {
                closeLeadsInMap();
                KeyboardUtils.hideKeyBoard(getActivity());
            });
            bvSearchRecordMap.setOnSearchPhy(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
            });
            bvSearchRecordMap.setOnAffterTextChangeQuery(query -> {
                try {
                    Log.e("test", "test");
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Clears every marker and shape from the map, draws a circle of the given radius in metres in
     * the theme's map colour, and animates the camera to its bounding box with 10 px padding. With
     * isHas, which every caller passes, the map list is emptied, a pin marks a searched centre,
     * and the records are plotted again.
     */
    private void setCameraMap(double lat, double lng, double distance, boolean isHas) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            if (mGoogleMap != null) {
                // GoogleMap.clear removes the old circle, the search pin and the drawn cluster
                // markers. The cluster manager's items are cleared separately in
                // filterRecordInMap.
                mGoogleMap.clear();
                circleRadius = new CircleOptions();
                circleRadius.center(new LatLng(lat, lng));
                circleRadius.radius(distance);
                circleRadius.fillColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                circleRadius.strokeColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                circleRadius.strokeWidth(0);
                mGoogleMap.addCircle(circleRadius);
                // The corners come from LocationUtils, computed from the centre and the radius.
                LatLng latLngMin = LocationUtils.locationMinMax(false, new LatLng(lat, lng), distance);
                LatLng latLngMax = LocationUtils.locationMinMax(true, new LatLng(lat, lng), distance);
                LatLngBounds latLngBoundsSearch = new LatLngBounds(latLngMin, latLngMax);
                showCameraToPosition(latLngBoundsSearch, 10);
                if (isHas) {
                    recordMapAdapter.getData().clear();
                    recordMapAdapter.notifyDataSetChanged();
                    // Only latitudes are compared: a centre whose latitude differs from the
                    // device's is taken to be a searched place and gets a pin titled with the
                    // search text.
                    if (mylat != latSelected) {
                        mGoogleMap.addMarker(new MarkerOptions()
                                .flat(false)
                                .title(StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText()) ? bsvSearchLocationMap.getText() : "")
                                .position(new LatLng(latSelected, lngSelected)));
                    }
                    filterRecordInMap();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void setDataRecordInMap() {
        try {
            // Sorts the map rows by ContextCommon.getLastString of each name, then refreshes the
            // count and the layout. This runs after every geocode result, so the list is sorted
            // again each time.
            Collections.sort(recordMapAdapter.getData(), (o1, o2) -> {
                return ContextCommon.getLastString(o1.getName()).compareTo(ContextCommon.getLastString(o2.getName()));
            });
            recordMapAdapter.notifyDataSetChanged();

            if (recordMapAdapter.getData().size() == 0) {
                tvNumberRecord.setText(getString(R.string.routing_list_map_not_found));
                btnSearchRecordMap.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params = rvRecordMap.getLayoutParams();
                // Above eight rows the search button appears and the list keeps its set height.
                // For eight or fewer, the list wraps its content and the button is hidden.
                if (recordMapAdapter.getData().size() > 8) {
                    btnSearchRecordMap.setVisibility(View.VISIBLE);
                } else {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    rvRecordMap.setLayoutParams(params);
                    btnSearchRecordMap.setVisibility(View.GONE);
                }
                // A non-empty location search labels the area with the searched text. Otherwise
                // the label shows only the radius.
                if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
                    tvAroundLocation.setTextLocal(bsvSearchLocationMap.getText(), tvDistance.getText().toString());
                } else {
                    tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));
                }
                tvNumberRecord.setText(getString(R.string.found_lead_num, recordMapAdapter.getData().size(), "đối tượng"));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets the panel anchor to 0.9 and collapses the panel on a tap outside it. The arrow icon
     * follows the panel state, and collapsing also hides the bottom bar and the record search box.
     */
    private void setUpSlidder() {
        try {
            slidingUpPanelLayout.setAnchorPoint(0.9f);
            slidingUpPanelLayout.setFadeOnClickListener(v -> {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            });
            slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                        icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
                    } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                        icdown.setImageResource(R.drawable.ic_icarrowupline_red);
                        iShowBottomBar.showBottomBar(false);
                        rlSearchRecordMap.setVisibility(View.GONE);
                    } else {
                        icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Styles the location search box with a hint, colours and background, and hides its text
     * element.
     */
    private void settingSearchLocationInMap() {
        try {
            bsvSearchLocationMap.setTextHint(getString(R.string.find_roand_location));
            bsvSearchLocationMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bsvSearchLocationMap.setVisibilityText(View.GONE);
            bsvSearchLocationMap.setColorImageSearch(R.color.secondary);
            bsvSearchLocationMap.setColorHint(R.color.hint);
            bsvSearchLocationMap.setEtSearchColor(R.color.primary);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Styles the record search box. Its hint names the Account module's display name.
     */
    private void settingSearchRecordInMap() {
        try {
            bvSearchRecordMap.setCLickShowDeleteButton();
            bvSearchRecordMap.setTextHint(getString(R.string.find_common_mes, EModule.valueOf(EModule.Account.name()).getNameDisplayModule()));
            bvSearchRecordMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bvSearchRecordMap.setVisibilityText(View.VISIBLE);
            bvSearchRecordMap.setColorImageSearch(R.color.secondary);
            bvSearchRecordMap.setTextColorCancel(R.color.secondary);
            bvSearchRecordMap.setColorHint(R.color.hint);
            bvSearchRecordMap.setEtSearchColor(R.color.primary);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fills the info card with the record's name and address, and hides each field that is empty.
     */
    private void showInfoRecordMap(RoutingEntity recordMap) {
        rlInfoRecordMap.setVisibility(View.VISIBLE);
        String moneyFormat = recordMap.getName();
        tvTitleRecordMap.setText(moneyFormat);
        tvTitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(moneyFormat) ? View.VISIBLE : View.GONE);
        String balance = "";
        tvSubtitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(balance) ? View.VISIBLE : View.GONE);
        String address = recordMap.getAddress();
        tvAddressRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(address) ? View.VISIBLE : View.GONE);
        tvAddressRecordMap.setText(address);
    }

    /**
     * Opens a bottom sheet listing every plotted record that shares the marker's latitude, with
     * the tapped record marked. The lookup fails into the exception handler if that latitude is
     * not in hashMapCommon.
     */
    private void showListSameLocation(RoutingEntity itemMaker) {
        try {
            BottomSheetSameMarkerRouting sheetSameMarker = new BottomSheetSameMarkerRouting();
            sheetSameMarker.setRecordSameMaker(hashMapCommon.get(itemMaker.getLatitude()).getListCommons());
            sheetSameMarker.setItemMarkerSelected(itemMaker);
            sheetSameMarker.setFragmentNavigation(fragmentNavigation);
            sheetSameMarker.show(getFragmentManager(), sheetSameMarker.getTag());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Switches between list and map. Each switch to the map asks again for GPS and a location, and
     * hides the list's search icon. Switching back shows the list without touching the map's
     * state.
     */
    private void showMapOrListData() {
        try {
            if (showMapFirst) {
                initMap();
            }
            if (!showMap) {
                requestLocationPermissionIfNeeded();
                ivSearch.setVisibility(View.GONE);
                ivMap.setImageResource(R.drawable.ic_iclist);
                rlMap.setVisibility(View.VISIBLE);
                rlDataCommonList.setVisibility(View.GONE);
                showMap = true;
                // Shows the number of records plotted so far, which stays from the last time the
                // map was shown.
                if (recordMapAdapter.getData().size() == 0) {
                    tvNumberRecord.setText(getString(R.string.routing_list_map_not_found));
                } else {
                    tvNumberRecord.setText(getString(R.string.routing_list_map_count, recordMapAdapter.getData().size()));
                }
            } else {
                ivSearch.setVisibility(View.VISIBLE);
                ivMap.setImageResource(R.drawable.ic_map);
                rlMap.setVisibility(View.GONE);
                rlDataCommonList.setVisibility(View.VISIBLE);
                showMap = false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Wraps the toggle so that the map button is disabled briefly by disableView and cannot be
     * tapped twice during the switch.
     */
    private View.OnClickListener mapClickListener = v -> {
        try {
            MISACommon.disableView(v);
            showMapOrListData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * Read once when the fragment object is built, and passed to the theme helper for the circle's
     * fill and stroke colour.
     */
    private int colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

    /**
     * Builds the distance popup from its own layout. The popup is focusable and touchable outside,
     * so a tap outside dismisses it. Its dismiss listener applies a changed radius and resets the
     * overlay, bottom bar and record search box.
     */
    private void showPopupSeekbar() {
        try {
            View contentView = getLayoutInflater().inflate(R.layout.layout_control_distance, null);
            mPopupDistance = new RelativePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupDistance.setAnimationStyle(R.style.pop_up_window_animation);
            mPopupDistance.setOutsideTouchable(true);
            mPopupDistance.setFocusable(true);
            mPopupDistance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sbDistance = contentView.findViewById(R.id.sb_distance);
            // Every dismissal path ends here, whether from the distance button, an outside tap or
            // back, so the radius is applied in one place.
            mPopupDistance.setOnDismissListener(() -> {
                showDistanceSearch = true;

                if (!distanceSelected.equals(tvDistance.getText())) {
                    double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(latSelected, lngSelected, distance, true);
                }
                rlOverlayDistance.setVisibility(View.GONE);
                mPopupDistance.dismiss();
                iShowBottomBar.showBottomBar(false);
                rlSearchRecordMap.setVisibility(View.GONE);
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Adds one record as a cluster item at its coordinates. The marker shows when the cluster
     * manager next clusters, and since it is the map's camera-idle listener, that happens when the
     * camera animation from setCameraMap ends.
     */
    public void AddMarker(GoogleMap googleMap, RoutingEntity customer) {
        // A new renderer is set on every call, so the last one set draws all the markers.
        mClusterManager.setRenderer(new MarkerClusRendererRouting(getActivity(), googleMap, mClusterManager));
        MarkerObjectRouting markerItem = new MarkerObjectRouting(customer.getLatitude(), customer.getLongitude(), customer);
        mClusterManager.addItem(markerItem);
    }

    /**
     * Total record count sent with the last response, shown in brackets after the filter title.
     */
    private int total = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_list;
    }

    /**
     * Picks the header mode first. Without the view-all permission it shows the plain title and
     * refresh button. With it, it shows the organization selector or the employee's name,
     * depending on the cached flag. Then it builds the presenter, loads and shows the filter,
     * wires listeners and the list, requests the first page, and sets up the panel.
     */
    @Override
    public void initView(View v) {
        try {
            // Registered once here and unregistered in onDestroy, so events can arrive while the
            // view is being torn down or rebuilt.
            EventBus.getDefault().register(this);
            ButterKnife.bind(v);
            isChangeTyOrganizationToMe= HomeV2Utils.getCacheIsChangeTyOrganizationToMe ();
            boolean viewAll=PreSettingManager.getInstance().getBoolean(EKeyCache.cachePermissionViewRoutingAll.name(),false);
            if (viewAll) {
                boolean cacheIsChange = HomeV2Utils.getCacheIsChangeTyOrganizationToMe();
                ivRefresh.setVisibility(View.GONE);
                if (cacheIsChange) {
                    lnSelectOrganization.setVisibility(View.VISIBLE);
                    tvOrganization.setText(CurrentUser.getInstance().getFullName());
                    ivBack.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                } else {
                    lnSelectOrganization.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvTitle.setText(employeeRouting.getFullName());
                    tvTitle.setVisibility(View.VISIBLE);
                }
            } else {
                lnSelectOrganization.setVisibility(View.GONE);
                ivRefresh.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                tvTitle.setText(getText(R.string.routing));
                tvTitle.setVisibility(View.VISIBLE);
            }
            // Created before initFilterData and getData, which the first request needs.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            initFilterData();
            displayFilterData();
            initListener();
            initRecyclerView();
            // The first load uses the spinner, and its response arrives once the list adapter
            // exists, since initRecyclerView runs first.
            getData(true, false);

            setUpSlidder();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Plain vertical list with numbered rows. A scroll listener loads the next page when the user
     * nears the end and no load is running.
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            listAdapter = new RoutingListAdapter(getActivity(), itemListener);
            listAdapter.setData(new ArrayList<>());
            listAdapter.setShowPosition(true);
            rcvData.setAdapter(listAdapter);
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!isLoading) {
                        // With 50 rows loaded and row 35 the last one visible, 50 <= 35 + 15
                        // holds, so the next page is requested if canLoadMore is set.
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold) && canLoadMore) {
                            getData(false, true);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Shows the selected date as dd/MM/yyyy and the follow status title. A positive total is added
     * after it, for example "(12)".
     */
    private void displayFilterData() {
        try {

            tvDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getSelectedDate()).toDate(), "dd/MM/yyyy"));
            String title = filterEntity.getTextFollowStatus(getActivity());
            if (total > 0) {
                title = title + "(" + total + ")";
            }
            tv_title_filter.setText(title);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host activity does not implement IShowBottomBar, and the fragment
        // then fails to attach.
        iShowBottomBar = (IShowBottomBar) getActivity();
    }

    /**
     * Undoes the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the presenter's pending requests and this fragment's pending geocodes when the view
     * goes away, so none of them can touch the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.getmCompositeDisposable().clear();
        }
    }


    /**
     * An address change elsewhere reloads the first page without the spinner, which also re-plots
     * the map when it is shown.
     */
    @Subscribe
    public void onEvent(UpdateAddressSuccess event) {
        try {
            getData(false, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Finds the first map record at the exact position of the tapped marker. A lone record at that
     * latitude opens its info card, and a group opens the same-location sheet.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            for (RoutingEntity recordMapEntity : recordMapAdapter.getData()) {
                if (recordMapEntity.getLatitude() == marker.getPosition().latitude && recordMapEntity.getLongitude() == marker.getPosition().longitude) {
                    // The group size is looked up by latitude, while the match above also compares
                    // longitude.
                    int sizeMarker = hashMapCommon.get(marker.getPosition().latitude).getListCommons().size();
                    if (sizeMarker == 1) {
                        recordSelected = recordMapEntity;
                        rlInfoRecordMap.setVisibility(View.VISIBLE);
                    } else {
                        showListSameLocation(recordMapEntity);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Stores the fix as both the device position and the circle centre, turns it into an address
     * text, and zooms to level 15. When the flag is false it also redraws the circle there and
     * plots the records. A null location is ignored.
     */
    @Override
    public void onLocation(Location location, boolean checkDownLoadPlayServices) {
        if (location != null) {
            try {
                mylat = location.getLatitude();
                mylng = location.getLongitude();
                latSelected = location.getLatitude();
                lngSelected = location.getLongitude();
                // A reverse geocode through LocationUtils that runs on the calling thread.
                address = LocationUtils.getTextLocationFromAddress(getContext(), location.getLatitude(), location.getLongitude());
                if (mGoogleMap != null) {
                    LocationUtils.ZoomMap(mGoogleMap, new LatLng(mylat, mylng), 15);
                }
                if (!checkDownLoadPlayServices) {
                    double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(mylat, mylng, distance, true);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    private CallBackLocationEvent callBackLocationEvent;

    /**
     * A fix that arrives while the map is shown is stored, and the map is asked again for
     * onMapReady. onMapReady replays it once the cluster manager exists. Null locations and fixes
     * that arrive in list mode are dropped.
     */
    @Subscribe
    public void onLocationCallBack(CallBackLocationEvent callBackLocationEvent) {
        if (callBackLocationEvent.getLocation() == null) {
            return;
        }

        if (showMap) {
            acceptLocationPermission = true;
            this.callBackLocationEvent = callBackLocationEvent;
            supportMapFragment.getMapAsync(this);
        }
    }


    /**
     * Hides the keyboard and the info card. When the location search is empty, a device fix exists
     * and the centre has moved away from the device, the circle moves back to the device position.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            rlInfoRecordMap.setVisibility(View.GONE);
            if (!StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText()) && mylng != 0 && latSelected != mylat) {
                latSelected = mylat;
                lngSelected = mylng;
                double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                setCameraMap(latSelected, lngSelected, distance, true);
                // Focus is cleared after 100 ms instead of at once, after the redraw has been
                // started.
                new Handler().postDelayed(() -> {
                    bsvSearchLocationMap.getEtSearch().clearFocus();
                }, 100);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Without fine or coarse location permission, it asks for both with request code 1001 and
     * keeps neither the map nor a cluster manager, so nothing is plotted until a later call
     * succeeds. With permission it shows the blue location dot without its button and connects the
     * clustering listeners.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        1001);
            } else {
                this.mGoogleMap = googleMap;
                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                mGoogleMap.setOnMarkerClickListener(RoutingListFragment.this);
                mGoogleMap.setOnMapClickListener(RoutingListFragment.this);
                mClusterManager = new ClusterManager<MarkerObjectRouting>(getActivity(), googleMap);
                // As the camera-idle listener, the cluster manager clusters the items again after
                // each camera move.
                mGoogleMap.setOnCameraIdleListener(mClusterManager);
                // GoogleMap keeps one marker click listener, so from here marker taps go to the
                // cluster manager, which passes item taps to onClusterItemClick.
                mGoogleMap.setOnMarkerClickListener(mClusterManager);
                mClusterManager.setOnClusterItemClickListener(RoutingListFragment.this);
                // Replayed once the cluster manager exists, which plotting the records needs.
                if (callBackLocationEvent != null && acceptLocationPermission) {
                    // The event's isMyLocation value is used as checkDownLoadPlayServices, so a
                    // true value zooms without plotting records.
                    onLocation(callBackLocationEvent.getLocation(), callBackLocationEvent.isMyLocation());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Looks up the group by the marker's latitude. A group of one shows the info card. A larger
     * group hides the info window and opens the same-location sheet after one second. A marker
     * with no group, such as the search pin, is zoomed to and shows its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            RoutingEntity recordMarker = hashMapCommon.get(marker.getPosition().latitude);
            if (recordMarker != null) {
                recordSelected = hashMapCommon.get(marker.getPosition().latitude);
                LatLng latLng = new LatLng(recordMarker.getLatitude(), recordMarker.getLongitude());
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
                if (recordMarker.getListCommons().size() == 1) {
                    showInfoRecordMap(recordMarker);
                } else {
                    marker.hideInfoWindow();
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        showListSameLocation(recordMarker);
                    }, 1000);
                }
            } else {
                LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
                marker.showInfoWindow();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Returning true consumes the tap, so the map applies none of its default marker handling.
        return true;
    }

    /**
     * Latitudes already plotted in the current filterRecordInMap run. Null until the first run.
     */
    Set<Double> hashMap;
    /**
     * Maps each plotted latitude to its group head, whose getListCommons() holds every in-circle
     * record at that latitude, the head included. Null until the first filterRecordInMap run.
     */
    HashMap<Double, RoutingEntity> hashMapCommon;

    /**
     * Circle from the last setCameraMap call. filterRecordInMap keeps only the records that lie
     * inside it.
     */
    private CircleOptions circleRadius;

    /**
     * Stops GPS updates while the fragment is not visible. Showing the map again creates a new
     * GpsUtils.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (gpsUtils != null) {
            gpsUtils.stopLocationUpdates();
        }
    }

    /**
     * Padding is in pixels. The call does nothing until the map is ready.
     */
    public void showCameraToPosition(LatLngBounds bounds, int padding) {
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        }
    }

    /**
     * Returning false leaves cluster taps to the default handling.
     */
    @Override
    public boolean onClusterClick(Cluster<MarkerObjectRouting> cluster) {
        return false;
    }

    /**
     * A null list means the request failed: the first page shows error view 2, and paging stops.
     * An empty first page shows the empty message and clears the list, while an empty later page
     * changes nothing. Rows are appended or replace the list, and while the map is shown the
     * circle is redrawn and the records plotted again. In all cases the total is stored and the
     * filter title refreshed.
     */
    @Override
    public void successGetListRouting(List<RoutingEntity> datalist, boolean isLoadMore, int total) {

        try {
            swipeMain.setRefreshing(false);
            lnLoading.setVisibility(View.GONE);
            rl_location.setEnabled(true);
            if (datalist == null) {
                if (!isLoadMore) {
                    lnError.setVisibility(View.VISIBLE);
                    lnError.setData(2);
                }
                canLoadMore = false;
            } else {
                if (datalist.isEmpty()) {
                    if (!isLoadMore) {
                        lnError.setVisibility(View.VISIBLE);
                        lnError.setData(4, "");
                        lnError.setMessage(getString(R.string.routing_empty));
                        listAdapter.setData(new ArrayList<>());
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isLoadMore) {
                        listAdapter.getData().addAll(datalist);
                        // New rows are reported from the old size onward. With 50 rows and 50 new
                        // ones, the insert starts at 50 with a count of 50.
                        listAdapter.notifyItemRangeInserted(listAdapter.getData().size() - datalist.size(), datalist.size());
                    } else {
                        listAdapter.setData(datalist);
                        listAdapter.notifyDataSetChanged();
                    }
                    lnError.setVisibility(View.GONE);
                }

                // Re-plotting after each page lets records from later pages show up on the map
                // too.
                if (showMap) {
                    double distance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(latSelected, lngSelected, distance, true);
                }
                // Fifty rows counts as a full page. A page of 50 allows another request, while a
                // page of 37 ends paging.
                canLoadMore = datalist.size() >= 50;
            }
            // isLoading stays set for 250 ms, so scroll events raised while the new rows are laid
            // out do not request another page.
            new Handler().postDelayed(() -> {
                try {
                    isLoading = false;
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 250);
            this.total = total;
            displayFilterData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cluster-item taps are handled like onMarkerClick, keyed by the item's latitude, without
     * hiding an info window. An item with no group is only zoomed to.
     */
    @Override
    public boolean onClusterItemClick(MarkerObjectRouting itemMarker) {
        try {
            RoutingEntity recordMarker = hashMapCommon.get(itemMarker.getPosition().latitude);
            if (recordMarker != null) {
                recordSelected = hashMapCommon.get(itemMarker.getPosition().latitude);
                LatLng latLng = new LatLng(recordMarker.getLatitude(), recordMarker.getLongitude());
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
                if (recordMarker.getListCommons().size() == 1) {
                    showInfoRecordMap(recordMarker);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        showListSameLocation(recordMarker);
                    }, 1000);
                }
            } else {
                LatLng latLng = new LatLng(itemMarker.getPosition().latitude, itemMarker.getPosition().longitude);
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }


    /**
     * Reloads the first page without the spinner when another screen posts ReloadRoutingList.
     */
    @Subscribe
    public void onEvent(ReloadRoutingList event) {
        try {
            getData(false, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Runs on the io scheduler chosen by the subscriber, so the blocking geocode happens off the
     * main thread. Coordinates that are found are written into the record passed in. Failures are
     * reported as an error and also passed to the common handler.
     */
    private Single<RoutingEntity> observableGetAddress(RoutingEntity recordRouting) {
        return Single.create(emitter -> {
            try {
                // geocode the address only when the record has no coordinates
                if (recordRouting.getLatitude() == 0 && recordRouting.getLongitude() == 0) {
                    // Records that already have coordinates skip the geocoder. Only records at
                    // exactly 0,0 are looked up.
                    LocationUtils location = LocationUtils.newInstance();
                    LatLng latLng = location.getLocationFromAddress(getContext(), recordRouting.getAddress());
                    if (latLng != null) {
                        recordRouting.setLatitude(latLng.latitude);
                        recordRouting.setLongitude(latLng.longitude);
                    }
                }
                // The record is emitted even when the geocoder found nothing, which leaves it at
                // 0,0.
                emitter.onSuccess(recordRouting);
            } catch (Exception ex) {
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }
}
