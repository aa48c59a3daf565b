package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.annotation.SuppressLint;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.MSLogFirebaseUtils;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EMail;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.LocationObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.BottomSheetMapView;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail.SendEmailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;

/**
 * Abstract base for record detail screens. It implements the sheet, dialog, refresh, toggle and
 * service-call callbacks itself, so every picker and request opened here reports back to this
 * fragment.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi,
        ToggleAdapter.OnClickToggle, IRoutingContract.View {
    BottomSheetDialog bottomSheetDialog;
    ImageView ivAnimationNoAdapter, ivAnimation;
    private List<ItemBottomSheet> itemBottomSheets;
    private BaseBottomTab baseBottomTabMore;
    private BaseBottomSheet baseBottomSheet;
    private boolean checkMail = false;
    TextView tvLocation, tvLocationAddress, tvNewEvent, tvNewEventNoAdapter, tvDistance;
    LinearLayout layoutNoEvent, layoutEvent;
    RecyclerView rcvEvent;
    RelativeLayout btnAddNewEventNoAdapter;
    SpinKitView spinKitCheckIn;
    public List<ColumnItem> columnItems, columnItemsEmail, columnItemsPhone;
    public Integer permissionShare;
    public JsonObject valueItem;
    public ParamDetail mParamDetail = new ParamDetail();
    public List<MenuDetailObject> customBottomTabList, customBottomTabMore;
    private int check_tab = 1;
    public CommonPresenter mCommonPresenter;
    private NoteItem noteItem;
    private GoogleMap mGoogleMap;
    private Location myLocation;
    private double distance;
    private AddressMapDataEntity mapDataEntity;
    private ServiceBusiness serviceBusiness;

    /**
     * Builds the check-in location from the last known position and the address text shown in the
     * location sheet. The check-in type is 1 by default and 2 when the record's module is an
     * activity module.
     */
    private void onClickNewEvent() {
        try {
            LocationObject locationObject = new LocationObject();
            locationObject.setmLat(myLocation.getLatitude());
            locationObject.setmLong(myLocation.getLongitude());
            locationObject.setCheckInAdress(tvLocationAddress.getText().toString());
            locationObject.setModule(mParamDetail.getTypeModule());
            int typeCheckIn = 1;
            if (EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule()) {
                typeCheckIn = 2;
            }
            // The branch is chosen by the presenter's module, while the check-in type above comes
            // from mParamDetail's module. Account, Contact and Lead go through processCheckIn;
            // every other module posts a check-in under the Event module.
            if (EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Account
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Contact
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Lead)
                processCheckIn();
            else serviceBusiness.checkIn(typeCheckIn, EModule.Event.name(), valueItem, locationObject, mCompositeDisposable, true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Offers four fixed attachment sources, all typed "addAttach" so the click callback can tell
     * this sheet apart. pAttachInRelate is only passed through to the sheet.
     */
    private void openBottomSheetAddAttach(int pAttachInRelate) {
        try {
            itemBottomSheets = new ArrayList<>();
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_scanner, getContext().getResources().getString(R.string.scan), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iclink, getContext().getResources().getString(R.string.link), "addAttach"));
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setmType("addAttach");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setpAttachInRelate(pAttachInRelate);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetCall(String typeAction) {
        try {
            itemBottomSheets = new ArrayList<>();
            // One entry per phone column. The sheet type is the caller's typeAction, so one
            // builder serves each phone action.
            for (ColumnItem data : columnItemsPhone) {
                String value = data.getValueShow();
                // For control type 4, dashes are removed from the value only, e.g. "090-123-4567"
                // becomes "0901234567". The display text keeps its original form.
                if (data.isTypeConTrol(4)) value = data.getValueShow().replaceAll("-", "");
                itemBottomSheets.add(new ItemBottomSheet(value, data.getDisplayText(), typeAction));
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType(typeAction);
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetEmail() {
        try {
            // This local list shadows the itemBottomSheets field, so the field keeps whatever an
            // earlier sheet put in it.
            List<ItemBottomSheet> itemBottomSheets = new ArrayList<>();
            for (ColumnItem data : columnItemsEmail) {
                itemBottomSheets.add(new ItemBottomSheet(data.getValueShow(), data.getDisplayText(), "email"));
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("email");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void openBottomSheetLocation() {
        try {
            View view = getLayoutInflater().inflate(R.layout.layout_checkin_location, null);
            bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            // Peek height equals the window height and the state is expanded, so the sheet opens
            // at full height. Touching outside it does not dismiss it; the close icon does.
            bottomSheetDialog.getBehavior().setPeekHeight(ContextCommon.getWindowHeight(requireActivity()));
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            //visible component by module
            LinearLayoutCompat lnContainerMap = bottomSheetDialog.findViewById(R.id.lnCheckIn);
            BottomSheetMapView mapView = bottomSheetDialog.findViewById(R.id.map);
            //map
            MapsInitializer.initialize(requireContext());
            // The MapView lives inside a dialog, not a fragment layout, so its lifecycle calls are
            // made here by hand. It needs onCreate and onResume before getMapAsync delivers a map.
            mapView.onCreate(bottomSheetDialog.onSaveInstanceState());
            mapView.onResume();
            mapView.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                // Enabling the my-location layer requires location permission to be granted.
                googleMap.setMyLocationEnabled(true);
                if (mapDataEntity != null && mapDataEntity.getPosition() != null) {
                    // A position of exactly 0,0 means no stored coordinates, so the address text
                    // is geocoded instead. If geocoding returns null, the position stays 0,0 and
                    // no marker is drawn.
                    if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                        LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                        if (latLng != null) {
                            mapDataEntity.setPosition(latLng);
                        }
                    }
                    if (mapDataEntity.getPosition() != null
                            && (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                        LatLng location = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                        MarkerOptions mMarkerOptions = new MarkerOptions();
                        mMarkerOptions.position(location);
                        // With no vector bitmap, the marker keeps the default Maps icon.
                        if (bitmapDescriptorFromVector(getContext()) != null)
                            mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapDescriptorFromVector(getContext())));

                        googleMap.addMarker(mMarkerOptions);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                        if (myLocation != null) {
                            LatLng currentLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(currentLatLng);
                            builder.include(location);
                            // Fits both the user and the target in view with 200 px padding. This
                            // runs only when a current location is known.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                        }
                    }
                } else if (myLocation != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
                }
                // Runs in every branch, including when neither a target nor a location exists, and
                // ends at zoom level 15 over 2000 ms.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
            });

            ImageView ivLocationNoAdapter = bottomSheetDialog.findViewById(R.id.iv_location_no_adapter);
            tvDistance = bottomSheetDialog.findViewById(R.id.tvDistance);
            LinearLayoutCompat lnTitle = bottomSheetDialog.findViewById(R.id.lnTitle);

            AppCompatImageView iv_close = bottomSheetDialog.findViewById(R.id.ivClose);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            tvLocation = bottomSheetDialog.findViewById(R.id.tv_location);
            tvLocationAddress = bottomSheetDialog.findViewById(R.id.tv_locaiton_address);
            layoutEvent = bottomSheetDialog.findViewById(R.id.layout_event);
            layoutNoEvent = bottomSheetDialog.findViewById(R.id.layout_no_event);
            spinKitCheckIn = bottomSheetDialog.findViewById(R.id.progress_bar_checkin);
            rcvEvent = bottomSheetDialog.findViewById(R.id.rcv_event);
            tvNewEvent = bottomSheetDialog.findViewById(R.id.tv_new_event);
            tvNewEventNoAdapter = bottomSheetDialog.findViewById(R.id.tv_new_event_no_adapter);
            btnAddNewEventNoAdapter = bottomSheetDialog.findViewById(R.id.layout_select_and_new_no_adapter);
            //set by module
            if (EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Account
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Contact
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Lead) {
                lnContainerMap.setVisibility(View.VISIBLE);
                tvNewEvent.setVisibility(View.GONE);
                mapView.setVisibility(View.VISIBLE);
                tvDistance.setVisibility(View.VISIBLE);
                // mGoogleMap is set only inside the async map callback. At this point it holds a
                // map only from an earlier opening of this sheet, and the distance text is filled
                // only in that case and only when the target has real coordinates.
                if (mGoogleMap != null) {
                    if (mapDataEntity == null || mapDataEntity.getPosition() == null
                            || (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0)) {
                        tvDistance.setVisibility(View.VISIBLE);
                    } else {
                        tvDistance.setVisibility(View.VISIBLE);
                        // distance is in kilometres. Above 1 km it is shown in km to 2 decimals;
                        // otherwise it is shown in metres, so 0.25 becomes 250 m.
                        if (distance > 1) {
                            tvDistance.setText(getContext().getString(
                                    R.string.distance_to_company, ContextCommon.roundMoney(distance, 2) + " km"));
                        } else {
                            tvDistance.setText(getContext().getString(R.string.distance_to_company,
                                    ContextCommon.roundMoney(distance * 1000, 2) + " m"));
                        }
                    }
                } else {
                    tvDistance.setVisibility(View.VISIBLE);
                }
                lnTitle.setVisibility(View.VISIBLE);
                ivLocationNoAdapter.setVisibility(View.GONE);
                btnAddNewEventNoAdapter.setBackground(getContext().getDrawable(R.drawable.bg_border_10_radius_blue));
            } else {
                lnContainerMap.setVisibility(View.GONE);
                tvNewEvent.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                tvDistance.setVisibility(View.GONE);
                lnTitle.setVisibility(View.GONE);
                ivLocationNoAdapter.setVisibility(View.VISIBLE);
                btnAddNewEventNoAdapter.setBackground(getContext().getDrawable(R.drawable.border_gray_button));
            }

            ivAnimation = bottomSheetDialog.findViewById(R.id.iv_animation);
            ivAnimationNoAdapter = bottomSheetDialog.findViewById(R.id.iv_animation_no_adapter);

            // Activity modules relabel the add button with the check-in title.
            if (EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule())
                tvNewEventNoAdapter.setText(getString(R.string.checkin_title));
            // When the Event form layout is not cached yet, the presenter is asked to load it and
            // the button is dimmed to 0.4 alpha. This branch does not call setEnabled; only the
            // cached branch enables the button.
            if (EModule.valueOf(EModule.Event.name()).getFormLayoutCache() == null) {
                mCommonPresenter.loadFormLayout(EModule.Event.name());
                tvNewEventNoAdapter.setAlpha(0.4f);
            } else {
                tvNewEventNoAdapter.setAlpha(1);
                btnAddNewEventNoAdapter.setEnabled(true);
            }

            bottomSheetDialog.show();

            btnAddNewEventNoAdapter.setOnClickListener(v -> _lambda$openBottomSheetLocation$21(v));
            // With no location yet, both location texts show the loading message and the icon
            // shakes. Once a location exists, the animation is cleared.
            if (myLocation == null) {
                tvLocation.setText(R.string.loading_location_mes);
                tvLocationAddress.setText(R.string.loading_location_mes);
                ivAnimationNoAdapter.startAnimation(shakeError());
            } else {
                ivAnimationNoAdapter.clearAnimation();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lists the overflow actions from customBottomTabMore for the current module. Taps go to the
     * lambda handler.
     */
    private void openBottomSheetMore() {
        try {
            baseBottomTabMore = new BaseBottomTab();
            baseBottomTabMore.setList(customBottomTabMore);
            baseBottomTabMore.setTypeModule(mParamDetail.getTypeModule());
            baseBottomTabMore.setItemClickBottomTab((view, baseModelMore) -> _lambda$openBottomSheetMore$23(view, baseModelMore));
            baseBottomTabMore.show(getActivity().getSupportFragmentManager(), baseBottomTabMore.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetShare() {
        try {
            // The note's link is converted before the sheet opens, so the share action can use the
            // result.
            convertLinkToUri(noteItem);
            itemBottomSheets = new ArrayList<>();
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_share, getContext().getResources().getString(R.string.share), "share"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "share"));
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("share");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openCheckIn() {
        try {
            // If any installed app holds mock-location permission, the check-in is blocked. An
            // event is logged under the Routing module name and a warning dialog is shown; its
            // answer goes to the lambda handler.
            if (LocationUtils.areThereMockPermissionApps(requireContext())) {
                MSLogFirebaseUtils.onLogCheckFakeGPS(requireContext(), EModule.Routing.name(), ModuleDetailFragment.class.getName());
                BaseDialogView dialog = new BaseDialogView(requireContext(), String.format(getString(R.string.check_device_fake_gps), "Check in"), getString(R.string.app_name));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setiClickAskRemoveCommon(typeCommon -> _lambda$openCheckIn$3(dialog, typeCommon));
                dialog.show();
            } else {
                // Only devices without mock-location apps go on to the location settings check.
                enableLocationSettings();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openEmailFragment(String type) {
        try {
            // Nothing happens without the sendEmail permission for this module. With it, one
            // address opens directly, several open a picker only when checkMail is true, and zero
            // addresses do nothing.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.sendEmail, permissionShare)) {
                check_tab = 1;
                if (columnItemsEmail.size() == 1) {
                    openMailCRM(columnItemsEmail.get(0).getValueShow());
                } else if (columnItemsEmail.size() > 1 && checkMail)
                    openBottomSheetEmail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openGuideAction() {
        try {
            BottomSheetGuideDetail bottomSheetGuideDetail = new BottomSheetGuideDetail();
            bottomSheetGuideDetail.setModule(mParamDetail.getTypeModule());
            bottomSheetGuideDetail.setCustomBottomTabList(customBottomTabList);
            bottomSheetGuideDetail.setDialogListener(list -> _lambda$openGuideAction$24(list));
            bottomSheetGuideDetail.show(getFragmentManager(), bottomSheetGuideDetail.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openGuideMap() {
        BottomSheetGuiMap bottomSheetGuiMap = new BottomSheetGuiMap();
        bottomSheetGuiMap.show(getFragmentManager(), bottomSheetGuiMap.getTag());
    }

    private void openMailCRM(String email) {
        // An unset mail setting counts as CRM. CRM mail opens the in-app composer only when the
        // CRM mail config flag is cached as true; otherwise a "not configured" dialog is shown.
        if (CacheSetting.getInstance().getString(SettingEnum.generalSettingMail.getKeyCache(), EMail.crm.name())
                .equals(EMail.crm.name())) {
            if (CacheLogin.getInstance().getBoolean(EKeyCache.cacheConfigEmailCRM.name(), false)) {
                fragmentNavigation.addFragment(SendEmailFragment.newInstance(mParamDetail.getTypeModule(), email,
                        mParamDetail.getIdRecord(), valueItem, columnItems), TypeAnimFragment.TYPE_2, SendEmailFragment.class
                        .getSimpleName(), true);
            } else {
                ContextCommon.createDialog(getContext(), getString(R.string.send_email_no_config));
            }
        } else {
            // Any other mail setting hands off to the device mail app with an empty subject and
            // body.
            ContextCommon.sendContentMail(getContext(), email, "", "");
        }
    }
}
