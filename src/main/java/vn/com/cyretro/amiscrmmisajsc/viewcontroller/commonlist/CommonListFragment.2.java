package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.model.add.ScanCardResponseData;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View, ICommonListContact.View, ItemBaseClickListener, ItemClickInterface
        , ItemCLickLeadMap, IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>
        , ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener
        , GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, ContextCommon.MyPhoneCallListener.CallListioner {
    CommonAdapter commonAdapter;
    List<ItemCommonObject> commonList;
    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    SupportMapFragment supportMapFragment;
    IndicatorSeekBar sbDistance;
    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;
    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;
    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;
    @BindView(R.id.icdown)
    ImageView icdown;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.vDotFilter)
    View vDotFilter;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    List<ItemCommonObject> originalList;
    private LinearLayoutManager linearLayoutManager;
    private ClusterManager<MarkerObject> mClusterManager;
    private ParamSettingObject mParamSettingObject;
    private String mTypeModule;
    private String address = "";
    private boolean showMapFirst = true;
    private boolean isLoadMore = true;
    private boolean isShowProgress = true;
    private ItemCommonObject itemHeader = null;
    private List<ItemCommonObject> recordListMap;
    private RecordMapAdapter recordMapAdapter;
    private String distanceSelected;
    private boolean showListLeadMap = true;
    IShowBottomBar iShowBottomBar;
    Set<Double> hashMap;
    HashMap<Double, ItemCommonObject> hashMapCommon;
    List<String> module = new ArrayList<>();
    ModuleDetailPresenter moduleDetailPresenter;
    private CustomProgress progress;
    private ScanCardResponseData responseData;


    /**
     * Shows the filter dot when any filter field has a value
     */
    private void checkShowFilter() {
        boolean value = false;
        // The dot shows only when at least one filter field has a non-empty value. A null or empty
        // field list hides it. Each field's value-filter object must be non-null.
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
            lnErrorView.btnAgain.setOnClickListener(v -> _lambda$clickAgainButton$29(v));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void closeLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowupline_red);
            // Closing clears the search text and hides the panel. Setting showListLeadMap back to
            // true lets the list open again next time.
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
        try {
            // The lists are created lazily, so an existing list is never replaced here.
            if (commonList == null) {
                commonList = new ArrayList<>();
            }
            if (originalList == null) {
                originalList = new ArrayList<>();
            }

            // The adapter and layout manager are built only once. Later calls reuse them even if
            // mParamSettingObject or mTypeModule has changed since.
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
        try {
            // Every call replaces both the list and the adapter, so any reference held to the
            // previous recordListMap is no longer shown.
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

    public static Bitmap createDrawableFromView(Context context, View view) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Measuring and laying out must come before createBitmap, which reads the measured
            // size. A view that measures to zero width or height makes createBitmap throw, and the
            // method then returns null.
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
        try {
            // Deleting a sale order requires edit permission on it. Without it, only a toast is
            // shown.
            if (mTypeModule.equalsIgnoreCase(EModule.SaleOrder.name())) {
                if (!ModuleDetailFragment.checkEditSaleOrderPermission(itemCommonObject.getDataObject())) {
                    ToastUtils.showToastTop(getContext().getString(R.string.not_delete_salerOrder_mes));
                    return;
                }
            }
            if (mTypeModule.equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                int status = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StatusID.name());
                // Invoice requests whose StatusID is in this set cannot be deleted. A dialog is
                // shown and the method returns before the delete-permission check runs.
                if (Arrays.asList(new Integer[]{2, 3, 4, 6}).contains(status)) {
                    BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.can_not_delete_invoice_request), getContext().getResources().getString(R.string.app_name), getContext().getResources().getString(R.string.accept), true);
                    dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogView.show();
                    return;
                }
            }
            // Delete permission is checked against the module and the record's share permission.
            // If it is refused, nothing is shown at all.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.delete, itemCommonObject.getSharePermission())) {
                EModule module = EModule.valueOf(mTypeModule);

                BaseDialogView dialogRemoveCommonObject = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_delete_lead, module.getNameDisplayModule()), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));

                dialogRemoveCommonObject.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogRemoveCommonObject.show();

                // The callback flag set to true closes the dialog without deleting. Any other
                // answer deletes.
                dialogRemoveCommonObject.setiClickAskRemoveCommon(isExit -> _lambda$deleteRecord$11(dialogRemoveCommonObject, itemCommonObject, isExit));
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
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            JsonObject items = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : itemCommonObject.getDataObject().entrySet()) {
                items.addProperty(entry.getKey(), StringUtils.getStringValue(itemCommonObject.getDataObject(), entry.getKey()));
            }
            // Only type-1 items open the detail screen. Other item types fall through with no
            // action.
            if (itemCommonObject.isTypeItem(1)) {
                openDetailActivity(itemCommonObject, rank, contentRank);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void directDetailDiscuss(ItemCommonObject itemCommonObject, int rank, String contentRank) {
        try {
            // These settings apply only when the record has neither an account nor a contact. A
            // replaced ParamDetail below does not carry them.
            ParamDetail paramDetail = new ParamDetail(mTypeModule, itemCommonObject.getiD(), rank);
            paramDetail.setIdLayout(itemCommonObject.getFormLayoutID());
            paramDetail.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramDetail.setDataDetail(itemCommonObject.getDataObject().toString());

            int accountId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int contactId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            // An ID of 0 counts as absent. A non-zero account ID wins over a contact ID, so the
            // discussion opens on that account, then that contact, and otherwise on the record
            // itself.
            if (accountId != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), accountId, rank);
            } else if (contactId != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactId, rank);
            }
            // The open time is stamped before caching, so the cached copy carries it.
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, contentRank);
            paramDetail.setOpenDiscuss(true);
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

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
                        // The direct add form needs add permission. Without it, the click does
                        // nothing.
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

    private void displayArrowItemHeader() {
        try {
            if (itemHeader != null) {
                ivArrow.setImageResource(itemHeader.isHideChild() ? R.drawable.ic_arrow_down_black_24dp : R.drawable.ic_arrow_up_black_24dp);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void filterRecordInMap() {
        try {
            // The cluster items, the map list and both lookup sets are reset before any lookup
            // starts, so stale markers from the previous filter are dropped.
            mClusterManager.clearItems();
            recordListMap.clear();
            hashMap = new HashSet<>();
            hashMapCommon = new HashMap<>();
            for (ItemCommonObject item : commonList) {
                // Only type-1 items are looked up. Each lookup runs on the io scheduler and posts
                // its result to the main thread on its own, so results arrive in completion order,
                // not list order.
                if (item.isTypeItem(1)) {
                    // Subscriptions are tracked in mCompositeDisposable.
                    mCompositeDisposable.add(observableGetAddressAsync(item)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dataRecord -> _lambda$filterRecordInMap$28(dataRecord)));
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
        try {
            // This returns the index of the first type-1 item whose header ID matches, ignoring
            // case. It returns null, not -1, when there is none or on an exception, so callers
            // must null-check before unboxing.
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
        try {
            // Only type-0 items are treated as headers here, and only originalList is searched. A
            // null headerID throws inside the try and yields null.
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

    private String getHeaderText() {
        // This is read outside the try, so a null itemHeader throws to the caller. Any later
        // failure returns the header text without a count.
        String text = itemHeader.getHeader();
        try {
            Integer size = 0;
            for (ItemCommonObject recordTemp : originalList) {
                // Items without a data object are not counted. For example, header "Hot" with
                // three matching records gives "Hot (3)".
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

    private ArrayList<ItemCommonObject> getListItemChild(ItemCommonObject headerMaster) {
        // As a side effect, this re-enables load-more on every call.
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


    private void initMap() {
        try {
            showPopupSeekbar();
            // sbDistance has no binding annotation, so it must already be assigned when it is read
            // here. A null throws, and the catch skips the rest of the map setup.
            tvDistance.setText(String.valueOf(sbDistance.getProgressFloat()));
            // The label text, not the raw float, becomes the initially selected distance.
            distanceSelected = tvDistance.getText().toString();
            settingSearchLocationInMap();
            settingSearchRecordInMap();
            createAdapterRecordInMap();
            SeekBarAction();
            FragmentManager fragmentManager = getChildFragmentManager();
            supportMapFragment = SupportMapFragment.newInstance();
            // The map fragment is committed before getMapAsync. The ready callback then arrives on
            // this fragment.
            fragmentManager.beginTransaction().replace(R.id.map, supportMapFragment).commit();
            supportMapFragment.getMapAsync(this);
            tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));

            showMapFirst = false;
            searchMapEvent();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void _lambda$callServiceScanCard$39() {
        try {
            // Without scan data, nothing happens.
            if (responseData == null) {
                return;
            }
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.add, null)) {
                // Scan-based adds pass an empty address, unlike the direct add path, which passes
                // the current address.
                ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, "");
                paramFormAdd.setScanData(responseData);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void _lambda$clickAgainButton$29(View v) {
        // Retrying shows the loading view and re-enables the progress flag before reloading.
        lnLoading.setVisibility(View.VISIBLE);
        isShowProgress = true;
        reloadRecycleView(false);
    }

    private void _lambda$deleteRecord$11(BaseDialogView dialogRemoveCommonObject, ItemCommonObject itemCommonObject, boolean isExit) {
        if (isExit) {
            dialogRemoveCommonObject.dismiss();
        } else {
            // The delete request is sent first, then a progress dialog is shown. The dialog is
            // kept in a field so it outlives this callback.
            moduleDetailPresenter.deleteRecord(ModuleDetailFragment.paramDeleteRecord(itemCommonObject.getiD()), mTypeModule);
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            dialogRemoveCommonObject.dismiss();
        }
    }

}
