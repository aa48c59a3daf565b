package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ChangeOwnerParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AssignUserFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

/**
 * Module Detail view
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View, IModuleDetailContact.View, IClickInfoDetail,
        BaseDialogView.IClickAskRemoveCommon, BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface,
        IRelatedContact.View, SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {
    public boolean isReload;
    public List<ColumnItem> columnItems;
    public JsonObject valueItem;
    public int idFormLayout;
    public Integer permissionShare;
    public List<ColumnItem> columnItemsPhone;
    public boolean isUsingBackStackFragment = false;
    public ModuleProductInOpportunityFragment productDetailFragment;
    public ModuleDetailPresenter moduleDetailPresenter;
    /**
     * param detail
     */
    public ParamDetail mParamDetail = new ParamDetail();
    /**
     * Handed to the edit form together with the copied columns.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    private CustomProgress progressHUD;
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();
    private AddressMapDataEntity mapDataEntity;
    /**
     * Check-in distance in kilometres, rounded to two places, 0 when it cannot be computed.
     */
    private double distance;
    protected CheckApprovalEntity approvalEntity;
    private Location myLocation;
    ParamProductInOpp paramProductInOpp;
    private Boolean canApproval;
    private RoutingPresenter routingPresenter;

    /**
     * Gọi sms
     */
    private void openSmsFragment() {
        try {
            // While the checked package is installed, the bottom sheet always opens, whatever the
            // number of phones.
            boolean isInstalled = MISACommon.isPackageInstalled("com.zing.zalo", requireContext().getPackageManager());
            if (isInstalled) {
                openBottomSheetCall("sms");
            } else {
                // With several phone numbers the user picks one in the bottom sheet. With exactly
                // one, the SMS opens directly with dashes stripped, e.g. "090-123-4567" becomes
                // "0901234567". An empty list throws on get(0) and is handled by the catch.
                if (columnItemsPhone.size() > 1) {
                    openBottomSheetCall("sms");
                } else {
                    ContextCommon.openSmsMessage(getActivity(), "",
                            columnItemsPhone.get(0).getValueShow().replaceAll("-", ""));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Returns a one-element list: the record ID with MISAEntityState 3.
     */
    public static List<JsonObject> paramDeleteRecord(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(EFieldParam.ID.name(), id);
        jsonObject.addProperty(EFieldParam.MISAEntityState.name(), 3);
        List<JsonObject> paramDelete = new ArrayList<>();
        paramDelete.add(jsonObject);
        return paramDelete;
    }

    /**
     * Sau khi xóa thành công
     */
    private void processAfterDeleteRecord() {
        try {
            // The event is posted before the activity finishes, carrying the list position. It
            // passes 2 where the back navigation passes 1.
            EventBus.getDefault().post(new AddRecordSuccessEvent(mParamDetail.getTypeModule(), progressHUD, mParamDetail.getPosition(), 2));
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processApproval(String type, int idModule) {
        try {
            //Kiểm tra theo status
            if (canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                // Each call creates and shows a fresh progress dialog in place of any earlier one.
                progressHUD = ContextCommon.createProgressDialog(getContext());
                progressHUD.show();
                moduleDetailPresenter.approval(type, String.valueOf(idModule));
            } else {
                EModule module = EModule.valueOf(mParamDetail.getTypeModule());
                String message = getString(R.string.can_not_approval, module.getNameDisplayModule());
                ContextCommon.createDialog(getActivity(), message);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý gán lại cơ hội, ở trạng thái 5 hoặc 7 thì không gán được
     */
    private void processAssignOpportunityPool(JsonObject columnItems, int recordId) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare())) {
            int statusValue = StringUtils.getIntValue(columnItems, EFieldName.OpportunityPoolStatusID.name());
            // Status 5 or 7 shows an error toast instead of opening assignment. Without
            // changeOwner permission the method does nothing.
            if (statusValue == 5 || statusValue == 7) {
                ToastUtils.showToastTop(getString(R.string.assign_opportunity_error));
            } else {
                AssignUserFragment userFragment = AssignUserFragment.newInstance(mParamDetail.getTypeModule(), recordId);
                userFragment.setAssignSuccessInterface(() -> ModuleDetailFragment.this._lambda$processAssignOpportunityPool$14());
                fragmentNavigation.addFragment(userFragment, TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
            }

        }
    }

    private void processBackFragment() {
        try {
            // When the fragment lives on the back stack it is only popped, and no reload event is
            // posted.
            if (isUsingBackStackFragment) {
                try {
                    fragmentNavigation.popFragment();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            } else {
                // The reload event is posted only when isReload is set, before the activity
                // closes.
                if (isReload) {
                    EventBus.getDefault().post(new AddRecordSuccessEvent(mParamDetail.getTypeModule(), null,
                            mParamDetail.getPosition(), 1));
                }
                // The closing animation follows the host: up/down for AddActivity, left/right for
                // any other activity.
                if (getActivity() instanceof AddActivity) {
                    TypeAnimFragment.backUpDownActivity(getActivity());
                } else {
                    TypeAnimFragment.backLeftRightActivity(getActivity());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processCancelSaleOrder() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                int value = StringUtils.getIntValue(valueItem, EFieldName.RevenueStatusID.name());
                // Cancelling is sent only when RevenueStatusID is 2; any other value shows a
                // toast. Without edit permission nothing happens.
                if (value == 2) {
                    progressHUD = ContextCommon.createProgressDialog(getContext());
                    progressHUD.show();
                    moduleDetailPresenter.cancelSaleOrder(valueItem.get(EFieldName.ID.name()).getAsString());
                } else {
                    ToastUtils.showToastTop(getString(R.string.error_cancel_sale_order));

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processChangeOwner(JsonObject columnItems, int recordId) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare())) {
            AssignUserFragment userFragment = AssignUserFragment.newInstance(mParamDetail.getTypeModule(), recordId);
            ChangeOwnerParamEntity paramEntity = new ChangeOwnerParamEntity();
            paramEntity.setTableName(mParamDetail.getTypeModule());
            ArrayList<Integer> ids = new ArrayList<>();
            // The owner change uses the ID from the passed JSON, wrapped in a single-item list.
            ids.add(columnItems.get(EFieldName.ID.name()).getAsInt());
            paramEntity.setIds(ids);
            userFragment.setChangeOwnerParamEntity(paramEntity);
            userFragment.setAssignSuccessInterface(() -> ModuleDetailFragment.this._lambda$processChangeOwner$16());
            fragmentNavigation.addFragment(userFragment, TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
        }
    }

    private void processCheckIn() {
        try {
            // Reset first so a result from an earlier check-in cannot carry over.
            distance = 0;
            mapDataEntity = null;
            // Picks the first address field that fits the module. Lead uses Address. Account uses
            // BillingAddress when the cached routing type equals AddressOrder, otherwise
            // ShippingAddress. Contact uses BillingAddress or MailingAddress. Other modules match
            // nothing and fall through to the billing fallback.
            for (
                    AddressMapDataEntity addressMapEntity :
                    this.listDataMap) {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name())) {
                    if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.Address.name())) {
                        mapDataEntity = addressMapEntity;
                        break;
                    }
                } else {
                    if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                        // The routing address type comes from the cache and defaults to 1 when
                        // nothing is stored.
                        int routingAddressType = MISACache.getInstance().getInt("CacheRoutingAddress", 1);
                        if (routingAddressType == EnumTypeAddress.AddressOrder.getType()) {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.BillingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        } else {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.ShippingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        }
                    } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Contact.name())) {
                        int routingAddressType = MISACache.getInstance().getInt("CacheRoutingAddress", 1);
                        if (routingAddressType == EnumTypeAddress.AddressOrder.getType()) {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.BillingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        } else {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.MailingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        }
                    }
                }
            }
            // When no address entity matched, one is built from BillingLat and BillingLong in
            // valueItem, labelled as billing.
            if (mapDataEntity == null) {
                double BillingLat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                double BillingLong = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                mapDataEntity = new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                        "Hóa đơn", "", new LatLng(BillingLat, BillingLong));
            }
            // A missing position, or a latitude or longitude of exactly 0, counts as unknown, and
            // the position is geocoded from the address text. A real point on the equator or prime
            // meridian is therefore geocoded again too.
            if (mapDataEntity.getPosition() == null || mapDataEntity.getPosition().latitude == 0 || mapDataEntity.getPosition().longitude == 0) {
                LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                mapDataEntity.setPosition(latLng);
            }
            // distance stays 0 when there is no own location or when geocoding gave no position.
            if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null) {
                LatLng position = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                double distanceBetweenMeters = SphericalUtil.computeDistanceBetween(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), position);
                // Metres are turned into kilometres before rounding to two places. For example,
                // 1234.5 m becomes 1.2345 and then goes to roundMoney.
                distance = ContextCommon.roundMoney(distanceBetweenMeters / 1000, 2);
            }
            progressHUD = ContextCommon.createProgressDialog(getContext());
            routingPresenter.getCheckInType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void processDataAddress() {
        try {
            listDataMap.clear();
            // The list is cleared on the calling thread before the background thread starts
            // filling it, so it is empty until that work runs.
            new Thread(() -> ModuleDetailFragment.this._lambda$processDataAddress$30()).start();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processDeleteEventInDeviceCalendar(JsonObject item) {
        try {
            // Both calendar write and read permission are required; without them nothing is
            // deleted.
            if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) && ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                // calendar permissions are granted
                long idEventInDevice = !item.get(EFieldName.EventCalendarID.name()).isJsonNull() && ContextCommon.canParseInt(item.get(EFieldName.EventCalendarID.name()).getAsString()) ? item.get(EFieldName.EventCalendarID.name()).getAsLong() : -1;
                // Deletes only when both ids are set and isEventExistInDevice confirms the event
                // for this record id.
                if (idEventInDevice != -1 && isEventExistInDevice(idEventInDevice, item.get(EFieldName.ID.name()).getAsInt())) {
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, idEventInDevice);
                    int rows = getActivity().getContentResolver().delete(deleteUri, null, null);
                    Log.e("Calendar", "Rows deleted: " + rows);
                }
            }
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }


    /////////////////////////////////////////////////
    //// edit record
    /////////////////////////////////////////////////
    private void processEditRecord() {
        try {
            List<ColumnItem> copyColumn = new ArrayList<>();
            // Each column is cloned into a new list, so the edit form does not receive this
            // fragment's list.
            for (ColumnItem item :
                    columnItems) {
                copyColumn.add((ColumnItem) item.clone());
            }
            ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 2, copyColumn, mParamDetail.getIdRecord(), idFormLayout, "", valueItem.toString());
            paramFormAdd.setLocationCopyHapMap(locationCopyHapMap);
            // paramProductInOpp must be set before editing, or this throws and the edit form does
            // not open.
            paramFormAdd.setEditPermssion(paramProductInOpp.isPermissionEdit());
            // Product data is handed to the form only when the product fragment exists.
            if (productDetailFragment != null) {
                paramFormAdd.setPassProductData(new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi()));
            }
            AddActivity.newInstance(getActivity(), paramFormAdd);
            FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Edit.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo Account
     */
    private void processGenAccount() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                // Same conversion form as the other generators; only the GenerateData code and the
                // target module differ.
                ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Account.name(), 1, null, 0, 0, "");
                paramFormAdd.setGenerateData(new GenerateData(2, valueItem.toString(),
                        mParamDetail.getTypeModule(), EModule.Account.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                paramFormAdd.setConvert(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateAccount.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo liên hệ
     */
    private void processGenContact() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Contact.name(), 1, null, 0, 0, "");
                paramFormAdd.setGenerateData(new GenerateData(1, valueItem.toString(),
                        mParamDetail.getTypeModule(), EModule.Contact.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                paramFormAdd.setConvert(true);

                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateContact.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo cơ hội
     */
    private void processGenOpportunity() {
        try {
            // An opportunity pool needs getProcess permission plus
            // checkProcessOpportunityPoolPermission. When the second check fails, a dialog shows
            // the pool status text. Other modules need only convert permission.
            if (mParamDetail.getTypeModule().equals(EModule.OpportunityPool.name())) {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.getProcess, permissionShare)) {
                    if (checkProcessOpportunityPoolPermission()) {
                        ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Opportunity.name(), 1, null, 0, 0, "");
                        paramFormAdd.setConvert(true);
                        // The generate data carries the current record JSON, source module, target
                        // module, layout id and record id.
                        paramFormAdd.setGenerateData(new GenerateData(3, valueItem.toString(),
                                mParamDetail.getTypeModule(), EModule.Opportunity.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                        AddActivity.newInstance(getActivity(), paramFormAdd);
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ProcessOpportunityPool.name(), null, false);
                    } else {
                        String messageNoPermission = getString(R.string.error_no_process_convert_opportunity_pool_mes, StringUtils.getStringValue(valueItem, EFieldName.OpportunityPoolStatusIDText.name()));
                        Dialog dialog = new BaseDialogView(getContext(), messageNoPermission, getContext().getResources().getString(R.string.app_name),
                                getContext().getResources().getString(R.string.accept), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            } else {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                    ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Opportunity.name(), 1, null, 0, 0, "");
                    paramFormAdd.setConvert(true);
                    paramFormAdd.setGenerateData(new GenerateData(3, valueItem.toString(),
                            mParamDetail.getTypeModule(), EModule.Opportunity.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                    AddActivity.newInstance(getActivity(), paramFormAdd);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateOpportunity.name(), null, false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processPdfExport(String type, int idModule) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.print, permissionShare)) {
                PDFExportFragment pdfFragment = PDFExportFragment.newInstance(type, String.valueOf(idModule));
                // The PDF screen is added only when hosted by DetailActivity; in any other host
                // nothing opens.
                if (getActivity() instanceof DetailActivity) {
                    ((DetailActivity) getActivity()).addFragment(pdfFragment, TypeAnimFragment.TYPE_NONE, PDFExportFragment.class.getSimpleName(), true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    ////////////////////////////////////
    // update location to server
    ////////////////////////////////////
    private void processUpdateLocation() {
        try {
            // No location is sent until a location fix exists.
            if (myLocation != null) {
                JsonObject jsonObject = new JsonObject();
                String strOwner = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
                // The owner is read from the cached login JSON to supply EmployeeID.
                OwnerData owner = new Gson().fromJson(strOwner, OwnerData.class);
                jsonObject.addProperty("EmployeeID", owner.getID());
                jsonObject.addProperty("Latitude", myLocation.getLatitude());
                jsonObject.addProperty("Longitude", myLocation.getLongitude());
                // The cast to int drops any fraction of the battery level, e.g. 87.9 becomes 87.
                jsonObject.addProperty("Battery", (int) routingPresenter.getBatteryLevel());
                routingPresenter.updateLocation(jsonObject);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }
}
