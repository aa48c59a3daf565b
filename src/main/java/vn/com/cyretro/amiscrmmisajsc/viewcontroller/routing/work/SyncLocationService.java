package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.work;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;

/**
 * Ghi nhận vị trí định kỳ: scheduled by MISACommon.startSyncLocationService (job id 1). Each run
 * sends the current position and battery of the logged-in employee to the server, the same
 * fields as the detail screen's location update, then schedules the next run at the start of the
 * next hour. Without a location permission or a login nothing is sent, but the next run is still
 * scheduled; logout cancels it.
 */
public class SyncLocationService extends JobService {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @SuppressLint("MissingPermission")
    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            String ownerInfo = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (MISACommon.isNullOrEmpty(ownerInfo) || !hasPermission) {
                finishAndReschedule(params);
                return true;
            }
            OwnerData owner = new Gson().fromJson(ownerInfo, OwnerData.class);
            LocationServices.getFusedLocationProviderClient(this)
                    .getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, null)
                    .addOnCompleteListener(task -> {
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location == null) {
                            finishAndReschedule(params);
                        } else {
                            updateLocation(params, owner, location);
                        }
                    });
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            finishAndReschedule(params);
            return true;
        }
    }

    private void updateLocation(JobParameters params, OwnerData owner, Location location) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("EmployeeID", owner.getID());
            jsonObject.addProperty("Latitude", location.getLatitude());
            jsonObject.addProperty("Longitude", location.getLongitude());
            jsonObject.addProperty("Battery", (int) new RoutingPresenter(mCompositeDisposable, null, this).getBatteryLevel());
            Disposable disposable = MainRouter.getInstance(this, EModule.Routing.name()).updateLocation(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    finishAndReschedule(params);
                }

                @Override
                public void onError(Throwable error) {
                    finishAndReschedule(params);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            finishAndReschedule(params);
        }
    }

    /**
     * The job is finished before the next one is scheduled, because scheduling job id 1 while it
     * still runs would stop it.
     */
    private void finishAndReschedule(JobParameters params) {
        jobFinished(params, false);
        MISACommon.startSyncLocationService(this, false);
    }

    /**
     * Stopped by the system: the request is dropped and the job retried by the scheduler. A cancel
     * (logout) is not retried.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        mCompositeDisposable.clear();
        return true;
    }
}
