package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.Manifest;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import unnamed.CallHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {
    public String Address;
    public String DateOfBirth;
    public String Email;
    public String Fax;
    public String LastName;
    public String MobileNumber;
    public String Notes;
    public String OfficeEmail;
    public String OfficeMobile;
    public String OtherEmail;
    public String OtherMobile;
    public String Title;
    protected CheckApprovalEntity approvalEntity;
    private String billingAddress;
    private Boolean canApproval;
    private boolean checkPhoneOrSMS;
    public List<ColumnItem> columnItems;
    public List<ColumnItem> columnItemsEmail;
    public List<ColumnItem> columnItemsPhone;
    public String company;
    public ModuleDetailPresenter moduleDetailPresenter;
    private String otherAddress;
    public Integer permissionShare;
    public ModuleProductInOpportunityFragment productDetailFragment;
    private CustomProgress progressHUD;
    private RoutingPresenter routingPresenter;
    public JsonObject valueItem;
    private int check_tab = 1;
    private boolean checkPhone = false;
    private boolean checkMap = false;
    public ParamDetail mParamDetail = new ParamDetail();
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();

    /**
     * Dispatches a detail-screen action by comparing key with each MenuDetailObject field name in
     * turn. The first match wins and an unknown key does nothing. key must not be null, and
     * positionClick is not read here.
     */
    private void actionCheckClick(final String key, int positionClick) {
        try {
            //khối cài đặt cấu hình cho các action khi click vào các button
            //check email
            if (key.equals(MenuDetailObject.email.getNameField())) {
                openEmailFragment(key);
            } else if (key.equals(MenuDetailObject.checkin.getNameField())) {
                // The new progress dialog replaces any earlier one held in progressHUD before the
                // two routing requests start.
                progressHUD = ContextCommon.createProgressDialog(getContext());
                progressHUD.show();
                routingPresenter.getNearestRoutingUnCheckout(true);
                routingPresenter.checkRequireCheckout();
            } else if (key.equals(MenuDetailObject.cancelSaleOrder.getNameField())) {
                // Approval gate, shared with delete, approval and change owner. A null canApproval
                // or a true one allows the action. When it is false, the action runs only if the
                // approval status is 4 and the record still allows edits. approvalEntity must be
                // set whenever canApproval is false, or the exception lands in the outer catch and
                // the click is dropped.
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processCancelSaleOrder();
                }
            } else if (key.equals(MenuDetailObject.calls.getNameField())) {
                check_tab = 2;
                // With more than one phone column the choice goes to a bottom sheet, which opens
                // only while checkPhone is set. With no phone column nothing happens, and with
                // exactly one the loop below runs once.
                if (columnItemsPhone.size() > 1) {
                    checkPhoneOrSMS = true;
                    if (checkPhone)
                        openBottomSheetCall("call");

                } else {
                    for (ColumnItem columnItem : columnItemsPhone) {
                        //Check out có phương thức gọi điện cho khách hàng hay ko
                        boolean phoneOptOut = true;
                        try {
                            phoneOptOut = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
                        } catch (Exception e) {
                        }
                        // A fresh ItemCommonObject per phone column carries the record data and
                        // share permission into the event posted when the call ends.
                        ItemCommonObject itemCommonObject = new ItemCommonObject();
                        itemCommonObject.setDataObject(valueItem);
                        itemCommonObject.setDataCommon();
                        // Share permission is copied only when the field is present and not JSON
                        // null; otherwise the object keeps its own default.
                        if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                            itemCommonObject.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                        }

                        ContextCommon.openBottomSheetMobile(getActivity(), columnItem.getValueShow(), phoneOptOut, new ContextCommon.MyPhoneCallListener.CallListioner() {
                            @Override
                            public void startCall() {
                                CallHelper.notifyCallStarted(this);
                            }

                            @Override
                            public void endCall(int type) {
                                // Fired when the call ends. The module type fills two argument
                                // positions of the event.
                                EventBus.getDefault().post(new SaveCallAutoEvent(type, mParamDetail.getTypeModule(), itemCommonObject, getActivity(), mParamDetail.getTypeModule()));
                            }

                        }, mParamDetail.getTypeModule(), itemCommonObject);
                    }
                }

            } else if (key.equals(MenuDetailObject.map.getNameField())) {
                //Check map thì có nhiều hơn 1 địa chỉ chỉ ra maps
                if (getActivity() instanceof DetailActivity && !listDataMap.isEmpty()) {
                    // Several addresses let the user pick one from a sheet. A single address opens
                    // directly only if it has a position, otherwise nothing happens.
                    if (listDataMap.size() > 1) {
                        BottomSheetListMap bottomSheetListMap = new BottomSheetListMap(listDataMap);
                        bottomSheetListMap.show(getActivity().getSupportFragmentManager(), BottomSheetListMap.class.getSimpleName());
                    } else if (listDataMap.get(0).getPosition() != null) {
                        LocationUtils.getLocationByGeo(getActivity(), listDataMap.get(0).getPosition().latitude, listDataMap.get(0).getPosition().longitude);
                    }
                }
            } else if (key.equals(MenuDetailObject.moreMenu.getNameField())) {
                check_tab = 2;
                openBottomSheetMore();
            } else if (key.equals(MenuDetailObject.updateAddress.getNameField())) {
                // Editing addresses needs edit permission for the module at this record's share
                // level.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, mParamDetail.getPermissionShare())) {
                    if (getActivity() instanceof DetailActivity) {
                        // An empty list opens the map screen empty so an address can be added.
                        // Several addresses go through the picker and only the picked one is
                        // passed, with the flag true. A single address with a position is passed
                        // with the flag false.
                        if (listDataMap.isEmpty()) {
                            ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(new ArrayList<AddressMapDataEntity>(), mParamDetail);
                            ((DetailActivity) getActivity()).addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                        } else if (listDataMap.size() > 1) {
                            BottomSheetListMap bottomSheetListMap = new BottomSheetListMap(listDataMap);
                            bottomSheetListMap.setListener(new BottomSheetListMap.Listener() {
                                @Override
                                public void onClick(AddressMapDataEntity obj) {
                                    try {
                                        // The picked address is passed on as a one-element list.
                                        ArrayList<AddressMapDataEntity> list = new ArrayList<>();
                                        if (list.add(obj)) {
                                            ModuleDetailMapFragment moduleDetailMapFragment = ModuleDetailMapFragment.newInstance(list, mParamDetail, true);
                                            ((DetailActivity) getActivity()).addFragment(moduleDetailMapFragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                                        }
                                    } catch (Exception ex) {
                                        MISACommon.handleException(ex);
                                    }
                                }
                            });
                            bottomSheetListMap.show(getActivity().getSupportFragmentManager(), BottomSheetListMap.class.getSimpleName());
                        } else if (listDataMap.get(0).getPosition() != null) {
                            ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(listDataMap, mParamDetail, false);
                            ((DetailActivity) getActivity()).addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                        }
                    }
                }
            } else if (key.equals(MenuDetailObject.genOpportunity.getNameField())) {
                processGenOpportunity();
            } else if (key.equals(MenuDetailObject.genAccount.getNameField())) {
                processGenAccount();
            } else if (key.equals(MenuDetailObject.genContact.getNameField())) {
                processGenContact();
            } else if (key.equals(MenuDetailObject.exportContact.getNameField())) {
                // From Android 6 (M) WRITE_CONTACTS is a runtime permission and is checked first.
                // Older versions only check the module export permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.export, permissionShare)) {
                            // getContacts() runs before the subscription. The contact load then
                            // runs on the io scheduler and its result arrives on the main thread.
                            // The disposable is kept in mCompositeDisposable with the fragment's
                            // other subscriptions.
                            getContacts();
                            mCompositeDisposable.add(observableLoadGetContact(requireActivity())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> onContactExportResult(aBoolean))
                            );
                            // Logged when the export starts, not when it finishes.
                            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ExportContact.name(), null, false);
                        }
                    } else {
                        boolean showStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
                        // Shows the app's own permission dialog when the check asks for it;
                        // otherwise the system permission request is made.
                        if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                            StringBuilder permission = new StringBuilder();
                            if (!showStorage) {
                                permission.append(getString(R.string.permission_contact)).append(", ");
                            }
                            // Drops the trailing ", " separator, so "Contacts, " becomes
                            // "Contacts".
                            String per = permission.toString().substring(0, permission.length() - 2);
                            DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), per);
                            dialogPermission.show(getActivity().getSupportFragmentManager());
                        } else {
                            requestContactPermission();
                        }
                    }
                } else if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.export, permissionShare)) {
                    getContacts();
                    mCompositeDisposable.add(observableLoadGetContact(requireActivity())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> onContactExportResultLegacy(aBoolean))
                    );
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ExportContact.name(), null, false);
                }
            } else if (key.equals(MenuDetailObject.uploadPhoto.getNameField())) {
                openBottomSheetImage();
            } else if (key.equals(MenuDetailObject.clone.getNameField())) {
                // Cloning is blocked when checkRecordUseCurrency returns false, with a message
                // naming the module. A record with a promotion asks the user to confirm before it
                // is copied without it.
                String msg = getContext().getString(R.string.not_allow_clone_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg)) {
                    if (this.recordHavePromotion()) {
                        this.showDialogConfirmCopyWithoutPromotion();
                    } else {
                        this.copyRecord();
                    }
                }
            } else if (key.equals(MenuDetailObject.sendTextMessage.getNameField())) {
                openSmsFragment();
            } else if (key.equals(MenuDetailObject.delete.getNameField())) {
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    deleteRecord();
                }
            } else if (key.equals(MenuDetailObject.saleOrder.getNameField())) {
                openGenerateForm(EModule.SaleOrder.name());
            } else if (key.equals(MenuDetailObject.invoiceRequest.getNameField())) {
                // The message names both this module and InvoiceRequest.
                String msg = getContext().getString(R.string.not_allow_gren_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule(), EModule.InvoiceRequest.getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg)) {
                    openGenerateForm(EModule.InvoiceRequest.name());
                }
            } else if (key.equals(MenuDetailObject.assignOWner.getNameField())) {
                processAssignOpportunityPool(valueItem, mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.approval.getNameField())) {
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processApproval(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                }
            } else if (key.equals(MenuDetailObject.pdfExport.getNameField())) {
                // xuất pdf
                processPdfExport(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.addSaleOrderChild.getNameField())) {
                // Adding a child uses the same currency check as cloning, and it runs only when
                // this record is a parent sale order.
                String msg = getContext().getString(R.string.not_allow_clone_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg) ) {
                    if(isParentSaleOrder()){
                        addChild();
                    }
                }
            } else if(key.equals(MenuDetailObject.changeOwner.getNameField())){
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processChangeOwner(valueItem, mParamDetail.getIdRecord());
                }
            } else if (key.equals(MenuDetailObject.processTicket.getNameField())) {
                // Ticket processing is gated by the changeOwner permission.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare()))
                    CommonListFragment.processTicket(moduleDetailPresenter, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.checkDebt.getNameField())) {
                // Check công nợ
                moduleDetailPresenter.checkDebtFromACTApi(mParamDetail.getIdRecord());
            }
        } catch (Exception ex) {
            // Any exception from a branch is only logged here, so a failing action silently ends
            // the click.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the add form prefilled from this record as a child sale order. It needs add permission
     * for the module at the share level held in permissionShare.
     */
    private void addChild() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.add, permissionShare)) {
                List<ColumnItem> columnItemList = new ArrayList<>();
                for (ColumnItem columnItem : columnItems) {
                    // Each column is cloned, so clearing values below leaves the detail screen's
                    // own columns untouched.
                    ColumnItem cloneItem = (ColumnItem) columnItem.clone();
                    // bỏ giá trị của trường duy nhất và control kiểu 10 khi sao chép
                    if (cloneItem.isUnique() || cloneItem.isTypeConTrol(10)) {
                        cloneItem.setIdShow(null);
                        cloneItem.setValueShow(null);
                    }
                    columnItemList.add(cloneItem);
                }
                ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 1, columnItemList, 0, 0, "", mParamDetail.getDataDetail());
                // Products are passed only when the product tab fragment exists. They are linked
                // back to this record by module type and record id.
                if (productDetailFragment != null) {
                    PassProductData passProductData = new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi());
                    passProductData.setModuleRelate(mParamDetail.getTypeModule());
                    passProductData.setIdRelate(mParamDetail.getIdRecord());
                    paramFormAdd.setPassProductData(passProductData);
                }
                paramFormAdd.setAddSaleOrderChild(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets checkMap to true when the address fields the module uses are not all filled. Lead and
     * other modules need Address. Account and SaleOrder need both BillingAddress and
     * ShippingAddress. Contact needs both MailingAddress and ShippingAddress. A module type that
     * is not an EModule name makes valueOf throw, and checkMap keeps its previous value.
     */
    private void checkAddressModule() {
        try{
            EModule eModule = EModule.valueOf(mParamDetail.getTypeModule());
            switch (eModule) {
                case Lead:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Address.name()))) {
                        checkMap = true;
                    } else {
                        checkMap = false;
                    }
                    break;
                case Account:
                case SaleOrder:
                    if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()))
                            && !StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                        checkMap = false;
                    } else {
                        checkMap = true;
                    }
                    break;
                case Contact:
                    if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.MailingAddress.name()))
                            && !StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                        checkMap = false;
                    } else {
                        checkMap = true;
                    }
                    break;
                default:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Address.name()))) {
                        checkMap = true;
                    }else {
                        checkMap = false;
                    }
            }
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    /**
     * Fills the column from valueItem and files it by kind. A phone column goes to
     * columnItemsPhone, otherwise a mail column goes to columnItemsEmail, and every column goes to
     * columnItems. The three lists must exist first; if one is null the exception is logged and
     * the column is not added to columnItems either.
     */
    private void addDataDetailToFormLayout(ColumnItem columnItem) {
        try {
            columnItem.addValueToCellDetail(valueItem);
            if (columnItem.isPhone()) {
                columnItemsPhone.add(columnItem);
            } else if (columnItem.isMail()) {
                columnItemsEmail.add(columnItem);
            }
            columnItems.add(columnItem);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Copies contact fields from item. Only the mobile number is formatted. OfficeMobile comes
     * from OfficeTel and Title from TitleIDText. If a read throws, the fields after it keep their
     * old values.
     */
    private void addDetailContact(JsonObject item) {
        try {
            this.MobileNumber = ContextCommon.formatPhoneNumber(StringUtils.getStringValue(item, EFieldName.Mobile.name()));
            this.OtherMobile = StringUtils.getStringValue(item, EFieldName.OtherMobile.name());
            this.OfficeMobile = StringUtils.getStringValue(item, EFieldName.OfficeTel.name());
            this.OfficeEmail = StringUtils.getStringValue(item, EFieldName.OfficeEmail.name());
            this.company = StringUtils.getStringValue(item, EFieldName.CompanyName.name());
            this.Notes = StringUtils.getStringValue(item, EFieldName.Description.name());
            this.Title = StringUtils.getStringValue(item, EFieldName.TitleIDText.name());
            this.Email = StringUtils.getStringValue(item, EFieldName.Email.name());
            this.OtherEmail = StringUtils.getStringValue(item, EFieldName.OtherEmail.name());
            this.Fax = StringUtils.getStringValue(item, EFieldName.Fax.name());
            this.DateOfBirth = StringUtils.getStringValue(item, EFieldName.DateOfBirth.name());
            this.Address = StringUtils.getStringValue(item, EFieldName.Address.name());
            this.otherAddress = StringUtils.getStringValue(item, EFieldName.OtherAddress.name());
            this.billingAddress = StringUtils.getStringValue(item, EFieldName.BillingAddress.name());
            this.LastName = StringUtils.getStringValue(item, EFieldName.LastName.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Asks the user about GPS being off, and the click result goes to handleGpsDialogClick
     * together with the dialog.
     */
    private void buildAlertMessageNoGps() {
        try {
            new AlertDialog.Builder(requireActivity());
            BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.show_gps_disable),
                    getString(R.string.app_name));
            // A transparent window background lets the dialog's own layout set its visible shape.
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(z -> handleGpsDialogClick(baseDialogView, z));
            baseDialogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
