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

/**
 * Record list screen for one module, with a map view of the same records. It is the callback
 * target for list clicks, filter and probability bottom sheets, map and cluster events, GPS
 * location, phone calls and record creation, so those flows all come back through this class.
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
    SupportMapFragment supportMapFragment;
    CommonAdapter commonAdapter;
    private Trace mTrace;
    private LinearLayoutManager linearLayoutManager;

    private List<String> mBaseAlphabet = new ArrayList<>();

    private boolean isGPS = false;

    ModuleDetailPresenter moduleDetailPresenter = null;
    CommonPresenter mCommonPresenter;
    private String address = "";
    private String moduleTitle;

    private int offset;
    private boolean showMapFirst = true;
    private boolean isLoadMore = true;
    private int visibleThreshold = 20;
    private boolean isShowProgress = true;
    private boolean isLoadApi = true;

    private final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

    List<String> module = new ArrayList<>();

    List<String> stillModule = new ArrayList<>();

    IShowBottomBar iShowBottomBar;
    ItemFilterCRMObject filterCRMObject;

    private ItemCommonObject itemHeader = null;
    private int positionHeader = -1;
    List<ItemCommonObject> commonList;
    List<ItemCommonObject> originalList;
    int index = 0;

    @BindView(R.id.icdown)
    ImageView icdown;

    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;

    private boolean showDistanceSearch = true;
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

    private String mTypeModule;
    private GoogleMap mGoogleMap;
    private ClusterManager<MarkerObject> mClusterManager;
    private boolean acceptLocationPermission;

    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;

    private List<ItemCommonObject> recordListMap;
    private RecordMapAdapter recordMapAdapter;

    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;
    private boolean needLoadDataFirstTime;
    private CustomProgress progress;

    private int colorCache;

    private Window window;
    private CheckBox checkBox;
    private SpinKitView progressCheckBox;
    private GpsUtils gpsUtils;
    private double lngSelected;
    private double latSelected;
    private ItemCommonObject recordSelected;
    private String distanceSelected;
    private boolean showMap;
    private double mylat;
    private double mylng;
    private int idRecordSelected;
    private RelativePopupWindow mPopupDistance;
    IndicatorSeekBar sbDistance;
    private CallBackLocationEvent callBackLocationEvent;
    HashMap<Double, ItemCommonObject> hashMapCommon;
    Set<Double> hashMap;
    private ProbabilityBottomSheet bottomSheet;
    private AddRecordPresenter mAddRecordPresenter;
    private ParamSettingObject mParamSettingObject;
    private ScanCardResponseData responseData;

    private static final int READ_REQUEST_CODE_CONTACT = 11;
    private static final String EDIT_ACTION = "EDIT_ACTION";
    private static final String REMOVE_ACTION = "REMOVE_ACTION";
    private static final String VIEWDETAIL_ACTION = "VIEWDETAIL_ACTION";
    private static final String ADDCALL_ACTION = "ADDCALL_ACTION";
    private static final String ADDEVENT_ACTION = "ADDEVENT_ACTION";
    private static final String ADDNOTE_ACTION = "ADDNOTE_ACTION";
    private static final String ADDMISSION_ACTION = "ADDMISSION_ACTION";
    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    private int timeCall = 0;
    private boolean isSaveCall = false;
    /**
     * All three callbacks write the same value, so the label matches the bar whether the user
     * drags, taps or releases.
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
     * The filter ID picks the source. -1 shows recent records built locally, with no request, so
     * the refresh spinner and loading view must be cleared here. -2 calls the presenter with true,
     * and any other filter, or no filter, calls it with false.
     */
    private void callLoadCommonDataAPI(int offset, boolean isLoadMore, ItemCommonObject itemTypeSearch) {
        try {
            if (filterCRMObject != null) {
                if (filterCRMObject.getID() == -1) {
                    swipeDataCommon.setRefreshing(false);
                    processAddDataRecent();
                    commonAdapter.setList(commonList);
                    lnLoading.setVisibility(View.GONE);
                } else if (filterCRMObject.getID() == -2) {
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

    private void callServiceScanCard(JsonObject body) {
        try {
            CustomProgress dialog = ContextCommon.createProgressDialog(getContext());
            dialog.show();
            dialog.setDoneListener(() -> _lambda$callServiceScanCard$39());
            // Cleared before each request so the done listener never acts on an earlier scan's
            // result.
            responseData = null;
            Disposable disposable = MainRouter.getInstance(getActivity(), "").scanCard(body, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String responseApi) {
                    try {
                        ResponseAPI response = new ResponseAPI(responseApi);
                        // On success the dialog is only switched to its done state, not dismissed.
                        // The listener set above takes over from there.
                        if (response.isSuccessApi()) {
                            responseData = (ScanCardResponseData) MISACommon.convertJsonToObject(response.getData(), ScanCardResponseData.class);
                            dialog.showDoneStatus();
                        } else {
                            // Any failure, whether an API error, an exception while parsing, or a
                            // network error, ends the same way. The dialog closes, an error toast
                            // shows, and the user goes to a blank add form, but only if they have
                            // add permission for this module.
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

            // Tracked in mCompositeDisposable so this request can be disposed with the fragment's
            // other subscriptions.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Keeps the pinned header text in line with the group of the first visible row. The text and
     * arrow are redrawn only when that group changes, not on every scroll.
     */
    private void checkChangeHeaderItem() {
        try {
            // update the header when the group of the first visible item changes
            if (!commonList.isEmpty()) {
                boolean isChange = false;
                // findFirstVisibleItemPosition returns -1 when no row is laid out. The get then
                // throws, and the catch below absorbs it.
                ItemCommonObject itemHead = commonList.get(linearLayoutManager.findFirstVisibleItemPosition());
                if (itemHeader == null) {
                    itemHeader = itemHead;
                    positionHeader = linearLayoutManager.findFirstVisibleItemPosition();
                    isChange = true;
                } else {
                    // Groups are compared by header ID as strings, ignoring case.
                    if (!MISACommon.getStringData(itemHeader.getHeaderID()).equalsIgnoreCase(MISACommon.getStringData(itemHead.getHeaderID()))) {
                        isChange = true;

                        // A type 0 row is itself a header. Any other row has its header looked up
                        // by ID.
                        if (itemHead.isTypeItem(0)) {
                            itemHeader = itemHead;
                        } else {
                            itemHeader = getHeader(itemHead.getHeaderID());
                        }

                        positionHeader = linearLayoutManager.findFirstVisibleItemPosition();
                        Log.e("Header", " " + positionHeader);
                    }
                }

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
     * Returns true when the probability options need updating. It returns false only when the
     * comma-separated old value holds exactly as many entries as the new list, and every trimmed
     * entry matches a trimmed item text. Order is ignored, so "A, B" against items "B" and "A"
     * gives false.
     */
    public static boolean checkBeforeUpdateProbability(String strOld, List<ItemBottomSheet> listItemBottomSheet) {
        // The method returns true at once when this helper check on strOld fails, before any
        // splitting.
        if (!StringUtils.checkNullOrEmptyString(strOld)) {
            return true;
        }
        String[] listItemOld = strOld.split(",");

        // A different count always means an update. For example, "A,B" against three items gives
        // true.
        if (listItemOld.length != listItemBottomSheet.size()) {
            return true;
        }

        // Only the keys are used, as a lookup set of the new item texts.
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

        // This is reached only after every old entry was found, or when the split gives no entries
        // at all. In that case the initial true is returned.
        return isUpdateProbability;
    }

    /**
     * Edit is allowed by default. Only two modules block it, and each is checked by a status ID
     * read from the record's data.
     */
    public static boolean checkPermissionEditRecord(ItemCommonObject itemCommonObject, String mTypeFormParam) {
        boolean isHasPermissionEdit = true;

        try {
            if (mTypeFormParam == EModule.SaleOrder.name()) {
                // A sale order with revenue status 2 or 3 cannot be edited.
                int revenueStatusID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.RevenueStatusID.name());
                List<Integer> listBlockEditSaleOrderStatus = Arrays.asList(2, 3);
                if (listBlockEditSaleOrderStatus.contains(revenueStatusID)) {
                    isHasPermissionEdit = false;
                }
            }

            if (mTypeFormParam == EModule.InvoiceRequest.name()) {
                // An invoice request with status 2 or 4 cannot be edited.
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
            // The method is static, so it has no fragment context. The message comes from the
            // application instance, and a false result always shows this toast as a side effect.
            ToastUtils.showToastTop(MSApplication.ApplicationHolder.application.getString(R.string.cannot_edit_record_mes_error));
        }
        return isHasPermissionEdit;
    }
}
