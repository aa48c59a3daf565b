package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnEventRequest;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.ModuleDiscussFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;

public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View, IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View, SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {

    @BindView(R.id.view_pager_detail)
    ViewPagerNotSwipe viewPager;
    @BindView(R.id.tv_add_lead)
    TextView tvAddLead;
    public String fullName;
    public JsonObject valueItem;
    public InfoInfoDetailFragment infoDetailFragment;
    protected CheckApprovalEntity approvalEntity;
    public ModuleProductInOpportunityFragment productDetailFragment;
    public List<MenuDetailObject> customBottomTabDisplay;
    public ParamDetail mParamDetail = new ParamDetail();
    public List<ColumnItem> columnItems;
    public List<ColumnItem> columnItemsEmail;
    public List<ColumnItem> columnItemsPhone;
    ParamProductInOpp paramProductInOpp;
    public Integer permissionShare;
    private String moduleTitle;
    private Boolean canApproval;
    private List<BaseFragment> listFragment;
    private RelatedFragment relatedFragment;
    private ModuleDiscussFragment moduleDiscussFragment;
    private ViewPagerBaseAdapter viewPagerAdapter;
    private boolean checkName = true;
    private boolean checkPhone = false;
    private boolean checkMail = false;
    private boolean checkMap = false;
    private boolean checkSype = false;
    /// Vị trí hiện tại đang check in
    private FusedLocationProviderClient fusedLocationClient;
    private CancellationTokenSource cancellationTokenSource;
    /**
     * This returns true if the order-level discount or any product line has a non-empty
     * PromotionID. Modules that do not require products always give false. If any step throws,
     * including valueOf on an unknown or null module name, the exception is logged and the result
     * is false.
     */
    private boolean recordHavePromotion() {
        try {
            EModule module = EModule.valueOf(mParamDetail.getTypeModule());
            if (!module.isRequiredProductInModule()) return false;
            if (productDetailFragment != null && productDetailFragment.getSaleOrderDiscount() != null && !MISACommon.isNullOrEmpty(productDetailFragment.getSaleOrderDiscount().getPromotionID()))
                return true;
            for (ProductItem item : productDetailFragment.getListProduct()) {
                if (!MISACommon.isNullOrEmpty(item.getPromotionID()))
                    return true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void requestLocationPermissionIfNeeded() {
        try {
            // Permission is requested only when neither fine nor coarse location is granted.
            // Coarse alone is enough to go on to the location lookup.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request goes through the activity, so the result with code 1000 reaches the
                // activity's onRequestPermissionsResult, not this fragment's.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
            } else {
                // The token from cancellationTokenSource lets a pending location lookup be
                // cancelled. The result is handled in the completion listener, whether it
                // succeeded or failed.
                fusedLocationClient.getCurrentLocation(
                                LocationRequest.PRIORITY_HIGH_ACCURACY,
                                cancellationTokenSource.getToken())
                        .addOnCompleteListener(this::_lambda$requestLocationPermissionIfNeeded$19);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void saveContactWithQuestion() {
        try {
            // checkName starts as true, so the default prompt offers to overwrite the existing
            // contact named by fullName. Otherwise the prompt offers to add a new contact.
            if (checkName) {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.overwrite_contact_mes, fullName), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this._lambda$saveContactWithQuestion$25(dialogView, result));
                dialogView.show();
            } else {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.do_you_want_add_contact), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this._lambda$saveContactWithQuestion$26(dialogView, result));
                dialogView.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void saveContactWithSkip() {
        try {
            // When the contact already exists this only shows a toast, and no dialog is opened.
            if (checkName) {
                ToastUtils.showToastTop(getString(R.string.already_module_in_contact, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule()));
            } else {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.do_you_want_add_contact), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this._lambda$saveContactWithSkip$27(dialogView, result));
                dialogView.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setTitle() {
        // valueOf throws for an unknown module name, and nothing catches it here, so the exception
        // reaches the caller.
        moduleTitle = EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule();
        // toLowerCase uses the device's default locale.
        this.tvAddLead.setText(getString(R.string.title_detail, moduleTitle.toLowerCase()));
    }

    private void setUpViewPager(String type) {
        try {
            // The adapter is built only once. Any later call returns without rebuilding the tabs
            // or creating new child fragments.
            if (viewPagerAdapter == null) {
                listFragment = new ArrayList<>();
                relatedFragment = RelatedFragment.newInstance(mParamDetail, this);
                columnItems = new ArrayList<>();
                ParamInfoDetail paramInfoDetail = new ParamInfoDetail(mParamDetail.getIdRecord(), valueItem != null ? valueItem.toString() : null, columnItems, mParamDetail.getTypeModule(), permissionShare);
                AnalyticsScreen screen = AnalyticsScreen.DetailDetail;
                paramProductInOpp = new ParamProductInOpp(Permission.EnumFormView.view.getValue(), mParamDetail.getIdRecord(), mParamDetail.getTypeModule(), permissionShare);
                // The type is compared exactly against enum names. Any type not matched here gets
                // the default layout of related tab then info tab.
                if (type.equals(EModule.Opportunity.name())) {
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);

                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                    listFragment.add(relatedFragment);
                    listFragment.add(productDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                    // Only the Opportunity branch and the default branch log DetailRelated. Every
                    // other branch keeps DetailDetail, including Event, Mission and Call, which
                    // also open on the related tab.
                    screen = AnalyticsScreen.DetailRelated;

                } else if (type.equals(EModule.SaleOrder.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(relatedFragment);
                    listFragment.add(productDetailFragment);
                } else if (type.equals(EModule.OpportunityPool.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                    listFragment.add(infoDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                } else if (type.equals(EModule.InvoiceRequest.name()) ||
                        type.equals(EModule.Quote.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);
                    listFragment.add(productDetailFragment);
                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                } else if (type.equals(EModule.Product.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(relatedFragment);
                } else if (type.equals(EModule.Event.name()) ||
                        type.equals(EModule.Mission.name()) ||
                        type.equals(EModule.Call.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());

                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                } else {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                    screen = AnalyticsScreen.DetailRelated;
                }
                // The analytics property is logged once, when the adapter is first built.
                FirebaseAnalyticsCommon.logUserProperties(getActivity(), mParamDetail.getTypeModule(), screen.name());

                viewPagerAdapter = new ViewPagerBaseAdapter(getChildFragmentManager(), listFragment);
                viewPager.setAdapter(viewPagerAdapter);
                // The limit equals the tab count (three for Opportunity), so every page stays
                // alive and keeps its state when tabs switch.
                viewPager.setOffscreenPageLimit(listFragment.size());
                viewPager.setPagingEnable(false);
                // The delayed step is scheduled only when a product tab was created. Handler()
                // binds to the looper of the calling thread.
                if (productDetailFragment != null)
                    new Handler().postDelayed(() -> {
                        this._lambda$setUpViewPager$20();
                    }, 500);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void showConfirmCheckIn() {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.routing_check_in_distance_confirm)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.canceled));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the user must answer through one of its two
            // buttons.
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this._lambda$showConfirmCheckIn$31(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showDialogConfirmCopyWithoutPromotion() {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.confirm_copy_record_without_promotion)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the copy continues or stops only by the button
            // the user chooses.
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this._lambda$showDialogConfirmCopyWithoutPromotion$11(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showDialogEditAddress() {
        try {
            // requireContext throws when the fragment is detached. The catch below then logs it,
            // and no dialog is shown.
            BaseDialogView dialogView = new BaseDialogView(requireContext(), getString(R.string.ask_update_address_when_check_in)
                    , getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the user must answer yes or no.
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this._lambda$showDialogEditAddress$7(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showDialogHaveNearestRoutingUnCheckout(String nearestRoutingID) {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.have_nearest_routing_un_checkout)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the user must accept or cancel explicitly.
            dialogView.setCancelable(false);
            dialogView.show();
            // nearestRoutingID is passed to the handler along with the user's answer.
            dialogView.setiClickAskRemoveCommon(result -> this._lambda$showDialogHaveNearestRoutingUnCheckout$10(nearestRoutingID, dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This sends a check-in edit for an Event. It stops silently, with no request, when the user
     * lacks edit permission on Event for ownerID.
     */
    public static void updateEvent(ServiceBusiness mServiceBusiness, Context context, int statusCheckIn,
                                   Integer ownerID, double latitude, double longitude, String checkInAddress,
                                   String checkInComment, CompositeDisposable mCompositeDisposable) {
        try {
            boolean checkPermissionEdit = Permission.EModulePermission.getPermissionByModule(context, EModule.Event.name(), Permission.EModulePermission.edit, ownerID);
            if (!checkPermissionEdit) return;
            JsonObject object = new JsonObject();
            List<ColumnEventRequest> listColumn = new ArrayList<>();
            ColumnEventRequest location = new ColumnEventRequest(12, EFieldParam.Lat.name(), String.valueOf(latitude)),
                    longAddress = new ColumnEventRequest(12, EFieldParam.Long.name(), String.valueOf(longitude)),
                    address = new ColumnEventRequest(1, EFieldParam.CheckInAddress.name(), checkInAddress),
                    checkInCommentField = new ColumnEventRequest(1, EFieldParam.EventCheckinComment.name(), checkInComment),
                    time = new ColumnEventRequest(8, EFieldParam.EventCheckinTime.name(), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"));
            listColumn.add(location);
            listColumn.add(longAddress);
            listColumn.add(address);
            listColumn.add(checkInCommentField);
            listColumn.add(time);
            for (ColumnEventRequest columnEventRequest : listColumn) {
                // Entries with a null value are left out of the top-level properties. Every value
                // that is kept is written as a string, including the coordinates.
                if (columnEventRequest.getValue() != null) {
                    object.addProperty(columnEventRequest.getFieldName(), columnEventRequest.getValue().toString());
                }
            }
            // The same five entries are also sent together as a JSON array under Fields.
            object.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(listColumn)));
            object.addProperty(EFieldParam.MISAEntityState.name(), 2);
            //thêm module type là sự kiện
            object.addProperty(EFieldParam.ModuleType.name(), 2);
            //add gia tri ischeckin :
            object.addProperty(EFieldParam.IsCheckIn.name(), Boolean.TRUE);
            object.addProperty(EFieldParam.IsGetDetail.name(), Boolean.FALSE);
            object.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
            object.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
            object.addProperty(EFieldParam.ChildrenLayoutCode.name(), EModule.Event.name());
            mServiceBusiness.editLocationData(2, EModule.Event.name(), object, mCompositeDisposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void validateBottomTab() {
        try {
            // checkAddressModule runs before any flag below is read.
            checkAddressModule();
            // Opportunity ignores the PhoneOptOut and EmailOptOut flags and only checks for
            // contact items. Other modules hide a channel when its opt-out key is present and
            // true, whatever the items: PhoneOptOut true with three phone items still gives
            // checkPhone false.
            if (!mParamDetail.getTypeModule().equals(EModule.Opportunity.name())) {
                // valueItem, columnItemsPhone and columnItemsEmail must be set before this runs. A
                // null one throws, the exception is only logged, and the bottom tabs keep their
                // previous state.
                if (valueItem.get(EFieldName.PhoneOptOut.name()) != null) {
                    if (!StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name())) {
                        if (columnItemsPhone.size() > 0) {
                            checkPhone = true;
                        } else checkPhone = false;
                    } else checkPhone = false;
                } else checkPhone = columnItemsPhone.size() > 0;

                if (valueItem.get(EFieldName.EmailOptOut.name()) != null) {
                    if (!StringUtils.getBooleanValue(valueItem, EFieldName.EmailOptOut.name())) {
                        if (columnItemsEmail.size() > 0) {
                            checkMail = true;
                        } else checkMail = false;
                    } else checkMail = false;
                } else checkMail = columnItemsEmail.size() > 0;

            } else {
                checkPhone = columnItemsPhone.size() > 0;
                checkMail = columnItemsEmail.size() > 0;
            }
            if (valueItem.get(EFieldName.Skype.name()) != null) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Skype.name()))) {
                    checkSype = true;
                }
            }
            // Without customBottomTabDisplay the flags are still computed, but no tab is shown or
            // hidden.
            if (customBottomTabDisplay != null) {
                checkItemBottomTab(checkMap, MenuDetailObject.map.getNameField());
                checkItemBottomTab(checkPhone, MenuDetailObject.calls.getNameField());
                checkItemBottomTab(checkMail, MenuDetailObject.email.getNameField());
                // Text messages follow the same flag as calls, so a phone opt-out hides both tabs.
                checkItemBottomTab(checkPhone, MenuDetailObject.sendTextMessage.getNameField());
                //region SaleOrder
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) ||
                        mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                    // SaleOrder and Quote are matched without regard to case here, unlike the
                    // exact match in setUpViewPager. All four actions share one rule: canApproval,
                    // or status 4 together with isAllowEditRecord. canApproval and approvalEntity
                    // must both be set, or the block throws.
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.delete.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.changeOwner.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.approval.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.cancelSaleOrder.getNameField());
                }
                //endregion
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
