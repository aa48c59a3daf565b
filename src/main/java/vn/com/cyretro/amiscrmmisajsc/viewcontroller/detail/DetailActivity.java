/*
 * Hosts the detail screen for one CRM record. A ParamDetail arrives in the launching Intent, and
 * its module type chooses which detail fragment goes into container_detail; the activity then acts
 * as the navigation host for that fragment and any it opens. initView fixes the setup order:
 * location client, disposable, notification presenter, reading the extras (which may mark a
 * notification read) and finally showing the fragment. Notification presenter callbacks are turned
 * into EventBus posts, and a location-permission grant triggers a last-known-location lookup whose
 * result is also posted on the bus. Activity results are passed on to every attached fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.FragmentBackStackHelper;
import unnamed.NotificationCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateReadStatusNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call.ModuleDetailCallFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount.ModuleDetailAccountFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcampaign.ModuleDetailCampaign;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcontact.ModuleDetailContactFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailinvoicerequest.ModuleDetailInvoiceRequestFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detaillead.ModuleDetaiLeadFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunitypool.ModuleDetailOpportunityPoolFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.ModuleDetailSaleOrderFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket.ModuleDetailTicketFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events.ModuleDetailEventFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.mission.ModuleDetailMissionFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail.ModuleProductDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.quote.ModuleDetailQuoteFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.INotification;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingDetailFragment;

/**
 * Implements FragmentNavigation so hosted fragments add, replace and pop through this activity,
 * and INotification.View so the notification presenter reports its results here.
 */
public class DetailActivity extends BaseActivity implements BaseFragment.FragmentNavigation, INotification.View {

    /**
     * Created in initView and handed to the notification presenter, so the presenter's
     * subscriptions can be cancelled together in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Built in initView before getBundle runs, because getBundle may already call it to mark a
     * notification as read.
     */
    private NotificationPresenter notificationPresenter;

    /**
     * Intent extra key under which newInstance stores the ParamDetail and getBundle reads it back.
     */
    public static final String DATA_KEY = "datakey";

    /**
     * Record to show, set by getBundle; directDetailFragment may change its type module or routing
     * data in place before passing it to a fragment.
     */
    private ParamDetail paramDetail;

    /**
     * Set in initView and used only after a location permission grant, to fetch the last known
     * location.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Maps the module type string to its detail fragment and adds it with no animation and no
     * back-stack entry, so it becomes the container's base content. EModule.valueOf is
     * case-sensitive and throws IllegalArgumentException for a string that names no constant. A
     * constant without a case here adds nothing and leaves the container empty.
     */
    private void directDetailFragment(ParamDetail paramDetail) {
        switch (EModule.valueOf(paramDetail.getTypeModule())) {
            case Lead:
                addFragment(ModuleDetaiLeadFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetaiLeadFragment.class.getSimpleName(), false);
                break;
            case Contact:
                addFragment(ModuleDetailContactFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailContactFragment.class.getSimpleName(), false);
                break;
            case Account:
                addFragment(ModuleDetailAccountFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailAccountFragment.class.getSimpleName(), false);
                break;
            case Opportunity:
                addFragment(ModuleDetailOpportunityFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailOpportunityFragment.class.getSimpleName(), false);
                break;
            case Mission:
                addFragment(ModuleDetailMissionFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailMissionFragment.class.getSimpleName(), false);
                break;
            case Event:
                addFragment(ModuleDetailEventFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailEventFragment.class.getSimpleName(), false);
                break;
            case Call:
                addFragment(ModuleDetailCallFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailCallFragment.class.getSimpleName(), false);
                break;
            case Product:
                addFragment(ModuleProductDetailFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleProductDetailFragment.class.getSimpleName(), false);
                break;
            case SaleOrder:
                addFragment(ModuleDetailSaleOrderFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailSaleOrderFragment.class.getSimpleName(), false);
                break;
            case InvoiceRequest:
                addFragment(ModuleDetailInvoiceRequestFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailInvoiceRequestFragment.class.getSimpleName(), false);
                break;
            case OpportunityPool:
                addFragment(ModuleDetailOpportunityPoolFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailOpportunityPoolFragment.class.getSimpleName(), false);
                break;
            case Offer:
                // An Offer record opens in the campaign screen, so its type module is rewritten to
                // the Campaign name first, and the fragment receives a ParamDetail that already
                // reads as a campaign.
                paramDetail.setTypeModule(EModule.Campaign.name());
                addFragment(ModuleDetailCampaign.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailCampaign.class.getSimpleName(), false);
                break;
            case Quote:
                addFragment(ModuleDetailQuoteFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailQuoteFragment.class.getSimpleName(), false);
                break;
            case Campaign:
            case Ticket:
                // Campaign and Ticket share this case. Because valueOf only matched an exact name,
                // this test is true only for "Ticket", and "Campaign" falls through to the else
                // branch.
                if (paramDetail.getTypeModule().equalsIgnoreCase(EModule.Ticket.name())) {
                    addFragment(ModuleDetailTicketFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailTicketFragment.class.getSimpleName(), false);
                } else {
                    addFragment(ModuleDetailCampaign.newInstance(paramDetail), TypeAnimFragment.TYPE_NONE, ModuleDetailCampaign.class.getSimpleName(), false);
                }
                break;
            case Routing:
            case Route:
                // An activityID of 0 counts as unset and is filled from the record ID before the
                // routing fragment is built from that data. For example, ID 57 with activityID 0
                // becomes activityID 57.
                if (paramDetail.getRoutingData().getActivityID() == 0) {
                    paramDetail.getRoutingData().setActivityID(paramDetail.getRoutingData().getID());
                }
                RoutingDetailFragment fragment = RoutingDetailFragment.newInstance(paramDetail.getRoutingData(), false);
                addFragment(fragment, TypeAnimFragment.TYPE_NONE, RoutingDetailFragment.class.getSimpleName(), false);
                break;
        }
    }

    /**
     * nhận dữ liệu cùng intent
     */
    private void getBundle() {
        // Reads the ParamDetail that newInstance stored under DATA_KEY. A non-empty md5Id is sent
        // to the presenter to mark the matching notification read, and the reply comes back in
        // onSuccessNotificationAsRead.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            paramDetail = (ParamDetail) data.getSerializable(DATA_KEY);
            String md5Id = paramDetail.getMd5Id();
            if (!MISACommon.isNullOrEmpty(md5Id))
                notificationPresenter.updateNotificationAsRead(paramDetail.getMd5Id());
        }
    }


    /**
     * Entry point for other screens: packs the ParamDetail into a new Intent under DATA_KEY and
     * starts this activity from the given one.
     */
    public static void newInstance(Activity activity, ParamDetail paramDetail) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra(DATA_KEY, paramDetail);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }


    @Override
    public void initView() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mCompositeDisposable = new CompositeDisposable();
        // The null check keeps an existing presenter if initView runs again, so a second one is
        // not created.
        if (notificationPresenter == null)
            notificationPresenter = new NotificationPresenter(this, mCompositeDisposable, this);
        // getBundle must come after the presenter is created and before directDetailFragment,
        // which reads the paramDetail that getBundle sets.
        getBundle();
        directDetailFragment(paramDetail);
    }

    @Override
    public void addFragment(Fragment fragment, int[] typeAnim, String tag, boolean addToBackStack) {
        try {
            // Adds the fragment into container_detail. Any exception from the transaction is only
            // printed, so a failed add leaves the screen unchanged instead of crashing.
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.container_detail, typeAnim, fragment, tag, addToBackStack);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result goes to each fragment in the support manager, whichever one started the
            // request, so each fragment must ignore request codes it did not issue. An exception
            // from one fragment ends the loop, and the fragments after it miss that result.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] typeAnim, String tag, boolean addToBackStack) {
        try {
            // Same handling as addFragment, but replaces whatever the container currently holds.
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.container_detail, typeAnim, fragment, tag, addToBackStack);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void popFragment(String tag, boolean tagFragment) {
        FragmentBackStackHelper.popFragment(this, tag, tagFragment);

    }

    @Override
    public void popFragment() {
        try {
            // Pops only the latest back-stack entry. The first detail fragment was added without a
            // back-stack entry, so this call does not remove it.
            getSupportFragmentManager().popBackStack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        // Applies the left-to-right enter transition when the base activity is created.
        TypeAnimFragment.enterLeftRight(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before initView has created the disposable. Disposing
        // before super cancels every subscription added to it.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * hàm nhận kết quả từ request quyền
     * @param requestCode       kiểm tra request gì
     * @param permissions       các quyền đc cấp
     * @param grantResults      kết quả khi request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the location and GPS request codes are handled; any other code is ignored.
            switch (requestCode) {
                // location permission request
                case GpsUtils.LOCATION_REQUEST:
                    // An empty grantResults array is treated like a denial and shows the
                    // permission dialog.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // getLastLocation needs fine or coarse location at call time, so both
                            // are checked again; if neither is held, the method returns without a
                            // lookup.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            fusedLocationClient.getLastLocation()
                                    .addOnSuccessListener(this, location -> {
                                        if (location != null) {
                                            EventBus.getDefault().post(new CallBackLocationEvent(location, false));
                                        }
                                    });
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    } else {
                        // On denial, shows a dialog built with the application context and the
                        // location permission text.
                        DialogPermission dialogPermission = DialogPermission.newInstance(this.getApplicationContext(), getString(R.string.permission_location));
                        dialogPermission.show(getSupportFragmentManager());
                    }
                    break;
                // request to enable GPS on the device
                case GpsUtils.GPS_REQUEST_NEW:
                    // For GPS_REQUEST_NEW a toast about GPS being disabled is shown, whatever the
                    // grant results are.
                    ToastUtils.showToastTop(getString(R.string.show_gps_disable));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onBeginCallApi(String api) {

    }

    @Override
    public void onErrorCallApi(String api, Throwable throwable) {

    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onSuccessGetNotification(List notifications, boolean isLoadMore) {
        NotificationCallbackHelper.onSuccessGetNotification(this, notifications, isLoadMore);
    }

    @Override
    public void onSuccessNotiSameType(List notifications) {
        NotificationCallbackHelper.onSuccessNotiSameType(this, notifications);
    }

    @Override
    public void onSuccessNotificationAsRead(String id) {
        // Posts the read id on the EventBus for subscribers, then asks for a fresh unread count,
        // which arrives in onSuccessNewNotificationCount.
        EventBus.getDefault().post(new UpdateReadStatusNotiEvent(id));
        //kiểm tra xem còn thông báo nào chưa đọc ko
        notificationPresenter.newNotificationCount(false);
    }

    @Override
    public void onSuccessNewNotificationCount(int count, boolean isNoSameType) {
        // Only the count is posted; isNoSameType is not used here.
        EventBus.getDefault().post(new CallBackCountNotiEvent(count));
    }

    @Override
    public void onSuccessNotificationAsAllRead() {
        NotificationCallbackHelper.onSuccessNotificationAsAllRead(this);
    }
}
