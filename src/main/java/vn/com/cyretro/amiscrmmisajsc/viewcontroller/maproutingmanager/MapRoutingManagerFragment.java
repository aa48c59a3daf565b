/*
 * Shows the managed organization's employees on a Google map and in a horizontal card strip,
 * filtered by status and by distance from the device. initView binds the views and asks for the
 * map, and initData fills the status and radius choices and then calls getData. getData asks the
 * presenter for the default routing; onSuccessGetRoutinDefault then starts the paged employee
 * requests, which onSuccessListByModuleSever chains until the list is complete. Each page, map
 * callback, location fix and filter change calls displayEmployees, which rebuilds the cards,
 * markers and camera from listEmployee. isLoadingPage and isReloadPending keep one page request in
 * flight at a time.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.base.BaseMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatus;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.itembinder.ItemEmployeeRoutingMapBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.itembinder.UpdateOrganizationRouting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.RoutingManagerFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.StatusBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch.RoutingManagerSearchFragment;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.IMSBottomSheetIconDotListener;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.MSBottomSheetIconDot;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

/**
 * Bản đồ lộ trình nhân viên (quản lý): the employees of the organization on a map, as markers at
 * their last position and as cards below it. All pages of the list are loaded, 20 at a time. The
 * status and organization chosen here are handed back to the routing manager list through
 * UpdateDataRouting and UpdateOrganizationRouting; a radius shows only the employees that close to
 * the user.
 */
public class MapRoutingManagerFragment extends BaseMVPFragment<MapRoutingManagerPresenter> implements IMapRoutingManagerContact.IView, OnMapReadyCallback {
    /**
     * These views are null until initView runs, and every listener and display method depends on
     * them.
     */
    private ImageView ivBack;
    private TextView tvSearch;
    private LinearLayout lnSelectOrganization;
    private TextView tvOrganization;
    private LinearLayout lnStatus;
    private View vStatus;
    private TextView tvStatus;
    private TextView tvRadius;
    private TextView tvCount;
    private RecyclerView rvEmployee;

    /**
     * Stays null until onMapReady; until then displayEmployees updates only the cards and the
     * count.
     */
    private GoogleMap mGoogleMap;
    /**
     * The adapter is handed the items list once in initView, so that list is cleared and refilled
     * in place rather than replaced.
     */
    private MultiTypeAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    /**
     * Every employee loaded so far; items holds those inside the radius.
     */
    private final List<EmployeeRouting> listEmployee = new ArrayList<>();
    /**
     * These are the rows of the status and radius bottom sheets. Each entry's selected flag marks
     * the checked row, so exactly one is set after any choice.
     */
    private final List<StatusBottomSheet> listStatus = new ArrayList<>();
    private final List<RadiusBottomSheet> listRadius = new ArrayList<>();
    /**
     * Its type is the status filter sent with each page request, and it is cached under
     * RoutingManagerFragment.CacheStatusRouting.
     */
    private StatusBottomSheet statusSelect;
    private RadiusBottomSheet radiusSelect;
    /**
     * Null until the presenter answers. Search and paging do nothing without it.
     */
    private RoutingDefault routingDefault;
    /**
     * Refreshed from the cache by displayOrganization and passed to ChooseOrganizeFragment.
     */
    private boolean isChangeTyOrganizationToMe;
    /**
     * The server's total from the latest page. It stops paging and is handed to the search screen.
     */
    private int totalCount;
    /**
     * The device's last known position. It stays null without location permission or a fix, and
     * then no radius filter is applied.
     */
    private LatLng myLocation;
    /**
     * True while a page request is out.
     */
    private boolean isLoadingPage;
    /**
     * Set when the filter changes during a request, so that the answer is dropped and a new first
     * page is asked for.
     */
    private boolean isReloadPending;

    /**
     * Takes no arguments; the bundle stays empty.
     */
    public static MapRoutingManagerFragment newInstance() {
        Bundle args = new Bundle();
        MapRoutingManagerFragment fragment = new MapRoutingManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_routing_manager;
    }

    @Override
    public MapRoutingManagerPresenter createPresenter() {
        return new MapRoutingManagerPresenter(this, getContext());
    }

    /**
     * Exceptions are only logged, so a failure here can leave some view fields unbound.
     */
    @Override
    public void initView(View view) {
        try {
            ivBack = view.findViewById(R.id.ivBack);
            tvSearch = view.findViewById(R.id.tvSearch);
            lnSelectOrganization = view.findViewById(R.id.lnSelectOrganization);
            tvOrganization = view.findViewById(R.id.tvOrganization);
            lnStatus = view.findViewById(R.id.lnStatus);
            vStatus = view.findViewById(R.id.vStatus);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvRadius = view.findViewById(R.id.tvRadius);
            tvCount = view.findViewById(R.id.tvCount);
            rvEmployee = view.findViewById(R.id.rvEmployee);
            adapter = new MultiTypeAdapter();
            // Tapping a card opens the route list of that employee.
            adapter.register(EmployeeRouting.class, new ItemEmployeeRoutingMapBinder(getActivity(), item ->
                    fragmentNavigation.addFragment(RoutingListFragment.newInstance(item), TypeAnimFragment.TYPE_1, RoutingListFragment.class.getSimpleName(), true)));
            adapter.setItems(items);
            // Horizontal, so the cards form a strip under the map.
            rvEmployee.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvEmployee.setAdapter(adapter);
            SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
            // The map fragment is put into the R.id.map container first; getMapAsync later calls
            // onMapReady on this fragment.
            getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
            supportMapFragment.getMapAsync(this);
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The order matters. The status choice is set before displayStatus reads it, and radiusSelect
     * is set before getData can lead to displayEmployees.
     */
    @Override
    public void initData() {
        try {
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_blue, EnumStatus.All));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_green, EnumStatus.IsActive));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_orange, EnumStatus.Absent));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_gray, EnumStatus.StopWorking));
            // The first entry is the fallback when the cached value matches no status; if several
            // matched, the loop would keep the last match.
            statusSelect = listStatus.get(0);
            for (StatusBottomSheet statusBottomSheet : listStatus) {
                if (statusBottomSheet.getStatus().getType() == MISACache.getInstance().getInt(RoutingManagerFragment.CacheStatusRouting, 0)) {
                    statusSelect = statusBottomSheet;
                }
            }
            statusSelect.setSelected(true);
            displayStatus();
            // Radius 0 shows every employee.
            listRadius.add(new RadiusBottomSheet(getString(R.string.all), 0, true));
            listRadius.add(new RadiusBottomSheet("1 km", 1000, false));
            listRadius.add(new RadiusBottomSheet("5 km", 5000, false));
            listRadius.add(new RadiusBottomSheet("10 km", 10000, false));
            listRadius.add(new RadiusBottomSheet("20 km", 20000, false));
            // The "All" entry is created already selected, so the screen starts with no distance
            // filter.
            radiusSelect = listRadius.get(0);
            tvRadius.setText(radiusSelect.getTitle());
            displayOrganization();
            getData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets the handlers for back, search, the status sheet, the radius sheet and the organization
     * picker.
     */
    private void initListener() {
        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            fragmentNavigation.popFragment();
        });
        tvSearch.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Search opens only after the default routing is known, and it carries the current
            // status and the total count.
            if (routingDefault != null) {
                fragmentNavigation.addFragment(RoutingManagerSearchFragment.newInstance(statusSelect, routingDefault, totalCount), TypeAnimFragment.TYPE_1, RoutingManagerSearchFragment.class.getSimpleName(), true);
            }
        });
        lnStatus.setOnClickListener(v -> {
            MISACommon.disableView(v);
            MSBottomSheetIconDot<StatusBottomSheet> bottomSheet = new MSBottomSheetIconDot<>(getString(R.string.status), false, new IMSBottomSheetIconDotListener<StatusBottomSheet>() {
                @Override
                public void onItemSelected(int i, @NonNull StatusBottomSheet status) {
                    // Every row is unchecked before the chosen one is checked, so only one row
                    // stays marked.
                    for (StatusBottomSheet item : listStatus) {
                        item.setSelected(false);
                    }
                    status.setSelected(true);
                    statusSelect = status;
                    // The choice is cached so that the next opening of this screen restores it in
                    // initData.
                    MISACache.getInstance().putInt(RoutingManagerFragment.CacheStatusRouting, status.getStatus().getType());
                    displayStatus();
                    // The manager list below follows the same status.
                    EventBus.getDefault().post(new UpdateDataRouting(status));
                    // A status change reloads from the first page, because the server filters by
                    // status.
                    loadEmployees();
                }

                @Override
                public void onItemsSelected(@NonNull List<? extends StatusBottomSheet> list) {

                }
            }, listStatus);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        });
        tvRadius.setOnClickListener(v -> {
            MISACommon.disableView(v);
            MSBottomSheetIconDot<RadiusBottomSheet> bottomSheet = new MSBottomSheetIconDot<>(getString(R.string.routing_radius), false, new IMSBottomSheetIconDotListener<RadiusBottomSheet>() {
                @Override
                public void onItemSelected(int i, @NonNull RadiusBottomSheet radius) {
                    for (RadiusBottomSheet item : listRadius) {
                        item.setSelected(false);
                    }
                    radius.setSelected(true);
                    radiusSelect = radius;
                    tvRadius.setText(radius.getTitle());
                    // A radius change only refilters the employees already loaded; it sends no
                    // request.
                    displayEmployees();
                }

                @Override
                public void onItemsSelected(@NonNull List<? extends RadiusBottomSheet> list) {

                }
            }, listRadius);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        });
        lnSelectOrganization.setOnClickListener(v -> {
            MISACommon.disableView(v);
            ChooseOrganizeFragment chooseOrganizeFragment = ChooseOrganizeFragment.newInstance(isChangeTyOrganizationToMe, entity -> {
                // A null entity is the choice of the user's own routes.
                if (entity == null) {
                    // Own routes only: the manager screens give way to the user's route list.
                    EventBus.getDefault().post(new UpdateOrganizationRouting(true, true));
                    fragmentNavigation.popFragment();
                } else {
                    // Clears the "to me" flag and stores the chosen organization as JSON.
                    // displayOrganization and getData then run again so the title and the list
                    // follow the choice.
                    MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", false);
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(entity));
                    EventBus.getDefault().post(new UpdateOrganizationRouting(false, false));
                    displayOrganization();
                    getData();
                }
            });
            fragmentNavigation.addFragment(chooseOrganizeFragment, TypeAnimFragment.TYPE_1, ChooseOrganizeFragment.class.getSimpleName(), true);
        });
    }

    /**
     * The dot's drawable comes from the StatusBottomSheet entry that was chosen.
     */
    private void displayStatus() {
        tvStatus.setText(statusSelect.getStatus().getDisplayText());
        vStatus.setBackground(ContextCompat.getDrawable(requireContext(), statusSelect.iconDrawable()));
    }

    private void displayOrganization() {
        isChangeTyOrganizationToMe = HomeV2Utils.getCacheIsChangeTyOrganizationToMe();
        // When the "to me" flag is set or no organization is cached, the title greets the user by
        // full name instead of naming an organization.
        if (isChangeTyOrganizationToMe || HomeV2Utils.getOrganizationEntityCache() == null) {
            tvOrganization.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
        } else {
            tvOrganization.setText(HomeV2Utils.getOrganizationEntityCache().getOrganizationUnitName());
        }
    }

    /**
     * The employee list is asked for once the default routing of the cached organization is known.
     */
    private void getData() {
        // Without a cached organization nothing is requested, and the list stays empty.
        if (HomeV2Utils.getOrganizationEntityCache() != null) {
            mPresenter.getRoutinDefault(HomeV2Utils.getOrganizationEntityCache().getID());
        }
    }

    /**
     * Starts the employee list over from offset 0 for the current status and default routing.
     */
    private void loadEmployees() {
        // The list is emptied and redrawn before any request, so rows from the old filter
        // disappear at once.
        listEmployee.clear();
        displayEmployees();
        if (isLoadingPage) {
            // The page still on its way belongs to the earlier filter; ask again once it is back.
            isReloadPending = true;
            return;
        }
        // Nothing is asked for without a filter ID; isLoadingPage then stays false, so a later
        // call can try again.
        if (routingDefault != null && !MISACommon.isNullOrEmpty(routingDefault.getOrganizationUnitFilterID())) {
            isLoadingPage = true;
            mPresenter.getRoutingEmployeePaging("", 0, statusSelect.getStatus().getType(), routingDefault.getOrganizationUnitFilterID());
        }
    }

    @Override
    public void onSuccessGetRoutinDefault(RoutingDefault data) {
        // Each answer restarts the list. A null answer only clears it.
        routingDefault = data;
        loadEmployees();
    }

    /**
     * Appends a page and asks for the next one until the total is reached or a page is empty.
     */
    @Override
    public void onSuccessListByModuleSever(ResponseAPI data) {
        try {
            // The flag is cleared first so that loadEmployees can start a new request.
            isLoadingPage = false;
            if (isReloadPending) {
                isReloadPending = false;
                // The page just received belongs to the old filter, so it is dropped unread and a
                // new first page is requested.
                loadEmployees();
                return;
            }
            Type type = new TypeToken<List<EmployeeRouting>>() {
            }.getType();
            // An unsuccessful answer counts as no page. totalCount is still updated, the list is
            // redrawn, and paging stops.
            List<EmployeeRouting> page = data.isSuccessApi() ? new Gson().fromJson(data.getData(), type) : null;
            totalCount = data.getTotal();
            if (page != null) {
                listEmployee.addAll(page);
            }
            displayEmployees();
            // The next offset is the number of rows held. For example, with pages of 20 and a
            // total of 45, requests start at 0, 20 and 40 and stop after 45 rows. An empty page
            // also stops the loop if the total never matches.
            if (page != null && !page.isEmpty() && listEmployee.size() < totalCount) {
                isLoadingPage = true;
                mPresenter.getRoutingEmployeePaging("", listEmployee.size(), statusSelect.getStatus().getType(), routingDefault.getOrganizationUnitFilterID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoading(boolean isShow) {

    }

    /**
     * Cards for the employees inside the radius, markers for those of them with a position, and
     * the camera fitted to the markers (or to the circle).
     */
    private void displayEmployees() {
        try {
            // The circle is built only when a positive radius is chosen and the location is known.
            // With "5 km" chosen but no location fix yet, every employee is still listed.
            CircleOptions circle = null;
            if (radiusSelect != null && radiusSelect.getRadius() > 0 && myLocation != null) {
                circle = new CircleOptions().center(myLocation).radius(radiusSelect.getRadius())
                        .fillColor(0x222196F3).strokeColor(0x662196F3).strokeWidth(2);
            }
            items.clear();
            LocationUtils locationUtils = LocationUtils.newInstance();
            for (EmployeeRouting employee : listEmployee) {
                // An employee with a latitude or longitude of exactly 0 counts as having no
                // position.
                boolean hasLocation = employee.getLatitude() != 0 && employee.getLongitude() != 0;
                // && binds tighter than ||. Without a circle, everyone is kept; with one, only
                // employees with a position inside it are kept.
                if (circle == null || hasLocation && locationUtils.checkMarkerInRadius(new LatLng(employee.getLatitude(), employee.getLongitude()), circle)) {
                    items.add(employee);
                }
            }
            adapter.notifyDataSetChanged();
            tvCount.setText(String.valueOf(items.size()));
            // Without a map, only the cards and the count are updated; onMapReady calls this
            // method again.
            if (mGoogleMap == null) {
                return;
            }
            // Removes the previous markers and circle before drawing the current set.
            mGoogleMap.clear();
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            boolean hasMarker = false;
            if (circle != null) {
                mGoogleMap.addCircle(circle);
                // Two points from LocationUtils.locationMinMax around myLocation are added at the
                // radius, so the camera frames the circle even when no marker lies inside it.
                bounds.include(LocationUtils.locationMinMax(false, myLocation, radiusSelect.getRadius()));
                bounds.include(LocationUtils.locationMinMax(true, myLocation, radiusSelect.getRadius()));
                hasMarker = true;
            }
            for (Object item : items) {
                EmployeeRouting employee = (EmployeeRouting) item;
                // Employees without a position stay in the cards but get no marker.
                if (employee.getLatitude() == 0 || employee.getLongitude() == 0) {
                    continue;
                }
                LatLng latLng = new LatLng(employee.getLatitude(), employee.getLongitude());
                Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                        .title(employee.getFullName())
                        .icon(BitmapDescriptorFactory.defaultMarker(getMarkerHue(employee.getStatus()))));
                if (marker != null) {
                    // The tag lets the marker click listener find the matching card through
                    // items.indexOf.
                    marker.setTag(employee);
                }
                bounds.include(latLng);
                hasMarker = true;
            }
            // LatLngBounds.Builder.build throws when no point was included, so the camera moves
            // only if something was added. The padding is 100 px.
            if (hasMarker) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The marker colour follows the status dot: green working, orange absent, grey stopped.
     */
    private float getMarkerHue(int status) {
        // A status that matches none of the three gets the azure hue.
        if (status == EnumStatus.IsActive.getType()) {
            return BitmapDescriptorFactory.HUE_GREEN;
        } else if (status == EnumStatus.Absent.getType()) {
            return BitmapDescriptorFactory.HUE_ORANGE;
        } else if (status == EnumStatus.StopWorking.getType()) {
            return BitmapDescriptorFactory.HUE_VIOLET;
        }
        return BitmapDescriptorFactory.HUE_AZURE;
    }

    /**
     * The permission is checked inside, before setMyLocationEnabled is called.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        try {
            mGoogleMap = googleMap;
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // A tapped marker brings its employee's card into view.
            mGoogleMap.setOnMarkerClickListener(marker -> {
                int index = items.indexOf(marker.getTag());
                if (index >= 0) {
                    rvEmployee.smoothScrollToPosition(index);
                }
                // Returning false keeps the map's default marker behaviour, which shows the title
                // and moves the camera to the marker.
                return false;
            });
            // Either fine or coarse location is enough. Without either, myLocation stays null and
            // the radius never filters.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mGoogleMap.setMyLocationEnabled(true);
                // The last location can be null when the device has no fix; then nothing changes.
                LocationServices.getFusedLocationProviderClient(requireActivity()).getLastLocation().addOnSuccessListener(location -> {
                    if (location != null) {
                        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        displayEmployees();
                    }
                });
            }
            // Draws what is already loaded right away; the location callback redraws once a fix
            // arrives.
            displayEmployees();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
