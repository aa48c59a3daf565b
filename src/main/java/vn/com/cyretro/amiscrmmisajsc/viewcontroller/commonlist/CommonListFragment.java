/*
 * Shows one CRM module's records as a grouped, paged list and, for some modules, as clustered
 * markers on a Google Map around a chosen point. initView builds the list, add and detail
 * presenters and requests the first page; onSuccessCommonListData merges each page into
 * originalList (every loaded row) and commonList (rows on screen), advancing offset and the
 * footer. Row taps, swipe buttons and bottom sheets lead to detail, add, edit, delete, note and
 * stage flows. Map mode geocodes records off the main thread and groups those inside circleRadius
 * by latitude. Ended calls become Call records, saved automatically or after a prompt.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.OnSeekChangeListener;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.SeekParams;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.model.add.ScanCardResponseData;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import com.google.gson.JsonElement;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Calendar;
import java.util.HashSet;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.rxjava3.core.SingleEmitter;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.ModuleImportFragment;
import android.Manifest;
import android.content.Intent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.lang.reflect.Type;
import java.util.UUID;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer.ModuleDetailOfferFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Collections;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import butterknife.OnClick;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.JsonParser;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.Iterator;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ScrollFirstRecyclerviewEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerClusRenderer;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import android.util.Base64;
import android.view.WindowManager;
import com.daimajia.swipe.SwipeLayout;
import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.core.Observable;
import java.util.concurrent.TimeUnit;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.FilterBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet.SortBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;
import android.content.pm.PackageManager;
import android.location.Location;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.model.Marker;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataSettingEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.gms.maps.CameraUpdateFactory;
import io.reactivex.rxjava3.core.ObservableEmitter;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadDataModule;
import com.google.maps.android.clustering.Cluster;
import io.reactivex.rxjava3.core.Single;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;

/**
 * Acts as the callback target for its own list, add-record and detail presenters, the list and map
 * adapters, the filter, stage and reason bottom sheets, map and cluster clicks, GPS fixes and the
 * end of phone calls; ButterKnife fills the bound views from fragment_common_list.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View,
        ICommonListContact.View, ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap,
        IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback,
        ClusterManager.OnClusterItemClickListener<MarkerObject>,
        ClusterManager.OnClusterClickListener<MarkerObject>,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener,
        GpsUtils.GetLocation,
        ProbabilityBottomSheet.ItemClickBottomSheet,
        IAddRecord.View,
        ContextCommon.MyPhoneCallListener.CallListioner
{
    /**
     * Created on the first switch to map mode and kept; onLocationCallBack asks it for the map
     * again so onMapReady can replay a stored location.
     */
    SupportMapFragment supportMapFragment;
    /**
     * Built once by createAdapterDataCommon around the same commonList instance, so changes to
     * commonList followed by a notify call are what the adapter draws.
     */
    CommonAdapter commonAdapter;
    /**
     * Performance trace started in initData and stopped in onDestroy.
     */
    private Trace mTrace;
    /**
     * Drives the pinned-header check and the load-more threshold; it stays null until
     * createAdapterDataCommon runs.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Cleared when a first page arrives and extended with each page's alphabet list.
     */
    private List<String> mBaseAlphabet = new ArrayList<>();

    /**
     * Updated from the GPS prompt result and from onActivityResult.
     */
    private boolean isGPS = false;

    /**
     * Sends delete, mission-status and ticket requests; replies come back through this fragment's
     * view callbacks.
     */
    ModuleDetailPresenter moduleDetailPresenter = null;
    CommonPresenter mCommonPresenter;
    /**
     * Text address of the last device fix, filled by onLocation and handed to new-record forms;
     * stays empty until a fix arrives.
     */
    private String address = "";
    /**
     * Display name of the module, set by setTextTitle and mostly shown lower-cased inside
     * messages.
     */
    private String moduleTitle;

    /**
     * Number of loaded rows that carry a data object, so headers and the footer are not counted.
     * It is the skip value for the next page, drops by one for each removed record and returns to
     * 0 when a first page arrives. Example: two pages of 20 records plus their group headers give
     * offset 40.
     */
    private int offset;
    /**
     * True until initMap has run, so the map fragment, distance popup and map adapter are built
     * only once.
     */
    private boolean showMapFirst = true;
    /**
     * Blocks paging while true: the scroll listener asks for another page only when it is false.
     * It is set true while a page request or a group toggle is in progress and after a page comes
     * back empty, which stops further paging.
     */
    private boolean isLoadMore = true;
    /**
     * A page is requested once the last visible row is within this many rows of the end of the
     * list.
     */
    private int visibleThreshold = 20;
    /**
     * Decides whether the full-screen loading view appears when a first-page request starts;
     * pull-to-refresh and quiet reloads clear it because the refresh spinner or a dialog already
     * shows progress.
     */
    private boolean isShowProgress = true;
    private boolean isLoadApi = true;

    private final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

    /**
     * Modules whose first page has arrived; checked with stillModule so a tab-selection event does
     * not load the same module twice.
     */
    List<String> module = new ArrayList<>();

    /**
     * Modules whose first load was started by a tab-selection event in the default-order branch,
     * before any page arrived.
     */
    List<String> stillModule = new ArrayList<>();

    /**
     * Host activity, cast in onAttach; used to hide or show its bottom bar around keyboards and
     * panels.
     */
    IShowBottomBar iShowBottomBar;
    /**
     * Current list filter. ID -1 shows the locally cached recently viewed records without a
     * request, ID -2 passes true as the first argument of loadDataCommon, and any other ID or null
     * passes false.
     */
    ItemFilterCRMObject filterCRMObject;

    /**
     * Group header shown in the pinned lnHeader bar while the list scrolls; positionHeader is its
     * adapter position.
     */
    private ItemCommonObject itemHeader = null;
    private int positionHeader = -1;
    /**
     * Rows the adapter draws: group headers (type 0), records (type 1) and at most one footer
     * (type 2) at the end; children of a collapsed group are absent.
     */
    List<ItemCommonObject> commonList;
    /**
     * Every loaded row in server order, including children of collapsed groups; group expansion,
     * header lookup and header counts read from here.
     */
    List<ItemCommonObject> originalList;
    /**
     * Position scrolled to when the presenter reports a section index.
     */
    int index = 0;

    @BindView(R.id.icdown)
    ImageView icdown;

    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;

    /**
     * True while the distance popup is closed, so the next tap on the distance control opens it.
     */
    private boolean showDistanceSearch = true;
    /**
     * True while the record list inside the map panel is closed; openLeadsInMap clears it and
     * closeLeadsInMap sets it again.
     */
    private boolean showListLeadMap = true;

    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;

    @BindView(R.id.ln_control_distance)
    LinearLayout lnControlDistance;

    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;

    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;

    @BindView(R.id.edtSearch)
    public AppCompatTextView edtSearch;

    @BindView(R.id.rlAdd)
    RelativeLayout btnAdd;

    @BindView(R.id.btn_search_record_map)
    RelativeLayout btnSearchRecordMap;

    @BindView(R.id.btn_call_record_map)
    LinearLayout btnCallRecordMap;

    @BindView(R.id.btn_direct_map)
    LinearLayout btnDirectMap;

    @BindView(R.id.btn_move_detail)
    RelativeLayout btnMoveDetail;

    @BindView(R.id.btn_cancel_record_map)
    ImageView btnCancelRecordMap;

    @BindView(R.id.tv_title_record_map)
    TextView tvTitleRecordMap;

    @BindView(R.id.tv_subtitle_record_map)
    TextView tvSubtitleRecordMap;

    @BindView(R.id.tv_address_record_map)
    TextView tvAddressRecordMap;

    @BindView(R.id.iv_range)
    ImageView ivRange;

    @BindView(R.id.tv_number_record)
    BaseBodyTextView tvNumberRecord;

    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;

    @BindView(R.id.rl_record_title_map)
    RelativeLayout rlRecordTitleMap;

    @BindView(R.id.rl_overlay_distance)
    RelativeLayout rlOverlayDistance;

    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    @BindView(R.id.rl_data_common_list)
    RelativeLayout rlDataCommonList;

    @BindView(R.id.tvTitleFilter)
    public AppCompatTextView tvTitleFilter;

    @BindView(R.id.vDotFilter)
    View vDotFilter;

    @BindView(R.id.rl_search_module)
    public RelativeLayout rlSearchModule;

    @BindView(R.id.ln_record_map)
    LinearLayout lnRecordMap;

    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;

    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeDataCommon;

    @BindView(R.id.ivMap)
    public ImageView ivMap;

    /**
     * Search circle last drawn by setCameraMap; addRecordToMapIfInRadius tests every geocoded
     * record against it.
     */
    private CircleOptions circleRadius;

    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;

    @BindView(R.id.bsv_search_module)
    public BaseSearchViewType1 bsvSearchModule;

    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;

    @BindView(R.id.ln_search_map)
    LinearLayout lnSearchMap;

    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;

    @BindView(R.id.lnSearch)
    LinearLayoutCompat lnSearch;

    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.ivClearText)
    public AppCompatImageView ivClearText;

    /**
     * Must be an EModule constant name, since many steps call EModule.valueOf on it.
     */
    private String mTypeModule;
    private GoogleMap mGoogleMap;
    /**
     * Created in onMapReady; markers for in-radius records are added to it and cleared at the
     * start of every map search.
     */
    private ClusterManager<MarkerObject> mClusterManager;
    /**
     * Set when a location event arrives while the map is shown, so onMapReady replays that
     * location.
     */
    private boolean acceptLocationPermission;

    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;

    /**
     * Records found inside the circle in the current map search, shown in the panel list sorted by
     * name.
     */
    private List<ItemCommonObject> recordListMap;
    private RecordMapAdapter recordMapAdapter;

    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;
    /**
     * Set by the host so a module that is not on the first tab still loads once when created.
     */
    private boolean needLoadDataFirstTime;
    /**
     * Dialog shown while a delete runs; closed by the success or error callback.
     */
    private CustomProgress progress;

    /**
     * Theme setting read in initView, used to colour the refresh spinner, the map circle and
     * progress views.
     */
    private int colorCache;

    private Window window;
    /**
     * Checkbox and spinner of the last tapped mission row, kept so onErrorCallApi can restore them
     * after a failure.
     */
    private CheckBox checkBox;
    private SpinKitView progressCheckBox;
    private GpsUtils gpsUtils;
    /**
     * Centre of the map search circle; equal to the device location until a searched address moves
     * it.
     */
    private double lngSelected;
    private double latSelected;
    /**
     * Record that the call buttons, the map info panel and call saving act on.
     */
    private ItemCommonObject recordSelected;
    /**
     * Distance text captured when the popup opened, compared on close to decide whether the map
     * must search again.
     */
    private String distanceSelected;
    private boolean showMap;
    /**
     * Device location from the last fix; both stay 0 until one arrives, which onMapClick uses to
     * tell whether a fix exists.
     */
    private double mylat;
    private double mylng;
    /**
     * ID of the record whose stage sheet is open; clickBottomSheet reads it back.
     */
    private int idRecordSelected;
    private RelativePopupWindow mPopupDistance;
    IndicatorSeekBar sbDistance;
    private CallBackLocationEvent callBackLocationEvent;
    /**
     * Map groups keyed by latitude only: the first record found at a latitude holds, in its
     * listCommons, every in-radius record at that latitude, itself included.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;
    /**
     * Latitudes already grouped in the current map search.
     */
    Set<Double> hashMap;
    private ProbabilityBottomSheet bottomSheet;
    private AddRecordPresenter mAddRecordPresenter;
    private ParamSettingObject mParamSettingObject;
    /**
     * Result of the last card scan; set to null before each scan so a failed scan opens no
     * prefilled form.
     */
    private ScanCardResponseData responseData;

    /**
     * Action codes for getConvertInfoAPI; the calls and the switch in onSuccessConvertInfo use
     * string literals with these same values.
     */
    private static final int READ_REQUEST_CODE_CONTACT = 11;
    private static final String EDIT_ACTION = "EDIT_ACTION";
    private static final String REMOVE_ACTION = "REMOVE_ACTION";
    private static final String VIEWDETAIL_ACTION = "VIEWDETAIL_ACTION";
    private static final String ADDCALL_ACTION = "ADDCALL_ACTION";
    private static final String ADDEVENT_ACTION = "ADDEVENT_ACTION";
    private static final String ADDNOTE_ACTION = "ADDNOTE_ACTION";
    private static final String ADDMISSION_ACTION = "ADDMISSION_ACTION";
    /**
     * Same value as the literal used when starting the camera activity and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    /**
     * Call duration reported by the last ended call, copied into the Call record that is saved.
     */
    private int timeCall = 0;
    /**
     * Set when a call ends so that onSuccessFormLayout retries the automatic save once the Call
     * form layout has loaded.
     */
    private boolean isSaveCall = false;
    /**
     * Mirrors the seek bar value into tvDistance while the user drags. The map code later parses
     * that text as kilometres and multiplies by 1000, so "5.0" becomes a 5000 m radius.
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
     * Picks how a page is fetched from the current filter; offset is the skip count, and
     * itemTypeSearch, when given, is the last loaded row used to continue from.
     */
    private void callLoadCommonDataAPI(int offset, boolean isLoadMore, ItemCommonObject itemTypeSearch) {
        try {
            if (filterCRMObject != null) {
                // Recently viewed records come from the local cache, so no request is sent and the
                // refresh spinner and loading view are closed here.
                if (filterCRMObject.getID() == -1) {
                    swipeDataCommon.setRefreshing(false);
                    processAddDataRecent();
                    commonAdapter.setList(commonList);
                    lnLoading.setVisibility(View.GONE);
                } else if (filterCRMObject.getID() == -2) {
                    // ID -2 is the only filter that passes true as the first argument of
                    // loadDataCommon.
                    mCommonPresenter.loadDataCommon(true, offset, isLoadMore, itemTypeSearch, commonList);
                } else {
                    mCommonPresenter.loadDataCommon(false, offset, isLoadMore, itemTypeSearch, commonList);
                }
            } else {
                mCommonPresenter.loadDataCommon(false, offset, isLoadMore, itemTypeSearch, commonList);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends a scanned card image and opens the add form when done. On a successful reply the
     * parsed data is stored and the dialog's done state triggers the listener set just below,
     * which opens the form filled with the scan. On a failed reply, an exception or a transport
     * error the dialog closes, an error toast appears and, with add permission, an empty add form
     * opens instead.
     */
    private void callServiceScanCard(JsonObject body) {
        try {
            CustomProgress dialog = ContextCommon.createProgressDialog(getContext());
            dialog.show();
            // Registered before the request so the done status shown in onResult leads to
            // openAddFromScannedCard.
            dialog.setDoneListener(() -> openAddFromScannedCard());
            // Cleared so a result from an earlier scan cannot be reused by this one.
            responseData = null;
            Disposable disposable = MainRouter.getInstance(getActivity(), "").scanCard(body, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String responseApi) {
                    try {
                        ResponseAPI response = new ResponseAPI(responseApi);
                        if (response.isSuccessApi()) {
                            responseData = MISACommon.convertJsonToObject(response.getData(), ScanCardResponseData.class);
                            dialog.showDoneStatus();
                        } else {
                            dialog.dismiss();
                            ToastUtils.showToast(getActivity(), getString(R.string.error_mes));
                            if (Permission.EModulePermission.getPermissionByModule(getActivity(), mTypeModule, Permission.EModulePermission.add, null)) {
                                ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, address);
                                AddActivity.newInstance(getActivity(), paramFormAdd);
                                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        dialog.dismiss();
                        ToastUtils.showToast(getActivity(), getString(R.string.error_mes));
                        if (Permission.EModulePermission.getPermissionByModule(getActivity(), mTypeModule, Permission.EModulePermission.add, null)) {
                            ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, address);
                            AddActivity.newInstance(getActivity(), paramFormAdd);
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        dialog.dismiss();
                        ToastUtils.showToast(getActivity(), getString(R.string.error_mes));
                        if (Permission.EModulePermission.getPermissionByModule(getActivity(), mTypeModule, Permission.EModulePermission.add, null)) {
                            ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, address);
                            AddActivity.newInstance(getActivity(), paramFormAdd);
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                        }
                    } catch (Exception er) {
                        MISACommon.handleException(er);
                    }
                }
            });

            // Kept in the composite so onDestroy cancels a request still running.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs on every scroll. When the first visible row belongs to another group than the pinned
     * header, the pinned header becomes that row if it is a header, or the header row with the
     * same ID from originalList, and the bar text and arrow are refreshed. Example: pinned group
     * "A", first visible row is a record of group "B" → B's header is pinned and the bar shows its
     * name with B's count.
     */
    private void checkChangeHeaderItem() {
        try {
            // update the header when the group of the first visible item changes
            if (!commonList.isEmpty()) {
                boolean isChange = false;
                ItemCommonObject itemHead = commonList.get(linearLayoutManager.findFirstVisibleItemPosition());
                if (itemHeader == null) {
                    itemHeader = itemHead;
                    positionHeader = linearLayoutManager.findFirstVisibleItemPosition();
                    isChange = true;
                } else {
                    if (!MISACommon.getStringData(itemHeader.getHeaderID()).equalsIgnoreCase(MISACommon.getStringData(itemHead.getHeaderID()))) {
                        isChange = true;

                        if (itemHead.isTypeItem(0)) {
                            itemHeader = itemHead;
                        } else {
                            itemHeader = getHeader(itemHead.getHeaderID());
                        }

                        positionHeader = linearLayoutManager.findFirstVisibleItemPosition();
                        Log.e("Header", " " + positionHeader);
                    }
                }

                // The bar text and arrow are rewritten only when the pinned group changes, not on
                // every scroll.
                if (isChange) {
                    tvHeader.setText(getHeaderText());
                    displayArrowItemHeader();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Decides whether the chosen win or loss reasons differ from the stored ones. strOld is a
     * comma-separated list; the answer is true when StringUtils.checkNullOrEmptyString(strOld)
     * returns false, when the counts differ, or when any stored entry, trimmed, is missing from
     * the trimmed texts of the new items. Example: "A, B" against items B and A gives false; "A,C"
     * against A and B gives true.
     */
    public static boolean checkBeforeUpdateProbability(String strOld, List<ItemBottomSheet> listItemBottomSheet) {
        if (!StringUtils.checkNullOrEmptyString(strOld)) {
            return true;
        }
        String[] listItemOld = strOld.split(",");

        if (listItemOld.length != listItemBottomSheet.size()) {
            return true;
        }

        // Keyed by trimmed item text so the lookup below ignores order and surrounding spaces.
        Map<String, String> mapItemOld = new HashMap<>();

        for (ItemBottomSheet itemBottomSheet : listItemBottomSheet) {
            mapItemOld.put(itemBottomSheet.getText().trim(), itemBottomSheet.getText().trim());
        }

        boolean isUpdateProbability = true;

        // update when any old item is missing from the new list
        for (String s : listItemOld) {
            isUpdateProbability = !mapItemOld.containsKey(s.trim());
            if (isUpdateProbability) {
                return true;
            }
        }

        return isUpdateProbability;
    }

    /**
     * Returns whether the record may be edited judged by its status alone: a SaleOrder with
     * RevenueStatusID 2 or 3 and an InvoiceRequest with StatusID 2 or 4 are blocked, and other
     * modules are allowed. A blocked record also gets a toast through the application context,
     * because this static method has no fragment. If reading a status throws, the record stays
     * editable.
     */
    public static boolean checkPermissionEditRecord(ItemCommonObject itemCommonObject, String mTypeFormParam) {
        boolean isHasPermissionEdit = true;

        try {
            if (EModule.SaleOrder.name().equals(mTypeFormParam)) {
                int revenueStatusID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.RevenueStatusID.name());
                List<Integer> listBlockEditSaleOrderStatus = Arrays.asList(2, 3);
                if (listBlockEditSaleOrderStatus.contains(revenueStatusID)) {
                    isHasPermissionEdit = false;
                }
            }

            if (EModule.InvoiceRequest.name().equals(mTypeFormParam)) {
                int statusID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StatusID.name());
                List<Integer> listBlockEditInvoiceStatus = Arrays.asList(2, 4);
                if (listBlockEditInvoiceStatus.contains(statusID)) {
                    isHasPermissionEdit = false;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // hiển thị toast nếu không có quyền sửa
        if (!isHasPermissionEdit) {
            ToastUtils.showToastTop(MSApplication.ApplicationHolder.application.getString(R.string.cannot_edit_record_mes_error));
        }
        return isHasPermissionEdit;
    }

    /**
     * Shows the filter dot when any filter field has a value
     */
    private void checkShowFilter() {
        boolean value = false;
        // A null or empty filter list, or one whose fields all have empty filter values, hides the
        // dot; the loop stops at the first field that has a value.
        if (mParamSettingObject.getFilterField() != null && mParamSettingObject.getFilterField().size() > 0) {
            for (ItemFieldObject itemFieldObject : mParamSettingObject.getFilterField()) {
                if (!MISACommon.isNullOrEmpty(itemFieldObject.getValueFilterObject().getValue())) {
                    value = true;
                    break;
                }
            }
            if (value) {
                vDotFilter.setVisibility(View.VISIBLE);
            } else {
                vDotFilter.setVisibility(View.GONE);
            }
        } else {
            vDotFilter.setVisibility(View.GONE);
        }
    }

    /**
     * click again button
     */
    private void clickAgainButton() {
        try {
            // The retry button shows the loading view and reloads from the first page with full
            // progress; the error view is hidden once that page arrives with rows.
            lnErrorView.btnAgain.setOnClickListener(v -> retryLoading(v));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the map panel to its closed-list state: up arrow, record search text cleared and
     * hidden, bottom bar hidden and keyboard closed. ln_record_map and the overlay use
     * showListLeadMap to toggle between this and openLeadsInMap.
     */
    private void closeLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowupline_red);
            bvSearchRecordMap.getEtSearch().setText("");
            rlSearchRecordMap.setVisibility(View.GONE);
            showListLeadMap = true;
            iShowBottomBar.showBottomBar(false);
            KeyboardUtils.hideKeyBoard(getActivity(), bvSearchRecordMap.getEtSearch());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates the adapter for the common list
     */
    private void createAdapterDataCommon() {
        // Both lists are created only when missing, so the adapter built below keeps pointing at
        // the same commonList that later code clears and refills.
        try {
            if (commonList == null) {
                commonList = new ArrayList<>();
            }
            if (originalList == null) {
                originalList = new ArrayList<>();
            }

            // Guarded so a repeat call from OnScrollFirstRecyclerviewEvent does not create a
            // second adapter or layout manager.
            if (commonAdapter == null) {
                commonAdapter = new CommonAdapter(commonList, mParamSettingObject, getActivity(), mTypeModule, mTypeModule, true, false);
                commonAdapter.setItemBaseClickListener(this);
                commonAdapter.setiClickItemCommonl(this);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvCommon.setLayoutManager(linearLayoutManager);
                rvCommon.setHasFixedSize(true);
                rvCommon.setAdapter(commonAdapter);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Creates the adapter for the record list shown on the map
     */
    private void createAdapterRecordInMap() {
        // Builds a new empty record list and adapter for the map panel; initMap calls it once, and
        // later map searches clear and refill recordListMap in place so the adapter keeps seeing
        // it.
        try {
            recordListMap = new ArrayList<>();
            recordMapAdapter = new RecordMapAdapter(mParamSettingObject, recordListMap, getActivity(), false, mTypeModule);
            recordMapAdapter.setItemClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRecordMap.setLayoutManager(layoutManager);
            rvRecordMap.setHasFixedSize(true);
            rvRecordMap.setAdapter(recordMapAdapter);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Renders a view, laid out at screen size, into an ARGB_8888 bitmap of its measured size. The
     * context must be an Activity because its window manager supplies the screen metrics; any
     * failure returns null.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * xóa records
     *
     * @param itemCommonObject
     */
    private void deleteRecord(ItemCommonObject itemCommonObject) {
        // Checks module-specific blocks before asking for confirmation. A SaleOrder that
        // checkEditSaleOrderPermission rejects gets a toast, and an InvoiceRequest with StatusID
        // 2, 3, 4 or 6 gets an information dialog. Otherwise, with delete permission for the
        // record's share setting, a confirm dialog opens and its answer goes to
        // onDeleteRecordAnswered.
        try {
            if (mTypeModule.equalsIgnoreCase(EModule.SaleOrder.name())) {
                if (!ModuleDetailFragment.checkEditSaleOrderPermission(itemCommonObject.getDataObject())) {
                    ToastUtils.showToastTop(getContext().getString(R.string.not_delete_salerOrder_mes));
                    return;
                }
            }
            if (mTypeModule.equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                int status = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StatusID.name());
                if (Arrays.asList(new Integer[]{2, 3, 4, 6}).contains(status)) {
                    BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.can_not_delete_invoice_request), getContext().getResources().getString(R.string.app_name), getContext().getResources().getString(R.string.accept), true);
                    dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogView.show();
                    return;
                }
            }
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.delete, itemCommonObject.getSharePermission())) {
                EModule module = EModule.valueOf(mTypeModule);

                BaseDialogView dialogRemoveCommonObject = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_delete_lead, module.getNameDisplayModule()), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));

                dialogRemoveCommonObject.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogRemoveCommonObject.show();

                dialogRemoveCommonObject.setiClickAskRemoveCommon(isExit -> onDeleteRecordAnswered(dialogRemoveCommonObject, itemCommonObject, isExit));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mở detail acitivyt
     *
     * @param itemCommonObject
     */
    private void directDetailActivity(ItemCommonObject itemCommonObject, int rank, String contentRank) {
        // Hides the keyboard, then opens the detail screen for record rows only (type 1); header
        // and footer rows do nothing here.
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            JsonObject items = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : itemCommonObject.getDataObject().entrySet()) {
                items.addProperty(entry.getKey(), StringUtils.getStringValue(itemCommonObject.getDataObject(), entry.getKey()));
            }
            if (itemCommonObject.isTypeItem(1)) {
                openDetailActivity(itemCommonObject, rank, contentRank);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the detail screen in discussion mode. If the record links to an account or, failing
     * that, a contact, the parameters are rebuilt for that linked record, dropping the layout,
     * stage map and data set just before. The record is stamped with the current time and saved to
     * the recently viewed cache under contentRank first. Example: AccountId 42 → Account detail
     * for ID 42.
     */
    private void directDetailDiscuss(ItemCommonObject itemCommonObject, int rank, String contentRank) {
        try {
            ParamDetail paramDetail = new ParamDetail(mTypeModule, itemCommonObject.getiD(), rank);
            paramDetail.setIdLayout(itemCommonObject.getFormLayoutID());
            paramDetail.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramDetail.setDataDetail(itemCommonObject.getDataObject().toString());

            int accountId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int contactId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            if (accountId != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), accountId, rank);
            } else if (contactId != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactId, rank);
            }
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, contentRank);
            paramDetail.setOpenDiscuss(true);
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chooses between opening the add form straight away and showing the add options sheet. The
     * cases are EModule ordinal positions, so they follow the declaration order of that enum and
     * shift if constants are inserted or moved.
     */
    private void directFragment(View v) {
        try {
            EModule module = EModule.valueOf(mTypeModule);
            // Modules opened straight in the add form, by enum position
            switch (module.ordinal()) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 14:
                case 17:
                case 19:
                case 22:
                case 26:
                    if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.add, null)) {
                        ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, address);
                        AddActivity.newInstance(getActivity(), paramFormAdd);
                    }
                    break;
                default:
                    openBottomSheetAddBase(v);
                    break;
            }
        } catch (Exception ignored) {
            MISACommon.handleException(ignored);
        }
    }

    /**
     * Down arrow while the pinned group is collapsed, up arrow while it is expanded.
     */
    private void displayArrowItemHeader() {
        try {
            if (itemHeader != null) {
                ivArrow.setImageResource(itemHeader.isHideChild() ? R.drawable.ic_arrow_down_black_24dp : R.drawable.ic_arrow_up_black_24dp);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts a fresh map search over the record rows now in commonList: cluster items, the panel
     * list and both latitude maps are cleared, then each record is geocoded on an IO thread and
     * handed back on the main thread to addRecordToMapIfInRadius. Results arrive in any order and
     * each refreshes the panel. Records of collapsed groups or of pages not yet loaded are not in
     * commonList, so they are not searched.
     */
    private void filterRecordInMap() {
        try {
            mClusterManager.clearItems();
            recordListMap.clear();
            hashMap = new HashSet<>();
            hashMapCommon = new HashMap<>();
            for (ItemCommonObject item : commonList) {
                if (item.isTypeItem(1)) {
                    mCompositeDisposable.add(observableGetAddressAsync(item)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dataRecord -> addRecordToMapIfInRadius(dataRecord)));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tìm vị trí đầu tiên của các item của header
     *
     * @param headerMaster
     * @param listData
     * @return
     */
    private Integer firstChildPosition(ItemCommonObject headerMaster, List<ItemCommonObject> listData) {
        // Returns the index in listData of the first record row of the header's group, or null
        // when none is there, which processHideOrShowChild takes to mean the group is already
        // collapsed.
        try {
            for (int i = 0; i < listData.size(); i++) {
                ItemCommonObject header = listData.get(i);
                if (header.isTypeItem(1)) {
                    if (headerMaster.getHeaderID().equalsIgnoreCase(header.getHeaderID()))
                        return i;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Get header theo ID
     *
     * @param headerID
     * @return
     */
    private ItemCommonObject getHeader(String headerID) {
        // Looks up the header row for an ID in originalList; returns null when there is none.
        try {
            for (ItemCommonObject header : originalList) {
                if (header.isTypeItem(0))
                    if (headerID.equalsIgnoreCase(header.getHeaderID()))
                        return header;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Builds the pinned bar text as the header name followed by the number of rows in originalList
     * that have a data object and the same header ID. Example: header "Hot" with three loaded
     * records gives "Hot (3)". On an exception the bare header name is returned.
     */
    private String getHeaderText() {
        String text = itemHeader.getHeader();
        try {
            Integer size = 0;
            for (ItemCommonObject recordTemp : originalList) {
                if (recordTemp.getDataObject() == null) {
                    continue;
                }
                final String recordIDTemp = MISACommon.getStringData(recordTemp.getHeaderID());
                if (recordIDTemp.equalsIgnoreCase(itemHeader.getHeaderID())) {
                    size++;
                }
            }
            text = itemHeader.getHeader() + " (" + size + ")";
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return text;
    }

    /**
     * Collects the loaded records of a group from originalList in list order. It also sets
     * isLoadMore so no page is requested while rows are being inserted or removed;
     * processHideOrShowChild clears it 100 ms later.
     */
    private ArrayList<ItemCommonObject> getListItemChild(ItemCommonObject headerMaster) {
        isLoadMore = true;
        ArrayList<ItemCommonObject> listTemp = new ArrayList<>();
        for (ItemCommonObject header : originalList) {
            if (header.isTypeItem(1)) {
                if (headerMaster.getHeaderID().equalsIgnoreCase(header.getHeaderID())) {
                    listTemp.add(header);
                }
            }
        }
        return listTemp;
    }

    /**
     * Sets map mode up once. The popup is built first because sbDistance comes from its layout and
     * is read on the next line; the map fragment is then placed into the map container, and
     * onMapReady arrives later through getMapAsync.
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
            FragmentManager fragmentManager = getChildFragmentManager();
            supportMapFragment = SupportMapFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.map, supportMapFragment).commit();
            supportMapFragment.getMapAsync(this);
            tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));

            showMapFirst = false;
            searchMapEvent();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs when the scan dialog shows its done state and does nothing if the scan produced no
     * data. The form gets an empty address, unlike the other add paths, which pass the device
     * address.
     */
    private void openAddFromScannedCard() {
        try {
            if (responseData == null) {
                return;
            }
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.add, null)) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, "");
                paramFormAdd.setScanData(responseData);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loading view on and full progress wanted, then a first-page reload.
     */
    private void retryLoading(View v) {
        lnLoading.setVisibility(View.VISIBLE);
        isShowProgress = true;
        reloadRecycleView(false);
    }

    /**
     * Callback of the delete confirmation: isExit true only closes the dialog; false sends the
     * delete and shows a progress dialog that onSuccessDeleteRecord or onErrorCallApi closes.
     */
    private void onDeleteRecordAnswered(BaseDialogView dialogRemoveCommonObject, ItemCommonObject itemCommonObject, boolean isExit) {
        if (isExit) {
            dialogRemoveCommonObject.dismiss();
        } else {
            moduleDetailPresenter.deleteRecord(ModuleDetailFragment.paramDeleteRecord(itemCommonObject.getiD()), mTypeModule);
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            dialogRemoveCommonObject.dismiss();
        }
    }

    /**
     * Todo: truyền vào module để get data
     *
     * @param module kiểu module
     * @return CommonListFragment
     */
    public static CommonListFragment newInstance(String module) {
        // Stores the module in the arguments as well as the field; initView reads it back from the
        // arguments, falling back to Lead, so the value survives the system recreating the
        // fragment from its arguments.
        Bundle bundle = new Bundle();
        CommonListFragment fragment = new CommonListFragment();
        bundle.putString("Module", module);
        fragment.setArguments(bundle);

        fragment.setmTypeModule(module);
        return fragment;
    }

    /**
     * Todo: mở màn hình add note
     *
     * @param item obj
     */
    private void openAddNote(ItemCommonObject item, int refType) {
        // Opens the add-note screen on top of this one; when the note is saved, the returned
        // progress dialog only switches to its done state.
        try {
            AddNoteFragment addNoteFragment = AddNoteFragment.newInstance
                    (0, 1, this.mTypeModule, null, refType, item.getiD(), 0);
            addNoteFragment.setAddNoteInterface((noteItem, requestcode, progress) -> showAddNoteDone(noteItem, requestcode, progress));
            fragmentNavigation.addFragment(addNoteFragment, TypeAnimFragment.TYPE_2, AddNoteFragment.class.getSimpleName(), true);
            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.AddNote.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Todo: open bottom sheet add base
     *
     * @param view view
     *
     */
    @SuppressLint("InflateParams")
    private void openBottomSheetAddBase(View view) {
        // Shows the add options sheet with titles built from the lower-cased module name: a plain
        // add form, import from the phone's contacts, or a card scan through the camera. The
        // cancel row just closes the sheet.
        try {
            View contentView = getLayoutInflater().inflate(R.layout.add_lead_dialog, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
            dialog.setContentView(contentView);
            TextView tvTitleAdd = dialog.findViewById(R.id.tv_title_add);
            TextView tvTitleAddFromContact = dialog.findViewById(R.id.tv_title_add_from_contact);
            TextView tvFromCard = dialog.findViewById(R.id.tvFromCard);
            tvTitleAdd.setText(getString(R.string.add_module, moduleTitle.toLowerCase()));
            tvTitleAddFromContact.setText(getString(R.string.import_from_address_book, moduleTitle.toLowerCase()));
            tvFromCard.setText(getString(R.string.import_from_card, moduleTitle.toLowerCase()));
            RelativeLayout layoutAdd = dialog.findViewById(R.id.layout_add_lead);
            RelativeLayout layoutImport = dialog.findViewById(R.id.layout_import);
            RelativeLayout layoutFromCard = dialog.findViewById(R.id.layoutFromCard);
            RelativeLayout layoutCancel = dialog.findViewById(R.id.layout_cancel);
            if (layoutAdd != null) {
                layoutAdd.setOnClickListener(v -> openAddFromSheet(dialog, v));
            }
            layoutImport.setOnClickListener(v -> openImportFromContacts(dialog, v));
            layoutFromCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processOpenCameraActivity();
                    dialog.dismiss();
                }
            });
            if (layoutCancel != null) {
                layoutCancel.setOnClickListener(v -> dismissBottomSheet(dialog, v));
            }

            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Adds a copy of the record to the map when it lies inside the search radius,
     * grouping records that share the same latitude.
     */
    private void addRecordToMapIfInRadius(ItemCommonObject item) throws Throwable {
        // Copies the record and, when the copy lies inside circleRadius, groups it by latitude and
        // adds a marker and a panel row. The panel is refreshed after every result, inside or not.
        // Example: A then B at latitude 21.0 → A's group holds A; B's add returns false, so B is
        // appended, giving two markers, two rows and a group of two that opens the same-location
        // sheet.
        try {
            // Working on a clone keeps setListCommons from changing the row held by commonList.
            ItemCommonObject itemClone = (ItemCommonObject) item.clone();
            if (LocationUtils.newInstance()
                    .checkMarkerInRadius(new LatLng(itemClone.getLat(), itemClone.getLon()), circleRadius)) {
                // HashSet.add returns false for a latitude already seen, so the copy joins the
                // group of the first record at that latitude; otherwise it starts a new group
                // containing itself.
                if (!hashMap.add(itemClone.getLat())) {
                    hashMapCommon.get(itemClone.getLat()).getListCommons().add(itemClone);
                    AddMarker(mGoogleMap, itemClone);
                } else {
                    itemClone.setListCommons(new ArrayList<>());
                    hashMapCommon.put(itemClone.getLat(), itemClone);
                    hashMapCommon.get(itemClone.getLat()).getListCommons().add(itemClone);
                    AddMarker(mGoogleMap, itemClone);
                }
                recordListMap.add(itemClone);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        setDataRecordInMap();
    }

    /**
     * Hides the keyboard and bottom bar when the list is touched.
     */
    private boolean hideKeyboardOnListTouch(View view, MotionEvent event) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        bsvSearchModule.clearFocus();
        iShowBottomBar.showBottomBar(false);
        // Returning false lets the RecyclerView still handle the touch for scrolling and clicks.
        return false;
    }

    /**
     * Resolves the record's coordinates from its address when it has none.
     */
    private void emitAddressAsync(ItemCommonObject item, SingleEmitter emitter) throws Throwable {
        try {
            // Runs on an IO thread. Only a record whose latitude and longitude are both exactly
            // 0.0 is geocoded, from the address field chosen for the module; the coordinates are
            // written onto the record itself, so later searches reuse them. A failed lookup leaves
            // 0,0 and the record is still emitted.
            if (item.getLat().doubleValue() == 0.0 && item.getLon().doubleValue() == 0.0) {
                LatLng locationFromAddress = LocationUtils.newInstance()
                        .getLocationFromAddress(getContext(),
                                StringUtils.getStringValue(item.getDataObject(),
                                        CommonBusiness.getAddressByModule(mTypeModule)));
                if (locationFromAddress != null) {
                    item.setLat(locationFromAddress.latitude);
                    item.setLon(locationFromAddress.longitude);
                }
            }
            emitter.onSuccess(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
            emitter.onError(e);
        }
    }

    /**
     * Runs after the filter sheet saves: settings are reread from cache, the filter dot refreshed
     * and the first page reloaded under the refresh spinner instead of the full-screen loader.
     */
    private void reloadAfterFilterChanged() {
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        checkShowFilter();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    /**
     * Same reload as after a filter change, without the filter-dot refresh.
     */
    private void reloadAfterSortChanged() {
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    /**
     * Opens the add screen when the user may add records of this module.
     */
    private void openAddFromSheet(BottomSheetDialog dialog, View view) {
        // Checks add permission for this module; the sheet closes whether or not the form opened.
        if (Permission.EModulePermission.getPermissionByModule(getContext(), CommonListFragment.this.mTypeModule, Permission.EModulePermission.add, null)) {
            ParamFormAdd paramAdd = new ParamFormAdd(CommonListFragment.this.mTypeModule, 1, null, 0, 0, CommonListFragment.this.address);
            AddActivity.newInstance(CommonListFragment.this.getActivity(), paramAdd);
        }
        dialog.dismiss();
    }

    /**
     * Called 100 ms after an import from contacts finishes; shows the done state and reloads
     * quietly so the imported records appear.
     */
    private void handleAddBaseProgressFirst(CustomProgress progress) {
        progress.showDoneStatus();
        isShowProgress = false;
        reloadRecycleView(false);
    }

    private void handleAddBaseProgressSecond(CustomProgress progress) {
        progress.showDoneStatus();
        isShowProgress = false;
        reloadRecycleView(false);
    }

    /**
     * Opens the import-from-contacts screen, asking for the contacts permission first when needed.
     */
    private void openImportFromContacts(BottomSheetDialog dialog, View view) {
        // Runtime permissions only exist from Android 6.0, so older versions open the import
        // screen straight away with only the module import permission checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCommon.isHavePermission(CommonListFragment.this.getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.imports, null)) {
                    ModuleImportFragment module = ModuleImportFragment.newInstance(mTypeModule);
                    module.setiSuccessImportFromTelephone(progress -> postDelayedProgressFirst(progress));
                    fragmentNavigation.addFragment(module, TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(),
                            AnalyticsEvent.ImportContact.name(), null, false);
                }
                dialog.dismiss();
            } else {
                // This branch is reached with the permission missing, so the repeated check adds
                // the contacts name before the trailing ", " is cut off; for example "Contacts, "
                // becomes "Contacts".
                boolean isReadPhoneState = ContextCommon.isHavePermission(CommonListFragment.this.getActivity(),
                        Manifest.permission.WRITE_CONTACTS);
                boolean shouldShowDialog = ContextCommon.isShouldShowCustomDialogPermission(getActivity(),
                        Manifest.permission.WRITE_CONTACTS);
                // When the custom explanation dialog is not due, the system request goes out with
                // request code 3.
                if (shouldShowDialog) {
                    StringBuilder name = new StringBuilder();
                    if (!isReadPhoneState) {
                        name.append(getString(R.string.permission_contact));
                        name.append(", ");
                    }
                    String nameAll = name.toString().substring(0, name.length() - 2);
                    DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), nameAll);
                    dialogPermission.show(getActivity().getSupportFragmentManager());
                } else
                    requestContactPermission();
            }
        } else {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.imports, null)) {
                ModuleImportFragment moduleImportFragment = ModuleImportFragment.newInstance(mTypeModule);
                moduleImportFragment.setiSuccessImportFromTelephone(progress -> postDelayedProgressSecond(progress));
                fragmentNavigation.addFragment(moduleImportFragment, TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(),
                        AnalyticsEvent.ImportContact.name(), null, false);
            }
            dialog.dismiss();

        }
    }

    /**
     * Closes the dialog and, unless cancelled, continues with the call result after a short delay.
     */
    private void onAskSaveCallAnswered(BaseDialogView dialogView, Activity activity, ItemCommonObject item,
                                                  String phone, boolean isCancel) {
        // The dialog closes first; unless the user cancelled, the Call form opens 300 ms later
        // with the call time and the after-call flag. The string passed in as phone is the module
        // name given to openDialogAskSaveCall and becomes the parent module of the form.
        dialogView.dismiss();
        if (!isCancel) {
            try {
                new Handler().postDelayed(() -> openCallFormAfterSave(activity, item, phone), 300L);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Re-enables paging after a group toggle.
     */
    private void clearLoadMore() {
        try {
            isLoadMore = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Pull-to-refresh keeps the pinned bar hidden until data returns and relies on the refresh
     * spinner, so the full-screen loader stays off.
     */
    private void onPullToRefresh() {
        lnHeader.setVisibility(View.GONE);
        isShowProgress = false;
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    /**
     * Only a GPS that was turned on triggers a location request; the fix arrives in onLocation
     * with isMap false, which starts a search around it.
     */
    private void handleGpsTurnOnResult(boolean isGPS) {
        this.isGPS = isGPS;
        if (isGPS) {
            gpsUtils.getLocation(getActivity(), false);
        }
    }

    /**
     * Moves the map to the searched address, or to the current location when the search text is empty.
     */
    private void searchLocationOnMap() {
        // When checkNullOrEmptyString returns true for the search text, the address is geocoded
        // and becomes the circle centre, the radius being the distance text in kilometres times
        // 1000. The found-count text is reset and is updated as records come back. Otherwise the
        // search runs again around the device location.
        if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
            bsvSearchLocationMap.loadingSearch(true);
            LatLng locationFromAddress = LocationUtils.newInstance()
                    .getLocationFromAddress(getContext(), bsvSearchLocationMap.getText());
            if (locationFromAddress != null) {
                bsvSearchLocationMap.loadingSearch(false);
                latSelected = locationFromAddress.latitude;
                lngSelected = locationFromAddress.longitude;
                recordListMap.clear();
                KeyboardUtils.hideKeyBoard(getActivity());
                iShowBottomBar.showBottomBar(false);
                double radius = Double.parseDouble(tvDistance.getText().toString()) * 1000.0;
                setCameraMap(locationFromAddress.latitude, locationFromAddress.longitude, radius, true);
            } else {
                bsvSearchLocationMap.loadingSearch(false);
                recordMapAdapter.notifyDataSetChanged();
                ToastUtils.showToastTop(getString(R.string.not_fond_location_mes));
            }
            tvAroundLocation.setTextLocal(bsvSearchLocationMap.getText(), tvDistance.getText().toString());
            tvNumberRecord.setText(getString(R.string.not_found_lead_mes, moduleTitle.toLowerCase()));
            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(),
                    AnalyticsEvent.SearchNearby.name(), null, false);
        } else {
            double radius = Double.parseDouble(tvDistance.getText().toString()) * 1000.0;
            setCameraMap(mylat, mylng, radius, true);
        }
    }

    /**
     * Closes the record search in the map panel and hides the keyboard.
     */
    private void cancelRecordSearchOnMap() {
        closeLeadsInMap();
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    /**
     * Leaves module search: keyboard and bottom bar hidden, search row hidden and the add button
     * shown again.
     */
    private void cancelModuleSearch() {
        iShowBottomBar.showBottomBar(false);
        KeyboardUtils.hideKeyBoard(getActivity());
        rlSearchModule.setVisibility(View.GONE);
        btnAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the distance popup and redraws the map when the distance changed.
     */
    private void onDistancePopupDismissed() {
        // Runs however the distance popup closes. When the distance text differs from the one
        // captured on open, the circle is redrawn around the current centre and records are
        // searched again. Example: opened at "5.0" and closed at "10.0" → a new 10000 m search.
        showDistanceSearch = true;
        if (!distanceSelected.equals(tvDistance.getText())) {
            double radius = Double.parseDouble(tvDistance.getText().toString()) * 1000.0;
            setCameraMap(latSelected, lngSelected, radius, true);
            distanceSelected = tvDistance.getText().toString();
        }
        rlOverlayDistance.setVisibility(View.GONE);
        mPopupDistance.dismiss();
        iShowBottomBar.showBottomBar(false);
        rlSearchRecordMap.setVisibility(View.GONE);
    }

    /**
     * Saves the chosen stage probability of the opportunity when the selection is valid.
     */
    private void onProbabilityChosen(String stage, ItemCommonObject item, int position,
                                                       StageProbability probability, BaseBottomSheet sheet, boolean isChecked, List list) {
        // Callback of the reason sheet: the update is sent only when checkBeforeUpdateProbability
        // reports a difference from the stored reason list, then the sheet closes either way.
        if (checkBeforeUpdateProbability(stage, list)) {
            double amount = StringUtils.getDoubleValue(item.getDataObject(), EFieldName.Amount.name());
            mAddRecordPresenter.addRecord(ModuleDetailOpportunityFragment.requestProbabilityObject(item.getFormLayoutID(),
                    amount, 2, position, probability, list), mTypeModule);
        }
        sheet.dismiss();
    }

    /**
     * Opens the detail screen for a record. As in directDetailDiscuss, a linked account or contact
     * replaces the target, and idProduct carries the account ID (0 when none). Offer records with
     * OfferObjectID 1 or 2 open an offer detail fragment inside this activity; others open
     * DetailActivity. The Offer test reads the module after any replacement, so an offer linked to
     * an account opens the Account detail.
     */
    private void openDetailActivity(ItemCommonObject itemCommonObject, int isOpenEdit, String codeHeaderOfGroup) {
        try {
            ParamDetail paramOpenScreen = new ParamDetail(mTypeModule, itemCommonObject.getiD(), isOpenEdit);
            paramOpenScreen.setIdLayout(itemCommonObject.getFormLayoutID());
            paramOpenScreen.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramOpenScreen.setDataDetail(itemCommonObject.getDataObject().toString());
            int idAcountRef = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int idContactRef = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            if (idAcountRef != 0) {
                paramOpenScreen = new ParamDetail(EModule.Account.name(), idAcountRef, isOpenEdit);
            } else if (idContactRef != 0) {
                paramOpenScreen = new ParamDetail(EModule.Contact.name(), idContactRef, isOpenEdit);
            }
            paramOpenScreen.setIdProduct(idAcountRef);
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, codeHeaderOfGroup);
            if (paramOpenScreen.getTypeModule().equalsIgnoreCase(EModule.Offer.name())) {
                JsonObject dataRecord = new Gson().fromJson(paramOpenScreen.getDataDetail(), JsonObject.class);
                int offerObjectID = StringUtils.getIntValue(dataRecord, EFieldName.OfferObjectID.name());
                if (offerObjectID == 1 || offerObjectID == 2) {
                    fragmentNavigation.addFragment(ModuleDetailOfferFragment.newInstance(paramOpenScreen), TypeAnimFragment.TYPE_1, ModuleDetailOfferFragment.class.getSimpleName(), true);
                } else {
                    DetailActivity.newInstance(getActivity(), paramOpenScreen);
                }
            } else {
                DetailActivity.newInstance(getActivity(), paramOpenScreen);
            }
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Asks whether to log the finished call as a Call record; the answer goes to
     * onAskSaveCallAnswered.
     */
    private void openDialogAskSaveCall(Activity activity, ItemCommonObject itemCommonObject, String codeHeaderOfGroup) {
        try {
            BaseDialogView dialog = new BaseDialogView(activity, activity.getString(R.string.create_call), activity.getString(R.string.app_name));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setiClickAskRemoveCommon(result -> onAskSaveCallAnswered(dialog, activity, itemCommonObject, codeHeaderOfGroup, result));
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the edit form (mode 2) with the record's ID and layout. Module edit permission, judged
     * with the record's share permission, is checked first and a refusal gives a toast; a record
     * blocked by its status is stopped by checkPermissionEditRecord, which shows its own toast.
     */
    public static void openEditRecord(Activity activity, String typeModule, ItemCommonObject itemCommonObject) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(activity, typeModule, Permission.EModulePermission.edit,
                    itemCommonObject.getSharePermission())) {
                if (checkPermissionEditRecord(itemCommonObject, typeModule)) {
                    ParamFormAdd paramFormEdit = new ParamFormAdd(typeModule, 2, null, itemCommonObject.getiD(), itemCommonObject.getFormLayoutID(), "");
                    paramFormEdit.setEditPermssion(true);
                    AddActivity.newInstance(activity, paramFormEdit);
                    FirebaseAnalyticsCommon.logEvent(activity, typeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Edit.name(), null, false);
                }
            } else {
                ToastUtils.showToastTop(activity.getString(R.string.MP_Edit));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens a new-record form of module mTypeModule generated from record idRecord of module
     * typeModuleRelate, after checking add permission in the target module; the target module's
     * cache is refreshed through ServiceBusiness first. Example: the swipe button on Lead 15
     * passes Lead as the related module and Opportunity as the target.
     */
    public static void openGenerateForm(CompositeDisposable compositeDisposable, Activity activity, int idRecord,
                                        String typeModuleRelate, String mTypeModule, Integer sharedPermission) {
        if (Permission.EModulePermission.getPermissionByModule(activity, mTypeModule, Permission.EModulePermission.add, sharedPermission)) {
            ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, "");
            paramFormAdd.setmIsRelated(true);
            ServiceBusiness.newInstance().checkAndSaveCache(mTypeModule, compositeDisposable);
            paramFormAdd.setmModuleRelate(typeModuleRelate);
            paramFormAdd.setGena(true);
            paramFormAdd.setIdRecordGena(idRecord);
            AddActivity.newInstance(activity, paramFormAdd);
            FirebaseAnalyticsCommon.logEvent(activity, mTypeModule, AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
        }
    }

    /**
     * Opens the record list in the map panel and hides the distance control.
     */
    private void openLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
            showListLeadMap = false;
            lnControlDistance.setVisibility(View.GONE);
            showDistanceSearch = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the stage sheet for an opportunity row when the module can be edited, remembering the
     * record ID that clickBottomSheet reads back.
     */
    private void openProbabilityBottomSheet(ItemCommonObject item) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.edit, null)) {
                int stageID = StringUtils.getIntValue(item.getDataObject(), EFieldName.StageID.name());
                int FormLayoutID = StringUtils.getIntValue(item.getDataObject(), EFieldName.FormLayoutID.name());
                bottomSheet = new ProbabilityBottomSheet(null, FormLayoutID, mTypeModule, stageID, false);
                bottomSheet.setItemClickBottomSheet(this);
                bottomSheet.setItemCommon(item);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                idRecordSelected = item.getiD();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the recently viewed records from the local cache under one synthetic header titled
     * with the label and count, whose random UUID header ID is written onto each record.
     * originalList receives the records before the header is inserted, so it holds records only.
     * An empty cache gives a single header with count 0. Example: three cached records →
     * commonList is the header "… (3)" followed by those three records.
     */
    private void processAddDataRecent() {
        try {
            List<ItemCommonObject> data = CommonBusiness.getRecordFromCache(mTypeModule);
            originalList.clear();
            if (data != null && !data.isEmpty()) {
                originalList.addAll(data);
                ItemCommonObject typeDataCommon = new ItemCommonObject();
                typeDataCommon.setHeader(String.format("%s (%s)", getString(R.string.tv_record_view), String.valueOf(data.size())));
                typeDataCommon.setCountRecord(data.size());
                String uuid = UUID.randomUUID().toString();
                typeDataCommon.setHeaderID(uuid);
                typeDataCommon.setTypeItem(0);
                for (ItemCommonObject temp : data)
                    temp.setHeaderID(uuid);
                data.add(0, typeDataCommon);
                itemHeader = typeDataCommon;
                positionHeader = 0;
                if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText(typeDataCommon.getHeader());
                    displayArrowItemHeader();
                } else {
                    lnHeader.setVisibility(View.GONE);
                }
                commonList.clear();
                commonList.addAll(data);
            } else {
                data = new ArrayList<>();
                originalList.addAll(data);
                ItemCommonObject typeDataCommon = new ItemCommonObject();
                typeDataCommon.setHeader(String.format("%s (%s)", getString(R.string.tv_record_view), String.valueOf(data.size())));
                typeDataCommon.setCountRecord(data.size());
                String uuid = UUID.randomUUID().toString();
                typeDataCommon.setHeaderID(uuid);
                typeDataCommon.setTypeItem(0);
                for (ItemCommonObject temp : data)
                    temp.setHeaderID(uuid);
                data.add(0, typeDataCommon);
                itemHeader = typeDataCommon;
                positionHeader = 0;
                if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText(typeDataCommon.getHeader());
                    displayArrowItemHeader();
                } else {
                    lnHeader.setVisibility(View.GONE);
                }
            }
            commonList.clear();
            commonList.addAll(data);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the assign-user screen for a pool opportunity when the user may change its owner;
     * OpportunityPoolStatusID 5 or 7 refuses with a toast instead.
     */
    private void processAssignOpportunityPool(ItemCommonObject itemCommonObject) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.changeOwner, itemCommonObject.getSharePermission())) {
            int typeIntOpportunity = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.OpportunityPoolStatusID.name());
            if (typeIntOpportunity == 5 || typeIntOpportunity == 7) {
                ToastUtils.showToastTop(getString(R.string.assign_opportunity_error));
            } else {
                fragmentNavigation.addFragment(AssignUserFragment.newInstance(mTypeModule, itemCommonObject.getiD()),
                        TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
            }
        }
    }

    /**
     * Decides whether this fragment loads when created. Tab order comes from the bottom menu saved
     * in preferences, or from EModule.getListFragment when none is saved; the first tab's module
     * loads at once, and any other module loads only if the host set needLoadDataFirstTime, which
     * is then cleared so it happens once.
     */
    private void processCallCommonListApi() {
        try {
            if (getArrayList("Bottom menu main menu") == null) {
                if (EModule.getListFragment().get(0).equals(mTypeModule)) {
                    callLoadCommonDataAPI(0, false, null);
                } else {
                    if (needLoadDataFirstTime) {
                        callLoadCommonDataAPI(0, false, null);
                        showGuide();
                        needLoadDataFirstTime = false;
                    }
                }
            } else {
                if (getArrayList("Bottom menu main menu").get(0).isFieldName(mTypeModule)) {
                    callLoadCommonDataAPI(0, false, null);
                } else {
                    if (needLoadDataFirstTime) {
                        callLoadCommonDataAPI(0, false, null);
                        showGuide();
                        needLoadDataFirstTime = false;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Expands or collapses a group in place. Collapsing removes the group's records from
     * commonList and notifies the range from the first child's old index, and is skipped when no
     * child is on screen. Expanding inserts the records from originalList right after the header.
     * Example: header at 4 with three records → rows 5 to 7 inserted. Paging is blocked by
     * getListItemChild and re-enabled 100 ms later.
     */
    private void processHideOrShowChild(ItemCommonObject item, int position) {
        try {
            //show or hide child
            ArrayList<ItemCommonObject> listChild = getListItemChild(item);
            if (!item.isHideChild()) {
                Integer firstChild = firstChildPosition(item, commonAdapter.getList());
                if (firstChild != null) {
                    commonList.removeAll(listChild);
                    item.setHideChild(true);
                    commonAdapter.notifyItemChanged(position);
                    commonAdapter.notifyItemRangeRemoved(firstChild, listChild.size());
                }
            } else {
                if (position == commonList.size() - 1) {
                    commonList.addAll(listChild);
                } else {
                    commonList.addAll(position + 1, listChild);
                }

                item.setHideChild(false);
                commonAdapter.notifyItemChanged(position);
                commonAdapter.notifyItemRangeInserted(position + 1, listChild.size());
            }
            new Handler().postDelayed(() -> clearLoadMore(), 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the camera for card scanning once camera and storage permissions are granted. Storage
     * means READ_MEDIA_IMAGES from Android 13 and WRITE_EXTERNAL_STORAGE before; when one is
     * missing, the custom dialog lists the missing ones if it is due, otherwise the system request
     * goes out with code 3. The photo returns to onActivityResult under code 10001.
     */
    private void processOpenCameraActivity() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)
                        && ContextCommon.isHavePermission(getActivity(), storagePermission)) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    startActivityForResult(intent, 10001);
                } else {
                    boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isStorage = ContextCommon.isHavePermission(getActivity(), storagePermission);
                    boolean isShouldCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), storagePermission);
                    if (isShouldCamera || isShouldStorage) {
                        StringBuilder contentPermission = new StringBuilder();
                        if (!isCamera) {
                            contentPermission.append(getString(R.string.permission_camera));
                            contentPermission.append(", ");
                        }
                        if (!isStorage) {
                            contentPermission.append(getString(R.string.permission_storage));
                            contentPermission.append(", ");
                        }
                        // Cuts the trailing ", " from the list; for example "Camera, Storage, "
                        // becomes "Camera, Storage".
                        DialogPermission.newInstance(getActivity(), contentPermission.toString().substring(0, contentPermission.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions();
                    }
                }
            } else {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                startActivityForResult(intent, 10001);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Offline fallback: rebuilds the list from the JSON of the last cached response, with an empty
     * stage map when none was cached, and feeds it to onSuccessCommonListData as a first page. A
     * parse failure shows error view type 2 and hides the pinned bar.
     */
    private void processShowDataCache(String listCommonObject, String listHeader, String probalilityHashMap) {
        try {
            List<ItemCommonObject> commonObjectList = MISACommon.convertJsonStringToList(listCommonObject,
                    new TypeToken<List<ItemCommonObject>>() {
                    }.getType());
            List<String> listListHeader = MISACommon.convertJsonStringToList(listHeader, new TypeToken<List<String>>() {
            }.getType());

            HashMap<Integer, StageProbability> hashMap = new HashMap<>();
            if (!MISACommon.isNullOrEmpty(probalilityHashMap)) {
                Type type = new TypeToken<HashMap<Integer, StageProbability>>() {
                }.getType();
                Gson gson = new GsonBuilder().create();
                hashMap = gson.fromJson(probalilityHashMap, type);
            }
            onSuccessCommonListData(0, commonObjectList, listListHeader, hashMap, false, filterCRMObject);
            lnHeader.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
            lnErrorView.setVisibility(View.VISIBLE);
            lnErrorView.setData(2);
            lnHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ticket action for a single record ID wrapped in a list.
     */
    public static void processTicket(ModuleDetailPresenter mDetailPresenter, String status, int id) {
        try {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(id));
            mDetailPresenter.processTicketApi(status, list);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Enables paging and wires pull-to-refresh to onPullToRefresh.
     */
    private void reloadDataCommon() {
        try {
            isLoadMore = false;
            swipeDataCommon.setOnRefreshListener(() -> onPullToRefresh());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates the GPS helper with this fragment as its location callback and posts the GPS prompt
     * to the main thread queue, so it runs after the current call has finished switching the view.
     */
    private void requestLocationPermissionIfNeeded() {
        try {
            gpsUtils = new GpsUtils(getActivity(), this);
            new Handler().postDelayed(() -> turnGpsOnForLocation(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Saves a Call record for recordSelected without showing a form. With the Call form layout
     * cached, its columns are filled from the record and the call time, and the built body goes to
     * the add presenter. Without it the layout is loaded instead, and onSuccessFormLayout calls
     * back here because isSaveCall is set.
     */
    private void saveAutoCallAfterCall() {
        try {
            EModule moduleActivity = EModule.Call;
            //get form layout
            FormLayoutObject formLayoutObject = EModule.valueOf(moduleActivity.name()).getFormLayoutCache();
            if (formLayoutObject != null) {
                HashMap<String, ColumnItem> columnMapActivity = FormLayoutBusiness.getColumnList(formLayoutObject.getData().getFormLayouts(), false, 0, null);
                ActivityObject paramActivity = new ActivityObject(recordSelected.getiD(), mTypeModule, recordSelected.getDataObject().toString());
                paramActivity.setTime(timeCall);
                paramActivity.setAddAfterCall(true);
                FormLayoutBusiness.mapDataActivityModule(getActivity(), moduleActivity.name(), paramActivity,
                        columnMapActivity, formLayoutObject, false, null, null, false);
                JsonObject jsonObject = FormLayoutBusiness.createParamAddCall(formLayoutObject.getData().getFormLayouts(), columnMapActivity, recordSelected.getiD());
                mAddRecordPresenter.addRecord(jsonObject, moduleActivity.name());
            } else{
                mCommonPresenter.loadFormLayout(moduleActivity.name());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * su kien click search
     *
     */
    private void searchMapEvent() {
        // Wires the map search fields: focus on the location search hides the info panel,
        // submitting it runs searchLocationOnMap, and the record search filters the panel list as
        // its text changes.
        try {
            bsvSearchLocationMap.getEtSearch().setOnFocusChangeListener((view, b) -> onSearchFocusChanged(view, b));

            bsvSearchLocationMap.setOnSearchPhy(() -> searchLocationOnMap());

            //cancel search in record search
            bvSearchRecordMap.setOnSearchCancelClick(() -> cancelRecordSearchOnMap());

            //search phy in record search
            bvSearchRecordMap.setOnSearchPhy(() -> hideKeyboardOnSearchMap());

            bvSearchRecordMap.setOnAffterTextChangeQuery((s) -> filterRecordMapText(s));


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Submitting module search only closes the keyboard; cancel returns to the plain list with the
     * add button.
     */
    private void searchModuleEvent() {
        try {
            bsvSearchModule.setOnSearchPhy(() -> hideKeyboardOnSearchModule());

            bsvSearchModule.setOnSearchCancelClick(() -> cancelModuleSearch());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the search circle, frames it and optionally starts a new record search. The map is
     * cleared first, removing earlier circles and pins, and the view is fitted to the square from
     * LocationUtils.locationMinMax with 10 px padding. Nothing happens before onMapReady sets
     * mGoogleMap. Example: centre (21.0, 105.8) and radius 5000 → a 5 km circle framed on screen,
     * then a new search.
     */
    private void setCameraMap(final double lat, final double lng, final double radius, boolean isGetListLeadNew) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            if (mGoogleMap != null) {
                mGoogleMap.clear();
                //set bán kinh cua google map
                circleRadius = new CircleOptions();
                circleRadius.center(new LatLng(lat, lng));
                circleRadius.radius(radius);
                circleRadius.fillColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                circleRadius.strokeColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                circleRadius.strokeWidth(0);
                mGoogleMap.addCircle(circleRadius);

                LatLng southwest = LocationUtils.locationMinMax(false, new LatLng(lat, lng), radius);
                LatLng northeast = LocationUtils.locationMinMax(true, new LatLng(lat, lng), radius);
                LatLngBounds bounds = new LatLngBounds(southwest, northeast);
                showCameraToPosition(bounds, 10);

                if (isGetListLeadNew){
                    recordListMap.clear();
                    // A pin marks the centre only when it differs from the device location, titled
                    // with the location search text when there is any.
                    if (mylat != latSelected) {
                        MarkerOptions markerMap = new MarkerOptions().flat(false).title(StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())?bsvSearchLocationMap.getText(): "").position(new LatLng(latSelected, lngSelected));
                        mGoogleMap.addMarker(markerMap);
                    }
                    filterRecordInMap();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sorts the panel rows with compareByLastName and refreshes them. More than 8 rows show the
     * record search button and keep the list height; 1 to 8 rows wrap the list to its content. The
     * header texts then show the searched place or the plain radius, and the found count.
     */
    private void setDataRecordInMap() {
        try {
            Collections.sort(recordListMap, (leadObject1, leadObject2) -> compareByLastName(leadObject1, leadObject2));
            recordMapAdapter.notifyDataSetChanged();
            if (recordListMap.size() == 0) {
                tvNumberRecord.setText(getString(R.string.not_found_lead_mes, moduleTitle.toLowerCase()));
                btnSearchRecordMap.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params = rvRecordMap.getLayoutParams();
                if (recordListMap.size() > 8) {
                    btnSearchRecordMap.setVisibility(View.VISIBLE);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rvRecordMap.setLayoutParams(params);
                    btnSearchRecordMap.setVisibility(View.GONE);
                }
                if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
                    tvAroundLocation.setTextLocal(bsvSearchLocationMap.getText(), tvDistance.getText().toString());
                } else {
                    tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));
                }

                tvNumberRecord.setText(getString(R.string.found_lead_num, recordListMap.size(), moduleTitle));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set layout theo module
     *
     */
    private void setLayoutByModule() {
        // Product, Offer and Campaign hide both the add button and the map toggle; Lead, Contact
        // and Account show the map toggle; other modules hide it. An unknown module name throws
        // here and is caught in initView.
        switch (EModule.valueOf(mTypeModule)) {
            case Product:
            case Offer:
            case Campaign:
                btnAdd.setVisibility(View.GONE);
                ivMap.setVisibility(View.GONE);
                break;

            case Lead:
            case Contact:
            case Account:
                ivMap.setVisibility(View.VISIBLE);
                break;

            default:
                ivMap.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * set trang thai
     *
     */
    private void setStageStatus(ImageView imvStageStatus, CircleProgressView cpbValueRecordDetail, int statusOpportunityDetail, int processValueOpportunity) {

        if (statusOpportunityDetail == 1) {
            imvStageStatus.setVisibility(View.GONE);
            cpbValueRecordDetail.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(getActivity(),  colorCache));
            cpbValueRecordDetail.setOuterColor(ThemeColorEvent.changeThemeResource(getActivity(),  colorCache));

            cpbValueRecordDetail.setOuterSize(1);
            cpbValueRecordDetail.setInnerPadding(0);
            cpbValueRecordDetail.setProgress(processValueOpportunity);
        } else if (statusOpportunityDetail == 2) {
            imvStageStatus.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setVisibility(View.GONE);
            imvStageStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
            imvStageStatus.setColorFilter(getResources().getColor(R.color.color_green));
        } else if (statusOpportunityDetail == 3) {
            imvStageStatus.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setVisibility(View.GONE);
            imvStageStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_icunlike));
            imvStageStatus.setColorFilter(getResources().getColor(R.color.colorThemeRed));
        }
    }

    /**
     * phần setup panel duoi
     *
     */
    private void setUpSlidder() {
        // The panel anchors at 90% height and a tap on the faded area collapses it. Collapsing
        // also hides the bottom bar and the record search row; the arrow points down in every
        // state except collapsed.
        try {
            slidingUpPanelLayout.setAnchorPoint(0.9f);
            slidingUpPanelLayout.setFadeOnClickListener(view -> collapseSlidingPanel(view));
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
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /***
     * cai dat o tim kiem dia diem tren map
     *
     */
    private void settingSearchLocationInMap() {
        // Styles the location search field of the map with its hint and colours and hides its
        // cancel text.
        try {
            bsvSearchLocationMap.setTextHint(getString(R.string.find_roand_location));
            bsvSearchLocationMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bsvSearchLocationMap.setVisibilityText(View.GONE);

            bsvSearchLocationMap.setColorImageSearch(R.color.secondary);
            bsvSearchLocationMap.setColorHint(R.color.hint);
            bsvSearchLocationMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /***
     * cai dat o tim kiem ban ghi tren map
     *
     */
    private void settingSearchRecordInMap() {
        // Styles the record search field of the map, with a delete button and a hint naming the
        // module.
        try {
            bvSearchRecordMap.setCLickShowDeleteButton();
            bvSearchRecordMap.setTextHint(getString(R.string.find_common_mes, EModule.valueOf(mTypeModule).getNameDisplayModule()));
            bvSearchRecordMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bvSearchRecordMap.setVisibilityText(View.VISIBLE);

            bvSearchRecordMap.setColorImageSearch(R.color.secondary);
            bvSearchRecordMap.setTextColorCancel(R.color.secondary);
            bvSearchRecordMap.setColorHint(R.color.hint);
            bvSearchRecordMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khi click vao o click record
     * trong tim kiem
     *
     */
    private void showInfoRecordMap(ItemCommonObject itemCommonObject) {
        // Fills the info panel: title from the module's name field, subtitle from display fields 1
        // and 2, so at least three display fields are expected, and address from the module's
        // address field. When checkNullOrEmptyString returns true for both names they fill the
        // create_by_user_attachment format; otherwise they are joined with a space and trimmed.
        rlInfoRecordMap.setVisibility(View.VISIBLE);
        String title = StringUtils.getStringValue(itemCommonObject.getDataObject(), CommonBusiness.getNameByModule(mTypeModule));
        tvTitleRecordMap.setText(title);
        tvTitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(title) ? View.VISIBLE : View.GONE);

        String fisrstName = StringUtils.getStringValue(itemCommonObject.getDataObject(), mParamSettingObject.getDisplayField().get(1).getFieldName());
        String lastName = StringUtils.getStringValue(itemCommonObject.getDataObject(), mParamSettingObject.getDisplayField().get(2).getFieldName());
        String subTitle;
        if(StringUtils.checkNullOrEmptyString(fisrstName) && StringUtils.checkNullOrEmptyString(lastName)) {
            subTitle = getString(R.string.create_by_user_attachment, fisrstName, lastName);
        }else {
            subTitle = fisrstName + " " + lastName;
        }
        tvSubtitleRecordMap.setText(subTitle.trim());
        tvSubtitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(subTitle) ? View.VISIBLE : View.GONE);

        String addressRecord = StringUtils.getStringValue(itemCommonObject.getDataObject(), CommonBusiness.getAddressByModule(mTypeModule));
        tvAddressRecordMap.setVisibility(!StringUtils.checkNullOrEmptyString(addressRecord) ? View.GONE : View.VISIBLE);
        tvAddressRecordMap.setText(addressRecord);
    }

    /**
     * ban tin cho list ban ghi
     * cung o tren map
     *
     */
    private void showListSameLocation(ItemCommonObject itemCommonObject) {
        // Opens the sheet listing every record grouped at this record's latitude; a latitude with
        // no group throws and is handled here.
        try {
            BottomSheetSameMarker bottomSheetSameMarker = new BottomSheetSameMarker();
            bottomSheetSameMarker.setRecordSameMaker(hashMapCommon.get(itemCommonObject.getLat()).getListCommons());
            bottomSheetSameMarker.setItemMarkerSelected(itemCommonObject);
            bottomSheetSameMarker.setmParamSettingObject(mParamSettingObject);
            bottomSheetSameMarker.setFragmentNavigation(fragmentNavigation);
            bottomSheetSameMarker.setmTypeModule(mTypeModule);
            bottomSheetSameMarker.show(getFragmentManager(), bottomSheetSameMarker.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * su kien click
     *
     */
    private void showMapOrListData() {
        // Toggles between list and map, building the map on the first switch. Entering the map
        // starts a location request, hides the list and pinned bar, shows the current count and
        // logs an app event plus a screen view named after the class with "_Map". Leaving restores
        // the list and shows the pinned bar only for modules that group data.
        try {
            if (showMapFirst) {
                initMap();
            }
            if (!showMap) {
                requestLocationPermissionIfNeeded();
                ivMap.setImageResource(R.drawable.ic_list_map);
                rlMap.setVisibility(View.VISIBLE);
                lnHeader.setVisibility(View.GONE);
                rlDataCommonList.setVisibility(View.GONE);
                showMap = true;
                if (recordListMap.size() == 0) {
                    tvNumberRecord.setText(getString(R.string.not_found_lead_mes, moduleTitle.toLowerCase()));
                } else {
                    tvNumberRecord.setText(getString(R.string.found_lead_num, recordListMap.size(), moduleTitle.toLowerCase()));
                }
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Map.name(), null, false);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName()+"_Map");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            } else {
                ivMap.setImageResource(R.drawable.ic_map_v3);
                rlMap.setVisibility(View.GONE);
                if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);
                } else {
                    lnHeader.setVisibility(View.GONE);
                }

                rlDataCommonList.setVisibility(View.VISIBLE);
                showMap = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * popup chon khoang cach
     *
     */
    private void showPopupSeekbar() {
        // Builds the distance popup from layout_control_distance, focusable and closed by outside
        // touches, with a transparent background; any dismissal goes through
        // onDistancePopupDismissed.
        try {
            View view = getLayoutInflater().inflate(R.layout.layout_control_distance, null);
            mPopupDistance = new RelativePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupDistance.setAnimationStyle(R.style.pop_up_window_animation);
            mPopupDistance.setOutsideTouchable(true);
            mPopupDistance.setFocusable(true);
            mPopupDistance.setBackgroundDrawable(new ColorDrawable(0));
            sbDistance = view.findViewById(R.id.sb_distance);
            mPopupDistance.setOnDismissListener(() -> onDistancePopupDismissed());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
    * hien thi bottom sheet lien quan den probability
    *
    */
    private void showProbabilityBottomSheet(final ItemCommonObject filterObject, int indexField,
                                            StageProbability idStage, boolean isReason) {
        // Opens the win or loss reason sheet for a stage change, with isReason passed to
        // setReasonWin. The stored ReasonWinLostID string is preselected and, in the callback,
        // compared with the new choice. Nothing opens when the record is null.
        try {
            BaseBottomSheet bottomSheet = new BaseBottomSheet();
            bottomSheet.setmType("reason");
            bottomSheet.setReasonWin(isReason);
            bottomSheet.setEnum(null);
            String reasonID = "";
            if (filterObject != null) {
                reasonID =  StringUtils.getStringValue(filterObject.getDataObject(),  EFieldName.ReasonWinLostID.name());
                bottomSheet.setReasonSelected(reasonID);
                bottomSheet.setmIdStage(idStage.getValue());
                bottomSheet.setmTypeModule(mTypeModule);
                bottomSheet.setmIdFormLayout(filterObject.getFormLayoutID());
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                String finalReasonID = reasonID;
                bottomSheet.setCallBackReason((isReason1, listCommon) -> onProbabilityChosen(finalReasonID,
                        filterObject, indexField, idStage, bottomSheet, isReason1, listCommon));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts a performance trace named "List_" plus the module, for example "List_Lead", which
     * onDestroy stops.
     */
    @Override
    public void initData() {
        try {
            mTrace = FirebasePerformance.getInstance().newTrace("List_" + mTypeModule);
            mTrace.start();
            mTrace.incrementMetric("Test_incrementMetric", 1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Handles the tab-selection event delivered to every list fragment. Module and filter are
     * reread, the adapter ensured and the list scrolled to the top. For a position above 0, the
     * first page loads only if this module sits at that tab position and has neither received data
     * nor had a load started; the default-order branch also records the start in stillModule.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnScrollFirstRecyclerviewEvent(ScrollFirstRecyclerviewEvent event) {
        try {
            mTypeModule = getArguments().getString("Module", EModule.Lead.name());
            filterCRMObject = EModule.valueOf(mTypeModule).getFilterCache();
            setTextTitle();
            createAdapterDataCommon();
            if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                rvCommon.scrollToPosition(0);
            }
            if (event.getPosition() > 0) {
                if (getArrayList("Bottom menu main menu") == null) {
                    if (EModule.getListFragment().get(event.getPosition()).equals(mTypeModule)) {
                        if (!module.contains(mTypeModule) && !stillModule.contains(mTypeModule)) {
                            this.callLoadCommonDataAPI(0, false, null);
                            stillModule.add(mTypeModule);
                            FirebaseAnalyticsCommon.logUserProperties(getActivity(), mTypeModule, AnalyticsScreen.List.name());
                            showGuide();
                        }
                    }
                } else {
                    List<MenuDetailObject> menuDetails = getArrayList("Bottom menu main menu");
                    MenuDetailObject menuDetail = menuDetails.get(event.getPosition());
                    if (menuDetail.isFieldName(mTypeModule)) {
                        if (!module.contains(mTypeModule) && !stillModule.contains(mTypeModule)) {
                            this.callLoadCommonDataAPI(0, false, null);
                            FirebaseAnalyticsCommon.logUserProperties(getActivity(), mTypeModule, AnalyticsScreen.List.name());
                            showGuide();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Handles a stage picked in the stage sheet. Forecast type 2 opens the reason sheet with
     * isReason true and type 3 with false; any other type sends the stage update directly, but
     * only when the record's current StageID differs from the chosen value. The stage sheet closes
     * in every case.
     */
    @Override
    public void clickBottomSheet(ItemCommonObject commonObject, StageProbability item, int position) {
        try {
            int idRecord = idRecordSelected;
            // Forecast types 2 and 3 need a further choice; any other type updates the stage directly
            switch (item.getForecastType()) {
                default:
                    if (StringUtils.getIntValue(commonObject.getDataObject(), EFieldName.StageID.name()) != item.getValue()) {
                        double amount = StringUtils.getDoubleValue(commonObject.getDataObject(), EFieldName.Amount.name());
                        JsonObject jsonObject = ModuleDetailOpportunityFragment.requestProbabilityObject(commonObject.getFormLayoutID(), amount, 2, idRecord, item, null);
                        mAddRecordPresenter.addRecord(jsonObject, mTypeModule);
                    }
                    break;
                case 2:
                    showProbabilityBottomSheet(commonObject, idRecord, item, true);
                    break;
                case 3:
                    showProbabilityBottomSheet(commonObject, idRecord, item, false);
                    break;
            }

            bottomSheet.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Handles the map controls and the pinned bar. rl_distance toggles the distance popup,
     * searching again on close when the value changed; ln_record_map toggles the panel list when
     * it has rows; btn_search_record_map opens the record search; lnHeader toggles the pinned
     * group; iv_mylocation asks for a fix with isMap true, so onLocation zooms without a new
     * search.
     */
    @OnClick({R.id.rl_distance,
            R.id.ln_record_map,
            R.id.rl_overlay_distance,
            R.id.btn_search_record_map,
            R.id.lnHeader,
            R.id.ivInfoStage,
            R.id.iv_mylocation,
            R.id.titleCategory})
    public void clickEventMap(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rl_distance:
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
                            // The distance text is in kilometres; "2.5" gives a 2500 m radius.
                            double distance = Double.parseDouble(tvDistance.getText().toString());
                            double distanceByMeter = distance * 1000;
                            setCameraMap(latSelected, lngSelected, distanceByMeter, true);
                        }
                    }
                    break;
                case R.id.ln_record_map:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    if (recordListMap.size() > 0) {
                        if (showListLeadMap) {
                            openLeadsInMap();
                        } else {
                            closeLeadsInMap();
                        }
                    }

                    break;
                case R.id.rl_overlay_distance:
                    lnControlDistance.setVisibility(View.GONE);
                    if (showListLeadMap) {
                        if (!distanceSelected.equals(tvDistance.getText())) {
                            showDistanceSearch = true;
                            double distance = Double.parseDouble(tvDistance.getText().toString());
                            double distanceByMeter = distance * 1000;
                            setCameraMap(latSelected, lngSelected, distanceByMeter, true);
                        }
                    } else {
                        closeLeadsInMap();
                    }
                    break;
                case R.id.btn_search_record_map:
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
                        if (recordListMap.size() > 0) {
                            rlSearchRecordMap.setVisibility(View.VISIBLE);
                            // Fixing the list's current height keeps the panel from resizing while
                            // the search row appears.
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
                    break;

                case R.id.lnHeader:
                    processHideOrShowChild(itemHeader, positionHeader);
                    displayArrowItemHeader();
                    break;

                case R.id.ivInfoStage:
                    if (StringUtils.checkNullOrEmptyString(itemHeader.getFormlayoutIDText())) {
                        ToastUtils.showToastTop(itemHeader.getFormlayoutIDText());
                    }
                    break;
                case R.id.iv_mylocation:
                    gpsUtils.getLocation(getActivity(), true);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads the saved bottom menu from preferences and parses it with Gson; callers treat a null
     * result as no saved menu and fall back to EModule.getListFragment.
     */
    public List<MenuDetailObject> getArrayList(String key) {
        Gson gson = new Gson();
        String json = PreferenceHelper.getInstance().getString(key, "");
        Type type = new TypeToken<ArrayList<MenuDetailObject>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Adds one cluster item for the record; the renderer is set again before each add.
     */
    public void AddMarker(GoogleMap mMap, ItemCommonObject itemCommonObject) {
        mClusterManager.setRenderer(new MarkerClusRenderer(getActivity(), mMap, mClusterManager));
        mClusterManager.addItem(new MarkerObject(itemCommonObject.getLat(), itemCommonObject.getLon(), itemCommonObject, mTypeModule));
    }

    /**
     * Handles the info panel buttons. The call button takes the first phone field, in
     * EFieldName.fieldNameCallInMap order, for which checkNullOrEmptyString returns true, and
     * opens the phone sheet with this fragment as listener; the directions button opens navigation
     * to the record's coordinates; the detail button only shows a toast.
     */
    @OnClick({R.id.btn_move_detail,
            R.id.btn_call_record_map,
            R.id.btn_cancel_record_map,
            R.id.btn_direct_map,
            R.id.btn_listen})
    public void inforRecordDetailMapEvent(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_move_detail:
                    if (recordSelected != null) {
                        ToastUtils.showToastTop(getString(R.string.toast_the_skill_are_improving));
                    }
                    break;

                case R.id.btn_call_record_map:
                    String phone = "";
                    Iterator<String> it = EFieldName.fieldNameCallInMap().iterator();
                    while (it.hasNext()) {
                        String fieldName = it.next();
                        phone = StringUtils.getStringValue(recordSelected.getDataObject(), fieldName);
                        if (StringUtils.checkNullOrEmptyString(phone)) {
                            break;
                        }
                    }
                    if (StringUtils.checkNullOrEmptyString(phone)) {
                        ContextCommon.openBottomSheetMobile(getActivity(), phone, false, this, mTypeModule, recordSelected);
                    } else {
                        ToastUtils.showToastTop(getString(R.string.mes_no_phone));
                    }
                    break;
                case R.id.btn_direct_map:
                    if (recordSelected != null) {
                        LocationUtils.newInstance();
                        LocationUtils.getLocationByGeo(getActivity(), recordSelected.getLat(), recordSelected.getLon());
                    }
                    break;

                case R.id.btn_cancel_record_map:
                    rlInfoRecordMap.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Applies the filter picked in the filter sheet. The recently viewed filter (ID -1) is rebuilt
     * from cache without a request; any other filter reloads the first page and scrolls to the
     * top.
     */
    @Override
    public void clickFilterBottomSheet(ItemFilterCRMObject itemFilterCRMObject, BottomSheetDialogFragment bottomSheetDialogFragment) {
        filterCRMObject = itemFilterCRMObject;
        setTextTitle();
        if (itemFilterCRMObject.getID() == -1) {
            processAddDataRecent();
            commonAdapter.notifyDataSetChanged();
            bottomSheetDialogFragment.dismiss();
        } else if (itemFilterCRMObject.getID() == -2) {
            bottomSheetDialogFragment.dismiss();
            reloadDataAfterFilter();
        } else {
            bottomSheetDialogFragment.dismiss();
            reloadDataAfterFilter();
        }
    }

    // Sets the record's status to the offer status pick-list entry whose value is 3
    private void updateStatusOffer(int idRecord) {
        try {
            EModule module = EModule.valueOf(EModule.Offer.name());
            FormLayoutObject formLayoutObject = module.getFormLayoutCache();
            PickListItem item = null;
            // Sends an update only if the cached Offer layout has a StatusID pick list with an
            // entry of value 3. The body carries the record ID, state value 2, the detail flag,
            // StatusID and StatusIDText as fields and empty custom lists; fields whose value
            // passes checkNullOrEmptyString are also copied as top-level properties. The reply
            // reaches onSuccessAddRecord, which replaces the row.
            if (formLayoutObject != null) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                String json = formLayoutObject.getData().getPickList().toString();
                HashMap<String, List<PickListItem>> dictionary = new Gson().fromJson(json, type);
                if (dictionary.containsKey(EFieldName.StatusID.name())) {
                    List<PickListItem> items = dictionary.get(EFieldName.StatusID.name());
                    for (PickListItem i : items) {
                        if (i.getValue() == 3) {
                            item = i;
                            break;
                        }
                    }
                }
            }
            if (item != null) {

                List<JsonObject> jsonObjects = new ArrayList<>();
                List<JsonObject> customFields = new ArrayList<>();
                List<JsonObject> customTables = new ArrayList<>();

                JsonObject addStatusID = new JsonObject();
                addStatusID.addProperty(EFieldParam.IsRequired.name(), false);
                addStatusID.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
                addStatusID.addProperty(EFieldParam.FieldName.name(), EFieldName.StatusID.name());
                addStatusID.addProperty(EFieldParam.Value.name(), item.getValue());
                jsonObjects.add(addStatusID);


                JsonObject addStatusIDText = new JsonObject();
                addStatusIDText.addProperty(EFieldParam.IsRequired.name(), false);
                addStatusIDText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                addStatusIDText.addProperty(EFieldParam.FieldName.name(), EFieldName.StatusIDText.name());
                addStatusIDText.addProperty(EFieldParam.Value.name(), item.getText());
                jsonObjects.add(addStatusIDText);

                JsonObject jsonObjectSend = new JsonObject();
                jsonObjectSend.addProperty(EFieldParam.ID.name(), idRecord);
                jsonObjectSend.addProperty(EFieldParam.MISAEntityState.name(), 2);
                jsonObjectSend.addProperty(EFieldParam.IsGetDetail.name(), true);
                for (JsonObject object : jsonObjects) {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))) {
                        jsonObjectSend.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getStringValue(object, EFieldParam.Value.name()));
                    }
                }

                jsonObjectSend.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(jsonObjects)));
                jsonObjectSend.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(customFields)));
                jsonObjectSend.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
                mAddRecordPresenter.addRecord(jsonObjectSend, EModule.Offer.name());

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Called when a phone call ends. The history-call setting decides: showdialogsave asks after
     * 300 ms, autosave saves at once, and any other value does nothing.
     */
    @Override
    public void endCall(int timeCall) {
        this.timeCall = timeCall;
        isSaveCall = true;
        String chooseSetting = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();
        switch (SaveCallAuto.valueOf(chooseSetting)) {
            case showdialogsave:
                Handler handler = new Handler();
                handler.postDelayed(() -> showDialogSaveCall(), 300);
                break;
            case autosave:
                saveAutoCallAfterCall();
                break;
        }
    }

    /**
     * Sets the fragment up in a fixed order: module and filter from the arguments, status-bar
     * flags, the three presenters sharing mCompositeDisposable, settings before the adapter that
     * reads them, then listeners, the first load and the search stream. reloadDataCommon clears
     * isLoadMore so paging works from the first scroll.
     */
    @Override
    public void initView(View view) {
        try {
            mTypeModule = getArguments().getString("Module", EModule.Lead.name());
            filterCRMObject = EModule.valueOf(mTypeModule).getFilterCache();
            setTextTitle();
            window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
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
            rvCommon.setOnTouchListener((v, event) -> hideKeyboardOnListTouch(v, event));
            loadMore();
            clickAgainButton();
            isShowProgress = true;
            processCallCommonListApi();
            bsvSearchModule.setTextHint(getString(R.string.find_common_mes, EModule.valueOf(mTypeModule).getNameDisplayModule()));
            searchModuleEvent();
            setUpSlidder();
                    // Emits the edtSearch text once it has been unchanged for one second.
                    Observable.<String>create(emitter -> emitSearchTextChanges(emitter)).debounce(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(text -> ignoreSearchText(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the GPS prompt result, so a location fix is requested; request 10001 is
        // the camera, whose image bytes come in the "data" extra, are Base64-encoded and sent as
        // "content" for card scanning.
        if (resultCode == Activity.RESULT_OK) {
            // GPS turned on
            if (requestCode == 1001) {
                isGPS = true;
                if (gpsUtils != null) {
                    gpsUtils.getLocation(getActivity(), false);
                }
            } else if (requestCode == 10001) {
                try {
                    byte[] byteImage = data.getByteArrayExtra("data");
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
     * Handles an add or remove event for this module. Status 1 reloads quietly after 300 ms; any
     * other status removes the row at the event's position from both lists, lowers offset for a
     * data row and closes the event's progress dialog. Example: removing a record at position 5
     * with offset 30 leaves offset 29.
     */
    @Subscribe
    public void onAddRecordSuccess(AddRecordSuccessEvent event) {
        if (event.getmTypeModule().equals(mTypeModule)) {
            if (event.getmStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowProgress = false;
                        reloadRecycleView(false);
                    }
                }, 300);
            } else {
                // The event's position must still point at the same row in commonList when this
                // runs.
                ItemCommonObject removedItem = commonList.remove(event.getPositionRecord());
                originalList.remove(removedItem);
                if (removedItem.getDataObject() != null) {
                    offset -= 1;
                }
                commonAdapter.notifyItemRemoved(event.getPositionRecord());
                event.getCustomProgress().dismiss();
            }
        }
    }

    /**
     * The host activity must implement IShowBottomBar; the event-bus registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            iShowBottomBar = (IShowBottomBar) getActivity();
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * KEY_UPDATE_MISSION hides the tapped checkbox while its spinner runs; DATA_COMMON shows the
     * full loader only for a non-paging request that wants it.
     */
    @Override
    public void onBeginCallApi(String keyAPI) {
        switch (EKeyAPI.valueOf(keyAPI)) {
            case KEY_UPDATE_MISSION:
                checkBox.setVisibility(View.INVISIBLE);
                break;
            case DATA_COMMON:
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
        // Only rl_icon in the Mission module, with edit permission, sends the status change; the
        // checkbox and spinner are kept for the success and error paths.
        if (view.getId() == R.id.rl_icon) {
            ItemCommonObject model = commonList.get(position);
            if (mTypeModule.equalsIgnoreCase(EModule.Mission.name()) && Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.edit, null)) {
                progressCheckBox.setVisibility(View.VISIBLE);
                moduleDetailPresenter.updateCheckboxMissionAPI(model.getiD(), isChecked, progressCheckBox, model, this.checkBox);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.MissionDone.name(), null, false);
            }
        }
    }

    /**
     * Handles the toolbar: filter-title sheet, search screen (a product-specific one for Product),
     * add, sort and filter sheets that reload on save, module settings, and the list/map toggle.
     */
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
                    SortBottomSheet bottomSheet = SortBottomSheet.newInstance(fragmentNavigation, mTypeModule, mCompositeDisposable, () -> reloadAfterSortChanged());
                    bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                    break;
                case R.id.ivFilter:
                    FilterBottomSheet bottomFilterSheet = FilterBottomSheet.newInstance(fragmentNavigation, mTypeModule, mCompositeDisposable, () -> reloadAfterFilterChanged());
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

    /**
     * Mobile fields open the phone sheet for the row, email fields open the mail app after a
     * toast, and any other field opens the record detail.
     */
    @Override
    public void onClickItemCommon(View v, ContentCommon itemCommon, String mModule, int position, ItemCommonObject model) {
        try {
            MISACommon.disableView(v);
            switch (itemCommon.getTypeControl()) {
                case TypeControl.Mobile:
                    recordSelected = commonList.get(position);
                    ContextCommon.openBottomSheetMobile(getActivity(), itemCommon.getName(), false, this, mTypeModule,recordSelected);
                    break;
                case TypeControl.Email:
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
            // A row tap asks for convert info first when no filter or the recently viewed filter
            // is set, opening the detail only in onSuccessConvertInfo; under other filters it
            // opens directly. The done and process icons both open the stage sheet, and a header
            // row toggles its group.
            switch (view.getId()) {
                case R.id.rl_item:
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
            // Runs the swipe buttons, then closes the swipe layout 300 ms later. Under the
            // recently viewed filter, note, delete, edit, call, event and mission first ask for
            // convert info and continue in onSuccessConvertInfo; otherwise they act directly.
            // tvLeft4 generates an Opportunity, tvLeft3 a SaleOrder for lead, contact or account
            // modules or a ticket action, and tvRight3 depends on the module.
            switch (view.getId()) {
                case R.id.tvLeft0:
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        processAssignOpportunityPool(model);
                    } else {
                        if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                            openAddNote(model, position);
                        } else {
                            mCommonPresenter.getConvertInfoAPI("ADDNOTE_ACTION", mTypeModule, model, position);
                        }
                    }
                    break;
                case R.id.tvLeft1:
                    if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                        deleteRecord(model);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("REMOVE_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvLeft2:
                    if (filterCRMObject == null || filterCRMObject.getID() != -1) {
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
                        if (mTypeModule.equalsIgnoreCase(EModule.Ticket.name()) && Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.changeOwner, model.getSharePermission())) {
                            processTicket(moduleDetailPresenter, mTypeModule, model.getiD());
                        }
                    }
                    break;
                case R.id.tvRight1:
                    if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                        openFormAddByModule(getActivity(), model, EModule.Call.name(), null, false, mTypeModule);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("ADDCALL_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvRight2:
                    if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                        openFormAddByModule(getActivity(), model, EModule.Event.name(), null, false, mTypeModule);
                    } else {
                        mCommonPresenter.getConvertInfoAPI("ADDEVENT_ACTION", mTypeModule, model, position);
                    }
                    break;
                case R.id.tvRight3:
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        directDetailDiscuss(commonList.get(position), position, mTypeModule);
                    } else if (mTypeModule.equalsIgnoreCase(EModule.Offer.name())) {
                        if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                            updateStatusOffer(model.getiD());
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.changeStatusOfferList.name(), null, false);
                        }
                    } else {
                        if (filterCRMObject == null || filterCRMObject.getID() != -1) {
                            openFormAddByModule(getActivity(), model, EModule.Mission.name(), null, false, mTypeModule);
                        } else {
                            mCommonPresenter.getConvertInfoAPI("ADDMISSION_ACTION", mTypeModule, model, position);
                        }
                    }
                    break;
            }
            new Handler().postDelayed(() -> closeSwipeLayout(layout), 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Handles a tap on a panel row, not on the map: collapses the panel, finds the row's latitude
     * group, shows the info panel for a single record or, for several, adds a marker and opens the
     * same-location sheet a second later, then zooms to level 14 and closes the list.
     */
    @Override
    public void onClickRecordMap(View view, int position, boolean isFromMap) {
        try {
            MISACommon.disableView(view);
            iShowBottomBar.showBottomBar(false);
            if (!isFromMap) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                ItemCommonObject itemCommonObject = hashMapCommon.get(recordMapAdapter.getList().get(position).getLat());
                recordSelected = itemCommonObject;
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
                    AddMarker(mGoogleMap, itemCommonObject);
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

    /**
     * Cancels pending requests and geocoding jobs, stops event delivery and ends the trace.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            iShowBottomBar.showBottomBar(false);
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
            }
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

    /**
     * Restores the UI after a failed request: closes dialogs, brings back the mission checkbox,
     * hides the loader and stops the footer spinner. A failed first page of DATA_COMMON falls back
     * to the cached response stored under "DATA_MODULE", "KEY_MODULE" and "STAGE_MODULE" plus the
     * module name, for example "DATA_MODULELead"; without cached data and keys, error view type 2
     * appears.
     */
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
                if (commonList != null && !commonList.isEmpty() && commonList.get(commonList.size() - 1).getTypeItem() == 2) {
                    commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                    commonAdapter.notifyItemChanged(commonList.size() - 1);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            switch (EKeyAPI.valueOf(nameMethod)) {
                case DATA_COMMON:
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

    /**
     * Reply from the module settings screen for this module: cancel opens the guide sheet,
     * otherwise settings are reread and the list reloaded; the settings screen is popped either
     * way.
     */
    @Subscribe
    public void onEvent(CallBackDataSettingEvent callBackDataSettingEvent) {
        try {
            if (callBackDataSettingEvent.getModule().equals(mTypeModule)) {
                if (callBackDataSettingEvent.isCancel()) {
                    BottomSheetGuideCommonList bottomSheetFilterList = new BottomSheetGuideCommonList();
                    bottomSheetFilterList.setModule(mTypeModule);
                    bottomSheetFilterList.show(getChildFragmentManager(), bottomSheetFilterList.getTag());
                } else {
                    mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
                    isShowProgress = true;
                    reloadRecycleView(false);
                }
                fragmentNavigation.popFragment();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Finds the record whose coordinates equal the marker's exactly; a latitude group of one
     * selects it and shows the info panel, a larger group opens the same-location sheet.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            for (ItemCommonObject item : recordListMap) {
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

    /**
     * Stores the fix as both device location and circle centre, reverse-geocodes it into the
     * address given to new records and zooms to level 15. With isMap false it also starts a search
     * around the device; for example distance "3.0" gives 3000 m.
     */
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
                    double mDistance = Double.parseDouble(tvDistance.getText().toString()) * 1000;
                    setCameraMap(mylat, mylng, mDistance, true);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Acts only in map mode: stores the event and asks for the map again, so onMapReady replays
     * the location once the map is available.
     */
    @Subscribe
    public void onLocationCallBack(CallBackLocationEvent callBackLocationEvent) {
        if (callBackLocationEvent.getLocation() != null && showMap) {
            acceptLocationPermission = true;
            this.callBackLocationEvent = callBackLocationEvent;
            supportMapFragment.getMapAsync(this);
        }
    }

    /**
     * A map tap hides the info panel. When checkNullOrEmptyString returns true for the location
     * search text nothing else happens; otherwise, once a device fix exists and the centre has
     * moved away from it, the search returns to the device location.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            rlInfoRecordMap.setVisibility(View.GONE);
            if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
                return;
            }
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

    /**
     * Without either location permission the map is not kept and both permissions are requested
     * with code 1001, so the map stays unusable until onMapReady runs again. With permission, the
     * location layer is on without its button, camera-idle and marker clicks go to a new cluster
     * manager, and cluster item taps reach onClusterItemClick.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            this.mGoogleMap = googleMap;
            if (callBackLocationEvent != null && acceptLocationPermission) {
                onLocation(callBackLocationEvent.getLocation(), callBackLocationEvent.isMyLocation());
            }
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.setOnMarkerClickListener(this);
            mGoogleMap.setOnMapClickListener(this);
            mClusterManager = new ClusterManager<>(getActivity(), googleMap);
            mGoogleMap.setOnCameraIdleListener(mClusterManager);
            mGoogleMap.setOnMarkerClickListener(mClusterManager);
            mClusterManager.setOnClusterItemClickListener(this);
        }
    }

    /**
     * A marker whose latitude has a group selects it: one record shows the info panel, several
     * open the same-location sheet after one second. Other markers, such as the search pin, just
     * zoom and show their info window. Returning true stops the default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            ItemCommonObject itemCommonObject = hashMapCommon.get(marker.getPosition().latitude);
            if (itemCommonObject != null) {
                recordSelected = itemCommonObject;
                LatLng myLocation = new LatLng(itemCommonObject.getLat(), itemCommonObject.getLon());
                LocationUtils.ZoomMap(mGoogleMap, myLocation, 14);
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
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
        return true;
    }

    /**
     * Request code 3 opens the camera when every requested permission was granted, as judged by
     * the host BaseActivity, which the host must be.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            switch (requestCode) {
                case 3:
                    if (((BaseActivity) getActivity()).validateGrantedPermissions(grantResults)) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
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

    /**
     * Logs a screen view named after the class with "_List" once per fragment instance, guarded by
     * the flag from the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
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

    /**
     * Handles a call-save event for this module once: its ID is compared with the last one stored
     * in preferences and then stored, so a repeat of the same event is ignored. Call time, record
     * and save flag are taken from the event before the history-call setting picks automatic save
     * or a prompt after 300 ms.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveCallAutoEvent(SaveCallAutoEvent saveCallAutoEvent) {
        try {
            if (saveCallAutoEvent.getModule().equalsIgnoreCase(mTypeModule)) {
                if (!MISACommon.getStringData(saveCallAutoEvent.getId()).equalsIgnoreCase(PreSettingManager.getInstance().getString(EKeyCache.cacheIDSaveCallog.name(), ""))) {
                    PreSettingManager.getInstance().setString(EKeyCache.cacheIDSaveCallog.name(), MISACommon.getStringData(saveCallAutoEvent.getId()));
                    timeCall = saveCallAutoEvent.getTimeCall();
                    isSaveCall = true;
                    recordSelected = saveCallAutoEvent.getItemCommonObject();
                    String value = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();

                    switch (SaveCallAuto.valueOf(value)) {
                        case autosave:
                            saveAutoCallAfterCall();
                            break;
                        case showdialogsave:
                            new Handler().postDelayed(() -> {
                                handleSaveCallAutoEvent(saveCallAutoEvent);
                            }, 300);

                            break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The event's post flag is cleared by the first subscriber that handles it, so other list
     * fragments receiving the same event skip it. The presenter then saves the call automatically
     * or asks first, as the event says.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveCallAutoStringeeEvent(SaveCallAutoStringeeEvent saveCallAutoEvent) {
        try {
            if (saveCallAutoEvent.isPostEvents()) {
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

    /**
     * Location updates stop whenever the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (gpsUtils != null)
            gpsUtils.stopLocationUpdates();
    }

    /**
     * Reply to an add or update request: each row whose ID equals the response ID is replaced by a
     * new object built from the response and redrawn, and the progress dialog, if one was set,
     * shows done.
     */
    @Override
    public void onSuccessAddRecord(JsonObject jsonObject) {
        if (progress != null) {
            progress.showDoneStatus();
        }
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

    /**
     * Hides the spinners, brings back the checkbox and copies the new StatusID and StatusIDText
     * into the first row with the record's ID.
     */
    @Override
    public void onSuccessCheckboxMission(int recordID, boolean isComplete, JsonObject dataObject, SpinKitView lnLoad, ItemCommonObject itemCommonObject, CheckBox checkBox) {
        lnLoading.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        lnLoad.setVisibility(View.GONE);
        for (int i = 0; i < commonList.size(); i++) {
            if (commonList.get(i).getiD() == recordID) {
                commonList.get(i).getDataObject().addProperty(EFieldName.StatusID.name(), StringUtils.getIntValue(dataObject, EFieldName.StatusID.name()));
                commonList.get(i).getDataObject().addProperty(EFieldName.StatusIDText.name(), StringUtils.getStringValue(dataObject, EFieldName.StatusIDText.name()));
                commonAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Merges a page into the lists. A first page (skip 0) resets both lists, the alphabet, the
     * pinned header and offset. New rows go into originalList and into commonList, except rows of
     * a collapsed group just before the footer. offset grows by the rows with data, the pinned
     * header is chosen or refreshed and the footer rebuilt; an empty first page shows error view
     * type 4.
     */
    @Override
    public void onSuccessCommonListData(int skip, List<ItemCommonObject> list, List<String> alphabet, HashMap<Integer, StageProbability> stagehashMap, boolean isDone, ItemFilterCRMObject filterCRMObject) {
        try {
            if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                lnHeader.setVisibility(View.VISIBLE);
            } else {
                lnHeader.setVisibility(View.GONE);
            }

            if (filterCRMObject != null) {
                this.filterCRMObject = filterCRMObject;
                setTextTitle();
            }

            // A later page with all four inputs empty and isDone false marks the end of data: only
            // the footer and its spinner are hidden, and isLoadMore stays set so paging stops.
            if (skip != 0 && list.isEmpty() && alphabet.isEmpty() && stagehashMap.isEmpty() && !isDone && !commonList.isEmpty()) {
                commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                commonList.get(commonList.size() - 1).setShow(false);
                commonAdapter.notifyItemChanged(commonList.size() - 1);

            } else {
                if (skip == 0) {
                    swipeDataCommon.setRefreshing(false);
                    mBaseAlphabet.clear();
                    if (commonList != null) {
                        commonList.clear();
                    }
                    if (originalList != null) {
                        originalList.clear();
                    }
                    if (!module.contains(mTypeModule)) {
                        module.add(mTypeModule);
                    }
                    itemHeader = null;
                    offset = 0;
                }

                mBaseAlphabet.addAll(alphabet);

                if (originalList != null) {
                    originalList.addAll(list);
                }

                if (commonList != null ) {
                    if (commonList.size() > 2) {
                        // A collapsed group before the footer keeps its new children hidden
                        if (commonList.get(commonList.size() - 2).getTypeItem() == 0 && commonList.get(commonList.size() - 2).isHideChild()) {
                            ItemCommonObject itemCommonObject = commonList.get(commonList.size() - 2);
                            for (final ItemCommonObject itemTmp : list) {
                                if (MISACommon.isNullOrEmpty(itemTmp.getHeaderID()) || !itemTmp.getHeaderID().equalsIgnoreCase(itemCommonObject.getHeaderID())) {
                                    commonList.add(itemTmp);
                                }
                            }
                        } else {
                            commonList.addAll(list);
                        }
                    } else {
                        commonList.addAll(list);
                    }
                }

                for (ItemCommonObject item : list) {
                    if (item.getDataObject() != null) {
                        offset++;
                    }
                }


                // On a first page the first row becomes the pinned header; on later pages the
                // pinned header is refreshed from the matching row so its count includes the new
                // records.
                if ((itemHeader == null && commonList != null && !commonList.isEmpty())) {
                    itemHeader = commonList.get(0);
                    positionHeader = 0;

                    tvHeader.setText(getHeaderText());
                    displayArrowItemHeader();

                } else if (commonList != null && !commonList.isEmpty() && skip != 0) {
                        if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                            for (int i = 0; i < commonList.size(); i++) {
                                if (commonList.get(i).getHeaderID().equalsIgnoreCase(itemHeader.getHeaderID())) {
                                    itemHeader = commonList.get(i);
                                    tvHeader.setText(getHeaderText());
                                    displayArrowItemHeader();
                                    break;
                                }
                            }


                        }

                }

                commonAdapter.setStagehashMap(stagehashMap);
                if (commonList != null) {
                    commonAdapter.setList(commonList);
                }


                // A page with rows re-enables paging; an empty one leaves it off.
                if (list.size() > 0) {
                    isLoadMore = false;

                } else {
                    isLoadMore = true;
                }
                if (progress != null) {
                    if (isDone) {
                        progress.showDoneStatus();
                    } else {
                        progress.dismiss();
                    }
                }

                if (!showMap && EModule.valueOf(mTypeModule).isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);

                }
                lnLoading.setVisibility(View.GONE);


                // An empty first page shows the empty-list view named after the module; otherwise
                // the footer is rebuilt and its spinner turned off.
                if (skip == 0 && list.isEmpty()) {
                    lnErrorView.setVisibility(View.VISIBLE);
                    lnErrorView.setData(4, EModule.valueOf(mTypeModule).getNameDisplayModule().toLowerCase());

                } else {
                    lnErrorView.setVisibility(View.GONE);
                    setFooter();
                    commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                    commonAdapter.notifyItemChanged(commonList.size() - 1);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Continues an automatic call save that was waiting for the Call form layout.
     */
    @Override
    public void onSuccessFormLayout() {
        if (isSaveCall) {
            saveAutoCallAfterCall();
        }
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int mValue) {
        try {

            rvCommon.scrollToPosition(index);

            if (progress != null) {
                progress.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reply to getConvertInfoAPI. A non-empty list blocks every action except opening the detail,
     * which first copies AccountId and ContactId from the first entry so openDetailActivity opens
     * the linked record; other actions show an error toast naming the module. An empty list runs
     * the requested action as usual.
     */
    @Override
    public void onSuccessConvertInfo(String actionCode, List<JsonObject> listObjectID, ItemCommonObject item, int pos, String moduleType) {
        if (listObjectID.size() > 0) {
            switch (actionCode) {
                case "VIEWDETAIL_ACTION":
                    item.getDataObject().addProperty(EFieldName.AccountId.name(), StringUtils.getIntValue(listObjectID.get(0), EFieldName.AccountId.name()));
                    item.getDataObject().addProperty(EFieldName.ContactId.name(), StringUtils.getIntValue(listObjectID.get(0), EFieldName.ContactId.name()));
                    openDetailActivity(item, pos, moduleType);
                    break;
                default:
                    ToastUtils.showToastTop(getString(R.string.tv_action_error_mes, EModule.valueOf(moduleType).getNameDisplayModule()));
                    break;
            }
        } else {
            switch (actionCode) {
                case "VIEWDETAIL_ACTION":
                    openDetailActivity(item, pos, moduleType);
                    break;
                case "ADDCALL_ACTION":
                    openFormAddByModule(getActivity(), item, EModule.Call.name(), null, false, mTypeModule);
                    break;

                case "ADDMISSION_ACTION":
                    openFormAddByModule(getActivity(), item, EModule.Mission.name(), null, false, mTypeModule);
                    break;
                case "ADDEVENT_ACTION":
                    openFormAddByModule(getActivity(), item, EModule.Event.name(), null, false, mTypeModule);
                    break;
                case "ADDNOTE_ACTION":
                    openAddNote(item, pos);
                    break;
                case "EDIT_ACTION":
                    openEditRecord(getActivity(), mTypeModule, item);
                    break;
                case "REMOVE_ACTION":
                    deleteRecord(item);
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Walks commonList from the end so removals do not shift rows not yet checked; each removed
     * record also leaves originalList and lowers offset by one.
     */
    @Override
    public void onSuccessDeleteRecord(List<JsonObject> listObjectID) {
        for (int i = commonList.size() - 1; i >= 0; i--) {
            for (JsonObject valueModel : listObjectID) {
                if (commonList.get(i).getiD() == StringUtils.getIntValue(valueModel, EFieldName.ID.name())) {
                    originalList.remove(commonList.remove(i));
                    offset -= 1;
                    commonAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Opens the add form of the given module for the record, when the user may add to it.
     *
     * @param activity       activity that opens the form
     * @param itemParam      record the new item belongs to
     * @param moduleType     module of the new item
     * @param call           time set on the new item
     * @param isAddAfterCall whether the item is added after a call
     * @param parentModule   module of the record
     */

    public void openFormAddByModule(Activity activity, ItemCommonObject itemParam, String moduleType, Integer call, boolean isAddAfterCall, String parentModule) {
        // Permission is checked in the target module with the parent record's share permission;
        // the activity object links the new item to the parent's ID, module and data, and call
        // stays null unless the form follows a call.
        try {
            if (Permission.EModulePermission.getPermissionByModule(activity, moduleType, Permission.EModulePermission.add, itemParam.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(moduleType, 1, null, 0, 0, "");
                paramFormAdd.setmIsAddActiveFromCommonList(true);
                ActivityObject activityObject = new ActivityObject(itemParam.getiD(), parentModule, itemParam.getDataObject().toString());
                activityObject.setTime(call);
                activityObject.setAddAfterCall(isAddAfterCall);
                paramFormAdd.setActivityObject(activityObject);
                AddActivity.newInstance(activity, paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same handling as onMarkerClick for a clustered record, with the same-location sheet opened
     * one second later; returning true stops the default cluster item handling.
     */
    @Override
    public boolean onClusterItemClick(MarkerObject markerObject) {
        try {
            ItemCommonObject itemCommonObject = hashMapCommon.get(markerObject.getPosition().latitude);
            if (itemCommonObject != null) {
                recordSelected = itemCommonObject;
                LatLng latLng = new LatLng(itemCommonObject.getLat(), itemCommonObject.getLon());
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
                    new Handler().postDelayed(() -> showSameLocationFromCluster(itemCommonObject), 1000);
                }
            } else {
                LatLng latLng = new LatLng(markerObject.getPosition().latitude, markerObject.getPosition().longitude);
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * Reloads the first page with the full loader after a filter change and scrolls to the top.
     */
    public void reloadDataAfterFilter() {
        try {
            isLoadMore = false;
            isShowProgress = true;
            callLoadCommonDataAPI(0, false, null);
            rvCommon.scrollToPosition(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the first page once initView has created the presenter; the adapter's titles are
     * reset and its settings reread from cache.
     */
    public void reloadRecycleView(boolean showProgress) {
        try {

            if (mCommonPresenter != null) {
                isLoadMore = false;
                commonAdapter.reloadShowTitle();
                callLoadCommonDataAPI(0, showProgress, null);
                commonAdapter.setmParamSettingObject(EModule.valueOf(mTypeModule).getSettingParamCache());
                rvCommon.scrollToPosition(0);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /*
     * Adds the footer with the record count at the end of the list
     * */
    public void setFooter() {
        // Rebuilds the footer: the first footer row found is removed and, when more than 7 data
        // rows are loaded, a new one with the count and module name is appended. Example: offset
        // 25 → "25 " followed by the module name; offset 7 → no footer.
        try {
            for (ItemCommonObject itemCommonObject : commonList) {
                if (itemCommonObject.getTypeItem() == 2) {
                    commonList.remove(itemCommonObject);
                    break;
                }
            }
            int size = offset;
            ItemCommonObject itemCommon = new ItemCommonObject();
            itemCommon.setTypeItem(2);
            if (size > 7) {
                itemCommon.setHeader(String.valueOf(size) + " " + EModule.valueOf(mTypeModule).getNameDisplayModule());
                itemCommon.setShow(true);
                commonList.add(itemCommon);
            }

            commonAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the filter layout name, combined with the saved filter's name when one with an ID is
     * selected; with no filter, the all-records text with the lower-cased module name.
     */
    public void setTextTitle() {
        try {
            moduleTitle = EModule.valueOf(mTypeModule).getNameDisplayModule();
            if (filterCRMObject != null) {
                String texTitle = filterCRMObject.getLayoutName();
                if (filterCRMObject.getDataFilterSelected() != null && filterCRMObject.getDataFilterSelected().getiD() != null)
                    texTitle = getString(R.string.title_note, filterCRMObject.getLayoutName(), filterCRMObject.getDataFilterSelected().getFilterName());
                tvTitleFilter.setText(texTitle);
            } else {
                tvTitleFilter.setText(getString(R.string.all_potential, moduleTitle.toLowerCase()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * show vi tri ky hop leadmap
     */
    public void showCameraToPosition(LatLngBounds latLngBounds, int padding) {
        // Moves the camera only once the map is ready.
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
        }
    }

    /**
     * Reload requested through the event bus; same steps as after a filter change.
     */
    @Subscribe
    public void onEvent(ReloadDataModule reloadDataModule) {
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        checkShowFilter();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    /**
     * Prompts about the call just ended for recordSelected, passing this module as the parent
     * module.
     */
    private void showDialogSaveCall() {
        openDialogAskSaveCall(getActivity(), recordSelected, mTypeModule);
    }

    /**
     * Toggles the clear icon as edtSearch changes and pushes the text into the debounced stream
     * while it is not disposed.
     */
    private void emitSearchTextChanges(final ObservableEmitter<String> emitter) throws Throwable {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!MISACommon.isNullOrEmpty(edtSearch.getText().toString())) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(editable.toString());
                }
            }
        });
    }

    private static void ignoreSearchText(final String text) throws Throwable {
    }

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
        // Prompts with the event's context, record and module rather than this fragment's.
        openDialogAskSaveCall(event.getContext(), event.getItemCommonObject(), event.getModuleResource());
    }

    private static void showAddNoteDone(NoteItem noteItem, int position, CustomProgress customProgress) {
        customProgress.showDoneStatus();
    }

    /**
     * Defers the done state and quiet reload by 100 ms after an import.
     */
    private void postDelayedProgressFirst(CustomProgress customProgress) {
        new Handler().postDelayed(() -> handleAddBaseProgressFirst(customProgress), 100L);

    }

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
        // The stored call duration becomes the Call form's time, with the after-call flag set.
        openFormAddByModule(activity, item, EModule.Call.name(), timeCall, true, linkCallEntity);
    }

    /**
     * turnGPSOn reports whether GPS ended up on to handleGpsTurnOnResult.
     */
    private void turnGpsOnForLocation() {
        gpsUtils.turnGPSOn(this::handleGpsTurnOnResult);
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) rlInfoRecordMap.setVisibility(View.GONE);
    }

    private void hideKeyboardOnSearchMap() {
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    /**
     * Narrows the map panel list to rows matching the typed text.
     */
    private void filterRecordMapText(String it) {
        recordMapAdapter.filterOnText(it);
    }

    private void hideKeyboardOnSearchModule() {
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    /**
     * Orders two records by the string ContextCommon.getLastString returns for each name field,
     * using String.compareTo, which is case-sensitive.
     */
    private int compareByLastName(ItemCommonObject o1, ItemCommonObject o2) {
        String lastName1 = ContextCommon.getLastString(StringUtils.getStringValue(o1.getDataObject(), CommonBusiness.getNameByModule(mTypeModule)));
        String lastName2 = ContextCommon.getLastString(StringUtils.getStringValue(o2.getDataObject(), CommonBusiness.getNameByModule(mTypeModule)));
        return lastName1.compareTo(lastName2);
    }

    private void collapseSlidingPanel(View v) {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * On each scroll the pinned header is checked and, when paging is allowed and the last visible
     * row is within visibleThreshold rows of the end, the next page is requested from offset with
     * the last loaded row. Example: 50 rows with row 30 last visible → 50 ≤ 30 + 20, so a page is
     * requested and isLoadMore set.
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
                if (!isLoadMore && currentItems <= (position + visibleThreshold)) {
                    isLoadMore = true;
                    isShowProgress = false;
                    callLoadCommonDataAPI(offset, false, originalList.isEmpty() ? null : originalList.get(originalList.size() - 1));
                }

                // 100 ms later the last row's spinner shows only while a page is pending and the
                // very last row is visible; for example 40 rows with row 39 visible gives 40 ≤ 40.
                new Handler().postDelayed(() -> {
                    try {
                        if (commonList.size() > 0) {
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
     * Each subscription runs emitAddressAsync for the record on the scheduler the caller chose.
     */
    private Single<ItemCommonObject> observableGetAddressAsync(ItemCommonObject item) {
        return Single.create((emitter) -> {
           emitAddressAsync(item, emitter);
        });

    }

    /**
     * Uses request code 3, handled in onRequestPermissionsResult.
     */
    private void requestContactPermission(){
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_CONTACTS},
                3);
    }

    /**
     * Asks for camera, READ_EXTERNAL_STORAGE and the version-dependent storage or media
     * permission, under request code 3.
     */
    private void requestMultiplePermissions(){
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE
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

    /**
     * Returning false leaves cluster taps to the cluster manager's default handling.
     */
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
