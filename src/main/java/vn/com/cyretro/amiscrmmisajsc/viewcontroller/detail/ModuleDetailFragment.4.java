package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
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
import vn.com.cyretro.amiscrmmisajsc.enums.EDisplayFormat;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.relatedresult.RelatedResultObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;

/**
 * Base detail screen for a module record. It hosts the tab strip, avatar handling, deletion,
 * related lists and the location/check-in flow, and wires presenters and callbacks for all of
 * them.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View,
        IClickInfoDetail,
        BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface,
        IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi,
        ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi,
        ToggleAdapter.OnClickToggle,
        IRoutingContract.View {

    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.tv_edit)
    TextView tvEditImage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_image_none)
    ImageView ivImageNone;

    public ModuleDetailPresenter moduleDetailPresenter;
    public CommonPresenter mCommonPresenter;
    private String userName;

    private RelatedFragment relatedFragment;
    public int colorCache;
    private boolean mIsDeleteAvatar;
    public String mIdAvatar = null;

    public JsonObject valueItem;

    private Location myLocation;
    public String textLocationAddress;
    private AddressMapDataEntity mapDataEntity;
    public Integer permissionShare;
    private List<ItemCommonObject> events;

    public Uri uriTakePhoto;
    RelativeLayout btnAddNewEventNoAdapter;
    private ToggleAdapter toggleAdapter;
    TextView tvLocation;
    TextView tvLocationAddress;
    TextView tvDistance;
    ImageView ivAnimationNoAdapter;
    private double distance;
    private CustomProgress progressHUD;

    public ParamDetail mParamDetail = new ParamDetail();
    private ArrayList<Uri> imageUri;
    public boolean isReload;
    private RelatedPresenter relatedPresenter;

    public List<ColumnItem> columnItemsPhone;
    public List<ColumnItem> columnItemsEmail;
    private JsonObject cloneDataObject;

    private void createAdapterTab() {
        try {
            // valueOf throws when the module type is not an EModule name. The exception is logged
            // and the tab strip is left unset.
            toggleAdapter = new ToggleAdapter(getContext(), EModule.valueOf(mParamDetail.getTypeModule()).getListToggleByModule());
            rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rcvTab.setHasFixedSize(true);
            toggleAdapter.setOnClickToggle(this);
            rcvTab.setAdapter(toggleAdapter);
            // Runs 100 ms after the adapter is attached. It jumps to the discussion tab and opens
            // the comment keyboard only for an OpportunityPool record opened with the discuss
            // flag.
            new Handler().postDelayed(() -> {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.OpportunityPool.name()) && mParamDetail.isOpenDiscuss()) {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.OpportunityPool.name(), AnalyticsScreen.DetailConversation.name(), AnalyticsEvent.ShowCommentOpportunityPool.name(), null, false);
                    toggleAdapter.goToDiscuss();
                    showKeyboardComment();
                }
            }, 100);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void createView() {
        // The key includes a trailing space. Reads and writes must use the identical string or the
        // default 0 is returned.
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        userName = ContextCommon.getUserName();
        imageUri = new ArrayList<>();
        columnItemsPhone = new ArrayList<>();
        columnItemsEmail = new ArrayList<>();
        ivImageNone.setColorFilter(getResources().getColor(R.color.hint));
        swipeRefreshLayout.setOnRefreshListener(this);
        // All three presenters share mCompositeDisposable, so their subscriptions end together.
        // mParamDetail's module type must be set before this runs.
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
        relatedPresenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
        mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
    }

    private void deleteImageAvatar() {
        try {
            BaseDialogView diaLogView = new BaseDialogView(getContext(),
                    getString(R.string.delete_avatar),
                    getString(R.string.app_name));
            diaLogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // As in deleteRecord, false is the confirming choice. True only dismisses.
            diaLogView.setiClickAskRemoveCommon(x -> {
                if (!x) {
                    uriTakePhoto = null;
                    ivImageNone.setVisibility(View.VISIBLE);
                    ivAvatar.setImageResource(android.R.color.transparent);
                    tvEditImage.setText(getString(R.string.add));
                    tvEditImage.setVisibility(View.VISIBLE);
                    mIsDeleteAvatar = true;
                    // Empty id and name clear the avatar on the server. mIdAvatar becomes ""
                    // rather than null, and isReload marks the record as changed.
                    moduleDetailPresenter.updateAvatarAPI(mParamDetail.getIdRecord(), "", "");
                    mIdAvatar = "";
                    isReload = true;
                    diaLogView.dismiss();
                } else {
                    diaLogView.dismiss();
                }
            });
            diaLogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void deleteRecord() {
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                // Sale orders the user may not edit cannot be deleted either. A toast explains
                // this and no dialog is shown.
                if (!checkEditSaleOrderPermission(valueItem)) {
                    ToastUtils.showToastTop(getContext().getString(R.string.not_delete_salerOrder_mes));
                    return;
                }
            }

            // Invoice requests whose StatusID is in this set get an info dialog and are not
            // deleted. Other statuses fall through to the delete-permission check.
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())
                    && Arrays.asList(new Integer[]{2, 3, 4, 6}).
                    contains(StringUtils.getIntValue(valueItem, EFieldName.StatusID.name()))) {
                Dialog dialog = new BaseDialogView(getContext(), getString(R.string.can_not_delete_invoice_request), getContext().getResources().getString(R.string.app_name), getContext().getResources().getString(R.string.accept), true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            }

            // Without delete permission for this module, given permissionShare, nothing is shown
            // at all.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.delete, permissionShare)) {
                EModule mModule = EModule.valueOf(mParamDetail.getTypeModule());
                BaseDialogView diaLogView = new BaseDialogView(getContext(),
                        getString(R.string.are_you_sure_want_to_delete_lead, mModule.getNameDisplayModule()),
                        getString(R.string.app_name),
                        getString(R.string.yes),
                        getString(R.string.no_title));
                diaLogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                diaLogView.show();
                // Deletion runs only when the callback passes false. True just closes the dialog.
                diaLogView.setiClickAskRemoveCommon(x -> {
                    if (x) {
                        diaLogView.dismiss();
                    } else {
                        moduleDetailPresenter.deleteRecord(paramDeleteRecord(mParamDetail.getIdRecord()), mParamDetail.getTypeModule());
                        // The progress dialog is kept in a field and shown after the delete
                        // request is issued.
                        progressHUD = ContextCommon.createProgressDialog(getContext());
                        progressHUD.show();
                        diaLogView.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void enableLocationSettings() {
        // High accuracy with 10 s and 2 s intervals. This request is used only to check whether
        // device settings allow such updates.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(10000) // 10 seconds
                .setFastestInterval(2000) // 2 seconds
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create a builder to check location settings
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Check if location settings are satisfied
        SettingsClient client = LocationServices.getSettingsClient(requireActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Once settings are satisfied, permissions are requested before the address coordinates
        // are checked.
        task.addOnSuccessListener(requireActivity(), locationSettingsResponse -> {
            // Location settings are satisfied, handle location updates
            requestLocationPermissionIfNeeded();
            checkHaveLatLongOfAddress();

        }).addOnFailureListener(requireActivity(), e -> {
            // Location settings are not satisfied, ask the user to enable them
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The resolution dialog is launched from the activity, so its result with
                    // request code 100113 arrives in the activity's onActivityResult.
                    resolvable.startResolutionForResult(requireActivity(), 100113);
                } catch (IntentSender.SendIntentException sendEx) {

                }
            }
        });
    }

    private void getDataRelatedResultInOpportunity(JsonObject value) {
        try {
            if (mParamDetail.getTypeModule().equals(EModule.Opportunity.name()) ||
                    EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule()) {
                // Both lists are cleared on every call, so reloads do not duplicate entries. They
                // stay empty when RelatedResult is absent.
                columnItemsPhone.clear();
                columnItemsEmail.clear();
                if (value.get(EFieldName.RelatedResult.name()) != null) {

                    // Phone and Email are both read before either list is filled. A missing key
                    // throws, which is logged here, and both lists stay empty.
                    JsonObject relatedResult = new JsonParser().parse(value.get(EFieldName.RelatedResult.name()).toString()).getAsJsonObject();
                    JsonElement phones = new JsonParser().parse(relatedResult.get(EFieldName.Phone.name()).toString()).getAsJsonArray();
                    JsonElement emails = new JsonParser().parse(relatedResult.get(EFieldName.Email.name()).toString()).getAsJsonArray();
                    Type collectionType1 = new TypeToken<List<RelatedResultObject>>() {
                    }.getType();
                    List<RelatedResultObject> listRelatedResultPhone = new Gson().fromJson(phones.toString(), collectionType1);

                    for (RelatedResultObject item : listRelatedResultPhone) {
                        ColumnItem columnItem = new ColumnItem();
                        columnItem.setDisplayText(item.getText());
                        columnItem.setFieldName(item.getFieldName());
                        columnItem.setValueShow(item.getValue());
                        columnItem.setTypeControl(4);
                        columnItemsPhone.add(columnItem);
                    }

                    Type collectionType2 = new TypeToken<List<RelatedResultObject>>() {
                    }.getType();
                    List<RelatedResultObject> listRelatedResultEmail = new Gson().fromJson(emails.toString(), collectionType2);
                    for (RelatedResultObject item : listRelatedResultEmail) {
                        ColumnItem columnItem = new ColumnItem();
                        columnItem.setFieldName(item.getFieldName());
                        columnItem.setTypeControl(3);
                        columnItem.setDisplayText(item.getText());
                        columnItem.setValueShow(item.getValue());
                        columnItemsEmail.add(columnItem);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private List<ItemCommonObject> getEventNoCheckIn() {
        List<ItemCommonObject> eventsPickable = new ArrayList<>();
        try {
            for (ItemCommonObject itemCommonObject : events) {
                // An event is pickable only when both Lat and Long are absent. An event with just
                // one of them set is excluded.
                if (StringUtils.getLongValue(itemCommonObject.getDataObject(), EFieldParam.Lat.name()) == null
                        && StringUtils.getLongValue(itemCommonObject.getDataObject(), EFieldParam.Long.name()) == null) {
                    eventsPickable.add(itemCommonObject);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return eventsPickable;
    }

    private String getLinkShare(List<AttachmentsItem> listAttachmentItem) {
        String url = "";
        try {
            StringBuilder listLink = new StringBuilder();
            for (AttachmentsItem item : listAttachmentItem) {
                // .m4a attachments get a download link built from id plus extension. Every other
                // file gets an image link. Each link is prefixed with a newline, so a non-empty
                // result starts with "\n" and an empty list yields "".
                if (item.getFileName().toLowerCase().contains(".m4a")) {
                    listLink.append("\n");
                    listLink.append(ImageUtils.getLinkDownloadFile(item.getiD() + item.getExtension(), String.valueOf(4)));
                    continue;
                }
                listLink.append("\n").append(ImageUtils.getLinkImage(item.getiD(), 4));
            }
            url = listLink.toString();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return url;
    }

    private String getNameContactSave() {
        // The format defaults to nameFirst. Each part is trimmed, then joined with one space, so
        // an empty first name gives " Last".
        if (CacheSetting.getInstance().getString(SettingEnum.contactDisplayFormat.getKeyCache(), EDisplayFormat.nameFirst.name())
                .equals(EDisplayFormat.nameFirst.name())) {
            return StringUtils.getStringValue(valueItem, EFieldName.FirstName.name()).trim() + " " +
                    StringUtils.getStringValue(valueItem, EFieldName.LastName.name()).trim();
        } else
            return StringUtils.getStringValue(valueItem, EFieldName.LastName.name()).trim() + " " +
                    StringUtils.getStringValue(valueItem, EFieldName.FirstName.name()).trim();
    }

    /**
     * Returns 0 both for a match at the first section and when nothing matches or the list is
     * null.
     */
    private int getPositionSectionInRelate(String nameModule) {
        try {
            List<RelatedListItem> listRelateAll = relatedFragment.getRelateList();
            if (listRelateAll != null) {
                for (int i = 0; i < listRelateAll.size(); i++) {
                    if (listRelateAll.get(i).isModule(nameModule)) {
                        return i;
                    }
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 0;
    }

    private boolean isEventExistInDevice(long eventId, int originId) {
        try {
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            Cursor cur = null;

            // From API 26 the four-argument ContentResolver.query overload with a query-args
            // Bundle is used. Older versions go through Activity.managedQuery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cur = getActivity().getContentResolver().query(eventUri, null, null, null);
            } else {
                cur = getActivity().managedQuery(eventUri, null, null, null, null);
            }

            if (cur.moveToFirst()) {
                do {
                    // Rows are checked in order. A row flagged deleted returns false at once, even
                    // if a later row would match originId. The method also returns false when no
                    // row matches or the query throws.
                    int isDeleted = cur.getInt(cur.getColumnIndex(CalendarContract.Events.DELETED));
                    if (isDeleted == 1) {
                        cur.close();
                        return false;
                    }

                    int originalSyncId = cur.getInt(cur.getColumnIndex(CalendarContract.Events.ORIGINAL_SYNC_ID));
                    if (originalSyncId == originId) {
                        cur.close();
                        return true;
                    }
                } while (cur.moveToNext());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    private boolean isParentSaleOrder() {
        try {
            // A JSON null or false IsParentSaleOrder shows the child-order error and returns
            // false.
            if (cloneDataObject.get("IsParentSaleOrder").isJsonNull() ||
                    !cloneDataObject.get("IsParentSaleOrder").getAsBoolean()) {
                ContextCommon.createDialog(getActivity(), getString(R.string.error_add_sale_order_child));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    private void onLocationSettingsDialogResult(BaseDialogView diaLogView, boolean isOpenLocationSetting) {
        // The settings screen opens only when the dialog reports false.
        if (!isOpenLocationSetting)
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        diaLogView.dismiss();
    }

    private void loadDetailOrCheckApproval(View view) {
        // Sale orders and quotes go through the approval check instead of loading the detail
        // directly.
        if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
            moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
        } else {
            moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        }
    }

    private void checkContactPermissionAndEmit(Activity activity, SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            // Emits true whether or not READ_CONTACTS is granted. The permission request is
            // started but its result is not awaited.
            boolean isPermissionContact = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionContact) {
                requestLocationPermissionRead();
            }
            emitter.onSuccess(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
            emitter.onError(e);
        }
    }

    private void onLocationTaskComplete(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            myLocation = task.getResult();
            // Reverse geocoding runs on the io scheduler and the views update on the main thread.
            // The subscription joins the shared composite, so it is disposed with the presenters'
            // work.
            mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), task.getResult().getLatitude(), task.getResult().getLongitude())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(textLocation -> {
                        textLocationAddress = textLocation;
                        tvLocationAddress.setText(textLocation);
                        tvLocation.setText(textLocation);

                        // A destination of (0, 0) counts as having no position, so the distance
                        // line is hidden instead of measuring to that point.
                        if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null &&
                                (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                            LatLng mDesLatLng = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                            LatLng startLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                            // The straight-line distance is converted from meters to km and
                            // rounded to 2 decimals. Above 1 km it shows truncated whole km;
                            // otherwise it shows meters. For example, 1534 m becomes 1.53, shown
                            // as "1 km", and 850 m becomes 0.85, shown as "850 m". Exactly 1.00
                            // shows as "1000 m".
                            distance = SphericalUtil.computeDistanceBetween(startLatLng, mDesLatLng) / 1000;
                            distance = ContextCommon.roundMoney(distance, 2);
                            tvDistance.setVisibility(View.VISIBLE);
                            if (distance > 1) {
                                tvDistance.setText(getContext().getString(R.string.distance_to_company, String.valueOf((int) distance)) + " km");
                            } else {
                                tvDistance.setText(getContext().getString(R.string.distance_to_company, String.valueOf((int) (distance * 1000))) + " m");
                            }
                        } else {
                            tvDistance.setVisibility(View.GONE);
                        }

                        ivAnimationNoAdapter.clearAnimation();
                        ivAnimationNoAdapter.setImageResource(R.drawable.ic_check_black_24dp);
                        ivAnimationNoAdapter.setColorFilter(getResources().getColor(R.color.hint));
                        btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
                        // When the geocoder text is the not-found message, the add-event button is
                        // hidden again after being shown just above.
                        if(textLocation.equals(getString(R.string.not_fond_location_mes))){
                            btnAddNewEventNoAdapter.setVisibility(View.GONE);
                        }
                    }));

        } else {
            // Clearing myLocation keeps later distance checks from using a stale fix. The shake
            // marks the failed lookup.
            myLocation = null;
            ivAnimationNoAdapter.startAnimation(shakeError());
            ivAnimationNoAdapter.setImageResource(R.drawable.circle_location);
        }
    }

}
