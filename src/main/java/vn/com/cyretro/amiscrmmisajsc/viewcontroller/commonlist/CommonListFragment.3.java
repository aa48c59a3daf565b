package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.clustering.ClusterManager;
import io.reactivex.rxjava3.core.SingleEmitter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.ModuleImportFragment;

/**
 * List screen for one module. It shows records with search and pull-to-refresh, a map of records
 * within a chosen radius of a searched or current location, and sheets to add, import or update
 * records.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View, ICommonListContact.View, ItemBaseClickListener
        , ItemClickInterface, ItemCLickLeadMap, IClickItemCommon,
        BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>,
        ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener
        , GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View,
        ContextCommon.MyPhoneCallListener.CallListioner {


    @BindView(R.id.bsv_search_module)
    public BaseSearchViewType1 bsvSearchModule;
    @BindView(R.id.rlAdd)
    RelativeLayout btnAdd;
    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.tv_number_record)
    BaseBodyTextView tvNumberRecord;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;
    @BindView(R.id.rl_overlay_distance)
    RelativeLayout rlOverlayDistance;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.rl_search_module)
    public RelativeLayout rlSearchModule;
    IShowBottomBar iShowBottomBar;
    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeDataCommon;
    private String mTypeModule;
    private String moduleTitle;
    private boolean isLoadMore = true;
    private boolean showDistanceSearch = true;
    private String address = "";
    private GpsUtils gpsUtils;
    private boolean isGPS = false;
    private boolean isShowProgress = true;
    private CustomProgress progress;
    private ParamSettingObject mParamSettingObject;

    private int colorCache;


    /**
     * Todo: truyền vào module để get data
     *
     * @param module kiểu module
     * @return CommonListFragment
     */
    public static CommonListFragment newInstance(String module) {
        Bundle bundle = new Bundle();
        CommonListFragment fragment = new CommonListFragment();
        // The module goes into the arguments so it survives the system recreating the fragment.
        // The field set below holds it only for this instance.
        bundle.putString("Module", module);
        fragment.setArguments(bundle);

        fragment.setmTypeModule(module);
        return fragment;
    }

    /////////////// code map /////////////////////////////////////////////////
    private GoogleMap mGoogleMap;
    private List<ItemCommonObject> recordListMap;
    private RecordMapAdapter recordMapAdapter;
    private RelativePopupWindow mPopupDistance;
    private double latSelected; // vị trí lat search
    private double lngSelected;// vi trí lng search
    private String distanceSelected;
    private double mylat;// vị trí lat hiện tại
    private double mylng;// vị trí lng hiện tại

    /**
     * Latitudes that already have a group on the map. It is always updated together with
     * hashMapCommon.
     */
    Set<Double> hashMap;
    /**
     * Maps each latitude to the first record placed there. That record's listCommons collects
     * every record sharing the latitude.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;
    private CircleOptions circleRadius;
    private AddRecordPresenter mAddRecordPresenter;

    /**
     * Todo: mở màn hình add note
     *
     * @param item obj
     */
    private void openAddNote(ItemCommonObject item, int refType) {
        try {
            AddNoteFragment addNoteFragment = AddNoteFragment.newInstance
                    (0, 1, this.mTypeModule, null, refType, item.getiD(), 0);
            // The note screen reports its saved note back through this callback.
            addNoteFragment.setAddNoteInterface((noteItem, requestcode, progress) -> _lambda$openAddNote$10(noteItem, requestcode, progress));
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
        try {
            View contentView = getLayoutInflater().inflate(R.layout.add_lead_dialog, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
            dialog.setContentView(contentView);
            TextView tvTitleAdd = dialog.findViewById(R.id.tv_title_add);
            TextView tvTitleAddFromContact = dialog.findViewById(R.id.tv_title_add_from_contact);
            TextView tvFromCard = dialog.findViewById(R.id.tvFromCard);
            // moduleTitle must be set before the sheet opens. It is lower-cased with the default
            // locale.
            tvTitleAdd.setText(getString(R.string.add_module, moduleTitle.toLowerCase()));
            tvTitleAddFromContact.setText(getString(R.string.import_from_address_book, moduleTitle.toLowerCase()));
            tvFromCard.setText(getString(R.string.import_from_card, moduleTitle.toLowerCase()));
            RelativeLayout layoutAdd = dialog.findViewById(R.id.layout_add_lead);
            RelativeLayout layoutImport = dialog.findViewById(R.id.layout_import);
            RelativeLayout layoutFromCard = dialog.findViewById(R.id.layoutFromCard);
            RelativeLayout layoutCancel = dialog.findViewById(R.id.layout_cancel);
            // Add and cancel rows are wired only when the layout contains them.
            if (layoutAdd != null) {
                layoutAdd.setOnClickListener(view1 -> _lambda$openBottomSheetAddBase$19(dialog, view1));
            }
            layoutImport.setOnClickListener(view12 -> _lambda$openBottomSheetAddBase$24(dialog, view12));
            layoutFromCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processOpenCameraActivity();
                    dialog.dismiss();
                }
            });
            if (layoutCancel != null) {
                layoutCancel.setOnClickListener(v -> _lambda$openBottomSheetAddBase$25(dialog, v));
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
    private void _lambda$filterRecordInMap$28(ItemCommonObject item) throws Throwable {
        try {
            // Works on a clone so that setting and filling listCommons never alters the record
            // held by the source list.
            ItemCommonObject itemClone = (ItemCommonObject) item.clone();
            if (LocationUtils.newInstance()
                    .checkMarkerInRadius(new LatLng(itemClone.getLat(), itemClone.getLon()), circleRadius)) {
                // Records are grouped by latitude alone. When add returns false, a group for this
                // latitude already exists, so the clone joins that group's list instead of
                // starting a new one.
                if (!hashMap.add(itemClone.getLat())) {
                    hashMapCommon.get(itemClone.getLat()).getListCommons().add(itemClone);
                    AddMarker(mGoogleMap, itemClone);
                } else {
                    // A new group starts with an empty list and holds its own first record as a
                    // member. A group at one latitude with three records therefore lists all
                    // three, including the head.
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
        // Runs for every emitted record, including ones outside the radius and ones whose
        // processing threw, so the map view is refreshed after each item.
        setDataRecordInMap();
    }

    /**
     * Hides the keyboard and bottom bar when the list is touched.
     */
    private boolean _lambda$initView$0(View view, MotionEvent event) {
        ((InputMethodManager) getContext().getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        bsvSearchModule.clearFocus();
        iShowBottomBar.showBottomBar(false);
        // Returns false so the touch is not consumed and the list still scrolls and handles
        // clicks.
        return false;
    }

    /**
     * Resolves the record's coordinates from its address when it has none.
     */
    private void _lambda$observableGetAddressAsync$34(ItemCommonObject item, SingleEmitter emitter) throws Throwable {
        try {
            // Coordinates count as missing only when both are exactly 0.0. The address is geocoded
            // only then, and the item is emitted even if geocoding finds nothing, so it may still
            // carry 0,0.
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
            // The exception is logged before being passed downstream, so subscribers receive the
            // same error.
            emitter.onError(e);
        }
    }

    private void _lambda$onClickPopupBottom$12() {
        // valueOf requires mTypeModule to be an exact EModule name, otherwise it throws
        // IllegalArgumentException. The setting cache is read again so the reload uses the latest
        // filter settings.
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        checkShowFilter();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        // The refresh spinner is started before reloading so it shows while data loads. Its
        // colours come from the cached theme colour.
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    private void _lambda$onClickPopupBottom$13() {
        // Same reload as the handler above but without re-checking the filter display.
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    /**
     * Opens the add screen when the user may add records of this module.
     */
    private void _lambda$openBottomSheetAddBase$19(BottomSheetDialog dialog, View view) {
        // Without add permission nothing opens, but the sheet is still dismissed.
        if (Permission.EModulePermission.getPermissionByModule(getContext(), CommonListFragment.this.mTypeModule, Permission.EModulePermission.add, null)) {
            // The add form is prefilled with the current address string, which starts empty.
            ParamFormAdd paramAdd = new ParamFormAdd(CommonListFragment.this.mTypeModule, 1, null, 0, 0, CommonListFragment.this.address);
            AddActivity.newInstance(CommonListFragment.this.getActivity(), paramAdd);
        }
        dialog.dismiss();
    }

    /**
     * The import has already shown its done status, so the progress flag is cleared before
     * reloading the list.
     */
    private void _lambda$openBottomSheetAddBase$20(CustomProgress progress) {
        progress.showDoneStatus();
        isShowProgress = false;
        reloadRecycleView(false);
    }

    private void _lambda$openBottomSheetAddBase$22(CustomProgress progress) {
        progress.showDoneStatus();
        isShowProgress = false;
        reloadRecycleView(false);
    }

    /**
     * Opens the import-from-contacts screen, asking for the contacts permission first when needed.
     */
    private void _lambda$openBottomSheetAddBase$24(BottomSheetDialog dialog, View view) {
        // Runtime permissions exist only from Android M. Below it, the contacts import opens
        // directly without a permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCommon.isHavePermission(CommonListFragment.this.getActivity(), "android.permission.WRITE_CONTACTS")) {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.imports, null)) {
                    ModuleImportFragment module = ModuleImportFragment.newInstance(mTypeModule);
                    module.setiSuccessImportFromTelephone(progress -> _lambda$openBottomSheetAddBase$21(progress));
                    fragmentNavigation.addFragment(module, TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(),
                            AnalyticsEvent.ImportContact.name(), null, false);
                }
                // With the permission held, the sheet closes whether or not the module allows
                // import. On the request path below, it stays open.
                dialog.dismiss();
            } else {
                boolean isReadPhoneState = ContextCommon.isHavePermission(CommonListFragment.this.getActivity(),
                        "android.permission.WRITE_CONTACTS");
                boolean shouldShowDialog = ContextCommon.isShouldShowCustomDialogPermission(getActivity(),
                        "android.permission.WRITE_CONTACTS");
                if (shouldShowDialog) {
                    StringBuilder name = new StringBuilder();
                    if (!isReadPhoneState) {
                        name.append(getString(R.string.permission_contact));
                        name.append(", ");
                    }
                    // Strips the trailing ", " separator. This relies on name holding at least one
                    // entry, which is true only when isReadPhoneState is false.
                    String nameAll = name.toString().substring(0, name.length() - 2);
                    DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), nameAll);
                    dialogPermission.show(getActivity().getSupportFragmentManager());
                } else
                    requestContactPermission();
            }
        } else {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.imports, null)) {
                ModuleImportFragment moduleImportFragment = ModuleImportFragment.newInstance(mTypeModule);
                moduleImportFragment.setiSuccessImportFromTelephone(progress -> _lambda$openBottomSheetAddBase$23(progress));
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
    private void _lambda$openDialogAskSaveCall$33(BaseDialogView dialogView, Activity activity, ItemCommonObject item,
                                                  String phone, boolean isCancel) {
        dialogView.dismiss();
        if (!isCancel) {
            try {
                // Continues 300 ms later on this thread's looper, after the confirmation dialog
                // has been dismissed. Any exception from scheduling is only logged.
                new Handler().postDelayed(() -> _lambda$openDialogAskSaveCall$32(activity, item, phone), 300L);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    private void _lambda$processHideOrShowChild$7() {
        try {
            isLoadMore = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void _lambda$reloadDataCommon$5() {
        lnHeader.setVisibility(View.GONE);
        // Pull-to-refresh shows its own spinner, so the separate progress is turned off before
        // reloading.
        isShowProgress = false;
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }

    private void _lambda$requestLocationPermissionIfNeeded$3(boolean isGPS) {
        this.isGPS = isGPS;
        // The flag is kept for later checks, and a location fix is requested only when GPS is on.
        if (isGPS) {
            gpsUtils.getLocation(getActivity(), false);
        }
    }

    /**
     * Moves the map to the searched address, or to the current location when the search text is empty.
     */
    private void _lambda$searchMapEvent$15() {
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
                // The distance field holds kilometres and the camera expects metres, so "5" gives
                // 5000.0. The text must parse as a number or parseDouble throws
                // NumberFormatException.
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
            // The current position is used when no address search applies, with the radius
            // converted to metres.
            setCameraMap(mylat, mylng, radius, true);
        }
    }

    private void _lambda$searchMapEvent$16() {
        closeLeadsInMap();
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    private void _lambda$searchModuleEvent$27() {
        iShowBottomBar.showBottomBar(false);
        KeyboardUtils.hideKeyBoard(getActivity());
        rlSearchModule.setVisibility(View.GONE);
        btnAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the distance popup and redraws the map when the distance changed.
     */
    private void _lambda$showPopupSeekbar$8() {
        showDistanceSearch = true;
        // Redraws the map only when the distance differs from the one noted when the popup opened.
        // distanceSelected must not be null here.
        if (!distanceSelected.equals(tvDistance.getText())) {
            // Same kilometre-to-metre conversion as in the map search.
            double radius = Double.parseDouble(tvDistance.getText().toString()) * 1000.0;
            setCameraMap(latSelected, lngSelected, radius, true);
        }
        rlOverlayDistance.setVisibility(View.GONE);
        mPopupDistance.dismiss();
        iShowBottomBar.showBottomBar(false);
        rlSearchRecordMap.setVisibility(View.GONE);
    }

    /**
     * Saves the chosen stage probability of the opportunity when the selection is valid.
     */
    private void _lambda$showProbabilityBottomSheet$40(String stage, ItemCommonObject item, int position,
                                                       StageProbability probability, BaseBottomSheet sheet, boolean isChecked, List list) {
        // The update is sent only when the chosen stage passes the check. The sheet closes in
        // either case.
        if (checkBeforeUpdateProbability(stage, list)) {
            // The opportunity amount is read from the record's "Amount" field and sent with the
            // chosen probability.
            double amount = StringUtils.getDoubleValue(item.getDataObject(), EFieldName.Amount.name());
            mAddRecordPresenter.addRecord(ModuleDetailOpportunityFragment.requestProbabilityObject(item.getFormLayoutID(),
                    amount, 2, position, probability, list), mTypeModule);
        }
        sheet.dismiss();
    }

}
