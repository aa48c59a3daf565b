package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.clustering.ClusterManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer.ModuleDetailOfferFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * List screen for one CRM module, given by mTypeModule. It also receives map, cluster,
 * bottom-sheet, add-record and phone-call callbacks.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment
        implements IModuleDetailContact.View, ICommonListContact.View,
        ItemBaseClickListener,
        ItemClickInterface,
        ItemCLickLeadMap,
        IClickItemCommon, BottomSheetFilter.ItemClickBottomSheet,
        OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerObject>,
        ClusterManager.OnClusterClickListener<MarkerObject>, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GpsUtils.GetLocation,
        ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, ContextCommon.MyPhoneCallListener.CallListioner {

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.swipe_data_common)
    SwipeRefreshLayout swipeDataCommon;
    List<ItemCommonObject> commonList;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;
    @BindView(R.id.ln_control_distance)
    LinearLayout lnControlDistance;
    @BindView(R.id.icdown)
    ImageView icdown;
    List<ItemCommonObject> originalList;
    private String mTypeModule;
    private boolean isLoadMore = true;
    private ItemCommonObject itemHeader = null;
    private int positionHeader = -1;
    private boolean showDistanceSearch = true;
    private boolean showListLeadMap = true;
    private int timeCall = 0;
    private ProbabilityBottomSheet bottomSheet;
    private int idRecordSelected;
    private GpsUtils gpsUtils;
    ItemFilterCRMObject filterCRMObject;
    private boolean needLoadDataFirstTime;
    private ItemCommonObject recordSelected;
    private AddRecordPresenter mAddRecordPresenter;
    List<String> module = new ArrayList<>();
    CommonPresenter mCommonPresenter;
    CommonAdapter commonAdapter;

    private void openDetailActivity(ItemCommonObject itemCommonObject, int isOpenEdit, String codeHeaderOfGroup) {
        try {
            ParamDetail paramOpenScreen = new ParamDetail(mTypeModule, itemCommonObject.getiD(), isOpenEdit);
            paramOpenScreen.setIdLayout(itemCommonObject.getFormLayoutID());
            paramOpenScreen.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramOpenScreen.setDataDetail(itemCommonObject.getDataObject().toString());
            int idAcountRef = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int idContactRef = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            // A linked Account wins over a linked Contact, and either one replaces the target so
            // the detail screen opens the linked record instead. The replacement ParamDetail does
            // not carry the layout id, probability map or data set just above.
            if (idAcountRef != 0) {
                paramOpenScreen = new ParamDetail(EModule.Account.name(), idAcountRef, isOpenEdit);
            } else if (idContactRef != 0) {
                paramOpenScreen = new ParamDetail(EModule.Contact.name(), idContactRef, isOpenEdit);
            }
            // Account id of the item, or 0 when it has none. It is set on whichever ParamDetail
            // ends up being opened.
            paramOpenScreen.setIdProduct(idAcountRef);
            // Stamps the open time on the item before it goes into the recent-records cache read
            // by processAddDataRecent.
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, codeHeaderOfGroup);
            // Reached only for the item's own module, since a linked Account or Contact replaces
            // the type above. Offer records whose OfferObjectID is 1 or 2 open as a fragment in
            // this screen, and every other offer opens DetailActivity.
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

    private void openDialogAskSaveCall(Activity activity, ItemCommonObject itemCommonObject, String codeHeaderOfGroup) {
        try {
            BaseDialogView dialog = new BaseDialogView(activity, activity.getString(R.string.create_call), activity.getString(R.string.app_name));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setiClickAskRemoveCommon(result -> _lambda$openDialogAskSaveCall$33(dialog, activity, itemCommonObject, codeHeaderOfGroup, result));
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void openEditRecord(Activity activity, String typeModule, ItemCommonObject itemCommonObject) {
        try {
            // Two gates apply. The module edit permission, taking the record's share permission
            // into account, shows a toast when denied. checkPermissionEditRecord silently skips
            // opening when denied.
            if (Permission.EModulePermission.getPermissionByModule(activity, typeModule, Permission.EModulePermission.edit,
                    itemCommonObject.getSharePermission())) {
                if (checkPermissionEditRecord(itemCommonObject, typeModule)) {
                    // This edit path passes 2 as the form mode, where openGenerateForm passes 1
                    // for a new record.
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

    public static void openGenerateForm(CompositeDisposable compositeDisposable, Activity activity, int idRecord,
                                        String typeModuleRelate, String mTypeModule, Integer sharedPermission) {
        // Without add permission this returns with no message. Unlike the other openers it has no
        // exception handler.
        if (Permission.EModulePermission.getPermissionByModule(activity, mTypeModule, Permission.EModulePermission.add, sharedPermission)) {
            ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 1, null, 0, 0, "");
            paramFormAdd.setmIsRelated(true);
            // The form layout cache for the target module is checked before the add screen opens.
            ServiceBusiness.newInstance().checkAndSaveCache(mTypeModule, compositeDisposable);
            paramFormAdd.setmModuleRelate(typeModuleRelate);
            paramFormAdd.setGena(true);
            paramFormAdd.setIdRecordGena(idRecord);
            AddActivity.newInstance(activity, paramFormAdd);
            FirebaseAnalyticsCommon.logEvent(activity, mTypeModule, AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
        }
    }

    private void openLeadsInMap() {
        try {
            icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
            // Switches to map mode by hiding the distance controls and resetting the list and
            // distance flags.
            showListLeadMap = false;
            lnControlDistance.setVisibility(View.GONE);
            showDistanceSearch = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openProbabilityBottomSheet(ItemCommonObject item) {
        try {
            // Only module-level edit permission is checked here, because the share permission
            // passed is null.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.edit, null)) {
                int stageID = StringUtils.getIntValue(item.getDataObject(), EFieldName.StageID.name());
                int FormLayoutID = StringUtils.getIntValue(item.getDataObject(), EFieldName.FormLayoutID.name());
                bottomSheet = new ProbabilityBottomSheet(null, FormLayoutID, mTypeModule, stageID, false);
                bottomSheet.setItemClickBottomSheet(this);
                bottomSheet.setItemCommon(item);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                // The record id is kept so the bottom sheet's selection callback can tell which
                // record to update.
                idRecordSelected = item.getiD();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processAddDataRecent() {
        try {
            List<ItemCommonObject> data = CommonBusiness.getRecordFromCache(mTypeModule);
            originalList.clear();
            if (data != null && !data.isEmpty()) {
                originalList.addAll(data);
                ItemCommonObject typeDataCommon = new ItemCommonObject();
                typeDataCommon.setHeader(String.format("%s (%s)", getString(R.string.tv_record_view), String.valueOf(data.size())));
                typeDataCommon.setCountRecord(data.size());
                // One random id is shared by the header and all its records. This is the link
                // processHideOrShowChild relies on to find a group's children.
                String uuid = UUID.randomUUID().toString();
                typeDataCommon.setHeaderID(uuid);
                typeDataCommon.setTypeItem(0);
                for (ItemCommonObject temp : data)
                    temp.setHeaderID(uuid);
                // The header goes in at index 0 only after originalList was filled, so
                // originalList holds the records without the header. The count is taken before the
                // insert, so 3 cached records give "… (3)" and a count of 3.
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
                // With no cached records the list still gets a header, with count 0, so the view
                // always has a row at positionHeader 0.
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
            // In both branches commonList ends up as exactly the header followed by the cached
            // records.
            commonList.clear();
            commonList.addAll(data);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processAssignOpportunityPool(ItemCommonObject itemCommonObject) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.changeOwner, itemCommonObject.getSharePermission())) {
            int typeIntOpportunity = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.OpportunityPoolStatusID.name());
            // Records with pool status 5 or 7 cannot be assigned and get a toast. Without
            // changeOwner permission nothing is shown at all.
            if (typeIntOpportunity == 5 || typeIntOpportunity == 7) {
                ToastUtils.showToastTop(getString(R.string.assign_opportunity_error));
            } else {
                fragmentNavigation.addFragment(AssignUserFragment.newInstance(mTypeModule, itemCommonObject.getiD()),
                        TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
            }
        }
    }

    private void processCallCommonListApi() {
        try {
            if (getArrayList("Bottom menu main menu") == null) {
                // The first tab's module loads every time this runs. Other modules load only on
                // the first call while needLoadDataFirstTime is set, and the flag is cleared so
                // later calls do nothing. The first tab comes from the saved bottom menu when one
                // exists, otherwise from EModule's default list.
                if (EModule.getListFragment().get(0).equals(mTypeModule)) {
                    callLoadCommonDataAPI(0, false, null);
                } else {
                    if (needLoadDataFirstTime) {
                        callLoadCommonDataAPI(0, false, null);
                        // The guide is shown only with that first load of a non-first tab.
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

    private void processHideOrShowChild(ItemCommonObject item, int position) {
        try {
            //show or hide child
            ArrayList<ItemCommonObject> listChild = getListItemChild(item);
            if (!item.isHideChild()) {
                // Collapsing happens only when the adapter list still holds a child of this
                // header. The remove notification starts at that first child and spans the whole
                // child list.
                Integer firstChild = firstChildPosition(item, commonAdapter.getList());
                if (firstChild != null) {
                    commonList.removeAll(listChild);
                    item.setHideChild(true);
                    commonAdapter.notifyItemChanged(position);
                    commonAdapter.notifyItemRangeRemoved(firstChild, listChild.size());
                }
            } else {
                // Appending at the end and inserting at position + 1 both place the children
                // directly after the header. The insert notification relies on that position.
                if (position == commonList.size() - 1) {
                    commonList.addAll(listChild);
                } else {
                    commonList.addAll(position + 1, listChild);
                }

                item.setHideChild(false);
                commonAdapter.notifyItemChanged(position);
                commonAdapter.notifyItemRangeInserted(position + 1, listChild.size());
            }
            // Runs the follow-up step 100 ms later, after the adapter has processed the change
            // notifications above.
            new Handler().postDelayed(() -> _lambda$processHideOrShowChild$7(), 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processOpenCameraActivity() {
        try {
            // Below Android M, permissions are granted at install, so the camera opens without
            // runtime checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)
                        && ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    // 10001 is the request code a result handler must match for the camera result.
                    startActivityForResult(intent, 10001);
                } else {
                    boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShouldCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The custom dialog lists the missing permissions when the platform says an
                    // explanation should be shown. Otherwise the system request is made directly.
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
                        // At least one of the checks above failed on this path, so at least one
                        // name plus ", " was appended. Dropping the last two characters turns
                        // "camera, storage, " into "camera, storage".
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
     * Rebuilds the list from cached JSON strings as page 0. An empty probability string leaves an
     * empty map. Any parse or display failure shows error state 2 and hides the header instead.
     */
    private void processShowDataCache(String listCommonObject, String listHeader, String probalilityHashMap) {
        try {
            //noinspection unchecked
            List<ItemCommonObject> commonObjectList = (List<ItemCommonObject>) MISACommon.convertJsonStringToList(listCommonObject,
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
            // The header is shown only after the cached data has been handed to
            // onSuccessCommonListData without throwing.
            lnHeader.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
            lnErrorView.setVisibility(View.VISIBLE);
            lnErrorView.setData(2);
            lnHeader.setVisibility(View.GONE);
        }
    }

    public static void processTicket(ModuleDetailPresenter mDetailPresenter, String status, int id) {
        try {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(id));
            // The ticket API takes a list of ids as strings, so a single id is wrapped in a
            // one-element list.
            mDetailPresenter.processTicketApi(status, list);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void reloadDataCommon() {
        try {
            // Turns off load-more and only registers the pull-to-refresh handler. No reload starts
            // here.
            isLoadMore = false;
            swipeDataCommon.setOnRefreshListener(() -> _lambda$reloadDataCommon$5());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void requestLocationPermissionIfNeeded() {
        try {
            gpsUtils = new GpsUtils(getActivity(), this);
            // A zero delay still posts the work to the message queue, so it runs after the current
            // call stack, with gpsUtils already assigned.
            new Handler().postDelayed(() -> _lambda$requestLocationPermissionIfNeeded$4(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void saveAutoCallAfterCall() {
        try {
            EModule moduleActivity = EModule.Call;
            //get form layout
            FormLayoutObject formLayoutObject = EModule.valueOf(moduleActivity.name()).getFormLayoutCache();
            // An automatic call record can only be built from a cached Call form layout. Without
            // one, the layout is requested and nothing is saved on this pass.
            if (formLayoutObject != null) {
                HashMap<String, ColumnItem> columnMapActivity = FormLayoutBusiness.getColumnList(formLayoutObject.getData().getFormLayouts(), false, 0, null);
                // recordSelected must be set before this runs. The new call is tied to its id and
                // module, and timeCall is stored as the call time.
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

}
