/*
 * Shows the members of one offer record as a grouped, collapsible, paged list, and can switch to a
 * map that plots those members within an adjustable radius of the device location or a searched
 * address. initView reads the offer's JSON from mParamDetail, builds the presenter and asks for
 * the first page. onSuccessDetailOffer fills originalList, which holds every loaded row, and
 * commonCRMObjectList, which holds the visible rows the adapter shows; scrolling asks for later
 * pages and header taps collapse or expand groups. The map path is showMapOrListData, then
 * initMap, onMapReady, onLocation and setCameraMap, which draws the radius circle and calls
 * filterRecordInMap to geocode records, keep those inside the circle and group them by latitude in
 * hashMap and hashMapCommon. Swipe actions on a row open a status update, remove the member from
 * the offer, or open add forms.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.OnSeekChangeListener;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.SeekParams;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackUpdateStatusOfferSuccess;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerClusRenderer;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filter;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Group;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.ParamCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.BottomSheetSameMarker;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ModuleSearchFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonOfferAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;

/**
 * One instance takes the list-item, swipe-menu, map, marker, cluster, GPS and presenter callbacks,
 * so all of them read and write the same fields below.
 */
public class ModuleDetailOfferFragment extends BaseFragment implements ItemCLickLeadMap, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GpsUtils.GetLocation, IModuleDetailContact.View, IClickItemCommon, ItemBaseClickListener {
    /**
     * Bundle key that newInstance writes the ParamDetail under and getBundle reads it back from.
     */
    private static final String DATA_KEY = "datakey";
    /**
     * Set true only in onLocationCallBack; onMapReady replays the stored location event only when
     * this flag is set and an event is stored.
     */
    private boolean acceptLocationPermission;
    @BindView(R.id.bbt_first)
    BaseBodyTextView bbtFirst;
    @BindView(R.id.bbt_last)
    BaseBodyTextView bbtLast;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchMap;
    @BindView(R.id.btn_call_record_map)
    LinearLayout btnCallRecordMap;
    @BindView(R.id.btn_cancel_record_map)
    ImageView btnCancelRecordMap;
    @BindView(R.id.btn_direct_map)
    LinearLayout btnDirectMap;
    @BindView(R.id.btn_map)
    ImageView btnMap;
    @BindView(R.id.btn_move_detail)
    RelativeLayout btnMoveDetail;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.btn_search_record_map)
    RelativeLayout btnSearchRecordMap;
    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;
    /**
     * Last location event received while the map was visible, kept so that onMapReady can pass it
     * to onLocation once the map exists.
     */
    private CallBackLocationEvent callBackLocationEvent;
    /**
     * Search circle last built by setCameraMap; filterRecordInMap tests every geocoded record
     * against it, so a circle has to exist before any filtering runs.
     */
    private CircleOptions circleRadius;
    /**
     * Theme value read from CacheSetting in initView; it picks the circle fill and stroke colour
     * and the refresh spinner colours.
     */
    private int colorCache;
    CommonOfferAdapter commonAdapter;
    /**
     * Visible rows and the list the adapter shows. Collapsing a group removes that group's record
     * rows from here, but they stay in originalList, so it must never be replaced by another list
     * object after createAdapter.
     */
    private List<ItemCommonObject> commonCRMObjectList;
    /**
     * Offer JSON parsed in setTitle; it supplies the title, the offer object type, and the data
     * that the call-end callback sends in SaveCallAutoEvent.
     */
    private JsonObject dataDetail;
    /**
     * Radius text saved when the distance popup opens; closing the popup reloads the map only when
     * tvDistance no longer equals it.
     */
    private String distanceSelected;
    @BindView(R.id.ln_error_view)
    ErrorView errorView;
    private GpsUtils gpsUtils;
    /**
     * Latitudes already placed on the map during the current filter pass; add returning false
     * means the record joins an existing group.
     */
    Set<Double> hashMap;
    /**
     * Maps a latitude to the first record found there, whose getListCommons holds every record
     * sharing that latitude; marker, cluster and list taps look groups up here by latitude alone.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;
    /**
     * Host activity cast in onAttach, so the activity must implement IShowBottomBar or attaching
     * throws ClassCastException.
     */
    IShowBottomBar iShowBottomBar;
    @BindView(R.id.icdown)
    ImageView icdown;
    /**
     * Blocks page requests from the scroll listener. It is true while a page request is in flight,
     * after an empty later page, and for about 100 ms while a group is collapsed or expanded.
     */
    private boolean isLoadMore;
    /**
     * Becomes false once a page returns fewer than 50 record rows; the scroll listener then stops
     * asking for more.
     */
    private boolean hasMorePages = true;
    /**
     * Holds the geocoding subscriptions of filterRecordInMap; clearing it on each new pass and in
     * onDetach keeps late results from an old circle from being added.
     */
    private final CompositeDisposable mapLookupDisposable = new CompositeDisposable();
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.iv_search_module)
    ImageView ivSearchModule;
    private int lastVisibleItem;
    /**
     * Centre of the current search circle, either the device location or a geocoded address; the
     * distance controls redraw the circle around it.
     */
    private double latSelected;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.ln_control_distance)
    LinearLayout lnControlDistance;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.ln_record_map)
    LinearLayout lnRecordMap;
    @BindView(R.id.ln_search_map)
    LinearLayout lnSearchMap;
    private double lngSelected;
    private ClusterManager<MarkerObject> mClusterManager;
    private GoogleMap mGoogleMap;
    /**
     * Display fields for the map, built once in showMapOrListData; each branch there adds at least
     * two entries, which showInfoRecordMap needs because it reads index 1.
     */
    ParamSettingObject mParamSettingObject;
    private RelativePopupWindow mPopupDistance;
    /**
     * EModule name, Customers or Account, set in showMapOrListData; it picks the name field used
     * to sort map records and the address field used for geocoding.
     */
    String mTypeModule;
    @BindView(R.id.map)
    RelativeLayout map;
    private ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Device latitude and longitude from onLocation, 0 until a fix arrives; onMapClick treats a
     * zero mylng as no fix yet.
     */
    private double mylat;
    private double mylng;
    /**
     * OfferObjectID read from the offer JSON: 1 selects customers and 2 selects accounts for the
     * request, the name field and the display fields.
     */
    private int offerObjectID;
    /**
     * Every row loaded so far across all pages, including collapsed children; load-more offsets,
     * group expansion and map filtering all read it.
     */
    List<ItemCommonObject> originalList;
    private CustomProgress progress;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    /**
     * Records inside the current circle, shown by recordMapAdapter and sorted by
     * setDataRecordInMap.
     */
    private List<ItemCommonObject> recordListMap;
    private RecordMapAdapter recordMapAdapter;
    /**
     * Record behind the last tapped marker, cluster item or map-list row; the call, directions and
     * open-detail buttons of the info card act on it.
     */
    private ItemCommonObject recordSelected;
    @BindView(R.id.rl_control)
    LinearLayout rlControl;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.rl_overlay_distance)
    RelativeLayout rlOverlayDistance;
    @BindView(R.id.rl_record_title_map)
    RelativeLayout rlRecordTitleMap;
    @BindView(R.id.rl_seach_map)
    RelativeLayout rlSeachMap;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.rv_offer_detail)
    RecyclerView rvOfferDetail;
    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;
    @BindView(R.id.sb_distance)
    IndicatorSeekBar sbDistance;
    /**
     * True while the map is visible; showMapOrListData flips it on each toggle and
     * onLocationCallBack ignores events while it is false.
     */
    private boolean showMap;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    SupportMapFragment supportMapFragment;
    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeDataCommon;
    private int totalItemCount;
    @BindView(R.id.tv_address_record_map)
    TextView tvAddressRecordMap;
    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_number_record)
    BaseBodyTextView tvNumberRecord;
    @BindView(R.id.tv_subtitle_record_map)
    TextView tvSubtitleRecordMap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_record_map)
    TextView tvTitleRecordMap;
    /**
     * Starts as an empty ParamDetail and is replaced by the bundle's value in getBundle during
     * onAttach.
     */
    private ParamDetail mParamDetail = new ParamDetail();
    /**
     * Endpoint module string chosen by callApi; it stays null until callApi first runs and is also
     * handed to the search fragment.
     */
    String moduleOffer = null;
    /**
     * Rows left below the last visible one that trigger the next page request.
     */
    private int visibleThreshold = 20;
    /**
     * Ensures initMap runs only on the first switch to the map.
     */
    private boolean showMapFirst = true;
    private boolean isGPS = false;
    private String address = "";
    /**
     * True when the distance popup is closed, so the next tap on the distance control opens it
     * instead of closing it.
     */
    private boolean showDistanceSearch = true;
    /**
     * True when the map's record list panel is closed; the record-list and overlay taps branch on
     * it.
     */
    private boolean showListLeadMap = true;

    /**
     * Mirrors the seek bar value into tvDistance while it is dragged; that text is later parsed as
     * kilometres and multiplied by 1000 to give the circle radius in metres. initMap calls this
     * after showPopupSeekbar has swapped sbDistance for the popup's bar.
     */
    private void SeekBarAction() {
        try {
            this.sbDistance.setOnSeekChangeListener(new OnSeekChangeListener() {
                public void onSeeking(SeekParams seekParams) {
                    ModuleDetailOfferFragment.this.tvDistance.setText(String.valueOf(seekParams.progressFloat));
                }

                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    ModuleDetailOfferFragment.this.tvDistance.setText(String.valueOf(seekBar.getProgressFloat()));
                }

                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    ModuleDetailOfferFragment.this.tvDistance.setText(String.valueOf(seekBar.getProgressFloat()));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends a detail request for one page. The skip value is the number of record rows already
     * loaded, and paramDetailOffer turns it into a page number. An offerObjectID other than 1 or 2
     * leaves moduleOffer as it was.
     */
    private void callApi(int skip, ItemCommonObject itemTotal) {
        int i = this.offerObjectID;
        if (i == 1) {
            this.moduleOffer = "customers";
        } else if (i == 2) {
            this.moduleOffer = "account";
        }
        // A first-page load clears isLoadMore so onBeginCallApi shows the loading view and paging
        // can start again after a refresh.
        if (skip == 0) {
            this.isLoadMore = false;
        }
        // The presenter gets false as its load-more flag, the last loaded row as itemTotal, and
        // the visible list, which onSuccessDetailOffer later rewrites.
        this.moduleDetailPresenter.getDetailOfferAPI(this.moduleOffer, this.mParamDetail.getIdRecord(), paramDetailOffer(skip, this.offerObjectID, null), skip, false, itemTotal, this.commonCRMObjectList);
    }

    /**
     * Resets the record search panel on the map: arrow icon, empty search text, hidden search row,
     * list marked closed, bottom bar and keyboard hidden.
     */
    private void closeLeadsInMap() {
        try {
            this.icdown.setImageResource(R.drawable.ic_icarrowupline_red);
            this.bvSearchRecordMap.getEtSearch().setText("");
            this.rlSearchRecordMap.setVisibility(View.GONE);
            this.showListLeadMap = true;
            this.iShowBottomBar.showBottomBar(false);
            KeyboardUtils.hideKeyBoard(getActivity(), this.bvSearchRecordMap.getEtSearch());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates both lists fresh and binds the adapter to commonCRMObjectList, so later edits to
     * that list appear after a notify call. setTitle has to run first because the adapter takes
     * offerObjectID.
     */
    private void createAdapter() {
        try {
            this.commonCRMObjectList = new ArrayList();
            this.originalList = new ArrayList();
            this.commonAdapter = new CommonOfferAdapter(getContext(),(BaseActivity) getActivity(), this.offerObjectID, this.commonCRMObjectList);
            this.commonAdapter.setItemBaseClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            this.rvOfferDetail.setLayoutManager(linearLayoutManager);
            this.rvOfferDetail.setHasFixedSize(true);
            this.rvOfferDetail.setAdapter(this.commonAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the map record list to recordListMap. It reads mParamSettingObject and mTypeModule,
     * which showMapOrListData sets before calling initMap.
     */
    private void createAdapterRecordInMap() {
        try {
            this.recordListMap = new ArrayList();
            this.recordMapAdapter = new RecordMapAdapter(mParamSettingObject, this.recordListMap, getActivity(), false, mTypeModule);
            this.recordMapAdapter.setItemClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            this.rvRecordMap.setLayoutManager(linearLayoutManager);
            this.rvRecordMap.setHasFixedSize(true);
            this.rvRecordMap.setAdapter(this.recordMapAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen only for record rows (type 1); tapping a group header goes to
     * processHideOrShowChild instead. The list position is passed on as openDetailActivity's type
     * argument.
     */
    private void directDetailActivity(ItemCommonObject itemCommonObject, int pos, String moduleName) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            JsonObject dataObject = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : itemCommonObject.getDataObject().entrySet()) {
                dataObject.addProperty(entry.getKey(), StringUtils.getStringValue(itemCommonObject.getDataObject(), entry.getKey()));
            }
            if (itemCommonObject.isTypeItem(1)) {
                openDetailActivity(itemCommonObject, pos, moduleName);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds the map markers and list from scratch for the current circle. Each record row in
     * originalList is geocoded off the main thread when it lacks coordinates, then tested on the
     * main thread against circleRadius. The list refreshes after every result, so counts grow as
     * lookups finish.
     */
    private void filterRecordInMap() {
        try {
            // Cancelling pending lookups first keeps results from a previous circle out of the new
            // grouping maps.
            this.mapLookupDisposable.clear();
            this.mClusterManager.clearItems();
            this.recordListMap.clear();
            this.hashMap = new HashSet();
            this.hashMapCommon = new HashMap<>();
            for (ItemCommonObject itemCommonObject : this.originalList) {
                if (itemCommonObject.isTypeItem(1)) {
                    this.mapLookupDisposable.add(observableGetAddressDrawMarker(itemCommonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        if (result != null) {
                            try {
                                if (LocationUtils.newInstance().checkMarkerInRadius(new LatLng(result.getLat(), result.getLon()), this.circleRadius)) {
                                    // Grouping example: A at (10.5, 106.1) arrives first, starts a
                                    // group and its list becomes [A]; B at (10.5, 106.2) fails the
                                    // add, so it is appended to A's list, giving [A, B]. Both
                                    // still get their own cluster item.
                                    if (!this.hashMap.add(result.getLat())) {
                                        this.hashMapCommon.get(result.getLat()).getListCommons().add(result);
                                        AddMarker(this.mGoogleMap, result);
                                    } else {
                                        result.setListCommons(new ArrayList());
                                        this.hashMapCommon.put(result.getLat(), result);
                                        this.hashMapCommon.get(result.getLat()).getListCommons().add(result);
                                        AddMarker(this.mGoogleMap, result);
                                    }
                                    // Only records inside the circle reach the map list;
                                    // setDataRecordInMap still runs for records outside it.
                                    this.recordListMap.add(result);
                                }
                                setDataRecordInMap();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    }, throwable -> {
                        // The lookup has already reported the error.
                    }));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the index of the first record row in data whose header ID matches the item's,
     * ignoring case, or null when none of the group's rows are visible. processHideOrShowChild
     * uses it as the start of the range it removes.
     */
    private Integer firstChildPosition(ItemCommonObject item, List<ItemCommonObject> data) {
        for (int h = 0; h < data.size(); h++) {
            ItemCommonObject itemData = data.get(h);
            if (itemData.isTypeItem(1) && item.getHeaderID().equalsIgnoreCase(itemData.getHeaderID())) {
                return h;
            }
        }
        return null;
    }

    /**
     * When there are no arguments, mParamDetail keeps its default empty object.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mParamDetail = (ParamDetail) bundle.getSerializable(DATA_KEY);
        }
    }

    /**
     * Returns every record row of the item's group from originalList, in load order, whether or
     * not the row is visible. Setting isLoadMore first keeps scroll events caused by the insert or
     * removal from asking for a page; processHideOrShowChild clears it again.
     */
    private ArrayList<ItemCommonObject> getListItemChild(ItemCommonObject item) {
        this.isLoadMore = true;
        ArrayList arrayList = new ArrayList();
        try {
            for (ItemCommonObject itemData : this.originalList) {
                if (itemData.isTypeItem(1) && item.getHeaderID().equalsIgnoreCase(itemData.getHeaderID())) {
                    arrayList.add(itemData);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return arrayList;
    }

    /**
     * One-time map setup, in a fixed order. The popup is built first because it replaces
     * sbDistance, and the initial radius text and distanceSelected are read from that bar. The map
     * fragment is then placed in R.id.map through the child fragment manager, and getMapAsync
     * leads to onMapReady.
     */
    private void initMap() {
        try {
            showPopupSeekbar();
            this.tvDistance.setText(String.valueOf(this.sbDistance.getProgressFloat()));
            this.distanceSelected = this.tvDistance.getText().toString();
            settingSearchLocationInMap();
            settingSearchRecordInMap();
            createAdapterRecordInMap();
            SeekBarAction();
            FragmentManager fm = getChildFragmentManager();
            this.supportMapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, this.supportMapFragment).commit();
            this.supportMapFragment.getMapAsync(this);
            this.tvAroundLocation.setText(getString(R.string.round_location, this.tvDistance.getText().toString()));
            this.showMapFirst = false;
            searchMapEvent();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Toggles a group under a header. Collapsing removes the group's visible children, expanding
     * inserts all of them right after the header. Example: a header at row 3 with two loaded
     * children; collapsing removes rows 4 and 5, expanding inserts them back at row 4.
     */
    private void processHideOrShowChild(ItemCommonObject item, int position) {
        try {
            ArrayList<ItemCommonObject> listItem = getListItemChild(item);
            // A header that is not marked hidden is expanded, so this branch collapses it.
            if (!item.isHideChild()) {
                Integer id = firstChildPosition(item, this.commonAdapter.getList());
                if (id != null) {
                    this.commonCRMObjectList.removeAll(listItem);
                    item.setHideChild(true);
                    this.commonAdapter.notifyItemChanged(position);
                    // The removal notice covers one contiguous run of listItem.size() rows
                    // starting at the first child found.
                    this.commonAdapter.notifyItemRangeRemoved(id.intValue(), listItem.size());
                }
            } else if (position == this.commonCRMObjectList.size() - 1) {
                this.commonCRMObjectList.addAll(listItem);
                item.setHideChild(false);
                this.commonAdapter.notifyItemChanged(position);
                this.commonAdapter.notifyItemRangeInserted(position + 1, listItem.size());
            } else {
                this.commonCRMObjectList.addAll(position + 1, listItem);
                item.setHideChild(false);
                this.commonAdapter.notifyItemChanged(position);
                this.commonAdapter.notifyItemRangeInserted(position + 1, listItem.size());
            }
            // Clears the paging block once the RecyclerView has processed the change and its
            // scroll callbacks have fired.
            new Handler().postDelayed(() -> {
                try {
                    isLoadMore = false;
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens DetailActivity for a record. The record's EntityID and layout are used by default, but
     * a non-zero AccountId opens that account and otherwise a non-zero ContactId opens that
     * contact. Example: AccountId 57 opens Account 57 with a fresh ParamDetail, without the layout
     * ID and data set above.
     */
    private void openDetailActivity(ItemCommonObject pObject, int type, String moduleName) {
        try {
            ParamDetail paramDetail = new ParamDetail(moduleName, StringUtils.getIntValue(pObject.getDataObject(), EFieldName.EntityID.name()), type);
            paramDetail.setIdLayout(pObject.getFormLayoutID());
            paramDetail.setProbabilityHashMap(null);
            paramDetail.setDataDetail(pObject.getDataObject().toString());
            int idCommon = StringUtils.getIntValue(pObject.getDataObject(), EFieldName.AccountId.name());
            int idContac = StringUtils.getIntValue(pObject.getDataObject(), EFieldName.ContactId.name());
            if (idCommon != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), idCommon, type);
            } else if (idContac != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), idContac, type);
            }
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks the map record list as open, flips the arrow, hides the distance control and resets
     * the distance toggle so its next tap opens the popup.
     */
    private void openLeadsInMap() {
        try {
            this.icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
            this.showListLeadMap = false;
            this.lnControlDistance.setVisibility(View.GONE);
            this.showDistanceSearch = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the detail request body as JSON. Despite its name, page is the loaded-record offset.
     * Without text, rows are sorted by member status descending and grouped; with text, each field
     * gets a filter on that text and the name field is sorted ascending. Any exception, including
     * an offerObjectID other than 1 or 2, which leaves nameModule naming no EModule constant for
     * valueOf, ends in an empty JsonObject.
     */
    public static JsonObject paramDetailOffer(int page, int offerObjectID, String text) {
        try {
            // Page number from the offset at 50 per page: offset 0 gives 1, 50 gives 2, 120 gives
            // 3.
            int skip = ((page / 50) + 1);
            String nameModule = "";
            List<ItemFieldObject> fieldList = new ArrayList<>();
            if (offerObjectID == 1) {
                nameModule = EModule.Customers.name();
                fieldList.add(new ItemFieldObject(1, EFieldName.FullName.name(), true));
                fieldList.add(new ItemFieldObject(4, EFieldName.Mobile.name(), true));
                fieldList.add(new ItemFieldObject(1, EFieldName.CompanyName.name(), true));
                fieldList.add(new ItemFieldObject(1, EFieldName.TitleIDText.name(), true));
            } else if (offerObjectID == 2) {
                nameModule = EModule.Account.name();
                fieldList.add(new ItemFieldObject(1, EFieldName.AccountName.name(), true));
                fieldList.add(new ItemFieldObject(4, EFieldName.OfficeTel.name(), true));
                fieldList.add(new ItemFieldObject(1, EFieldName.TaxCode.name(), true));
            }
            // The requested columns always include member status text and form layout ID, plus the
            // fields listed for the module type.
            List<String> colection = new ArrayList<>();
            colection.add(EFieldName.MemberStatusIDText.name());
            colection.add(EFieldName.FormLayoutID.name());
            for (ItemFieldObject field : fieldList) {
                colection.add(field.getFieldName());
            }

            // Requested columns are sent as a Base64-encoded comma-separated list
            Set<String> hashSet = new HashSet<>(colection);
            // The HashSet removes duplicate names, so the order of the joined columns is not
            // fixed.
            String arrayString = TextUtils.join(",", hashSet);
            // Android's Base64.DEFAULT wraps long output and ends it with a newline.
            arrayString = Base64.encodeToString(arrayString.getBytes(), Base64.DEFAULT);

            SortsItem sortsItem = null;
            // With no search text the results are sorted by member status descending; a search
            // sorts by the name field, FullName for type 1 and AccountName otherwise.
            if (text == null) {
                sortsItem = new SortsItem(1, ESort.SortByDesc.getSort(), EFieldName.MemberStatusIDText.name(), EModule.Offer.name());
            } else if (offerObjectID == 1) {
                sortsItem = new SortsItem(1, ESort.SortByAsc.getSort(), EFieldName.FullName.name(), EModule.Offer.name());
            } else {
                sortsItem = new SortsItem(1, ESort.SortByAsc.getSort(), EFieldName.AccountName.name(), EModule.Offer.name());
            }
            List<SortsItem> sortsItems = new ArrayList<>();
            sortsItems.add(sortsItem);
            // 50 rows per request, the same size that onSuccessDetailOffer compares against to
            // decide whether more pages exist; both the raw offset and the computed page number go
            // into the paging object.
            DataPaging dataPaging = new DataPaging(50, page, arrayString, skip, sortsItems, EModule.valueOf(nameModule).layoutCode(), new ArrayList());
            Group group = null;
            ParamCommonList paramCommonList = null;
            SortObject sortObject = null;
            // Without text the request carries a Group on MemberStatusIDText, with a SortObject on
            // the name field and an empty Filter.
            if (text == null) {
                if (offerObjectID == 1) {
                    sortObject = new SortObject(EFieldName.FullName.name(), 0);
                } else if (offerObjectID == 2) {
                    sortObject = new SortObject(EFieldName.AccountName.name(), 0);
                }
                group = new Group(sortObject, 1, EFieldName.MemberStatusIDText.name(), null, 1);
                paramCommonList = new ParamCommonList(group, new Filter(), dataPaging);
            } else {
                // Each field gets a filter with the same search text. Select-type fields are
                // switched to their type-control field name, and input types 1, 7 and 8 are all
                // sent as 1.
                for (ItemFieldObject field : fieldList) {
                    if (field.isSelectType()) {
                        field.setFieldName(field.getFieldNameByTypeControl());
                        field.setInputType(1);
                    }
                    if (field.getInputType() == 7 || field.getInputType() == 8) {
                        field.setInputType(1);
                    }
                    Filters filt = new Filters(field.getInputType(), text, field.getFieldName());
                    dataPaging.getFilters().add(filt);
                }
                paramCommonList = new ParamCommonList(null, dataPaging);
            }
            return new Gson().toJsonTree(paramCommonList).getAsJsonObject();
        } catch (Exception e) {
            MISACommon.handleException(e);
            return new JsonObject();
        }
    }

    /**
     * Asks for confirmation, then sends an update that marks the record deleted for this offer.
     * The payload carries the record's LayoutCode as LayoutDes and a one-element Data array
     * holding its ID and the delete entity state. A true callback value only closes the dialog.
     */
    private void processOutOffer(ItemCommonObject itemObject) {
        try {
            BaseDialogView dialog = new BaseDialogView(getContext(), getString(R.string.tv_do_you_want_out_this_offer_mes), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setiClickAskRemoveCommon(action -> {
                if (!action) {
                    String dataDescription = StringUtils.getStringValue(itemObject.getDataObject(), EFieldName.LayoutCode.name());
                    JsonObject jsonItem = new JsonObject();
                    jsonItem.addProperty(EFieldParam.LayoutDes.name(), dataDescription);
                    JsonObject jsonDataUpdate = new JsonObject();
                    jsonDataUpdate.addProperty(EFieldParam.ID.name(), itemObject.getiD());
                    jsonDataUpdate.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_DELETE);
                    List<JsonObject> listItem = new ArrayList();
                    listItem.add(jsonDataUpdate);
                    // Converting the list to a JSON string and parsing it back gives a JsonElement
                    // array that can be added to jsonItem.
                    jsonItem.add(EFieldParam.Data.name(), new JsonParser().parse(new Gson().toJson(listItem)));
                    this.moduleDetailPresenter.updateOfferAPI(jsonItem);
                    dialog.dismiss();
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.RemoveFromOffer.name(), null, false);
                } else {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Copies the record's status ID, status text, note and full data into this fragment's own
     * mParamDetail, then pushes StatusOfferFragment with it. A CallBackUpdateStatusOfferSuccess
     * event later reloads the first page through onCallBackUpdateStatusOffer.
     */
    private void processUpdateStatus(ItemCommonObject itemObject) {
        try {
            int statusID = StringUtils.getIntValue(itemObject.getDataObject(), EFieldName.MemberStatusID.name());
            String statusText = StringUtils.getStringValue(itemObject.getDataObject(), EFieldName.MemberStatusIDText.name());
            String note = StringUtils.getStringValue(itemObject.getDataObject(), EFieldName.Note.name());
            if (this.mParamDetail != null) {
                this.mParamDetail.setContentNote(note);
                this.mParamDetail.setStausOffer(statusID);
                this.mParamDetail.setDataDetail(itemObject.getDataObject().toString());
                this.mParamDetail.setStausOfferText(statusText);
            }
            this.fragmentNavigation.addFragment(StatusOfferFragment.newInstance(this.mParamDetail), TypeAnimFragment.TYPE_2, StatusOfferFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates the GpsUtils that feeds onLocation through this fragment and stores it for the
     * my-location button and onStop. Turning GPS on is posted to the next main-loop pass, and a
     * location is requested only if GPS ends up enabled.
     */
    private void requestLocationPermissionIfNeeded() {
        try {
            this.gpsUtils = new GpsUtils(getActivity(), this);
            new Handler().postDelayed(() -> this.gpsUtils.turnGPSOn(isGPSEnable -> {
                this.isGPS = isGPSEnable;
                if (isGPS) {
                    gpsUtils.getLocation(getActivity(), false);
                }
            }), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Wires both search boxes on the map: focusing the address box hides the info card; its search
     * action geocodes the typed text and recentres the circle there, or recentres on the device;
     * the record box filters the map list as the text changes.
     */
    private void searchMapEvent() {
        try {
            this.bsvSearchMap.getEtSearch().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    this.rlInfoRecordMap.setVisibility(View.GONE);
                }
            });
            this.bsvSearchMap.setOnSearchPhy(() -> {
                // The branch taken when checkNullOrEmptyString is true geocodes the typed text,
                // synchronously inside the listener; the else branch recentres on the device
                // location.
                if (StringUtils.checkNullOrEmptyString(this.bsvSearchMap.getText())) {
                    this.bsvSearchMap.loadingSearch(true);
                    LatLng result = LocationUtils.newInstance().getLocationFromAddress(getContext(), this.bsvSearchMap.getText());
                    if (result != null) {
                        this.bsvSearchMap.loadingSearch(false);
                        this.latSelected = result.latitude;
                        this.lngSelected = result.longitude;
                        this.recordListMap.clear();
                        KeyboardUtils.hideKeyBoard(getActivity());
                        this.iShowBottomBar.showBottomBar(false);
                        // tvDistance holds kilometres, so "2.5" gives a 2500 m circle.
                        setCameraMap(result.latitude, result.longitude, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                    } else {
                        this.bsvSearchMap.loadingSearch(false);
                        this.recordMapAdapter.notifyDataSetChanged();
                        ToastUtils.showToastTop(getString(R.string.not_fond_location_mes));
                    }
                    this.tvAroundLocation.setTextLocal(this.bsvSearchMap.getText(), this.tvDistance.getText().toString());
                    // This not-found text is overwritten by setDataRecordInMap once records inside
                    // the new circle arrive.
                    this.tvNumberRecord.setText(getString(R.string.not_found_lead_mes, "đối tượng"));
                } else {
                    this.latSelected = this.mylat;
                    this.lngSelected = this.mylng;
                    setCameraMap(this.mylat, this.mylng, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                }
            });
            this.bvSearchRecordMap.setOnSearchCancelClick(() -> {
                closeLeadsInMap();
                KeyboardUtils.hideKeyBoard(getActivity());
            });
            this.bvSearchRecordMap.setOnSearchPhy(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
            });
            this.bvSearchRecordMap.setOnAffterTextChangeQuery(text -> {
                this.recordMapAdapter.filterOnText(text);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Redraws the search area and does nothing until onMapReady has set mGoogleMap. It clears all
     * overlays, draws a borderless circle in the theme colour, and animates the camera to the
     * square between locationMinMax's two corners with 10 px padding. With isReload it marks a
     * searched centre that differs from the device latitude and refilters the records.
     */
    private void setCameraMap(double lat, double lng, double radius, boolean isReload) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            if (this.mGoogleMap != null) {
                // Clearing the map removes old markers and the previous circle; the cluster items
                // themselves are cleared in filterRecordInMap.
                this.mGoogleMap.clear();
                this.circleRadius = new CircleOptions();
                this.circleRadius.center(new LatLng(lat, lng));
                this.circleRadius.radius(radius);
                this.circleRadius.fillColor(ThemeColorEvent.themeHoverMapColor(getContext(), this.colorCache));
                this.circleRadius.strokeColor(ThemeColorEvent.themeHoverMapColor(getContext(), this.colorCache));
                this.circleRadius.strokeWidth(0);
                this.mGoogleMap.addCircle(this.circleRadius);
                showCameraToPosition(new LatLngBounds(LocationUtils.locationMinMax(false, new LatLng(lat, lng), radius), LocationUtils.locationMinMax(true, new LatLng(lat, lng), radius)), 10);
                if (isReload) {
                    this.recordListMap.clear();
                    if (this.mylat != this.latSelected) {
                        // The marker title is empty in the branch where checkNullOrEmptyString is
                        // false and the typed text otherwise.
                        this.mGoogleMap.addMarker(new MarkerOptions().flat(false).title(!StringUtils.checkNullOrEmptyString(this.bsvSearchMap.getText()) ? "" : this.bsvSearchMap.getText()).position(new LatLng(this.latSelected, this.lngSelected)));
                    }
                    filterRecordInMap();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sorts the map records by ContextCommon.getLastString of each record's name field for
     * mTypeModule, refreshes the adapter and updates the headings. Above 8 records the in-list
     * search button is shown and the list height is left alone; otherwise the list wraps its
     * content and the search button is hidden.
     */
    private void setDataRecordInMap() {
        try {
            Collections.sort(this.recordListMap, (o1, o2) -> {
                return ContextCommon.getLastString(StringUtils.getStringValue(o1.getDataObject(), CommonBusiness.getNameByModule(mTypeModule))).compareTo(ContextCommon.getLastString(StringUtils.getStringValue(o2.getDataObject(), CommonBusiness.getNameByModule(mTypeModule))));
            });
            this.recordMapAdapter.notifyDataSetChanged();
            // With no records, only the count text and the search button change; the heading about
            // the location keeps its previous text.
            if (this.recordListMap.size() == 0) {
                this.tvNumberRecord.setText(getString(R.string.not_found_lead_mes, "đối tượng"));
                this.btnSearchRecordMap.setVisibility(View.GONE);
                return;
            }
            ViewGroup.LayoutParams params = this.rvRecordMap.getLayoutParams();
            if (this.recordListMap.size() > 8) {
                this.btnSearchRecordMap.setVisibility(View.VISIBLE);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.rvRecordMap.setLayoutParams(params);
                this.btnSearchRecordMap.setVisibility(View.GONE);
            }
            // The heading names the typed address when checkNullOrEmptyString is true for it, and
            // otherwise describes the area around the current location with the radius.
            if (StringUtils.checkNullOrEmptyString(this.bsvSearchMap.getText())) {
                this.tvAroundLocation.setTextLocal(this.bsvSearchMap.getText(), this.tvDistance.getText().toString());
            } else {
                this.tvAroundLocation.setText(getString(R.string.round_location, this.tvDistance.getText().toString()));
            }
            this.tvNumberRecord.setText(getString(R.string.found_lead_num, Integer.valueOf(this.recordListMap.size()), "đối tượng"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Parses the offer JSON and reads offerObjectID, which createAdapter and callApi both depend
     * on, so initView calls this first.
     */
    private void setTitle() {
        this.dataDetail = new Gson().fromJson(this.mParamDetail.getDataDetail(), JsonObject.class);
        this.offerObjectID = StringUtils.getIntValue(this.dataDetail, EFieldName.OfferObjectID.name());
        this.tvTitle.setText(StringUtils.getStringValue(this.dataDetail, EFieldName.CampaignName.name()));
    }

    private void settingSearchLocationInMap() {
        try {
            this.bsvSearchMap.setTextHint(getString(R.string.find_roand_location));
            this.bsvSearchMap.setBackgroundSearch(R.drawable.background_border_search_white);
            this.bsvSearchMap.setVisibilityText(8);
            this.bsvSearchMap.setColorImageSearch(R.color.secondary);
            this.bsvSearchMap.setColorHint(R.color.hint);
            this.bsvSearchMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void settingSearchRecordInMap() {
        try {
            this.bvSearchRecordMap.setCLickShowDeleteButton();
            this.bvSearchRecordMap.setTextHint(getString(R.string.find_common_mes, "đối tượng"));
            this.bvSearchRecordMap.setBackgroundSearch(R.drawable.background_border_search_white);
            this.bvSearchRecordMap.setVisibilityText(0);
            this.bvSearchRecordMap.setColorImageSearch(R.color.secondary);
            this.bvSearchRecordMap.setTextColorCancel(R.color.secondary);
            this.bvSearchRecordMap.setColorHint(R.color.hint);
            this.bvSearchRecordMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fills and shows the info card for one record: the name by offer type, a subtitle built from
     * display field index 1, and the address line. A view is made visible in the branch where
     * checkNullOrEmptyString is true for its text.
     */
    private void showInfoRecordMap(ItemCommonObject pObject) {
        String strRecord;
        this.rlInfoRecordMap.setVisibility(View.VISIBLE);
        String name = "";
        if (this.offerObjectID == 1) {
            name = StringUtils.getStringValue(pObject.getDataObject(), EFieldName.FullName.name());
        } else if (this.offerObjectID == 2) {
            name = StringUtils.getStringValue(pObject.getDataObject(), EFieldName.AccountName.name());
        }
        this.tvTitleRecordMap.setText(name);
        int i = 0;
        this.tvTitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(name) ? View.VISIBLE : View.GONE);
        // Both values come from display field index 1, TitleIDText for customers and TaxCode for
        // accounts.
        String firstFieldName = StringUtils.getStringValue(pObject.getDataObject(), this.mParamSettingObject.getDisplayField().get(1).getFieldName());
        String lastFieldName = StringUtils.getStringValue(pObject.getDataObject(), this.mParamSettingObject.getDisplayField().get(1).getFieldName());
        // When both values are present they go into the create_by_user_attachment format;
        // otherwise they are joined with a space and trimmed.
        if (StringUtils.checkNullOrEmptyString(firstFieldName) && StringUtils.checkNullOrEmptyString(lastFieldName)) {
            strRecord = getString(R.string.create_by_user_attachment, firstFieldName, lastFieldName);
        } else {
            strRecord = firstFieldName + " " + lastFieldName;
        }
        this.tvSubtitleRecordMap.setText(strRecord.trim());
        this.tvSubtitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(strRecord) ? View.VISIBLE : View.GONE);
        String stringValue = StringUtils.getStringValue(pObject.getDataObject(), EFieldName.Address.name());
        TextView textView = this.tvAddressRecordMap;
        // 8 is View.GONE; 0 (View.VISIBLE) stays when the address has text by
        // checkNullOrEmptyString.
        if (!StringUtils.checkNullOrEmptyString(stringValue)) {
            i = 8;
        }
        textView.setVisibility(i);
        this.tvAddressRecordMap.setText(stringValue);
    }

    /**
     * Opens a bottom sheet listing every record that shares the tapped record's latitude group,
     * with that record marked as selected. It expects the group to exist in hashMapCommon.
     */
    private void showListSameLocation(ItemCommonObject pObject) {
        try {
            BottomSheetSameMarker bottomSheetSameMarker = new BottomSheetSameMarker();
            bottomSheetSameMarker.setRecordSameMaker(this.hashMapCommon.get(pObject.getLat()).getListCommons());
            bottomSheetSameMarker.setItemMarkerSelected(pObject);
            bottomSheetSameMarker.setmParamSettingObject(this.mParamSettingObject);
            bottomSheetSameMarker.setFragmentNavigation(this.fragmentNavigation);
            bottomSheetSameMarker.setmTypeModule(this.mTypeModule);
            bottomSheetSameMarker.show(getFragmentManager(), bottomSheetSameMarker.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Toggles between list and map. The first call builds the display fields for the offer type
     * and runs initMap. Showing the map starts GPS through requestLocationPermissionIfNeeded and
     * prints the count of records already in the circle; the next call returns to the list.
     */
    private void showMapOrListData() {
        if (this.showMapFirst) {
            this.mParamSettingObject = new ParamSettingObject();
            int i = this.offerObjectID;
            if (i == 1) {
                this.mTypeModule = EModule.Customers.name();
                this.mParamSettingObject.setDisplayField(new ArrayList());
                // Customers show FullName, TitleIDText and CompanyName; accounts show AccountName
                // and TaxCode. Index 1 of these lists feeds the info card subtitle.
                this.mParamSettingObject.getDisplayField().add(new ItemFieldObject(1, EFieldName.FullName.name(), false));
                this.mParamSettingObject.getDisplayField().add(new ItemFieldObject(1, EFieldName.TitleIDText.name(), false));
                this.mParamSettingObject.getDisplayField().add(new ItemFieldObject(1, EFieldName.CompanyName.name(), false));
            } else if (i == 2) {
                this.mTypeModule = EModule.Account.name();
                this.mParamSettingObject.setDisplayField(new ArrayList());
                this.mParamSettingObject.getDisplayField().add(new ItemFieldObject(1, EFieldName.AccountName.name(), false));
                this.mParamSettingObject.getDisplayField().add(new ItemFieldObject(1, EFieldName.TaxCode.name(), false));
            }
            initMap();
        }
        if (!this.showMap) {
            requestLocationPermissionIfNeeded();
            this.btnMap.setImageResource(R.drawable.ic_iclist);
            this.rlMap.setVisibility(View.VISIBLE);
            this.rvOfferDetail.setVisibility(View.GONE);
            this.showMap = true;
            if (this.recordListMap.size() == 0) {
                this.tvNumberRecord.setText(getString(R.string.not_found_lead_mes, "đối tượng"));
                return;
            }
            this.tvNumberRecord.setText(getString(R.string.found_lead_num, Integer.valueOf(this.recordListMap.size()), "đối tượng"));
            return;
        }
        this.btnMap.setImageResource(R.drawable.ic_map);
        this.rlMap.setVisibility(View.GONE);
        this.rvOfferDetail.setVisibility(View.VISIBLE);
        this.showMap = false;
    }

    /**
     * Builds the radius popup full width (-1) and wrap-content height (-2), and points sbDistance
     * at the popup's seek bar so every radius reading comes from it. Dismissing it resets the
     * toggle, reloads the circle if the radius text changed since opening, and hides the overlay,
     * bottom bar and record search.
     */
    private void showPopupSeekbar() {
        try {
            View popUpView = getLayoutInflater().inflate(R.layout.layout_control_distance, null);
            this.mPopupDistance = new RelativePopupWindow(popUpView, -1, -2, true);
            this.mPopupDistance.setAnimationStyle(R.style.pop_up_window_animation);
            this.mPopupDistance.setOutsideTouchable(true);
            this.mPopupDistance.setFocusable(true);
            this.mPopupDistance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.sbDistance = (IndicatorSeekBar) popUpView.findViewById(R.id.sb_distance);
            this.mPopupDistance.setOnDismissListener(() -> {
                this.showDistanceSearch = true;
                if (!this.distanceSelected.equals(this.tvDistance.getText())) {
                    setCameraMap(this.latSelected, this.lngSelected, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                }
                this.rlOverlayDistance.setVisibility(View.GONE);
                this.mPopupDistance.dismiss();
                this.iShowBottomBar.showBottomBar(false);
                this.rlSearchRecordMap.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Adds one record as a cluster item at its coordinates, setting a fresh MarkerClusRenderer
     * first on each call. The cluster manager redraws on camera idle, which onMapReady wires to
     * it.
     */
    public void AddMarker(GoogleMap googleMap, ItemCommonObject itemCommonObject) {
        this.mClusterManager.setRenderer(new MarkerClusRenderer(getActivity(), googleMap, this.mClusterManager));
        this.mClusterManager.addItem(new MarkerObject(itemCommonObject.getLat().doubleValue(), itemCommonObject.getLon().doubleValue(), itemCommonObject, this.mTypeModule));
    }

    /**
     * Map control taps. The record search button opens or hides the record search over the
     * anchored panel. The my-location button needs gpsUtils, which exists once the map has been
     * shown. The record-list header toggles the list when records exist. The distance control
     * opens or closes the radius popup, and the overlay closes it or the list.
     */
    @OnClick({R.id.btn_search_record_map, R.id.iv_mylocation, 2131362938, 2131362960, 2131363357, 2131363396, 2131363428})
    public void clickEventMap(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btn_search_record_map:
                    // When the list is already open, search is offered only if the search button
                    // is visible, which setDataRecordInMap allows only above 8 records.
                    if (!this.showListLeadMap) {
                        this.bsvSearchMap.getEtSearch().clearFocus();
                        if (this.btnSearchRecordMap.getVisibility() == View.VISIBLE) {
                            this.rlSearchRecordMap.setVisibility(View.VISIBLE);
                            this.bvSearchRecordMap.getEtSearch().requestFocus();
                            KeyboardUtils.showKeyBoard(getActivity(), this.bvSearchRecordMap.getEtSearch());
                            this.slidingPanel.setAnchorPoint(0.9f);
                            this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                            this.iShowBottomBar.showBottomBar(true);
                            return;
                        }
                        this.rlSearchRecordMap.setVisibility(View.GONE);
                        return;
                    } else if (this.recordListMap.size() > 0) {
                        this.rlSearchRecordMap.setVisibility(View.VISIBLE);
                        // Fixes the map list to its current measured height before the list opens.
                        int height = this.rvRecordMap.getHeight();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        this.rvRecordMap.setLayoutParams(params);
                    }
                    openLeadsInMap();
                    this.slidingPanel.setAnchorPoint(0.9f);
                    this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    this.bvSearchRecordMap.getEtSearch().requestFocus();
                    KeyboardUtils.showKeyBoard(getActivity(), this.bvSearchRecordMap.getEtSearch());
                    return;
                case R.id.iv_mylocation:
                    this.gpsUtils.getLocation(getActivity(), true);
                    return;
                case R.id.ln_record_map:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    if (this.recordListMap.size() > 0) {
                        if (this.showListLeadMap) {
                            openLeadsInMap();
                        } else {
                            closeLeadsInMap();
                        }
                    }
                    return;
                case R.id.rl_distance:
                    this.rlInfoRecordMap.setVisibility(View.GONE);
                    if (this.showDistanceSearch) {
                        this.distanceSelected = this.tvDistance.getText().toString();
                        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        closeLeadsInMap();
                        this.rlOverlayDistance.setVisibility(View.VISIBLE);
                        this.mPopupDistance.showOnAnchor(this.lnSearchMap, 2, 0);
                        this.showDistanceSearch = false;
                        return;
                    }
                    this.mPopupDistance.dismiss();
                    this.showDistanceSearch = true;
                    // Closing the popup from the control reloads only when the radius text changed
                    // since the popup opened.
                    if (!this.distanceSelected.equals(this.tvDistance.getText())) {
                        setCameraMap(this.latSelected, this.lngSelected, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                        return;
                    }
                    return;
                case R.id.rl_overlay_distance:
                    this.lnControlDistance.setVisibility(View.GONE);
                    // With the list closed the overlay only applies a changed radius; with the
                    // list open it closes the list.
                    if (this.showListLeadMap) {
                        if (!this.distanceSelected.equals(this.tvDistance.getText())) {
                            this.showDistanceSearch = true;
                            setCameraMap(this.latSelected, this.lngSelected, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                            return;
                        }
                        return;
                    }
                    closeLeadsInMap();
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Info card buttons for recordSelected: call, close, directions and open detail.
     */
    @OnClick({R.id.btn_cancel_record_map, R.id.btn_direct_map, R.id.btn_call_record_map, R.id.btn_move_detail, 2131363374})
    public void inforRecordDetailMapEvent(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.btn_call_record_map:
                String mPhone = null;
                // Walks the callable field names in order and opens the phone sheet for the first
                // one with a value; if none has one, mPhone is left holding the last field's value
                // and the toast reports no phone.
                for (String nameField : EFieldName.fieldNameCallInMap()) {
                    mPhone = StringUtils.getStringValue(this.recordSelected.getDataObject(), nameField);
                    if (StringUtils.checkNullOrEmptyString(mPhone)) {
                        ContextCommon.openBottomSheetMobile(getActivity(), mPhone, false, new ContextCommon.MyPhoneCallListener.CallListioner() {
                            // When the call ends, a SaveCallAutoEvent is posted built from the
                            // offer's dataDetail, not the called record, with its share permission
                            // when the Permission field is present and not JSON null.
                            public void endCall(int duration) {
                                ItemCommonObject newItem = new ItemCommonObject();
                                newItem.setDataObject(dataDetail);
                                newItem.setDataCommon();
                                if (dataDetail.get(EFieldName.Permission.name()) != null && !dataDetail.get(EFieldName.Permission.name()).isJsonNull()) {
                                    newItem.setSharePermission(dataDetail.get(EFieldName.Permission.name()).getAsInt());
                                }
                                EventBus.getDefault().post(new SaveCallAutoEvent(duration, mParamDetail.getTypeModule(), newItem, getActivity(), mParamDetail.getTypeModule()));
                            }
                        }, this.mParamDetail.getTypeModule(), this.recordSelected);
                        break;
                    }
                }
                if (!StringUtils.checkNullOrEmptyString(mPhone)) {
                    ToastUtils.showToastTop(getString(R.string.mes_no_phone));
                    return;
                }
                return;
            case R.id.btn_cancel_record_map:
                this.rlInfoRecordMap.setVisibility(View.GONE);
                return;
            case R.id.btn_direct_map:
                if (this.recordSelected != null) {
                    LocationUtils.newInstance();
                    LocationUtils.getLocationByGeo(getActivity(), this.recordSelected.getLat(), this.recordSelected.getLon());
                    return;
                }
                return;
            // Opens detail with type 0 and the record's LayoutCode as the module name.
            case R.id.btn_move_detail:
                if (this.recordSelected != null) {
                    openDetailActivity(this.recordSelected, 0, StringUtils.getStringValue(this.recordSelected.getDataObject(), EFieldName.LayoutCode.name()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets up the screen in the order the fields need: presenter, offer type from setTitle,
     * adapter and lists, then the first page. Pull-to-refresh reloads page one and the scroll
     * listener handles later pages.
     */
    @Override
    public void initView(View view) {
        try {
            this.iShowBottomBar.showBottomBar(false);
            this.moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, this.mCompositeDisposable, this.mParamDetail.getTypeModule());
            setTitle();
            createAdapter();
            callApi(0, null);
            this.colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            this.swipeDataCommon.setOnRefreshListener(() -> {
                callApi(0, null);
                this.swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), this.colorCache));
            });
            loadMore();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requests the next page once fewer than 20 rows remain below the last visible one. isLoadMore
     * is set before calling so that further scroll events cannot send duplicate requests. The
     * offset sent is the number of loaded records, and the last loaded row goes along as
     * itemTotal.
     */
    private void loadMore() {
        try {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.rvOfferDetail.getLayoutManager();
            this.rvOfferDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ModuleDetailOfferFragment.this.totalItemCount = linearLayoutManager.getItemCount();
                    ModuleDetailOfferFragment.this.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 100 rows in the adapter with row 80 last visible gives 100 <= 80 +
                    // 20, so the next page is requested.
                    if (!ModuleDetailOfferFragment.this.isLoadMore && ModuleDetailOfferFragment.this.hasMorePages && ModuleDetailOfferFragment.this.totalItemCount <= ModuleDetailOfferFragment.this.lastVisibleItem + ModuleDetailOfferFragment.this.visibleThreshold) {
                        ModuleDetailOfferFragment.this.isLoadMore = true;
                        int tempTotle = 0;
                        // Only record rows are counted, so group headers do not push the offset
                        // forward.
                        for (ItemCommonObject loaded : ModuleDetailOfferFragment.this.originalList) {
                            if (loaded.isTypeItem(1)) {
                                tempTotle++;
                            }
                        }
                        ItemCommonObject item = null;
                        if (!ModuleDetailOfferFragment.this.originalList.isEmpty()) {
                            item = ModuleDetailOfferFragment.this.originalList.get(ModuleDetailOfferFragment.this.originalList.size() - 1);
                        }
                        ModuleDetailOfferFragment.this.callApi(tempTotle, item);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stores the ParamDetail in the arguments so it survives fragment recreation; getBundle reads
     * it back on attach.
     */
    public static ModuleDetailOfferFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, paramDetail);
        ModuleDetailOfferFragment fragment = new ModuleDetailOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the host as IShowBottomBar, registers on EventBus, which onDetach undoes, and reads
     * the arguments into mParamDetail.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.iShowBottomBar = (IShowBottomBar) getActivity();
        EventBus.getDefault().register(this);
        getBundle();
    }

    /**
     * EKeyAPI.valueOf throws for a key it does not name. The full-screen loading view appears only
     * for first-page loads, because paging requests set isLoadMore first; removing a member shows
     * a progress dialog.
     */
    public void onBeginCallApi(String key) {
        switch (EKeyAPI.valueOf(key)) {
            case GET_DETAIL_OFFER:
                if (!this.isLoadMore) {
                    this.lnLoading.setVisibility(View.VISIBLE);
                }
                break;
            case OUT_OFFER:
                this.progress = ContextCommon.createProgressDialog(getContext());
                this.progress.show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_back})
    public void onClickCancel(View v) {
        MISACommon.disableView(v);
        try {
            if (v.getId() == R.id.layout_back) {
                this.fragmentNavigation.popFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Taps on a record row open its detail; taps on a group header collapse or expand that group.
     */
    public void onClickItemRecord(View view, int position, ItemCommonObject item, String layoutCode) {
        try {
            MISACommon.disableView(view);
            int id = view.getId();
            if (id != R.id.rl_item) {
                if (id == R.id.rl_item_header) {
                    processHideOrShowChild(item, position);
                }
            } else {
                directDetailActivity(item, position, layoutCode);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Swipe menu on a row: left buttons change member status or remove the member, right buttons
     * open Call, Event or Mission add forms linked to the row. The swipe closes 300 ms later
     * whichever button was hit.
     */
    public void onClickMenuSwipe(SwipeLayout swipeLayout, View view, int position, ItemCommonObject itemObject) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.tvLeft1:
                    processUpdateStatus(itemObject);
                    break;
                case R.id.tvLeft2:
                    processOutOffer(itemObject);
                    break;
                case R.id.tvRight1:
                    openFormAddByModule(itemObject, EModule.Call.name());
                    break;
                case R.id.tvRight2:
                    openFormAddByModule(itemObject, EModule.Event.name());
                    break;
                case R.id.tvRight3:
                    openFormAddByModule(itemObject, EModule.Mission.name());
                    break;
            }
            new Handler().postDelayed(() -> {
                swipeLayout.close();
            }, 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Search opens ModuleSearchFragment for this offer with moduleOffer, which callApi has set by
     * then, the record ID and the offer type; the map button logs an analytics event and toggles
     * the view.
     */
    @OnClick({R.id.btn_search, R.id.btn_map})
    public void onClickPopupBottom(View v) {
        try {
            MISACommon.disableView(v);
            int id = v.getId();
            if (id != R.id.btn_map) {
                if (id == R.id.btn_search) {
                    fragmentNavigation.addFragment(ModuleSearchFragment.newInstance(EModule.Offer.name(), moduleOffer,
                            mParamDetail.getIdRecord(), offerObjectID), TypeAnimFragment.TYPE_2, ModuleSearchFragment.class.getSimpleName(), true);
                }
            } else {
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Map.name(), null, false);
                showMapOrListData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on a row of the map list, unless it came from a bottom sheet. It finds the
     * row's latitude group: a single record shows the info card; several records re-add the marker
     * and open the shared-location sheet after one second. The map then zooms to level 14 and the
     * list closes.
     */
    public void onClickRecordMap(View view, int postion, boolean isShowBottomSheet) {
        try {
            MISACommon.disableView(view);
            this.iShowBottomBar.showBottomBar(false);
            if (!isShowBottomSheet) {
                this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                ItemCommonObject pObject = this.hashMapCommon.get(this.recordMapAdapter.getList().get(postion).getLat());
                this.recordSelected = pObject;
                if (pObject.getListCommons().size() == 1) {
                    showInfoRecordMap(pObject);
                } else {
                    AddMarker(this.mGoogleMap, pObject);
                    new Handler().postDelayed(() -> {
                        showListSameLocation(pObject);
                    }, 1000);
                }
                LatLng latLng = new LatLng(pObject.getLat(), pObject.getLon());
                LocationUtils.ZoomMap(this.mGoogleMap, latLng, 14);
                closeLeadsInMap();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        this.mapLookupDisposable.clear();
    }

    /**
     * A failed detail load stops refresh and loading and shows the error view in mode 2; a failed
     * removal only closes its progress dialog.
     */
    public void onErrorCallApi(String key, Throwable e) {
        switch (EKeyAPI.valueOf(key)) {
            case GET_DETAIL_OFFER:
                this.swipeDataCommon.setRefreshing(false);
                this.lnLoading.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.errorView.setData(2);
                break;
            case OUT_OFFER:
                if (this.progress != null) {
                    this.progress.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the first map record at exactly the marker's coordinates. If its latitude group holds
     * one record, that record is selected and the info card shown; otherwise the shared-location
     * sheet opens.
     */
    public void onInfoWindowClick(Marker marker) {
        try {
            Iterator it = this.recordListMap.iterator();
            while (it.hasNext()) {
                ItemCommonObject pObject = (ItemCommonObject) it.next();
                if (pObject.getLat().doubleValue() == marker.getPosition().latitude && pObject.getLon().doubleValue() == marker.getPosition().longitude) {
                    if (this.hashMapCommon.get(Double.valueOf(marker.getPosition().latitude)).getListCommons().size() == 1) {
                        this.recordSelected = pObject;
                        this.rlInfoRecordMap.setVisibility(View.VISIBLE);
                        return;
                    }
                    showListSameLocation(pObject);
                    return;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stores the fix as both the device location and the circle centre, reverse-geocodes it into
     * address and zooms to level 15 when the map exists. Only when isMyLocation is false is the
     * circle redrawn and the list refiltered, so the my-location button just recentres the view.
     */
    public void onLocation(Location location, boolean isMyLocation) {
        if (location != null) {
            try {
                this.mylat = location.getLatitude();
                this.mylng = location.getLongitude();
                double lat = this.mylat;
                this.latSelected = lat;
                this.lngSelected = location.getLongitude();
                this.address = LocationUtils.getTextLocationFromAddress(getContext(), lat, this.mylng);
                if (this.mGoogleMap != null) {
                    LocationUtils.ZoomMap(this.mGoogleMap, new LatLng(this.mylat, this.mylng), 15);
                }
                if (!isMyLocation) {
                    setCameraMap(this.mylat, this.mylng, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Acts only while the map is shown: it keeps the event and asks for the map again so
     * onMapReady replays it through onLocation.
     */
    @Subscribe
    public void onLocationCallBack(CallBackLocationEvent event) {
        if (event.getLocation() != null && this.showMap) {
            this.acceptLocationPermission = true;
            this.callBackLocationEvent = event;
            this.supportMapFragment.getMapAsync(this);
        }
    }

    /**
     * Hides the keyboard and info card. In the branch where checkNullOrEmptyString is false for
     * the address box, with a device fix and a centre away from the device latitude, the circle
     * moves back to the device and the address box loses focus 100 ms later.
     */
    public void onMapClick(LatLng point) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            this.rlInfoRecordMap.setVisibility(View.GONE);
            if (!StringUtils.checkNullOrEmptyString(this.bsvSearchMap.getText()) && this.mylng != 0.0d && this.latSelected != this.mylat) {
                double lat = this.mylat;
                this.latSelected = lat;
                this.lngSelected = this.mylng;
                setCameraMap(lat, this.mylng, Double.parseDouble(this.tvDistance.getText().toString()) * 1000.0d, true);
                new Handler().postDelayed(() -> {
                    this.bsvSearchMap.getEtSearch().clearFocus();
                }, 100);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs fine or coarse location granted (0 is PERMISSION_GRANTED); otherwise it requests both
     * with code 1001 and leaves mGoogleMap unset, so setCameraMap and showCameraToPosition do
     * nothing. Once granted, it replays any stored location, turns on the blue dot without its
     * button, and wires the cluster manager.
     */
    public void onMapReady(GoogleMap googleMap) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            this.mGoogleMap = googleMap;
            if (this.callBackLocationEvent != null && this.acceptLocationPermission) {
                onLocation(this.callBackLocationEvent.getLocation(), this.callBackLocationEvent.isMyLocation());
            }
            this.mGoogleMap.setMyLocationEnabled(true);
            this.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.mGoogleMap.setOnMarkerClickListener(this);
            this.mGoogleMap.setOnMapClickListener(this);
            this.mClusterManager = new ClusterManager<>(getActivity(), this.mGoogleMap);
            this.mGoogleMap.setOnCameraIdleListener(this.mClusterManager);
            // The map keeps one marker listener, so this replaces the one set above and marker
            // taps go through the cluster manager, which sends item taps to onClusterItemClick.
            this.mGoogleMap.setOnMarkerClickListener(this.mClusterManager);
            this.mClusterManager.setOnClusterItemClickListener(this);
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
    }

    /**
     * Looks the marker up by latitude. A record group with one member shows the info card; a
     * larger group opens the shared-location sheet after one second. Other markers, such as the
     * searched-address pin, are zoomed to with their info window shown. Returning true consumes
     * the tap, so the map's default handling does not run.
     */
    public boolean onMarkerClick(Marker marker) {
        try {
            ItemCommonObject pObject = this.hashMapCommon.get(marker.getPosition().latitude);
            if (pObject != null) {
                this.recordSelected = pObject;
                LatLng latLng = new LatLng(pObject.getLat(), pObject.getLon());
                LocationUtils.ZoomMap(this.mGoogleMap, latLng, 14);
                if (pObject.getListCommons().size() == 1) {
                    showInfoRecordMap(pObject);
                } else {
                    marker.hideInfoWindow();
                    new Handler().postDelayed(() -> {
                        showListSameLocation(pObject);
                    }, 1000);
                }
            } else {
                LatLng latLng2 = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                LocationUtils.ZoomMap(this.mGoogleMap, latLng2, 14);
                marker.showInfoWindow();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * gpsUtils is null until the map has been shown once, hence the check before stopping updates.
     */
    public void onStop() {
        super.onStop();
        GpsUtils gpsUtils = this.gpsUtils;
        if (gpsUtils != null) {
            gpsUtils.stopLocationUpdates();
        }
    }

    /**
     * A skip of 0 replaces both lists, and later pages append to them. A later page that comes
     * back empty leaves isLoadMore true, which stops paging until a refresh calls callApi(0, ...)
     * and clears it. Any non-empty page clears isLoadMore and hides the error view, and paging
     * continues only while a page comes back with 50 records. hasMore is the presenter's
     * isLoadMore flag, which callApi always sends as false.
     */
    public void onSuccessDetailOffer(int skip, List<ItemCommonObject> list, boolean hasMore) {
        try {
            this.swipeDataCommon.setRefreshing(false);
            if (skip == 0) {
                this.commonCRMObjectList.clear();
                this.originalList.clear();
            }
            this.originalList.addAll(list);
            this.commonCRMObjectList.addAll(list);
            // A page with fewer records than the 50 asked for is the last one.
            int records = 0;
            for (ItemCommonObject item : list) {
                if (item.isTypeItem(1)) {
                    records++;
                }
            }
            this.hasMorePages = records >= 50;
            this.commonAdapter.notifyDataSetChanged();
            this.lnLoading.setVisibility(View.GONE);
            // An empty first page shows the no-data view, worded with the Account module's display
            // name and without a retry button.
            if (skip == 0 && list.size() == 0) {
                this.errorView.setVisibility(View.VISIBLE);
                this.errorView.setData(4, EModule.valueOf(EModule.Account.name()).getNameDisplayModule().toLowerCase());
                this.errorView.btnAgain.setVisibility(View.GONE);
                this.errorView.setMessage(getString(R.string.no_data, EModule.valueOf(EModule.Account.name()).getNameDisplayModule()));
            }
            if (skip > 0 && list.size() == 0) {
                this.isLoadMore = true;
            }
            if (list.size() > 0) {
                this.isLoadMore = false;
                this.errorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Removes every visible row whose ID is in the returned list from both lists, walking
     * backwards so a removal does not shift rows not yet checked; null IDs are skipped.
     */
    public void onSuccessUpdateOffer(List<Integer> integers) {
        try {
            if (this.progress != null) {
                this.progress.dismiss();
            }
            for (int i = this.commonAdapter.getList().size() - 1; i >= 0; i--) {
                for (Integer id : integers) {
                    if (!(id == null || this.commonAdapter.getList().get(i).getiD() != id.intValue())) {
                        this.originalList.remove(this.commonAdapter.getList().get(i));
                        this.commonAdapter.getList().remove(i);
                        this.commonAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Here moduleOffer is the activity module to add (Call, Event or Mission), not the field.
     * Without add permission for the record's share permission nothing happens; with it,
     * AddActivity opens with the record attached and flagged as coming from an offer of this
     * object type.
     */
    public void openFormAddByModule(ItemCommonObject itemObject, String moduleOffer) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), moduleOffer, Permission.EModulePermission.add, itemObject.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(moduleOffer, 1, null, 0, 0, "");
                ActivityObject activityObject = new ActivityObject(itemObject.getiD(), StringUtils.getStringValue(itemObject.getDataObject(), EFieldName.LayoutCode.name()), itemObject.getDataObject().toString());
                activityObject.setModuleOffer(true);
                activityObject.setTypeAccount(this.offerObjectID);
                paramFormAdd.setmIsAddActiveFromCommonList(true);
                paramFormAdd.setActivityObject(activityObject);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), moduleOffer, AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Animates the camera to fit the bounds with the given pixel padding; does nothing before the
     * map is ready.
     */
    public void showCameraToPosition(LatLngBounds latlng, int padding) {
        if (this.mGoogleMap != null) {
            this.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlng, padding));
        }
    }

    // Resolves the record's coordinates from its address when it has none
    private Single<ItemCommonObject> observableGetAddressDrawMarker(ItemCommonObject itemCommonObject) {
        // Geocodes only when both coordinates are 0, reading the address field for mTypeModule. A
        // failed lookup leaves 0, 0 and the record is still emitted. Coordinates are written into
        // the record itself, so later passes over originalList skip the lookup. Exceptions go both
        // to onError and to handleException.
        return Single.create(emitter -> {
            try {
                if (itemCommonObject.getLat().doubleValue() == 0.0d && itemCommonObject.getLon().doubleValue() == 0.0d) {
                    LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), StringUtils.getStringValue(itemCommonObject.getDataObject(), CommonBusiness.getAddressByModule(this.mTypeModule)));
                    if (latLng != null) {
                        itemCommonObject.setLat(latLng.latitude);
                        itemCommonObject.setLon(latLng.longitude);
                    }
                }
                emitter.onSuccess(itemCommonObject);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offer_detail;
    }

    @Override
    public void initData() {
    }

    public boolean onClusterClick(Cluster<MarkerObject> cluster) {
        return false;
    }

    /**
     * Same as onMarkerClick for a cluster item: select, zoom to level 14, then show the info card
     * or the shared-location sheet after one second; an item with no group only zooms. Returns
     * true to consume the tap.
     */
    public boolean onClusterItemClick(MarkerObject clusterItem) {
        try {
            ItemCommonObject pObject = this.hashMapCommon.get(clusterItem.getPosition().latitude);
            if (pObject != null) {
                this.recordSelected = pObject;
                LatLng latLng = new LatLng(pObject.getLat(), pObject.getLon());
                LocationUtils.ZoomMap(this.mGoogleMap, latLng, 14);
                if (pObject.getListCommons().size() == 1) {
                    showInfoRecordMap(pObject);
                } else {
                    new Handler().postDelayed(() -> {
                        showListSameLocation(pObject);
                    }, 1000);
                }
            } else {
                LatLng latLng2 = new LatLng(clusterItem.getPosition().latitude, clusterItem.getPosition().longitude);
                LocationUtils.ZoomMap(this.mGoogleMap, latLng2, 14);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    @Override
    public void onClickItemCommon(View view, ContentCommon contentCommon, String layoutCode, int position, ItemCommonObject itemCommonObject) {
    }

    /**
     * A successful status update from StatusOfferFragment reloads the first page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallBackUpdateStatusOffer(CallBackUpdateStatusOfferSuccess offer) {
        callApi(0, null);
    }
}
