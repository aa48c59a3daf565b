package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackEventListEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.MoveAttachFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OpenSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateCustomTableSuccess;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.SaveContactUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail,
        BaseDialogView.IClickAskRemoveCommon, BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface,
        IRelatedContact.View, SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle,
        IRoutingContract.View {
    //region các biến
    protected CheckApprovalEntity approvalEntity;
    public ModuleDetailPresenter moduleDetailPresenter;
    public Uri uriTakePhoto;
    /**
     * Starts as an empty ParamDetail, so methods that read it before setmParamDetail see an
     * instance, not null.
     */
    public ParamDetail mParamDetail = new ParamDetail();
    public int idFormLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Boolean canApproval;
    private CustomProgress progressHUD;
    private List<ItemCommonObject> events;
    RelativeLayout btnAddNewEventNoAdapter;
    public ModuleProductInOpportunityFragment productDetailFragment;
    private RoutingEntity routingEntity;
    private RoutingPresenter routingPresenter;
    private boolean isGoToNearestRoutingUnCheckout = false;
    public String Address;
    public String DateOfBirth;
    public String Email;
    public String Fax;
    public String MobileNumber;
    public String Notes;
    public String OfficeEmail;
    public String OfficeMobile;
    public String OtherEmail;
    public String OtherMobile;
    public String Title;
    public String company;

    public void setmParamDetail(ParamDetail mParamDetail) {
        this.mParamDetail = mParamDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void overWriteHeader();

    /**
     * Quyền liên hệ
     */
    private void requestContactPermission() {
        // The result arrives with request code 123, so the permission callback must check that
        // same code. requireActivity throws if the fragment is not attached.
        ActivityCompat.requestPermissions(requireActivity(),
                new String[]{Manifest.permission.WRITE_CONTACTS},
                123);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private boolean checkProcessOpportunityPoolPermission() {
        return true;
    }

    public boolean validateApproval() {
        try {
            //kiểm tra bản ghi khi là đơn hàng và báo giá
            if ((mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name()))) {
                // Approval passes when canApproval is true (null counts as not granted), or when
                // status is 4 and the record allows editing. && binds tighter than ||, so the
                // status pair is one term. For example, canApproval null, status 4 and edit
                // allowed gives true.
                if ((canApproval != null && canApproval) || approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord()) {
                    return true;
                } else {
                    // EModule.valueOf needs the exact-case name, while the check above ignores
                    // case. A name that differs only in case throws here; the catch below then
                    // leads to a return of true.
                    String message = getString(R.string.can_not_approval, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                    ContextCommon.createDialog(getActivity(), message);
                    return false;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Modules other than SaleOrder and Quote, and any exception raised during the check, end
        // up returning true.
        return true;
    }

    @Override
    public void onBeginCallApiBusiness(String value) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onClick(View clickType, int countClick, int position, String typeModuleRelate) {

    }

    @Override
    public void onSuccessProcessTicket() {
        ToastUtils.showToastTop(getString(R.string.processs_ticket_success));
    }

    @Override
    public void successGetRoutingDetail(JsonObject dataResponse) {
        try {
            // Remove loading
            if (progressHUD != null) {
                // The loading dialog is dismissed first, so it closes on every branch, including
                // when parsing fails.
                progressHUD.dismiss();
            }
            // The flag is cleared before the response is parsed, so only one response follows the
            // open-nearest-routing path. Later responses take the branch below.
            if (isGoToNearestRoutingUnCheckout) {
                isGoToNearestRoutingUnCheckout = false;
                RoutingEntity routingEntityNew = (RoutingEntity) MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(dataResponse), RoutingEntity.class);
                // An ActivityID of 0 is replaced with the record's own ID before the routing
                // detail screen is opened.
                if (routingEntityNew.getActivityID() == 0) {
                    routingEntityNew.setActivityID(routingEntityNew.getID());
                }
                // A false correct-route value from the response is replaced with the presenter's
                // value; a true is kept as is.
                if (!routingEntityNew.isCorrectRoute()) {
                    routingEntityNew.setCorrectRoute(routingPresenter.isCorrectRoute());
                }
                RoutingDetailFragment routingFragment = RoutingDetailFragment.newInstance(routingEntityNew, true);
                fragmentNavigation.addFragment(routingFragment, TypeAnimFragment.TYPE_1, ModuleDetailFragment.class.getName(),
                        true);
            } else {
                if (!dataResponse.isJsonNull()) {
                    // A response with either a check-in or a check-out time opens the routing
                    // detail screen. Otherwise only location fields are copied into routingEntity.
                    if (dataResponse.has("CheckInTime") || dataResponse.has("CheckOutTime")) {
                        RoutingEntity routingEntityNew = GsonHelper.getInstance().fromJson(dataResponse, RoutingEntity.class);
                        if (routingEntityNew.getActivityID() == 0) {
                            routingEntityNew.setActivityID(routingEntityNew.getID());
                        }
                        if (!routingEntityNew.isCorrectRoute()) {
                            routingEntityNew.setCorrectRoute(routingPresenter.isCorrectRoute());
                        }
                        RoutingDetailFragment routingFragment = RoutingDetailFragment.newInstance(routingEntityNew, true);
                        fragmentNavigation.addFragment(routingFragment, TypeAnimFragment.TYPE_1,
                                ModuleDetailFragment.class.getName(), true);
                    } else {
                        // Latitude and Longitude are copied only when Address is also present;
                        // without Address all three are ignored.
                        if (dataResponse.has("Address")) {
                            if (dataResponse.has("Address")) {
                                routingEntity.setAddress(dataResponse.get("Address").getAsString());
                            }
                            if (dataResponse.has("Latitude")) {
                                routingEntity.setLatitude(dataResponse.get("Latitude").getAsDouble());
                            }
                            if (dataResponse.has("Longitude")) {
                                routingEntity.setLongitude(dataResponse.get("Longitude").getAsDouble());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void successGetFormLayout() {
        try {
            FormLayoutObject formLayoutCache = EModule.Routing.getFormLayoutCache();
            if (formLayoutCache != null && formLayoutCache.getData() != null
                    && formLayoutCache.getData().getFormLayouts() != null) {
                // The first form layout's ID is used. It keeps its previous value when the cache,
                // its data or the list is null. An empty list throws and is handled below without
                // changing it.
                routingFormLayoutID = ((DataItem) formLayoutCache.getData().getFormLayouts().get(0)).getiD();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stays 0 until successGetFormLayout finds a cached routing form layout.
     */
    int routingFormLayoutID = 0;

    @Override
    public void onSuccessFormLayout() {
        try {
            // This view has no BindView, so it may be null here.
            if (btnAddNewEventNoAdapter != null) {
                btnAddNewEventNoAdapter.setEnabled(true);
            }
            // The form layout is reloaded only when the detail params carry a notification id.
            if (mParamDetail.getIdNotification() != null) {
                moduleDetailPresenter.loadFormLayoutAPI(idFormLayout);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void addContact() {
        // Only the name is trimmed; the other fields are passed as stored and may be null.
        SaveContactUtils.addContact(
                getNameContactSave().trim(),
                MobileNumber,
                OtherMobile,
                OfficeMobile,
                Email,
                OtherEmail,
                OfficeEmail,
                company,
                Title,
                Notes,
                Address,
                Fax,
                DateOfBirth);
    }

    private void convertLinkToUri(NoteItem noteItem) {
    }

    private void removeAllPromotion(List<ProductDetail> listProduct) {
    }

    private void onActionCheckClickConfirmed(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    private void onActionCheckClickRetry(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    /**
     * Only the Uri is stored; the File argument is not kept.
     */
    private void onTakePhotoUriReceived(File file, Uri uri) {
        uriTakePhoto = uri;
    }

    private void onClickTypeMoreConfirmed(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    private void reloadDetailAfterUpdate() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void reloadDetailAfterCancelSaleOrder() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void reloadDetailAfterAssign() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void postReloadDetailAfterAssign() {
        // The reload is posted 300 ms later on the Handler of the calling thread's Looper, not run
        // right away.
        new Handler().postDelayed(() -> reloadDetailAfterAssign(), 300L);
    }

    private void reloadDetailAfterChangeOwner() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void postReloadDetailAfterChangeOwner() {
        new Handler().postDelayed(() -> reloadDetailAfterChangeOwner(), 300L);
    }

    private void callProductDetailApi() {
        productDetailFragment.setCallApi();
    }

    private void onBottomTabActionCheck(View view, int viewClick, String moduleName) {
        actionCheckClick(moduleName, viewClick);
    }

    private Single<Boolean> observableLoadGetContact(Activity context) {
        // The Single is lazy: subscribeLoadGetContact runs again on every subscription, with that
        // subscription's emitter.
        return Single.create(emitter -> subscribeLoadGetContact(context, emitter));
    }

    /**
     * EventBus delivers this on the main thread. The detail reload is then posted 300 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateCustomTableSuccess updateCustomTableSuccess) {
        new Handler().postDelayed(() -> reloadDetailAfterUpdate(), 300L);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventList(CallBackEventListEvent event) {
        events = event.getEvents();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMoveAttachFragment(MoveAttachFragment moveAttachFragment) {
        openBottomSheetAddAttach(moveAttachFragment.positioAttachMent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // only allow pull-to-refresh when the app bar is fully expanded
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSaleOrderEvent(OpenSaleOrderEvent event) {
        openGenerateForm(EModule.SaleOrder.name());
    }
}
