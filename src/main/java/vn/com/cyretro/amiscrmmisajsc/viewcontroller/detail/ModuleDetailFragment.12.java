package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;
import java.util.ArrayList;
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
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.CustomBottomTabAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View, IModuleDetailContact.View, IClickInfoDetail,
        BaseDialogView.IClickAskRemoveCommon, BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi,
        ToggleAdapter.OnClickToggle, IRoutingContract.View {
    public ModuleDetailPresenter moduleDetailPresenter;
    public ParamDetail mParamDetail = new ParamDetail();
    public List<ColumnItem> columnItemsEmail;
    public List<ColumnItem> columnItemsPhone;
    public InfoInfoDetailFragment infoDetailFragment;
    public ModuleProductInOpportunityFragment productDetailFragment;
    public JsonObject valueItem;
    public String textLocationAddress;
    BottomSheetDialog bottomSheetDialog;
    public String avatarText;
    ParamProductInOpp paramProductInOpp;
    public int idFormLayout;
    public List<MenuDetailObject> customBottomTabDisplay;
    public List<MenuDetailObject> customBottomTabMore;
    public List<MenuDetailObject> customBottomTabList;
    public CustomBottomTabAdapter customBottomTabDisplayAdapter;
    private CustomProgress progressHUD;
    private Location myLocation;
    private RoutingEntity routingEntity;
    private double distance;
    private RoutingPresenter routingPresenter;
    private AddressMapDataEntity mapDataEntity;
    private JsonObject cloneDataObject;
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_edit)
    TextView tvEditImage;
    @BindView(R.id.iv_image_none)
    ImageView ivImageNone;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rcv_custom_bottom_tab)
    public RecyclerView rcvCustomBottomTab;



    int routingFormLayoutID = 0;
    private List<MenuDetailObject> objectList;

    public void openGenerateForm(String module){
        //kiem tra quyen them moi
        if(!Permission.EModulePermission.getPermissionByModule(getContext(), module, Permission.EModulePermission.add, mParamDetail.getPermissionShare()))
            return;
        ParamFormAdd paramFormAdd = new ParamFormAdd(module, 1, null, 0, 0, "");
        paramFormAdd.setmIsRelated(true);
        if (productDetailFragment != null){
            PassProductData eventProductData = new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi());
            eventProductData.setModuleRelate(mParamDetail.getTypeModule());
            eventProductData.setIdRelate(mParamDetail.getIdRecord());

            // Every product of the first product detail is linked to this record. Any failure is
            // caught, so the form still opens with the product data as far as it was filled.
            try {
                for (ProductItem productItem : ((ProductDetail) eventProductData.getProductDetails().get(0)).getDataItemProducts()){
                    productItem.setSaleOrderID(mParamDetail.getIdRecord());
                    // The record JSON is parsed again for each product. SaleOrderNo is copied only
                    // when present.
                    JsonObject dataDetail = new Gson().fromJson(mParamDetail.getDataDetail(), JsonObject.class);
                    if (dataDetail.has(EFieldName.SaleOrderNo.name())){
                        productItem.setSaleOrderIDText(dataDetail.get(EFieldName.SaleOrderNo.name()).getAsString());
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

            paramFormAdd.setPassProductData(eventProductData);

        }
        // The target module's cache is checked before AddActivity opens.
        ServiceBusiness.newInstance().checkAndSaveCache(module, mCompositeDisposable);
        paramFormAdd.setmModuleRelate(mParamDetail.getTypeModule());
        paramFormAdd.setGena(true);
        paramFormAdd.setIdRecordGena(mParamDetail.getIdRecord());
        if (module.equalsIgnoreCase(EModule.InvoiceRequest.name())){
            // InvoiceRequest reads SaleOrderNo directly. If it is missing the exception is caught
            // and the form opens without it.
            try {
                JsonObject dataDetail = new Gson().fromJson(mParamDetail.getDataDetail(), JsonObject.class);
                paramFormAdd.setSaleOrderNoGen(dataDetail.get(EFieldName.SaleOrderNo.name()).getAsString());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        AddActivity.newInstance(getActivity(), paramFormAdd);
        FirebaseAnalyticsCommon.logEvent(getActivity(), module, AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
    }

    public void processLoadDataDetail(JsonObject jsonObject) {
        try {
            this.valueItem = jsonObject;
            if (infoDetailFragment != null)
                infoDetailFragment.getParamInfoDetail().setsDataObject(valueItem.toString());
            if (valueItem != null) {
                // Both lists are emptied before addDetailContact refills them, so header email and
                // phone do not pile up across reloads.
                columnItemsEmail.clear();
                columnItemsPhone.clear();
                idFormLayout = StringUtils.getIntValue(valueItem, EFieldName.FormLayoutID.name());
                // The record's FormLayoutID is passed through getFromLayoutDefault before the
                // layout is requested, so the loaded layout may differ from the stored one.
                idFormLayout = getFromLayoutDefault(idFormLayout, mParamDetail.getTypeModule());
                moduleDetailPresenter.loadFormLayoutAPI(idFormLayout);
                addDetailContact(valueItem);
                String userName = StringUtils.getStringValue(valueItem, EFieldName.OwnerIDText.name());
                avatarText = ContextCommon.getNoAvatar(userName);
            }
            if (this.valueItem != null) {
                processDataAddress();
            }
            // The bottom tab is rebuilt on every load, even when the record is null.
            setupBottomTab();
            validateBottomTab();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void requestLocationPermission() {
        // The request is made only when no rationale is due. Both contact permissions use request
        // code 2, so results must be told apart by permission name.
        boolean camera = ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.WRITE_CONTACTS);
        if (!camera) {
            ActivityCompat.requestPermissions(this.requireActivity(), new String[]{Manifest.permission.WRITE_CONTACTS}, 2);
        }
    }

    public void requestLocationPermissionRead() {
        boolean camera = ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.READ_CONTACTS);
        if (!camera) {
            ActivityCompat.requestPermissions(this.requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 2);
        }
    }

    /**
     * The first five entries go to the visible bar and the rest to the overflow list. For example,
     * 7 items give 5 visible entries plus moreMenu and 2 in the overflow.
     */
    public void setLisBottomTab(List<MenuDetailObject> list) {
        customBottomTabDisplay.clear();
        customBottomTabMore.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i < 5) {
                customBottomTabDisplay.add(list.get(i));
            } else {
                customBottomTabMore.add(list.get(i));
            }
        }
        // moreMenu is appended only when something overflows, so exactly five items show no "more"
        // entry.
        if (customBottomTabDisplay.size() >= 5 && customBottomTabMore.size() > 0) {
            customBottomTabDisplay.add(MenuDetailObject.moreMenu);
        }
    }

    public void setStatusAvatar(JsonObject object) {
        // When the branch is taken, the add label and placeholder are shown and an empty path is
        // loaded into the avatar.
        if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldName.Avatar.name()))) {
            tvEditImage.setText(getString(R.string.add));
            tvEditImage.setVisibility(View.VISIBLE);
            ivImageNone.setVisibility(View.VISIBLE);
            ImageUtils.onLoadImage("", ivAvatar);
        } else {
            tvEditImage.setVisibility(View.GONE);
            // Product records pass 2 to getLinkImage, and all other modules pass 1.
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name())) {
                ImageUtils.onLoadImage(ImageUtils.getLinkImage(StringUtils.getStringValue(object, EFieldName.Avatar.name()), 2), ivAvatar);
            } else {
                ImageUtils.onLoadImage(ImageUtils.getLinkImage(StringUtils.getStringValue(object, EFieldName.Avatar.name()), 1), ivAvatar);
            }
        }
    }

    public void setVisibleEditButton() {
        boolean isEdit = true;
        try {
            // Product and Campaign records never show the edit area. InvoiceRequest depends on its
            // own permission check, and every other module is editable.
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Campaign.name())) {
                isEdit = false;
            } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                isEdit = checkEditInvoiceRequestPermission();
            }

            if (isEdit) {
                // ln_animation fades out over 200 ms and is then removed. rl_update is made
                // visible at once so its fade-in can be seen.
                lnAnimation.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lnAnimation.setVisibility(View.GONE);
                        rlUpdate.setVisibility(View.VISIBLE);
                    }
                });
                rlUpdate.animate().alpha(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rlUpdate.setVisibility(View.VISIBLE);
                    }
                });
                rlUpdate.setVisibility(View.VISIBLE);
            } else {
                rlUpdate.setVisibility(View.GONE);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
        // The edit flag is passed on even after an exception, with whatever value it had reached
        // (true by default).
        if(paramProductInOpp!=null){
            paramProductInOpp.setPermissionEdit(isEdit);
        }
    }

    public void setupBottomTab() {
        try {
            // Every call builds new lists and a new adapter, so entries from an earlier load are
            // dropped rather than duplicated.
            customBottomTabDisplay = new ArrayList<>();
            customBottomTabMore = new ArrayList<>();
            customBottomTabList = new ArrayList<>();
            rcvCustomBottomTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            customBottomTabList.addAll(EModule.valueOf(mParamDetail.getTypeModule()).getToolBarButton(StringUtils.getStringValue(valueItem, EFieldName.CompanyName.name())));
            int numberOfCustom = 0;
            numberOfCustom += customBottomTabList.size();
            setLisBottomTab(customBottomTabList);
            customBottomTabDisplayAdapter = new CustomBottomTabAdapter(getContext(), customBottomTabDisplay);
            customBottomTabDisplayAdapter.setiClickCustomBottomTab((view, position, value) -> _lambda$setupBottomTab$2(view, position, value));
            rcvCustomBottomTab.setAdapter(customBottomTabDisplayAdapter);
            // objectList holds a separate copy of the overflow entries taken at setup time.
            objectList = new ArrayList<>();
            objectList.addAll(customBottomTabMore);
            // The bar is hidden only when the module returns no toolbar buttons at all.
            if (numberOfCustom == 0) {
                rcvCustomBottomTab.setVisibility(View.GONE);
            } else {
                rcvCustomBottomTab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }




    public TranslateAnimation shakeError() {
        // This moves 10 px down along Y. CycleInterpolator(2) gives two swings per second and
        // repeats without end, so the caller must cancel it.
        TranslateAnimation shake = new TranslateAnimation(0, 0, 0, 10);
        shake.setDuration(1000);
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setRepeatCount(Animation.INFINITE);
        return shake;
    }

    public String showEmailInHeader() {
        String email = "";
        // Every branch breaks, so only the first list item is examined and its trimmed value is
        // returned. An empty list returns "".
        if (columnItemsEmail.size() > 0) {
            for (ColumnItem item : columnItemsEmail) {
                if (item.isFieldName(EFieldName.OfficeEmail.name())) {
                    email = item.getValueShow().trim();
                    break;
                } else if (item.isFieldName(EFieldName.Email.name())) {
                    email = item.getValueShow().trim();
                    break;
                } else {
                    email = columnItemsEmail.get(0).getValueShow().trim();
                    break;
                }

            }
        }
        return email;
    }

    public void showKeyboardComment() {
        try {
            // The keyboard is shown after a 100 ms delay on the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MISACommon.showKeyboardWithEditText(edtContent, 0);
                }
            }, 100);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public String showPhoneInHeader() {
        String phone = "";
        // As with email, the loop stops at the first item, whichever field it is, and returns its
        // formatted value. An empty list returns "".
        if (columnItemsPhone.size() > 0) {
            for (ColumnItem item : columnItemsPhone) {
                if (item.isFieldName(EFieldName.Mobile.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.OtherMobile.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.HomePhone.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.OfficeTel.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else {
                    phone = ContextCommon.formatPhoneNumber(columnItemsPhone.get(0).getValueShow().trim());
                    break;
                }
            }

        }
        return phone;
    }

    @Override
    public void successCheckRequireCheckout(boolean isRequireCheckOut) {
        try {
            if (isRequireCheckOut) {
                // Check-out is required, so an unfinished routing is looked up first. The progress
                // stays visible for that call.
                routingPresenter.getNearestRoutingUnCheckout(false);
            } else {
                // No check-out needed: hide the progress before the check-in screen opens.
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                openCheckIn();
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Checkin.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
    }

    @Override
    public void successGetCheckInType(boolean isRequire, double radiusCheckIn) {
        try {
            routingEntity = new RoutingEntity();
            // The name key is the module code followed by "Name", e.g. "Lead" reads "LeadName". A
            // missing key fails here and the outer catch dismisses the progress.
            routingEntity.setName(cloneDataObject.get(mParamDetail.getTypeModule() + "Name").getAsString());
            routingEntity.setLayoutCode(mParamDetail.getTypeModule());
            routingEntity.setEntityID(mParamDetail.getIdRecord());
            // Address and distance failures are caught here so the check-in decision below still
            // runs with whatever distance is already stored.
            try {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name())) {
                    routingEntity.setAddress(cloneDataObject.get(EFieldName.Address.name()).getAsString());
                } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                    // The cached address choice defaults to 1 when nothing is stored. The text
                    // comes from cloneDataObject, but coordinates are read from valueItem.
                    if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType()) {
                        routingEntity.setAddress(cloneDataObject.get(EFieldName.BillingAddress.name()).getAsString());
                        double lat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                        double lng = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                        LatLng latLng = new LatLng(lat, lng);
                        mapDataEntity = new AddressMapDataEntity(EFieldName.BillingAddress.name(), "H\u00f3a \u0111\u01a1n", routingEntity.getAddress(), latLng);
                    } else {
                        routingEntity.setAddress(cloneDataObject.get(EFieldName.ShippingAddress.name()).getAsString());
                        double lat = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name());
                        double lng = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLong.name());
                        LatLng latLng = new LatLng(lat, lng);
                        mapDataEntity = new AddressMapDataEntity(EFieldName.ShippingAddress.name(), "Giao h\u00e0ng", routingEntity.getAddress(), latLng);
                    }
                } else {
                    routingEntity.setAddress(cloneDataObject.get(EFieldName.MailingAddress.name()).getAsString());
                }

                // Distance is only recomputed when the device location and a map entry with a
                // position both exist. Only the Account branch builds a new map entry, so for
                // other modules distance keeps its earlier value (0 before any computation).
                if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null) {
                    // No stored coordinates: try to geocode the address text
                    if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                        LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                        if (latLng != null) {
                            mapDataEntity.setPosition(latLng);
                        }
                    }
                    LatLng to = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                    // computeDistanceBetween returns metres, so distance is in kilometres. For
                    // example, 1234 m becomes 1.234 and is then rounded to two decimals.
                    distance = SphericalUtil.computeDistanceBetween(
                            new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), to) / 1000;
                    distance = ContextCommon.roundMoney(distance, 2);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            if (isRequire) {
                // A radius of -1 skips the distance test. When check-in is required, the record
                // must be strictly inside the radius; otherwise being exactly on the radius still
                // passes (<=).
                if (radiusCheckIn == -1 || (distance < radiusCheckIn)) {
                    routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(), myLocation.getLongitude(), textLocationAddress);
                } else {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    // Out of range while check-in is required: the progress is hidden first so the
                    // confirmation is not covered by it.
                    showConfirmCheckIn();
                }
            } else {
                if (radiusCheckIn == -1 || (distance <= radiusCheckIn)) {
                    routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(), myLocation.getLongitude(), textLocationAddress);
                } else {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    Dialog dialogError = new BaseDialogView(getContext(), getString(R.string.routing_check_in_distance_error),
                            getActivity().getResources().getString(R.string.app_name),
                            getActivity().getResources().getString(R.string.accept), true);
                    dialogError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialogError.show();
                    // Out of range when check-in is optional: show the error dialog and close the
                    // bottom sheet.
                    bottomSheetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any failure dismisses the progress so it is not left on screen.
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            MISACommon.handleException(e);
        }
    }

}
