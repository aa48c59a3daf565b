package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadRoutingList;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.CustomBottomTabAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;

/**
 * Chi tiết một lần ghé thăm trong lịch trình: the customer, the check-in and check-out times, the
 * distance, battery and correct-route mark, then tabs. A visit that was checked in shows its
 * result (note, photos, open flag), the related records and the stock count; one that was not
 * shows the visit history. A visit that is checked in and not out can be checked out here, within
 * the configured distance of the customer.
 */
public class RoutingDetailFragment extends BaseFragment implements IRoutingContract.View, ToggleAdapter.OnClickToggle {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lnInfo)
    LinearLayout lnInfo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.lnTime)
    RelativeLayout lnTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lnDistance)
    LinearLayout lnDistance;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.ivPin)
    ImageView ivPin;
    @BindView(R.id.tvPin)
    TextView tvPin;
    @BindView(R.id.rcvTab)
    RecyclerView rcvTab;
    @BindView(R.id.vpDetail)
    ViewPagerNotSwipe vpDetail;
    @BindView(R.id.rcv_custom_bottom_tab)
    RecyclerView rcvCustomBottomTab;
    @BindView(R.id.ivIsCorrectRoute)
    ImageView ivIsCorrectRoute;
    @BindView(R.id.ln_bottom_tab)
    LinearLayout lnBottomTab;

    private RoutingEntity entity;
    /**
     * On another screen's back stack it is popped on back; as the first screen of its activity it
     * closes the activity.
     */
    private boolean isUsingBackStackFragment;
    private RoutingPresenter presenter;
    private ToggleAdapter toggleAdapter;
    private List<MenuDetailObject> bottomTabs;
    private CustomProgress progress;
    private Location myLocation;

    public static RoutingDetailFragment newInstance(RoutingEntity entity, boolean isUsingBackStackFragment) {
        RoutingDetailFragment fragment = new RoutingDetailFragment();
        fragment.entity = entity;
        fragment.isUsingBackStackFragment = isUsingBackStackFragment;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_detail;
    }

    @Override
    public void initView(View view) {
        try {
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            ivBack.setOnClickListener(v -> {
                MISACommon.disableView(v);
                processBack();
            });
            // The customer's own detail.
            lnInfo.setOnClickListener(v -> {
                MISACommon.disableView(v);
                DetailActivity.newInstance(getActivity(), new ParamDetail(entity.getLayoutCode(), entity.getEntityID(), 0));
            });
            initTab();
            initBottomTab();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        displayInfo();
    }

    private boolean isVisited() {
        return !MISACommon.isNullOrEmpty(entity.getCheckInTime());
    }

    private void initTab() {
        List<ToggleObject> listToggle = EModule.Routing.getListRoutingToggle(isVisited());
        toggleAdapter = new ToggleAdapter(getContext(), listToggle);
        toggleAdapter.setOnClickToggle(this);
        rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rcvTab.setAdapter(toggleAdapter);
        List<BaseFragment> listFragment = new ArrayList<>();
        if (isVisited()) {
            listFragment.add(RoutingVisitedFragment.newInstance(entity));
            ParamDetail paramDetail = new ParamDetail(EModule.Routing.name(), entity);
            paramDetail.setIdRecord(entity.getActivityID());
            RelatedFragment relatedFragment = RelatedFragment.newInstance(paramDetail, null);
            relatedFragment.setRoutingEntity(entity);
            relatedFragment.setRoutingParent(this);
            listFragment.add(relatedFragment);
            listFragment.add(RoutingStockFragment.newInstance(entity));
        } else {
            listFragment.add(RoutingHistoryFragment.newInstance(entity));
        }
        vpDetail.setAdapter(new ViewPagerBaseAdapter(getChildFragmentManager(), listFragment));
        vpDetail.setOffscreenPageLimit(listFragment.size());
        vpDetail.setPagingEnable(false);
    }

    /**
     * Check-out, for a visit that is checked in; greyed out once it is checked out.
     */
    private void initBottomTab() {
        if (!isVisited()) {
            lnBottomTab.setVisibility(View.GONE);
            rcvCustomBottomTab.setVisibility(View.GONE);
            return;
        }
        bottomTabs = new ArrayList<>();
        bottomTabs.add(new MenuDetailObject(MenuDetailObject.checkout));
        bottomTabs.get(0).setEnable(MISACommon.isNullOrEmpty(entity.getCheckOutTime()));
        rcvCustomBottomTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        CustomBottomTabAdapter adapter = new CustomBottomTabAdapter(getContext(), bottomTabs);
        adapter.setiClickCustomBottomTab((v, position, key) -> {
            if (key.equals(MenuDetailObject.checkout.getNameField())) {
                processCheckOut();
            }
        });
        rcvCustomBottomTab.setAdapter(adapter);
    }

    /**
     * Fills the header the way the route list shows a row.
     */
    private void displayInfo() {
        try {
            tvName.setText(MISACommon.getStringData(entity.getName()));
            String address;
            if (EModule.Lead.name().equalsIgnoreCase(entity.getLayoutCode())
                    || MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType()) {
                address = entity.getAddress();
            } else {
                address = entity.getShippingAddress();
            }
            tvAddress.setText(MISACommon.getStringData(address));
            tvAddress.setVisibility(MISACommon.isNullOrEmpty(address) ? View.GONE : View.VISIBLE);
            if (!isVisited()) {
                lnTime.setVisibility(View.GONE);
                lnDistance.setVisibility(View.GONE);
                ivIsCorrectRoute.setVisibility(View.GONE);
                return;
            }
            lnTime.setVisibility(View.VISIBLE);
            lnDistance.setVisibility(View.VISIBLE);
            ivIsCorrectRoute.setVisibility(View.VISIBLE);
            String checkInTime = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(entity.getCheckInTime()).toDate(), "HH:mm");
            if (MISACommon.isNullOrEmpty(entity.getCheckOutTime())) {
                tvTime.setText(Html.fromHtml(String.format(getString(R.string.routing_time_only_check_in), checkInTime)));
            } else {
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(DateTimeUtils.getDateFromString(entity.getCheckInTime()).toDate());
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(DateTimeUtils.getDateFromString(entity.getCheckOutTime()).toDate());
                String checkOutTime = DateTimeUtils.convertDateToString(calendarEnd.getTime(), "HH:mm");
                long minutes = (calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 60000;
                tvTime.setText(Html.fromHtml(String.format(getString(R.string.routing_time_check_in_and_check_out), checkInTime, checkOutTime, String.valueOf(minutes))));
            }
            tvDistance.setText(Html.fromHtml(String.format(getString(R.string.routing_distance), String.valueOf(entity.getDistance()))));
            tvPin.setText(String.format("%s%%", MISACommon.getStringData(entity.getBatteryStatus())));
            ivIsCorrectRoute.setImageDrawable(ContextCompat.getDrawable(requireContext(), entity.isCorrectRoute() ? R.drawable.ic_dung_tuyen : R.drawable.ic_trai_tuyen));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickToggle(View view, int position, List<ToggleObject> data) {
        try {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(i == position);
            }
            vpDetail.setCurrentItem(position);
            toggleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processBack() {
        try {
            if (isUsingBackStackFragment) {
                fragmentNavigation.popFragment();
            } else {
                TypeAnimFragment.backLeftRightActivity(getActivity());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sale order or quote made from the visited customer, linked to this visit. Called by the
     * related tab.
     */
    public void openGenerateForm(String module) {
        try {
            if (!Permission.EModulePermission.getPermissionByModule(getContext(), module, Permission.EModulePermission.add, 0)) {
                return;
            }
            ParamFormAdd paramFormAdd = new ParamFormAdd(module, 1, null, 0, 0, "");
            paramFormAdd.setmIsRelated(true);
            ServiceBusiness.newInstance().checkAndSaveCache(module, mCompositeDisposable);
            paramFormAdd.setmModuleRelate(entity.getLayoutCode());
            paramFormAdd.setGena(true);
            paramFormAdd.setIdRecordGena(entity.getEntityID());
            AddActivity.newInstance(getActivity(), paramFormAdd, entity.getActivityID());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // region check-out

    /**
     * Takes the current position, then asks for the check-out rule (successGetCheckOutType).
     */
    @SuppressLint("MissingPermission")
    private void processCheckOut() {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
                return;
            }
            progress = ContextCommon.createProgressDialog(getActivity());
            LocationServices.getFusedLocationProviderClient(requireActivity())
                    .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                    .addOnCompleteListener(task -> {
                        myLocation = task.isSuccessful() ? task.getResult() : null;
                        if (myLocation == null) {
                            dismissProgress();
                            ToastUtils.showToastTop(getString(R.string.routing_check_out_fail));
                        } else {
                            presenter.getCheckOutType();
                        }
                    });
        } catch (Exception e) {
            dismissProgress();
            MISACommon.handleException(e);
        }
    }

    /**
     * Same rule as the check-in: radius -1 means no limit. Out of the radius, a required rule asks
     * first and an optional one refuses.
     */
    @Override
    public void successGetCheckOutType(boolean isRequire, double radiusCheckOut) {
        try {
            double distance = getDistanceToCustomer();
            if (radiusCheckOut == -1 || (isRequire ? distance < radiusCheckOut : distance <= radiusCheckOut)) {
                checkOut();
                return;
            }
            dismissProgress();
            if (isRequire) {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.routing_check_out_distance_confirm),
                        getString(R.string.app_name), getString(R.string.accept), getString(R.string.canceled));
                dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogView.setCancelable(false);
                dialogView.show();
                dialogView.setiClickAskRemoveCommon(isAccept -> {
                    dialogView.dismiss();
                    if (isAccept) {
                        progress = ContextCommon.createProgressDialog(getActivity());
                        checkOut();
                    }
                });
            } else {
                BaseDialogView dialogError = new BaseDialogView(getContext(), getString(R.string.routing_check_out_distance_error),
                        getString(R.string.app_name), getString(R.string.accept), true);
                dialogError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogError.show();
            }
        } catch (Exception e) {
            dismissProgress();
            MISACommon.handleException(e);
        }
    }

    /**
     * Kilometres, to two decimals, from here to the customer's position; the address is looked up
     * when the visit has no position. 0 when neither is known.
     */
    private double getDistanceToCustomer() {
        LatLng customer = null;
        if (entity.getLatitude() != 0 || entity.getLongitude() != 0) {
            customer = new LatLng(entity.getLatitude(), entity.getLongitude());
        } else if (!MISACommon.isNullOrEmpty(entity.getAddress())) {
            customer = LocationUtils.newInstance().getLocationFromAddress(getContext(), entity.getAddress());
        }
        if (customer == null) {
            return 0;
        }
        double distance = SphericalUtil.computeDistanceBetween(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), customer) / 1000;
        return ContextCommon.roundMoney(distance, 2);
    }

    private void checkOut() {
        Calendar calendar = Calendar.getInstance();
        JsonObject param = new JsonObject();
        param.addProperty(EFieldName.ID.name(), entity.getActivityID());
        param.addProperty("CheckInTime", entity.getCheckInTime());
        param.addProperty("CheckOutTime", DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        // Minutes spent at the customer.
        param.addProperty("WorkDuration", (calendar.getTimeInMillis() - DateTimeUtils.getDateFromString(entity.getCheckInTime()).toDate().getTime()) / 60000);
        param.addProperty(EFieldName.MISAEntityState.name(), 2);
        presenter.checkOut(param);
    }

    @Override
    public void checkInOrCheckOutDone(boolean success, int activityID, boolean isCheckIn) {
        try {
            if (success) {
                ToastUtils.showToastTop(getString(R.string.routing_check_out_success));
                EventBus.getDefault().post(new ReloadRoutingList());
                // The visit is read again for its check-out time and duration.
                presenter.getRoutingDetail(EModule.Activity.name(), String.valueOf(entity.getActivityID()));
            } else {
                dismissProgress();
                ToastUtils.showToastTop(getString(R.string.routing_check_out_fail));
            }
        } catch (Exception e) {
            dismissProgress();
            MISACommon.handleException(e);
        }
    }

    @Override
    public void successGetRoutingDetail(JsonObject data) {
        try {
            dismissProgress();
            if (data != null && !data.isJsonNull()) {
                RoutingEntity routingEntity = GsonHelper.getInstance().fromJson(data, RoutingEntity.class);
                if (!MISACommon.isNullOrEmpty(routingEntity.getCheckOutTime())) {
                    entity.setCheckOutTime(routingEntity.getCheckOutTime());
                }
            }
            displayInfo();
            if (bottomTabs != null) {
                bottomTabs.get(0).setEnable(MISACommon.isNullOrEmpty(entity.getCheckOutTime()));
                rcvCustomBottomTab.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void dismissProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }
    // endregion
}
