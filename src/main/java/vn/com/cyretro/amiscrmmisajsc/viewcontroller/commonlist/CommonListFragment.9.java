package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;
import de.greenrobot.event.Subscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadDataModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * List screen for one module that can also show its records on a map. Presenter callbacks rebuild
 * commonList, and the adapter draws it with a count footer (type 2) as the last row.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment
        implements IModuleDetailContact.View, ICommonListContact.View, ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap, IClickItemCommon,
        BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener, GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View,
        ContextCommon.MyPhoneCallListener.CallListioner {
    CommonPresenter mCommonPresenter;

    CommonAdapter commonAdapter;
    ItemFilterCRMObject filterCRMObject;

    List<ItemCommonObject> originalList;
    private int colorCache;
    private String mTypeModule;
    private String moduleTitle;

    /**
     * Number of loaded rows that carry a data object, so group headers are not counted. The footer
     * count is built from it.
     */
    private int offset;
    List<ItemCommonObject> commonList;

    List<String> module = new ArrayList<>();

    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    private List<String> mBaseAlphabet = new ArrayList<>();
    private boolean showMap;
    private GoogleMap mGoogleMap;


    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeDataCommon;

    @BindView(R.id.rv_common)
    public RecyclerView rvCommon;
    private CustomProgress progress;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;

    private boolean isLoadMore = true;
    private boolean isShowProgress = true;
    private ItemCommonObject itemHeader = null;
    private int positionHeader = -1;
    int index = 0;
    private boolean isSaveCall = false;


    @BindView(R.id.tvTitleFilter)
    public AppCompatTextView tvTitleFilter;

    @BindView(R.id.edtSearch)
    public AppCompatTextView edtSearch;
    @BindView(R.id.ivClearText)
    public AppCompatImageView ivClearText;

    /**
     * Looked up by the marker's latitude alone, so records must differ in latitude to get their
     * own entry.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;


    private ParamSettingObject mParamSettingObject;
    private ItemCommonObject recordSelected;

    @Override
    public void onSuccessCheckboxMission(int recordID, boolean isComplete, JsonObject dataObject, SpinKitView lnLoad, ItemCommonObject itemCommonObject, CheckBox checkBox) {
        lnLoading.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        lnLoad.setVisibility(View.GONE);
        // Only the first row with this ID gets the new status ID and text. The checkbox comes back
        // and the spinner is hidden either way.
        for (int i = 0; i < commonList.size(); i++) {
            if (commonList.get(i).getiD() == recordID) {
                commonList.get(i).getDataObject().addProperty(EFieldName.StatusID.name(), StringUtils.getIntValue(dataObject, EFieldName.StatusID.name()));
                commonList.get(i).getDataObject().addProperty(EFieldName.StatusIDText.name(), StringUtils.getStringValue(dataObject, EFieldName.StatusIDText.name()));
                commonAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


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

            // A later page that came back completely empty and not done leaves the list as it is.
            // Only the load-more spinner on the last row is hidden. This branch needs at least one
            // row already in commonList.
            if (skip != 0 && list.isEmpty() && alphabet.isEmpty() && stagehashMap.isEmpty() && !isDone && !commonList.isEmpty()) {
                commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                commonList.get(commonList.size() - 1).setShow(false);
                commonAdapter.notifyItemChanged(commonList.size() - 1);

            } else {
                // Skip 0 is a fresh first page. The alphabet, both lists, the tracked header and
                // the row count all start over.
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

                // originalList takes every item of the page, including children that the
                // collapsed-group rule below keeps out of commonList.
                if (originalList != null) {
                    originalList.addAll(list);
                }

                if (commonList != null ) {
                    // With more than two rows, the row before last is the one just above the
                    // footer.
                    if (commonList.size() > 2) {
                        // A collapsed group before the footer keeps its new children hidden
                        if (commonList.get(commonList.size() - 2).getTypeItem() == 0 && commonList.get(commonList.size() - 2).isHideChild()) {
                            ItemCommonObject itemCommonObject = commonList.get(commonList.size() - 2);
                            for (final ItemCommonObject itemTmp : list) {
                                // Items with no header ID, or with a different one, are still
                                // shown. Only children of the collapsed group are left out.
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

                // Example: a page of 10 items, two of them group headers without data, raises
                // offset by 8.
                for (ItemCommonObject item : list) {
                    if (item.getDataObject() != null) {
                        offset++;
                    }
                }


                // The first time rows exist, the top row becomes the tracked header. On later
                // pages in grouped modules, itemHeader is rebound to the first row with the same
                // header ID, so it points at an object still in the list.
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


                // A non-empty page clears isLoadMore. An empty page sets it.
                if (list.size() > 0) {
                    isLoadMore = false;

                } else {
                    isLoadMore = true;
                }
                if (progress != null) {
                    // When isDone is true, the progress dialog shows its done status instead of
                    // being dismissed.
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


                // An empty first page shows the error view for this module instead of the list.
                // Otherwise the footer is rebuilt first, so the load-more spinner is hidden on
                // whatever row ends up last.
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

    @Override
    public void onSuccessFormLayout() {
        // The form layout only leads on to saving the call when a call save is pending.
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

    @Override
    public void onSuccessConvertInfo(String actionCode, List<JsonObject> listObjectID, ItemCommonObject item, int pos, String moduleType) {
        // A non-empty ID list allows only the detail view. The first entry's account and contact
        // IDs are copied into the record before it opens. Any other action gets an error toast.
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
            // Unknown action codes are ignored.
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


    @Override
    public void onSuccessDeleteRecord(List<JsonObject> listObjectID) {
        // Walking backwards keeps the indices not yet visited valid after a removal. The inner
        // break stops a row from being removed twice.
        for (int i = commonList.size() - 1; i >= 0; i--) {
            for (JsonObject valueModel : listObjectID) {
                if (commonList.get(i).getiD() == StringUtils.getIntValue(valueModel, EFieldName.ID.name())) {
                    commonList.remove(i);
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
        try {
            // Without add permission for the module, nothing opens. Errors go to handleException
            // instead of being thrown.
            if (Permission.EModulePermission.getPermissionByModule(activity, moduleType, Permission.EModulePermission.add, itemParam.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(moduleType, 1, null, 0, 0, "");
                paramFormAdd.setmIsAddActiveFromCommonList(true);
                // The record's data is passed as its serialized JSON text, taken at this moment.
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


    @Override
    public boolean onClusterItemClick(MarkerObject markerObject) {
        try {
            ItemCommonObject itemCommonObject = hashMapCommon.get(markerObject.getPosition().latitude);
            if (itemCommonObject != null) {
                recordSelected = itemCommonObject;
                LatLng latLng = new LatLng(itemCommonObject.getLat(), itemCommonObject.getLon());
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);
                // A marker with a single record shows its info at once. With several, the info
                // waits 1000 ms after the zoom starts.
                if (itemCommonObject.getListCommons().size() == 1) {
                    showInfoRecordMap(itemCommonObject);
                } else {
                    new Handler().postDelayed(() -> _lambda$onClusterItemClick$30(itemCommonObject), 1000);
                }
            } else {
                // No record for this latitude: the map only zooms to the marker.
                LatLng latLng = new LatLng(markerObject.getPosition().latitude, markerObject.getPosition().longitude);
                LocationUtils.ZoomMap(mGoogleMap, latLng, 14);

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run.
        return true;
    }

    public void reloadDataAfterFilter() {
        try {
            // Reloads from the first page with the progress dialog and returns the list to the
            // top.
            isLoadMore = false;
            isShowProgress = true;
            callLoadCommonDataAPI(0, false, null);
            rvCommon.scrollToPosition(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reloadRecycleView(boolean showProgress) {
        try {

            // Nothing reloads until the presenter exists. The adapter also gets the module's
            // cached setting parameters again.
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
        try {
            // At most one footer exists. The break right after the removal also ends the loop
            // before the iterator is used again on the changed list.
            for (ItemCommonObject itemCommonObject : commonList) {
                if (itemCommonObject.getTypeItem() == 2) {
                    commonList.remove(itemCommonObject);
                    break;
                }
            }
            int size = offset;
            ItemCommonObject itemCommon = new ItemCommonObject();
            itemCommon.setTypeItem(2);
            // The footer is only added above 7 rows. Example: offset 12 gives "12" followed by the
            // module's display name.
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

    public void setTextTitle() {
        try {
            moduleTitle = EModule.valueOf(mTypeModule).getNameDisplayModule();
            if (filterCRMObject != null) {
                String texTitle = filterCRMObject.getLayoutName();
                // With a selected filter that has an ID, the title joins the layout name and the
                // filter name. Otherwise the layout name is used alone.
                if (filterCRMObject.getDataFilterSelected() != null && filterCRMObject.getDataFilterSelected().getiD() != null)
                    texTitle = getString(R.string.title_note, filterCRMObject.getLayoutName(), filterCRMObject.getDataFilterSelected().getFilterName());
                tvTitleFilter.setText(texTitle);
            } else {
                // With no filter object, the title uses the module's display name in lower case.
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
        // Before the map is ready, the call does nothing.
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
        }
    }



    @Subscribe
    public void onEvent(ReloadDataModule reloadDataModule) {
        // Settings come from the module cache. The header stays hidden until new data decides
        // whether to show it. The swipe indicator replaces the progress dialog for this reload.
        mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        checkShowFilter();
        lnHeader.setVisibility(View.GONE);
        swipeDataCommon.setRefreshing(true);
        reloadRecycleView(false);
        swipeDataCommon.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
    }


    private void _lambda$endCall$31() {
        openDialogAskSaveCall(getActivity(), recordSelected, mTypeModule);
    }

    private void _lambda$initView$1(final ObservableEmitter<String> emitter) throws Throwable {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the search box has text.
                if (!MISACommon.isNullOrEmpty(edtSearch.getText().toString())) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                }
                // Text is not pushed into a stream that has already been disposed.
                if (!emitter.isDisposed()) {
                    emitter.onNext(editable.toString());
                }
            }
        });
    }

    private static void _lambda$initView$2(final String string) throws Throwable {
    }
}
