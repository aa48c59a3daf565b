package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.clustering.ClusterManager;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ScrollFirstRecyclerviewEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerClusRenderer;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View, ICommonListContact.View, ItemBaseClickListener,
        ItemClickInterface, ItemCLickLeadMap, IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, ContextCommon.MyPhoneCallListener.CallListioner {
    /**
     * Module names in this list or in stillModule are not loaded again when a
     * ScrollFirstRecyclerviewEvent arrives for them.
     */
    List<String> module = new ArrayList<>();
    List<String> stillModule = new ArrayList<>();
    private AddRecordPresenter mAddRecordPresenter;
    private ProbabilityBottomSheet bottomSheet;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.btn_search_record_map)
    RelativeLayout btnSearchRecordMap;
    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;
    CommonAdapter commonAdapter;
    ItemFilterCRMObject filterCRMObject;
    private GpsUtils gpsUtils;
    IShowBottomBar iShowBottomBar;
    @BindView(R.id.ln_control_distance)
    LinearLayout lnControlDistance;
    @BindView(R.id.ln_search_map)
    LinearLayout lnSearchMap;
    private ClusterManager<MarkerObject> mClusterManager;
    private RelativePopupWindow mPopupDistance;
    private Trace mTrace;
    private String mTypeModule;
    private List<ItemCommonObject> recordListMap;
    private ItemCommonObject recordSelected;
    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    @BindView(R.id.rl_overlay_distance)
    RelativeLayout rlOverlayDistance;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    private ItemCommonObject itemHeader = null;
    /**
     * -1 together with a null itemHeader means no group header has been picked yet.
     */
    private int positionHeader = -1;
    /**
     * True means the next tap on rl_distance opens the distance popup; false means it closes it
     * and applies the distance.
     */
    private boolean showDistanceSearch = true;
    private int timeCall = 0;
    private boolean isSaveCall = false;

    @Override
    public void initData() {
        try {
            // The trace is named per module, so each module's list gets its own performance trace.
            // Any failure here is passed to handleException and never stops the screen from
            // loading.
            mTrace = FirebasePerformance.getInstance().newTrace("List_" + mTypeModule);
            mTrace.start();
            mTrace.incrementMetric("Test_incrementMetric", 1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * Runs on the main thread because it touches views. It re-reads the module and cached filter
     * before acting, so the title and adapter always match this fragment's arguments.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnScrollFirstRecyclerviewEvent(ScrollFirstRecyclerviewEvent event) {
        try {
            // Falls back to Lead when no "Module" argument was passed.
            mTypeModule = getArguments().getString("Module", EModule.Lead.name());
            filterCRMObject = EModule.valueOf(mTypeModule).getFilterCache();
            setTextTitle();
            createAdapterDataCommon();
            if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                rvCommon.scrollToPosition(0);
            }
            // Position 0 never starts a load here. Only a positive position whose tab maps to this
            // module does.
            if (event.getPosition() > 0) {
                // A null result means no saved bottom menu, so the default module order from
                // EModule.getListFragment() decides which module sits at this position.
                if (getArrayList("Bottom menu main menu") == null) {
                    if (EModule.getListFragment().get(event.getPosition()).equals(mTypeModule)) {
                        if (!module.contains(mTypeModule) && !stillModule.contains(mTypeModule)) {
                            // Loads from offset 0, then records the module in stillModule so a
                            // later scroll to the same tab does not load again.
                            this.callLoadCommonDataAPI(0, false, null);
                            stillModule.add(mTypeModule);
                            FirebaseAnalyticsCommon.logUserProperties(getActivity(), mTypeModule, AnalyticsScreen.List.name());
                            showGuide();
                        }
                    }
                } else {
                    // With a saved menu, the stored menu order is used instead of the default
                    // order to match the position to this module.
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


    @Override
    public void clickBottomSheet(ItemCommonObject commonObject, StageProbability item, int position) {
        try {
            // Copied before the switch, so every branch acts on the same record id.
            int idRecord = idRecordSelected;
            // Forecast types 2 and 3 need a further choice; any other type updates the stage directly
            switch (item.getForecastType()) {
                default:
                    // The update is sent only when the chosen stage differs from the record's
                    // current StageID, so picking the current stage sends no request.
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

            // The sheet is dismissed in every branch, including types 2 and 3, which open a
            // follow-up sheet.
            bottomSheet.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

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
                    // The first tap stores the displayed distance so the second tap can tell
                    // whether it changed. The camera only moves when it did.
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
                            double distance = Double.parseDouble(tvDistance.getText().toString());
                            // The text is read as kilometres and converted to metres for
                            // setCameraMap, e.g. "2.5" gives 2500. Non-numeric text throws
                            // NumberFormatException, which the catch below handles.
                            double distanceByMeter = distance * 1000;
                            setCameraMap(latSelected, lngSelected, distanceByMeter, true);
                        }
                    }
                    break;
                case R.id.ln_record_map:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    // With no records on the map, tapping this does not open or close the list.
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
                        // Tapping the overlay applies a changed distance just as the second tap on
                        // rl_distance does, and resets the toggle so the next tap opens the popup.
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
                            // Anchoring at 0.9 raises the panel almost to the top so the search
                            // field and keyboard both stay visible.
                            slidingUpPanelLayout.setAnchorPoint(0.9f);
                            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                            iShowBottomBar.showBottomBar(true);
                        } else {
                            rlSearchRecordMap.setVisibility(View.GONE);
                        }
                    } else {
                        if (recordListMap.size() > 0) {
                            rlSearchRecordMap.setVisibility(View.VISIBLE);
                            // The list's current height is fixed as an explicit layout height
                            // before the list opens.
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
     * Parses the JSON list stored under the key on every call, so each call returns a new list.
     */
    public List<MenuDetailObject> getArrayList(String key) {
        Gson gson = new Gson();
        String json = PreferenceHelper.getInstance().getString(key, "");
        Type type = new TypeToken<ArrayList<MenuDetailObject>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void AddMarker(GoogleMap mMap, ItemCommonObject itemCommonObject) {
        // The renderer is set again on every call before the item is added.
        mClusterManager.setRenderer(new MarkerClusRenderer(getActivity(), mMap, mClusterManager));
        mClusterManager.addItem(new MarkerObject(itemCommonObject.getLat(), itemCommonObject.getLon(), itemCommonObject, mTypeModule));
    }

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
                    // Fields are tried in the order fieldNameCallInMap returns them. The loop
                    // stops at the first one that passes the check, so that number is used.
                    Iterator<String> it = EFieldName.fieldNameCallInMap().iterator();
                    while (it.hasNext()) {
                        String fieldName = it.next();
                        phone = StringUtils.getStringValue(recordSelected.getDataObject(), fieldName);
                        if (StringUtils.checkNullOrEmptyString(phone)) {
                            break;
                        }
                    }
                    // If no field passed, phone keeps the last field's value, fails the same
                    // check, and the no-phone toast is shown.
                    if (StringUtils.checkNullOrEmptyString(phone)) {
                        ContextCommon.openBottomSheetMobile(getActivity(), phone, false, this, mTypeModule, recordSelected);
                    } else {
                        ToastUtils.showToastTop(getString(R.string.mes_no_phone));
                    }
                    break;
                case R.id.btn_direct_map:
                    if (recordSelected != null) {
                        // The result of newInstance is not used; getLocationByGeo is called
                        // statically with the selected record's coordinates.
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

    @Override
    public void clickFilterBottomSheet(ItemFilterCRMObject itemFilterCRMObject, BottomSheetDialogFragment bottomSheetDialogFragment) {
        filterCRMObject = itemFilterCRMObject;
        setTextTitle();
        // ID -1 rebuilds the recent list locally and refreshes the adapter without reloading.
        // Every other ID, including -2, dismisses the sheet and reloads with the new filter.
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
            // With no cached Offer form layout, or no StatusID pick-list entry with value 3,
            // nothing is sent.
            FormLayoutObject formLayoutObject = module.getFormLayoutCache();
            PickListItem item = null;
            if (formLayoutObject != null) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                String json = formLayoutObject.getData().getPickList().toString();
                // The pick list is read as a map from field name to its entries, and the StatusID
                // entries are searched for value 3.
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
                addStatusID.addProperty(EFieldParam.TypeControl.name(), 5);
                addStatusID.addProperty(EFieldParam.FieldName.name(), EFieldName.StatusID.name());
                addStatusID.addProperty(EFieldParam.Value.name(), item.getValue());
                jsonObjects.add(addStatusID);


                JsonObject addStatusIDText = new JsonObject();
                addStatusIDText.addProperty(EFieldParam.IsRequired.name(), false);
                addStatusIDText.addProperty(EFieldParam.TypeControl.name(), 1);
                addStatusIDText.addProperty(EFieldParam.FieldName.name(), EFieldName.StatusIDText.name());
                addStatusIDText.addProperty(EFieldParam.Value.name(), item.getText());
                jsonObjects.add(addStatusIDText);

                // MISAEntityState 2 is the same state the stage update in clickBottomSheet sends,
                // and IsGetDetail asks for the record details in the response.
                JsonObject jsonObjectSend = new JsonObject();
                jsonObjectSend.addProperty(EFieldParam.ID.name(), idRecord);
                jsonObjectSend.addProperty(EFieldParam.MISAEntityState.name(), 2);
                jsonObjectSend.addProperty(EFieldParam.IsGetDetail.name(), true);
                // Each field that has a value is also copied as a top-level property, so the
                // payload carries StatusID and StatusIDText both inside Fields and at the top
                // level.
                for (JsonObject object : jsonObjects) {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))) {
                        jsonObjectSend.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getStringValue(object, EFieldParam.Value.name()));
                    }
                }

                jsonObjectSend.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(jsonObjects)));
                // Custom fields and custom tables are always sent as empty arrays.
                jsonObjectSend.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(customFields)));
                jsonObjectSend.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
                // The request goes out under the Campaign module name, not Offer.
                mAddRecordPresenter.addRecord(jsonObjectSend, EModule.Campaign.name());

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private String distanceSelected;
    private double latSelected;
    private double lngSelected;
    private int idRecordSelected;
    /**
     * True means the next tap on ln_record_map opens the record list; false means it closes it.
     */
    private boolean showListLeadMap = true;
    @Override
    public void endCall(int timeCall) {
        // The call length and flag are stored first, so the save dialog or the auto-save can read
        // them.
        this.timeCall = timeCall;
        isSaveCall = true;
        // The history-call setting decides what happens after a call ends. A setting name that
        // matches no SaveCallAuto constant makes valueOf throw IllegalArgumentException, and this
        // method has no catch. Any other constant does nothing.
        String chooseSetting = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();
        switch (SaveCallAuto.valueOf(chooseSetting)) {
            case showdialogsave:
                Handler handler = new Handler();
                // The dialog is shown 300 ms after the call ends rather than at once.
                handler.postDelayed(() -> showDialogSaveCall(), 300);
                break;
            case autosave:
                saveAutoCallAfterCall();
                break;
        }
    }

}
