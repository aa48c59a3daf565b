/*
 * Shows a record's addresses on a Google map and lets the user pick a new position for one of
 * them, by a current location fix, a long press on the map or a geocoded text search, then saves
 * the new coordinates, and optionally the address text, back to the record. initView builds the
 * screen, attaches the map after a short delay, seeds editAddressEntity from the first list entry
 * with newAddressEntity as its clone, and asks for a location fix; onMapReady then moves the
 * camera and fills the address list. Every way of picking a position writes into newAddressEntity
 * and refreshes tvNewAddress, and the update button compares that copy with editAddressEntity to
 * decide between a confirm dialog, a save through AddRecordPresenter or simply closing the edit
 * panel. Save results come back through the IAddRecord.View callbacks, which patch the matching
 * list item, post EventBus events, notify the Listener and pop the back stack.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ICallBackMapInDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateAddressSuccess;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.ModuleDetailMapAddressAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.SearchListLocationAdapter;

import unnamed.ModuleDetailMapHelper;

/**
 * Acts as the map-ready callback, the view side of AddRecordPresenter and the long-press handler
 * for the map. Create it through newInstance and call the setters before it is shown, because the
 * list, request parameters and flags are plain fields that initView and onMapReady read directly.
 */
public class ModuleDetailMapFragment extends BaseFragment implements OnMapReadyCallback, IAddRecord.View,
        GoogleMap.OnMapLongClickListener {

    /**
     * Stays null until onMapReady runs with a location permission held; onMapLongClick, addMarker
     * and onSuccessAddRecord dereference it without a check.
     */
    private GoogleMap mGoogleMap;
    /**
     * Built on the UI thread by the delayed timer task in initView and placed into frmMap through
     * the child fragment manager.
     */
    private SupportMapFragment supportMapFragment;
    /**
     * Holds geocoded search results; shown while the search box has focus and hidden again by
     * searchCancelClick.
     */
    @BindView(R.id.rcvLocation)
    public RecyclerView rcvLocation;
    @BindView(R.id.searchView)
    public BaseSearchView searchView;
    /**
     * Lists the record's addresses; it starts empty and is filled with listDataMap at the end of
     * onMapReady.
     */
    @BindView(R.id.rcvAddress)
    public RecyclerView rcvAddress;
    @BindView(R.id.ivOldLocation)
    public ImageView ivOldLocation;
    @BindView(R.id.ivNewLocation)
    public ImageView ivNewLocation;
    @BindView(R.id.ivInfo)
    public ImageView ivInfo;
    /**
     * Edit panel; its visibility decides whether a long press or a location fix may replace the
     * marker and the new position.
     */
    @BindView(R.id.lnEditAddress)
    public LinearLayout lnEditAddress;
    @BindView(R.id.tvTitle)
    public BaseToolBarTextView tvTitle;
    /**
     * Hidden (INVISIBLE, so it keeps its space) while search results are shown, and made visible
     * again when the search is cancelled.
     */
    @BindView(R.id.lnDataEdit)
    public LinearLayout lnDataEdit;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvCancelEdit)
    public TextView tvCancelEdit;
    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;
    @BindView(R.id.tvOldAddress)
    public TextView tvOldAddress;
    @BindView(R.id.tvNewAddress)
    public TextView tvNewAddress;
    @BindView(R.id.tvAddressTitle)
    public TextView tvAddressTitle;
    /**
     * Row holding the update-address checkbox, shown only when isMoreThan2Address is true.
     */
    @BindView(R.id.viewUpdateAddress)
    LinearLayout viewUpdateAddress;
    @BindView(R.id.tvUpdateAddress)
    TextView tvUpdateAddress;
    /**
     * State is restored from MISACache in initData and written back on each toggle.
     */
    @BindView(R.id.chkUpdateAddress)
    AppCompatCheckBox chkUpdateAddress;
    @BindView(R.id.frmMap)
    public FrameLayout frmMap;
    /**
     * Cache key for the update-address checkbox, so the last choice carries over to the next time
     * this screen opens.
     */
    public static final String KEY_CACHE_SWITCH_UPDATE_LOCATION = "KEY_CACHE_SWITCH_UPDATE_LOCATION";
    /**
     * Either supplied through setMyLocation before the view is built or set from the first
     * non-null location fix; once it is non-null, later fixes are ignored because each success
     * handler checks it for null first.
     */
    private LatLng myLocation;
    /**
     * Reset to null before each location request and then set to whatever the request returns,
     * which may be null.
     */
    private Location currentLocation;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Its token is passed to every getCurrentLocation call, and onDestroyView cancels it so a
     * pending fix stops once the view goes away.
     */
    private CancellationTokenSource cancellationTokenSource;
    private Timer timer;
    /**
     * Makes sure onMapReady moves the camera to a starting point only once.
     */
    private boolean isMoveMapFirstTime;
    /**
     * Supplies the module type, record id and share permission used for the permission check, the
     * title, the presenter and the update request.
     */
    private ParamDetail paramDetail;
    /**
     * Created and shown in onBeginCallApi for ADD_RECORD and dismissed in the error and success
     * callbacks.
     */
    private CustomProgress progress;
    /**
     * Shares mCompositeDisposable with this fragment, so clearing it here also drops the
     * presenter's pending work.
     */
    private AddRecordPresenter mAddRecordPresenter;

    //Adapter List Address
    private ModuleDetailMapAddressAdapter addressAdapter;
    /**
     * The caller's list, used by reference: onMapReady writes icons into its items and
     * onSuccessAddRecord rewrites the matching item's value and position. initView calls isEmpty
     * on it, so it must not be null.
     */
    private ArrayList<AddressMapDataEntity> listDataMap;
    /**
     * The address being edited, holding its stored text and position; it is compared with
     * newAddressEntity when the user taps update.
     */
    private AddressMapDataEntity editAddressEntity;
    /**
     * Working copy (a clone of editAddressEntity) that every picking path writes into, so the list
     * item stays unchanged until the save succeeds.
     */
    private AddressMapDataEntity newAddressEntity;

    //Adapter List Search Location
    private SearchListLocationAdapter searchAdapter;
    // check show "Update The Address"
    private boolean isMoreThan2Address = false;
    /**
     * When true, cancel only pops the screen, the confirm dialog is skipped and
     * updateLocationRecord leaves out the address-text fields.
     */
    private boolean isFromActionCheckIn;
    /**
     * The record JSON returned by the last successful save; cancel posts it in an
     * ICallBackMapInDetail event when it is set.
     */
    JsonObject dataDetail;
    /**
     * When true, update hands the picked text to the listener and closes the screen without saving
     * anything.
     */
    private boolean isFromAddAddress;

    /**
     * Marker icons chosen by list position; onMapReady gives positions past the fifth the first
     * icon, and single-marker paths always use index 0.
     */
    private final int[] arrayIconLocation = new int[]{
            R.drawable.ic_location_blue,
            R.drawable.ic_location_red,
            R.drawable.ic_location_green,
            R.drawable.ic_location_orange,
            R.drawable.ic_location_purple
    };

    //Khởi tạo adapter Search Item
    private SearchListLocationAdapter.ItemListener itemSearchLocationListener = address -> {
        // Runs when a search result is tapped: copies its first address line and coordinates into
        // newAddressEntity, shows the text, enables update, empties the box, closes the search UI
        // and drops a marker. newAddressEntity is always set by initView before any result can be
        // tapped.
        try {
            newAddressEntity.setValue(address.getAddressLine(0));
            newAddressEntity.setPosition(new LatLng(address.getLatitude(), address.getLongitude()));

            tvNewAddress.setText(MISACommon.getStringData(newAddressEntity.getValue()));

            enableUpdateButton();

            //Giấu Keyboard
            searchView.etSearch.setText("");
            // Reusing the cancel handler hides the keyboard, brings back the edit panel, hides the
            // results and clears the list.
            ModuleDetailMapFragment.this.searchCancelClick.OnCancelSearch();

            //Tạo Maker trên Map
            addMarker(newAddressEntity.getPosition());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Callbacks from the address list rows: select pans the map, map opens the position through
     * LocationUtils, and edit starts editing the tapped address.
     */
    private ModuleDetailMapAddressAdapter.ItemListener itemAddressListener = new ModuleDetailMapAddressAdapter.ItemListener() {
        @Override
        public void onSelected(AddressMapDataEntity item) {
            try {
                // Rows with no position are skipped; otherwise the camera jumps to the address at
                // zoom level 14 without animation.
                if (item.getPosition() != null)
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), 14.0f));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClickMap(AddressMapDataEntity item) {
            try {
                if (item.getPosition() != null)
                    LocationUtils.getLocationByGeo(getActivity(), item.getPosition().latitude, item.getPosition().longitude);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClickEdit(AddressMapDataEntity item) {
            try {
                // Editing starts only if the user has edit permission on this module, taking
                // record sharing into account; otherwise the tap does nothing.
                if (Permission.EModulePermission.getPermissionByModule(
                        getContext(), paramDetail.getTypeModule(),
                        Permission.EModulePermission.edit,
                        paramDetail.getPermissionShare())) {

                    // The tapped item becomes the original and a clone becomes the working copy,
                    // so changes stay off the list until a save succeeds.
                    editAddressEntity = item;
                    newAddressEntity = (AddressMapDataEntity) item.clone();

                    openEditAddress();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the keyboard's search action is consumed (returns true); other actions return
            // false and get the default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query clears the old results instead of calling the geocoder.
                if (MISACommon.isNullOrEmpty(searchView.getText())) {
                    clearSearchList();
                } else {
                    // The spinner is turned off in getListLocationCallback.onSuccess.
                    searchView.loadingSearch(true);
                    LocationUtils.newInstance().getListLocationFromAddress(getActivity(),
                            searchView.getText(), getListLocationCallback);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Does the same lookup as the keyboard search action, but without turning on the search
     * spinner.
     */
    private BaseSearchView.OnSearchDoneClick searchDoneListener = new BaseSearchView.OnSearchDoneClick() {
        @Override
        public void OnSearchDoneClickListener() {
            try {
                if (MISACommon.isNullOrEmpty(searchView.getText())) {
                    clearSearchList();
                } else {
                    LocationUtils.newInstance().getListLocationFromAddress(getActivity(),
                            searchView.getText(), getListLocationCallback);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Shows an information dialog about updating a position on the map.
     */
    private View.OnClickListener infoListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);

                Dialog dialog = new BaseDialogView(getContext(), getString(R.string.tv_info_update_map),
                        getActivity().getResources().getString(R.string.app_name),
                        getActivity().getResources().getString(R.string.accept), true);
                // Clears the window background so only the dialog view's own drawing is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Asks the fused provider for one high-accuracy fix when a location permission is held and
     * checkNetworkWithToast passes. The first non-null fix becomes myLocation and the proposed new
     * position: its text is reverse-geocoded, the edit panel is refreshed, and if the map is ready
     * the camera moves there and the marker is replaced.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationPermissionIfNeeded() {
        try {
            currentLocation = null;
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, GpsUtils.LOCATION_REQUEST);
                } else if (ContextCommon.checkNetworkWithToast(requireContext())) {
                    // The token lets onDestroyView cancel this request.
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.getToken())
                            .addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    try {
                                        currentLocation = location;
                                        if (location != null) {
                                            // Only the first fix is used; a location passed in
                                            // through setMyLocation also stops this fix from being
                                            // applied.
                                            if (myLocation == null) {
                                                myLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                                                //Add default address
                                                newAddressEntity.setPosition(myLocation);
                                                // Reverse geocoding runs on the io scheduler and the
                                                // result is applied on the main thread; keeping the
                                                // disposable in mCompositeDisposable lets
                                                // onDestroyView and cancel-edit drop it.
                                                mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), myLocation.latitude, myLocation.longitude)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(address -> {
                                                            newAddressEntity.setValue(address);
                                                            tvNewAddress.setText(address);
                                                        }));

                                                // Refreshes the labels straight away; tvNewAddress
                                                // is overwritten again when the geocoded text
                                                // arrives.
                                                openEditAddress();

                                                // If the map is not ready yet, onMapReady picks up
                                                // myLocation for the camera and marker later.
                                                if (mGoogleMap != null) {
                                                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.0f));

                                                    if (lnEditAddress.getVisibility() == View.VISIBLE) {
                                                        // Clearing removes every marker so that only the
                                                        // proposed position remains on the map.
                                                        mGoogleMap.clear();
                                                        mGoogleMap.addMarker(new MarkerOptions().position(myLocation).icon(LocationUtils.bitmapDescriptorFromVector(getContext(), arrayIconLocation[0])));
                                                        enableUpdateButton();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }
                            });
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lắng nghe sự kiện search
     */
    private BaseSearchView.OnTextChangeQuery textChangeQuery = new BaseSearchView.OnTextChangeQuery() {
        @Override
        public void onTextChangeQuery(String text) {

        }
    };

    /**
     * Gaining focus swaps the edit panel for the results list and shows the cancel action; losing
     * focus does nothing, because searchCancelClick handles going back.
     */
    private View.OnFocusChangeListener searchFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                try {
                    lnDataEdit.setVisibility(View.INVISIBLE);
                    rcvLocation.setVisibility(View.VISIBLE);
                    searchView.tvCancel.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    };

    BaseSearchView.OnAffterTextChangeQuery afterTextChangeQuery = new BaseSearchView.OnAffterTextChangeQuery() {
        @Override
        public void onAffterTextChangeQuery(String text) {

        }
    };

    /**
     * Gets the geocoder results for the query: it stops the spinner and shows the results, or
     * clears the list and shows a not-found toast when the result is null or empty.
     */
    private LocationUtils.GetListLocationCallback getListLocationCallback = new LocationUtils.GetListLocationCallback() {
        @Override
        public void onSuccess(List<Address> listLocation) {
            try {
                searchView.loadingSearch(false);
                if (listLocation != null && !listLocation.isEmpty()) {
                    searchAdapter.setData(listLocation);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    clearSearchList();
                    ToastUtils.showToastTop(getString(R.string.not_fond_location_mes));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Undoes searchFocusChangeListener: hides the keyboard and results, shows the edit panel
     * again, drops focus and empties the result list.
     */
    private BaseSearchView.OnSearchCancelClick searchCancelClick = new BaseSearchView.OnSearchCancelClick() {
        @Override
        public void OnCancelSearch() {
            try {
                KeyboardUtils.hideKeyBoard(getActivity(), searchView.etSearch);

                lnDataEdit.setVisibility(View.VISIBLE);
                rcvLocation.setVisibility(View.GONE);
                searchView.tvCancel.setVisibility(View.GONE);
                searchView.etSearch.clearFocus();

                clearSearchList();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Outside the check-in flow it posts the last saved record, if there is one, and tells the
     * listener before leaving; in the check-in flow it only pops the back stack.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (!isFromActionCheckIn) {
                    if (dataDetail != null)
                        EventBus.getDefault().post(new ICallBackMapInDetail(dataDetail));
                    MISACommon.disableView(view);
                    if (mListener != null) {
                        mListener.onExitUpdateAddress();
                    }
                }

                requireActivity().getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Drops pending geocoding subscriptions before leaving, so none of their callbacks run after
     * the screen is popped.
     */
    private View.OnClickListener cancelEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (mCompositeDisposable != null)
                    mCompositeDisposable.clear();
                MISACommon.disableView(view);
                requireActivity().getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Chooses what update does. In the add-address flow it returns the text. Changed text outside
     * check-in opens the confirm dialog, e.g. old "A" and new "B" gives the dialog, while "a" and
     * "A" count as the same. With the same text, no old position means save, identical coordinates
     * just close the panel, and anything else means save. Coordinates are compared with exact
     * double equality.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                if (isFromAddAddress) {
                    // Needs setListener to have been called; only the address text is handed over,
                    // not the position.
                    mListener.onAddAddress(newAddressEntity.getValue());
                    requireActivity().getSupportFragmentManager().popBackStack();
                } else if ((!MISACommon.getStringData(editAddressEntity.getValue()).equalsIgnoreCase(MISACommon.getStringData(newAddressEntity.getValue()))) && !isFromActionCheckIn) {
                    showDialogConfirm();
                } else {
                    if (editAddressEntity.getPosition() == null) {
                        // An address that had no position always gets the new coordinates saved,
                        // without the text.
                        updateLocationRecord(false);
                    } else if (editAddressEntity.getPosition().latitude == newAddressEntity.getPosition().latitude
                            && editAddressEntity.getPosition().longitude == newAddressEntity.getPosition().longitude) {
                        // Nothing changed, so only the edit panel is closed and no request is
                        // sent.
                        lnEditAddress.setVisibility(View.GONE);
                    } else {
                        updateLocationRecord(false);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    //---------------------------------------------------------------------------//
    //------------------------------START PRIVATE--------------------------------//
    //---------------------------------------------------------------------------//
    public static ModuleDetailMapFragment newInstance(ArrayList<AddressMapDataEntity> listDataMap, ParamDetail paramDetail) {
        // Sets fields directly on the new instance; isMoreThan2Address stays false in this
        // overload, so the update-address checkbox row is hidden.
        ModuleDetailMapFragment fragment = new ModuleDetailMapFragment();

        fragment.listDataMap = listDataMap;
        fragment.paramDetail = paramDetail;

        return fragment;
    }

    /**
     * Same as the two-argument factory, but also sets whether the checkbox row for saving
     * coordinates to several address fields is shown.
     */
    public static ModuleDetailMapFragment newInstance(ArrayList<AddressMapDataEntity> listDataMap, ParamDetail paramDetail, boolean isMoreThan2Address) {
        ModuleDetailMapFragment fragment = new ModuleDetailMapFragment();

        fragment.listDataMap = listDataMap;
        fragment.paramDetail = paramDetail;
        fragment.isMoreThan2Address = isMoreThan2Address;

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_detail_map;
    }

    /**
     * Creates the location client and presenter, schedules the map, sets up the search box, title,
     * lists and listeners, picks the address to edit, uses any preset location, opens the edit
     * panel and finally asks for a fix. The presenter and entities must exist before any listener
     * or location callback can fire.
     */
    @Override
    public void initView(View view) {
        try {
            //Khởi tạo FusedLocationProviderClient
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            cancellationTokenSource = new CancellationTokenSource();
            // Uses the module type from paramDetail, so newInstance must have set paramDetail
            // before this point.
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), paramDetail.getTypeModule());

            // A one-shot timer runs 500 ms after initView; its task runs on the timer thread, so
            // it posts the fragment transaction to the UI thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                private void showMapFragment() {
                    try {
                        FragmentManager fm = getChildFragmentManager();
                        supportMapFragment = SupportMapFragment.newInstance();
                        fm.beginTransaction().replace(R.id.frmMap, supportMapFragment).commit();
                        // onMapReady is called on this fragment once the map instance is ready.
                        supportMapFragment.getMapAsync(ModuleDetailMapFragment.this);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void run() {
                    try {
                        // requireActivity throws if the fragment is detached when the timer fires;
                        // the exception is caught and handled here.
                        requireActivity().runOnUiThread(() -> showMapFragment());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 500);

            searchView.etSearch.setHint(getString(R.string.module_map_search_location));
            // Sets a very large maximum width in ems for the search box.
            searchView.etSearch.setMaxEms(32000);

            displayTitle();
            initRecyclerViewAddress();
            initRecyclerViewSearch();

            initListener();

            // With an empty list a blank entity is edited; its empty field name is later replaced
            // with BillingAddress by updateLocationRecord.
            if (!listDataMap.isEmpty())
                editAddressEntity = listDataMap.get(0);
            else
                editAddressEntity = new AddressMapDataEntity();

            // The working copy starts identical to the original, so update does nothing new until
            // some picking path changes it.
            newAddressEntity = (AddressMapDataEntity) editAddressEntity.clone();

            // A location given through setMyLocation becomes the proposed position straight away,
            // without waiting for a fix.
            if (myLocation != null) {
                //Add default address
                newAddressEntity.setPosition(myLocation);
                mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), myLocation.latitude, myLocation.longitude)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(address -> {
                            newAddressEntity.setValue(address);
                            tvNewAddress.setText(address);
                        }));
            }
            openEditAddress();

            // With myLocation already set, a fix returned later is ignored.
            requestLocationPermissionIfNeeded();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the checkbox row only in the several-address mode, restores the checkbox from the
     * cache and, in that mode, asks the presenter for the row title based on the first address;
     * listDataMap must then be non-empty.
     */
    @Override
    public void initData() {
        try {
            viewUpdateAddress.setVisibility(isMoreThan2Address ? View.VISIBLE : View.GONE);

            boolean isChecked = MISACache.getInstance().getBoolean(KEY_CACHE_SWITCH_UPDATE_LOCATION);
            chkUpdateAddress.setChecked(isChecked);
            if (isMoreThan2Address) {
                mAddRecordPresenter.checkSetTitleUpdateAddress(paramDetail.getTypeModule(), listDataMap.get(0));
            }

            // The listener is attached after setChecked, so restoring the cached value does not
            // write it back again.
            chkUpdateAddress.setOnCheckedChangeListener((compoundButton, b) -> {
                MISACache.getInstance().putBoolean(KEY_CACHE_SWITCH_UPDATE_LOCATION, b);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the toolbar title from the module's display name; EModule.valueOf throws for an
     * unknown type name, which is caught and handled here.
     */
    private void displayTitle() {
        try {
            String title = getString(R.string.module_map_address_title, EModule.
                    valueOf(paramDetail.getTypeModule()).getNameDisplayModule());

            tvTitle.setText(title);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo giao diện List Address trong Record
     */
    private void initRecyclerViewAddress() {
        // The address list starts empty; onMapReady fills it after icons have been assigned.
        try {
            rcvAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
            addressAdapter = new ModuleDetailMapAddressAdapter(getActivity(), itemAddressListener);
            addressAdapter.setData(new ArrayList<>());
            rcvAddress.setAdapter(addressAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo List Search Location
     */
    private void initRecyclerViewSearch() {
        // The result list starts empty and is filled by getListLocationCallback.
        try {
            rcvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
            searchAdapter = new SearchListLocationAdapter(getActivity(), itemSearchLocationListener);
            searchAdapter.setData(new ArrayList<>());
            rcvLocation.setAdapter(searchAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the edit panel with the old and new address texts, marks the old location icon unknown
     * when there is no position, and uses the address's display name as the panel header, or the
     * street label when it is empty.
     */
    private void openEditAddress() {
        try {
            lnEditAddress.setVisibility(View.VISIBLE);

            tvOldAddress.setText(MISACommon.getStringData(editAddressEntity.getValue()));
            tvNewAddress.setText(MISACommon.getStringData(newAddressEntity.getValue()));

            // Only the unknown case is set here; enableUpdateButton later switches both icons.
            if (editAddressEntity.getPosition() == null)
                ivOldLocation.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_iclocationunknown));

            if (MISACommon.isNullOrEmpty(editAddressEntity.getDisplayName()))
                tvAddressTitle.setText(getString(R.string.street));
            else
                tvAddressTitle.setText(String.format(getString(R.string.module_map_address_item_title),
                        MISACommon.getStringData(editAddressEntity.getDisplayName())));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị dialog confirm khi có thay đổi địa chỉ để hỏi có update name trong trường mapping không
     */
    private void showDialogConfirm() {
        // Builds the confirm text from the old and new addresses, or uses the version for an empty
        // old address. Yes calls updateLocationRecord(false), which sends coordinates only; No
        // calls updateLocationRecord(true), which also sends the address text.
        try {
            String message = String.format(getString(R.string.confirm_update_address), MISACommon.getStringData(editAddressEntity.getValue()),
                    MISACommon.getStringData(newAddressEntity.getValue()));

            if (MISACommon.isNullOrEmpty(editAddressEntity.getValue())) {
                message = String.format(getString(R.string.confirm_update_address_empty_old),
                        MISACommon.getStringData(newAddressEntity.getValue()));
            }

            BaseDialogView dialog = new BaseDialogView(requireContext(), message,
                    getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog cannot be dismissed with back, so it closes only through one of its two
            // answers.
            dialog.setCancelable(false);
            dialog.show();

            dialog.setiClickAskRemoveCommon(isOk -> {
                if (isOk) {
                    updateLocationRecord(false);
                } else {
                    updateLocationRecord(true);
                }
                dialog.dismiss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Enable nút update có thể tap được
     */
    private void enableUpdateButton() {
        // Enables update and switches the icons to show the new position as active and the old one
        // as a hint; it needs the fragment to be attached because it calls getContext.
        tvUpdate.setEnabled(true);

        ivNewLocation.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_location_blue));
        ivOldLocation.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_location_hint));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Wires the click, search and focus listeners. The empty click listener makes the edit
        // panel clickable, so taps on it are consumed there.
        try {
            lnEditAddress.setOnClickListener(view -> {
            });

            ivInfo.setOnClickListener(infoListner);
            tvCancel.setOnClickListener(cancelListener);
            tvCancelEdit.setOnClickListener(cancelEditListener);
            tvUpdate.setOnClickListener(updateListener);

            searchView.etSearch.setOnFocusChangeListener(searchFocusChangeListener);
            searchView.setOnSearchCancelClick(searchCancelClick);
            searchView.setOnTextChangeQuery(textChangeQuery);
            searchView.setOnAffterTextChangeQuery(afterTextChangeQuery);

            // The editor action listener is attached 250 ms later through a Handler on the current
            // (main) looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        searchView.etSearch.setOnEditorActionListener(editorActionListener);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 250);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Posts the clear to the UI thread, so callers on any thread can use it; requireActivity
     * throws if detached, and that is caught and handled.
     */
    private void clearSearchList() {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        searchAdapter.clear();
                        searchAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Add marker trên Map
     */
    private void addMarker(LatLng latLng) {
        // Moves the camera and adds a blue marker without clearing existing ones, so callers clear
        // first when needed; mGoogleMap must be non-null.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .icon(LocationUtils.bitmapDescriptorFromVector(getContext(), R.drawable.ic_location_blue)));
    }

    /**
     * Builds the update request. In the several-address mode with the checkbox on, Account and
     * Contact records get latitude and longitude entries for their main and shipping addresses;
     * otherwise only the edited field gets them. The text is added when isUpdateFieldName is true
     * outside check-in. getFieldNameAddressLatLog's index 0 names the latitude field and index 1
     * the longitude field.
     */
    private void updateLocationRecord(boolean isUpdateFieldName) {
        try {
            JsonObject param = new JsonObject();
            List<JsonObject> fields = new ArrayList<>();

            // Other module types match no case here, so the request goes out with an empty Fields
            // list.
            if (isMoreThan2Address && chkUpdateAddress.isChecked()) {
                switch (EModule.valueOf(paramDetail.getTypeModule())) {
                    case Account: {
                        // Account records use BillingAddress as the main address field.
                        EFieldName fieldName = EFieldName.BillingAddress;
                        List<String> listFieldName = EFieldName.getFieldNameAddressLatLog(fieldName.name());

                        JsonObject objLatitude = new JsonObject();
                        objLatitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(0));
                        objLatitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLatitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().latitude);
                        fields.add(objLatitude);

                        JsonObject objLongitude = new JsonObject();
                        objLongitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(1));
                        objLongitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLongitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().longitude);
                        fields.add(objLongitude);

                        // This block is skipped when isFromActionCheckIn is true, so listFieldName
                        // then still holds the names for the main address.
                        if (!isFromActionCheckIn) {
                            listFieldName = EFieldName.getFieldNameAddressLatLog(EFieldName.ShippingAddress.name());
                            JsonObject objLatitude2 = new JsonObject();
                            objLatitude2.addProperty(EFieldParam.FieldName.name(), listFieldName.get(0));
                            objLatitude2.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                            objLatitude2.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().latitude);
                            fields.add(objLatitude2);
                        }

                        JsonObject objLongitude2 = new JsonObject();
                        objLongitude2.addProperty(EFieldParam.FieldName.name(), listFieldName.get(1));
                        objLongitude2.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLongitude2.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().longitude);
                        fields.add(objLongitude2);

                        // Both the billing and shipping text fields get the same new address text,
                        // as one-line values.
                        if (isUpdateFieldName && !isFromActionCheckIn) {
                            JsonObject objBillingAddress = new JsonObject();
                            objBillingAddress.addProperty(EFieldParam.FieldName.name(), fieldName.name());
                            objBillingAddress.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                            objBillingAddress.addProperty(EFieldParam.Value.name(), newAddressEntity.getValue());
                            fields.add(objBillingAddress);

                            JsonObject objShippingAddress = new JsonObject();
                            objShippingAddress.addProperty(EFieldParam.FieldName.name(), EFieldName.ShippingAddress.name());
                            objShippingAddress.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                            objShippingAddress.addProperty(EFieldParam.Value.name(), newAddressEntity.getValue());
                            fields.add(objShippingAddress);
                        }
                    }
                    break;

                    case Contact: {
                        // Contact records use MailingAddress as the main address field; otherwise
                        // the same entries as for Account are built.
                        EFieldName fieldName = EFieldName.MailingAddress;
                        List<String> listFieldName = EFieldName.getFieldNameAddressLatLog(fieldName.name());

                        JsonObject objLatitude = new JsonObject();
                        objLatitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(0));
                        objLatitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLatitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().latitude);
                        fields.add(objLatitude);

                        JsonObject objLongitude = new JsonObject();
                        objLongitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(1));
                        objLongitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLongitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().longitude);
                        fields.add(objLongitude);

                        if (!isFromActionCheckIn) {
                            listFieldName = EFieldName.getFieldNameAddressLatLog(EFieldName.ShippingAddress.name());
                            JsonObject objLatitude2 = new JsonObject();
                            objLatitude2.addProperty(EFieldParam.FieldName.name(), listFieldName.get(0));
                            objLatitude2.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                            objLatitude2.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().latitude);
                            fields.add(objLatitude2);
                        }

                        JsonObject objLongitude2 = new JsonObject();
                        objLongitude2.addProperty(EFieldParam.FieldName.name(), listFieldName.get(1));
                        objLongitude2.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                        objLongitude2.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().longitude);
                        fields.add(objLongitude2);

                        if (isUpdateFieldName && !isFromActionCheckIn) {
                            JsonObject objMailingAddress = new JsonObject();
                            objMailingAddress.addProperty(EFieldParam.FieldName.name(), fieldName.name());
                            objMailingAddress.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                            objMailingAddress.addProperty(EFieldParam.Value.name(), newAddressEntity.getValue());
                            fields.add(objMailingAddress);

                            JsonObject objShippingAddress = new JsonObject();
                            objShippingAddress.addProperty(EFieldParam.FieldName.name(), EFieldName.ShippingAddress.name());
                            objShippingAddress.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                            objShippingAddress.addProperty(EFieldParam.Value.name(), newAddressEntity.getValue());
                            fields.add(objShippingAddress);
                        }
                    }
                    break;
                }
            } else {
                // The default is written back onto editAddressEntity, so onSuccessAddRecord later
                // matches the list item by this same field name.
                if (MISACommon.isNullOrEmpty(editAddressEntity.getFieldName()))
                    editAddressEntity.setFieldName(EFieldName.BillingAddress.name());

                List<String> listFieldName = EFieldName.getFieldNameAddressLatLog(editAddressEntity.getFieldName());
                // When no latitude and longitude names are found, no field entries are added and
                // the request is still sent with an empty Fields list.
                if (listFieldName.size() > 0) {
                    JsonObject objLatitude = new JsonObject();
                    objLatitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(0));
                    objLatitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                    objLatitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().latitude);
                    fields.add(objLatitude);

                    JsonObject objLongitude = new JsonObject();
                    objLongitude.addProperty(EFieldParam.FieldName.name(), listFieldName.get(1));
                    objLongitude.addProperty(EFieldParam.TypeControl.name(), TypeControl.Decimals);
                    objLongitude.addProperty(EFieldParam.Value.name(), newAddressEntity.getPosition().longitude);
                    fields.add(objLongitude);

                    // Example: with isUpdateFieldName true outside check-in, three entries are
                    // sent (latitude, longitude and the text under the edited field name);
                    // otherwise two.
                    if (isUpdateFieldName && !isFromActionCheckIn) {
                        JsonObject objName = new JsonObject();
                        objName.addProperty(EFieldParam.FieldName.name(), editAddressEntity.getFieldName());
                        objName.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                        objName.addProperty(EFieldParam.Value.name(), newAddressEntity.getValue());
                        fields.add(objName);
                    }
                }
            }

            // Wraps the fields as an update to the record whose id is in paramDetail, with
            // IsGetDetail set to true.
            param.addProperty(EFieldParam.ID.name(), paramDetail.getIdRecord());
            param.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            param.addProperty(EFieldParam.IsGetDetail.name(), true);
            // The list is serialised to JSON with Gson and parsed back into a JsonElement so it
            // can be nested in param; custom fields and custom tables go as empty arrays.
            param.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fields)));
            param.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            param.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));

            mAddRecordPresenter.addRecord(param, paramDetail.getTypeModule());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //---------------------------------------------------------------------------//
    //---------------------------------END PRIVATE-------------------------------//
    //---------------------------------------------------------------------------//
    //---------------------------------------------------------------------------//
    //--------------------------------START OVERRIDE-----------------------------//
    //---------------------------------------------------------------------------//
    //---------------------------------------------------------------------------//

    @Override
    public void onDestroyView() {
        // Clearing the composite drops pending geocoding work, so its subscribers do not write to
        // views that are gone.
        super.onDestroyView();

        try {
            mCompositeDisposable.clear();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        // Cancelling abandons any location request that is still pending.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on request code 1000 with RESULT_OK and needs either location permission; then
        // it runs the same single-fix flow as requestLocationPermissionIfNeeded, without the
        // network check.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            try {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.getToken())
                            .addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    try {
                                        currentLocation = location;
                                        if (location != null) {
                                            // As in the first location request, only the first fix
                                            // is applied, and a preset location blocks it too.
                                            if (myLocation == null) {
                                                myLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                                                //Add default address
                                                newAddressEntity.setPosition(myLocation);
                                                mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), myLocation.latitude, myLocation.longitude)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(address -> {
                                                            newAddressEntity.setValue(address);
                                                            tvNewAddress.setText(address);
                                                        }));

                                                openEditAddress();

                                                if (mGoogleMap != null) {
                                                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.0f));

                                                    if (lnEditAddress.getVisibility() == View.VISIBLE) {
                                                        mGoogleMap.clear();
                                                        mGoogleMap.addMarker(new MarkerOptions().position(myLocation).icon(LocationUtils.bitmapDescriptorFromVector(getContext(), arrayIconLocation[0])));
                                                        enableUpdateButton();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without either location permission it requests both with code 1001 and returns, leaving
        // mGoogleMap null, so no map listeners are attached.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            mGoogleMap = googleMap;

            // Turning on the my-location layer needs a location permission, which the branch above
            // has checked.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            mGoogleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    // Reuses the stored myLocation rather than asking for a new fix; returning
                    // false lets the map also do its default centering on the user.
                    if (myLocation != null) {
                        //Add default address
                        newAddressEntity.setPosition(myLocation);
                        mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), myLocation.latitude, myLocation.longitude)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(address -> {
                                    newAddressEntity.setValue(address);
                                    tvNewAddress.setText(address);
                                }));

                        openEditAddress();

                        if (lnEditAddress.getVisibility() == View.VISIBLE) {
                            mGoogleMap.clear();
                            mGoogleMap.addMarker(new MarkerOptions().position(myLocation).icon(LocationUtils.bitmapDescriptorFromVector(getContext(), arrayIconLocation[0])));
                            enableUpdateButton();
                        }
                    }

                    return false;
                }
            });
            mGoogleMap.setOnMyLocationClickListener(new GoogleMap.OnMyLocationClickListener() {
                @Override
                public void onMyLocationClick(@NonNull Location location) {
                    Log.e("Location", "Click");
                }
            });
            mGoogleMap.setOnMapLongClickListener(this);

            // Gives each positioned entry an icon by its index, e.g. index 2 gets the green icon
            // and index 6 falls back to index 0. The first positioned entry sets the camera: on
            // itself when there is no myLocation, otherwise on myLocation with a marker there.
            for (int i = 0; i < listDataMap.size(); i++) {
                if (listDataMap.get(i).getPosition() != null) {
                    int icon = arrayIconLocation[0];
                    if (i < arrayIconLocation.length) {
                        icon = arrayIconLocation[i];
                    }

                    listDataMap.get(i).setIcon(icon);

                    //Move vị trí đầu tiên trên List một lần
                    if (!isMoveMapFirstTime) {
                        if (myLocation == null) {
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(listDataMap.get(i).getPosition(), 14.0f));
                        } else {
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.0f));

                            mGoogleMap.addMarker(new MarkerOptions().position(myLocation)
                                    .icon(LocationUtils.bitmapDescriptorFromVector(getContext(), icon)));
                        }
                        isMoveMapFirstTime = true;
                    }
                }
            }
            // When no entry has a position, the camera goes to myLocation if one is known, and the
            // marker is replaced while the edit panel is open.
            if (!isMoveMapFirstTime) {
                if (myLocation != null) {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.0f));
                    if (lnEditAddress.getVisibility() == View.VISIBLE) {
                        mGoogleMap.clear();
                        mGoogleMap.addMarker(new MarkerOptions().position(myLocation)
                                .icon(LocationUtils.bitmapDescriptorFromVector(getContext(), arrayIconLocation[0])));
                        enableUpdateButton();
                    }
                    isMoveMapFirstTime = true;
                }
            }
            // The list is filled only now, after icons have been written into the items.
            addressAdapter.setData(listDataMap);
            addressAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Long presses only count while the edit panel is open. The marker and position change at
        // once, but the text and the update button wait for reverse geocoding to return.
        if (lnEditAddress.getVisibility() == View.VISIBLE) {
            mGoogleMap.clear();
            mGoogleMap.addMarker(new MarkerOptions().position(latLng).icon(LocationUtils.bitmapDescriptorFromVector(getContext(), arrayIconLocation[0])));
            newAddressEntity.setPosition(latLng);
            mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), latLng.latitude, latLng.longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(address -> {
                        newAddressEntity.setValue(address);
                        tvNewAddress.setText(address);
                        enableUpdateButton();
                    }));
        }
    }

    @Override
    public void onBeginCallApi(String eKeyAPI) {
        // Only ADD_RECORD shows a progress dialog; other keys are ignored.
        switch (EKeyAPI.valueOf(eKeyAPI)) {
            case ADD_RECORD:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onErrorCallApi(String eKeyAPI, Throwable e) {
        // ADD_RECORD failures show the exception's message; any other key shows a generic API
        // error text.
        try {
            if (progress != null)
                progress.dismiss();

            switch (EKeyAPI.valueOf(eKeyAPI)) {
                case ADD_RECORD:
                    ToastUtils.showToastTop(e.getMessage());
                    break;

                default:
                    ToastUtils.showToastTop(getString(R.string.error_call_api));
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessAddRecord(JsonObject object) {
        // Closes the progress and the edit panel, stores the returned record, copies the new text
        // and position into the first list item whose field name matches (ignoring case) and
        // redraws its marker. It then posts UpdateAddressSuccess and the record, tells the
        // listener and pops the back stack.
        try {
            if (progress != null)
                progress.dismiss();

            dataDetail = object;
            lnEditAddress.setVisibility(View.GONE);

            for (AddressMapDataEntity item : listDataMap) {
                // getFieldName is called on every item before the comparison, and the loop stops
                // at the first match.
                if (item.getFieldName().equalsIgnoreCase(editAddressEntity.getFieldName())) {
                    item.setValue(newAddressEntity.getValue());
                    item.setPosition(newAddressEntity.getPosition());
                    addressAdapter.notifyDataSetChanged();
                    mGoogleMap.clear();
                    addMarker(newAddressEntity.getPosition());
                    break;
                }
            }
            EventBus.getDefault().post(new UpdateAddressSuccess());
            if (dataDetail != null)
                EventBus.getDefault().post(new ICallBackMapInDetail(dataDetail));

            if (mListener != null) {
                mListener.onExitUpdateAddress();
            }

            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //---------------------------------------------------------------------------//
    //---------------------------------END OVERRIDE-------------------------------//
    //---------------------------------------------------------------------------//

    public interface Listener {
        /**
         * By default, exit is delegated to ModuleDetailMapHelper with this listener.
         */
        default void onExitUpdateAddress() {
            ModuleDetailMapHelper.onExitUpdateAddress(this);
        }

        /**
         * Receives the picked address text in the add-address flow.
         */
        void onAddAddress(String address);
    }

    private Listener mListener;

    /**
     * Must be set before update is tapped in the add-address flow; the cancel and success paths
     * check it for null.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        // Shows the checkbox row title chosen by the presenter for the first address.
        tvUpdateAddress.setText(title);
    }

    public void setFromActionCheckIn(boolean fromActionCheckIn) {
        // Set before the screen is shown; when true, cancel only pops, the confirm dialog is
        // skipped and the address text is left out of the request.
        isFromActionCheckIn = fromActionCheckIn;
    }

    public void setFromAddAddress(boolean fromAddAddress) {
        // Set before the screen is shown, so update returns the picked text instead of saving it.
        isFromAddAddress = fromAddAddress;
    }

    public void setMyLocation(LatLng latLng) {
        // Calling this before initView makes the given point the proposed position and blocks
        // later location fixes from replacing it.
        myLocation = latLng;
    }
}
