package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.CustomBottomTabAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.ModuleSettingDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

/**
 * Abstract base for a record's detail screen. It handles check-in against the current device
 * location, the bottom tab menus, and the address entries shown on the map, and it serves as the
 * view for several presenters and dialogs.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {

    public String MobileNumber;
    public JsonObject valueItem;
    public String Address;
    /**
     * Quyền chia sẻ của bản ghi
     */
    public Integer permissionShare;
    public String fullName;
    public List<MenuDetailObject> customBottomTabList;
    public CustomBottomTabAdapter customBottomTabDisplayAdapter;
    SpinKitView spinKitCheckIn;
    ImageView ivAnimationNoAdapter;
    TextView tvLocation;
    TextView tvDistance;
    TextView tvLocationAddress;
    RelativeLayout btnAddNewEventNoAdapter;
    public String textLocationAddress;

    BottomSheetDialog bottomSheetDialog;
    int routingFormLayoutID = 0;
    private GoogleMap mGoogleMap;
    private Location myLocation;
    private AddressMapDataEntity mapDataEntity;
    private boolean isGoToNearestRoutingUnCheckout;
    private double distance;
    private BaseBottomTab baseBottomTabMore;
    public ParamDetail mParamDetail = new ParamDetail();
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();
    private CustomProgress progressHUD;

    private RoutingEntity routingEntity;
    private RoutingPresenter routingPresenter;

    /**
     * Acts only when the user may add Event records for this record's share permission. Without
     * that permission the tap does nothing.
     */
    private void onBottomSheetLocationClick(View view) {
        MISACommon.disableView(view);
        if (Permission.EModulePermission.getPermissionByModule(getContext(), EModule.Event.name(),
                Permission.EModulePermission.add, permissionShare)) {
            // The address label holds either the loading text or the not-found text until a real
            // address arrives. While it shows either one, there is no usable location, so check-in
            // is refused with a toast.
            if (tvLocationAddress.getText().toString().equals(getString(R.string.loading_location_mes)) ||
                    tvLocationAddress.getText().toString()
                            .equals(getString(R.string.not_fond_location_mes))) {
                Toast.makeText(getContext(), getString(R.string.not_fond_location_mes),
                        Toast.LENGTH_SHORT).show();
            } else {
                // The spinner replaces the button while the new event starts. Cancelling in
                // onConfirmCheckInResult restores both.
                spinKitCheckIn.setVisibility(View.VISIBLE);
                btnAddNewEventNoAdapter.setVisibility(View.GONE);
                onClickNewEvent();
                ivAnimationNoAdapter.clearAnimation();
            }
        }
    }

    /**
     * The list is cleared and refilled in place, so adapters that hold the same list instance see
     * the new items. EModule.valueOf throws if the module type is not an EModule name, and this
     * method does not catch it.
     */
    private void updateBottomTabList(List list) {
        customBottomTabList.clear();
        customBottomTabList.addAll(list);
        setLisBottomTab(customBottomTabList);
        customBottomTabDisplayAdapter.notifyDataSetChanged();
        baseBottomTabMore.getBottomTabAdapter().notifyDataSetChanged();
        EModule.valueOf(mParamDetail.getTypeModule()).saveCacheToolBarButton(customBottomTabList);
    }

    private void onBottomSheetMoreItemClick(View view, MenuDetailObject object) {
        if (view.getId() == R.id.tv_change_display) {
            baseBottomTabMore.dismiss();
            ModuleSettingDetailFragment fragment = ModuleSettingDetailFragment.newInstance(mParamDetail.getTypeModule());
            fragment.setmList(customBottomTabList);
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_2, ModuleSettingDetailFragment.class.getSimpleName(), true);
            ModuleDetailFragment thisFragment = this;
            // Once the settings screen returns a new order, the tabs are refreshed and the result
            // is cached for this module.
            fragment.setiCallBackListMenuDetailObject(listNew -> thisFragment.updateBottomTabList(listNew));
        } else if (view.getId() == R.id.rl_item) {
            baseBottomTabMore.dismiss();
            actionCheckClick(object.getNameField(), 0);
        } else if (view.getId() == R.id.btn_guide) {
            baseBottomTabMore.dismiss();
            openGuideAction();
        }
    }

    private void onCheckInDialogResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel)
            enableLocationSettings();
        view.dismiss();
    }

    /**
     * Same in-place refill as updateBottomTabList, but the bottom tab is rebuilt and validated
     * instead of just notified. Any failure is passed to handleException rather than thrown.
     */
    private void updateGuideBottomTabList(List list) {
        try {
            customBottomTabList.clear();
            customBottomTabList.addAll(list);
            EModule.valueOf(mParamDetail.getTypeModule()).saveCacheToolBarButton(customBottomTabList);
            setupBottomTab();
            validateBottomTab();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Appends to listDataMap without clearing it, so a second call adds duplicate entries. Order
     * is Address, Mailing, Shipping, Billing. A stored latitude of exactly 0 counts as no
     * coordinates. Only shipping and billing fall back to geocoding their text, and that geocoding
     * runs on the calling thread.
     */
    private void buildAddressMapList() {
        try {
            if (StringUtils.getDoubleValue(valueItem, EFieldName.Lat.name()) != 0) {
                double lat = StringUtils.getDoubleValue(valueItem, EFieldName.Lat.name());
                double lng = StringUtils.getDoubleValue(valueItem, EFieldName.Long.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.Address.name(), "",
                        StringUtils.getStringValue(valueItem, EFieldName.Address.name()),
                        new LatLng(lat,
                                lng)));
            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.MailingLat.name()) != 0) {
                double mailingLat = StringUtils.getDoubleValue(valueItem, EFieldName.MailingLat.name());
                double mailingLng = StringUtils.getDoubleValue(valueItem, EFieldName.MailingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.MailingAddress.name(), "",
                        StringUtils.getStringValue(valueItem, EFieldName.MailingAddress.name()),
                        new LatLng(mailingLat,
                                mailingLng)));
            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name()) != 0) {
                double shippingLat = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name());
                double shippingLng = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.ShippingAddress.name(),
                        "Giao hàng",
                        StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()),
                        new LatLng(shippingLat,
                                shippingLng)));
            } else {
                // No stored coordinates: geocode the address text
                if (!MISACommon.isNullOrEmpty(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                    LatLng position = LocationUtils.newInstance()
                            .getLocationFromAddress(getContext(),
                                    StringUtils.getStringValue(valueItem,
                                            EFieldName.ShippingAddress.name()));
                    listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                            "Giao hàng",
                            StringUtils.getStringValue(valueItem,
                                    EFieldName.ShippingAddress.name()), position));
                }

            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name()) != 0) {
                double billingLat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                double billingLng = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                        "Hóa đơn",
                        StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()),
                        new LatLng(billingLat,
                                billingLng)));
            } else {
                if (!MISACommon.isNullOrEmpty(StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()))) {
                    LatLng position = LocationUtils.newInstance()
                            .getLocationFromAddress(getContext(),
                                    StringUtils.getStringValue(valueItem,
                                            EFieldName.BillingAddress.name()));
                    listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                            "Hóa đơn",
                            StringUtils.getStringValue(valueItem,
                                    EFieldName.BillingAddress.name()), position));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Called on the main thread with the reverse-geocoded text of the device location. The same
     * text fills both labels and is later sent with the check-in.
     */
    private void onLocationTextReceived(String s) throws Throwable {
        textLocationAddress = s;
        tvLocationAddress.setText(s);
        tvLocation.setText(s);
        if (myLocation == null || mapDataEntity == null || mapDataEntity.getPosition() == null) {
            tvDistance.setVisibility(View.GONE);
            if (mGoogleMap != null)
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 14f));
        } else {
            // A position of (0,0) counts as unset, so the address text is geocoded. If that yields
            // nothing, the position stays (0,0) and no distance is shown.
            if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                LatLng position = LocationUtils.newInstance()
                        .getLocationFromAddress(getContext(), mapDataEntity.getValue());
                if (position != null) {
                    mapDataEntity.setPosition(position);
                }
            }
            if (mapDataEntity.getPosition() != null && (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                LatLng from = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                LatLng to = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                // computeDistanceBetween returns metres, so this gives kilometres rounded to 2
                // decimals. For example, 1534 m becomes 1.53 km.
                distance = SphericalUtil.computeDistanceBetween(to, from) / 1000;

                distance = ContextCommon.roundMoney(distance, 2);

                tvDistance.setVisibility(View.VISIBLE);
                // The threshold is strict, so exactly 1.00 km is shown in metres. Rounding happens
                // in kilometres first, so the metre value moves in steps of 10. For example, 856.7
                // m becomes 0.86 km and is shown as 860 m.
                if (distance > 1) {
                    tvDistance.setText(getContext().getString(R.string.distance_to_company, ContextCommon
                            .roundMoney(distance, 2) + " km"));
                } else {
                    tvDistance.setText(getContext().getString(R.string.distance_to_company, ContextCommon
                            .roundMoney(distance * 1000, 2) + " m"));
                }
                if (mGoogleMap != null) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(to);
                    builder.include(from);
                    LatLngBounds bounds = builder.build();
                    // Fits both points on screen with 200 px of padding around them.
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            }
        }
        ivAnimationNoAdapter.clearAnimation();
        ivAnimationNoAdapter.setImageResource(R.drawable.ic_check_black_24dp);
        ivAnimationNoAdapter.setColorFilter(getResources().getColor(R.color.hint));
        btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
        // The not-found text is the same sentinel checked in onBottomSheetLocationClick. Hiding
        // the button keeps check-in unavailable.
        if (s.equals(getString(R.string.not_fond_location_mes))) {
            btnAddNewEventNoAdapter.setVisibility(View.GONE);
        }
    }

    /**
     * myLocation is stored before reverse geocoding, so the distance and check-in code can read it
     * once the text arrives. Geocoding runs on the io scheduler and returns on the main thread.
     * The subscription is held in mCompositeDisposable so it ends with the fragment's disposables.
     */
    private void onLastLocationResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            myLocation = (Location) task.getResult();
            ModuleDetailFragment thisFragment = this;
            mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(),
                            ((Location) task.getResult()).getLatitude(),
                            ((Location) task.getResult()).getLongitude()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> thisFragment.onLocationTextReceived(s)));
        } else {
            // Clearing myLocation makes later distance computation skip the device position.
            myLocation = null;
            ivAnimationNoAdapter.startAnimation(shakeError());
            ivAnimationNoAdapter.setImageResource(R.drawable.circle_location);
            ivAnimationNoAdapter.clearAnimation();
        }
    }

    /**
     * Deletes the existing phone contact by number and name, then adds it again. All of this
     * happens only while WRITE_CONTACTS is granted. Otherwise the dialog stays open while
     * permission is requested.
     */
    private void onSaveContactWithQuestionDeleteResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                ContextCommon.deleteContact(getContext(), MobileNumber, fullName);
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    /**
     * Like onSaveContactWithQuestionDeleteResult, but nothing is deleted before adding.
     */
    private void onSaveContactWithQuestionResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    private void onSaveContactWithSkipResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    /**
     * myLocation must be non-null here because it is dereferenced directly. distance is the
     * kilometre value last computed in onLocationTextReceived. The progress dialog created here is
     * dismissed elsewhere.
     */
    private void onConfirmCheckInResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            progressHUD = ContextCommon.createProgressDialog(getContext());
            routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(),
                    myLocation.getLongitude(), textLocationAddress);
        } else {
            spinKitCheckIn.setVisibility(View.GONE);
            btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
        }
        view.dismiss();
    }

    private void onCopyWithoutPromotionResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel)
            copyRecord();
        view.dismiss();
    }

    /**
     * Opens the map editor only with edit permission on this module. In every case the animation
     * is cleared and the dialog dismissed.
     */
    private void onEditAddressDialogResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(),
                    Permission.EModulePermission.edit, mParamDetail.getPermissionShare())) {
                ArrayList<AddressMapDataEntity> listData = new ArrayList<>();
                if (mapDataEntity != null) {
                    listData.add(mapDataEntity);
                } else {
                    if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name()))
                        listData.add(new AddressMapDataEntity(EFieldName.Address.name(), "", "", null));
                    else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Contact.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                        if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType())
                            listData.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(), "Hóa đơn", "", null));
                        else
                            listData.add(new AddressMapDataEntity(EFieldName.ShippingAddress.name(), "Giao hàng", "", null));
                    } else
                        listData.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(), "", "", null));
                }

                ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(listData, mParamDetail);
                fragment.setFromActionCheckIn(true);
                // Leaving the map editor re-checks location permission and reopens the check-in
                // bottom sheet.
                fragment.setListener(new ModuleDetailMapFragment.Listener() {
                    @Override
                    public void onExitUpdateAddress() {
                        try {
                            requestLocationPermissionIfNeeded();
                            openBottomSheetLocation();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
                bottomSheetDialog.dismiss();
                ((DetailActivity) getActivity())
                        .addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class
                                .getSimpleName(), true);
            }
        }
        ivAnimationNoAdapter.clearAnimation();
        view.dismiss();
    }

    private void onNearestRoutingDialogResult(String idActivity, BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            // The flag is set before the request so that the routing detail response can tell this
            // lookup apart from others.
            isGoToNearestRoutingUnCheckout = true;
            routingPresenter.getRoutingDetail(EModule.Activity.name(), String.valueOf(idActivity));
        } else {
            // On cancel, only the progress dialog is closed. progressHUD may still be null if no
            // check-in ran.
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
        view.dismiss();
    }

    /**
     * A response containing CheckOutTime is treated as a check-out and updates only the check-out
     * fields. Any other response is treated as a check-in. Only keys that are present overwrite
     * routingEntity. getAs* throws on a JSON null or a wrong type, and the fields set before that
     * point keep their new values.
     */
    private void mapDataFromObjectAfterCheckInOrCheckOut(JsonObject object) {
        try {
            if (object.has("CheckOutTime")) {
                if (object.has("CheckOutTime"))
                    routingEntity.setCheckOutTime(object.get("CheckOutTime").getAsString());
                if (object.has("WorkDuration"))
                    routingEntity.setWorkDuration(object.get("WorkDuration").getAsInt());
            } else {
                if (object.has(EFieldName.ID.name()))
                    routingEntity.setActivityID(object.get(EFieldName.ID.name()).getAsInt());
                if (object.has("Latitude"))
                    routingEntity.setLatitude(object.get("Latitude").getAsDouble());
                if (object.has("Longitude"))
                    routingEntity.setLongitude(object.get("Longitude").getAsDouble());
                if (object.has("CheckInTime"))
                    routingEntity.setCheckInTime(object.get("CheckInTime").getAsString());
                if (object.has("WorkDuration"))
                    routingEntity.setWorkDuration(object.get("WorkDuration").getAsInt());
                if (object.has("IsOpen"))
                    routingEntity.setOpen(object.get("IsOpen").getAsBoolean());
                if (object.has("Distance"))
                    routingEntity.setDistance(object.get("Distance").getAsDouble());
                if (object.has("BatteryStatus"))
                    routingEntity.setBatteryStatus(object.get("BatteryStatus").getAsString());
                if (object.has("RouteAddress"))
                    routingEntity.setRouteAddress(object.get("RouteAddress").getAsString());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}
