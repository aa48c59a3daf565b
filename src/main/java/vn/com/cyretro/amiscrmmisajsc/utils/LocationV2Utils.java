/*
 * Fetches the device's current location and a readable address for it, reporting both through
 * MapCallBack. The constructor starts the flow at once. Without location permission it asks the
 * activity for fine location; otherwise it requests one current fix from the fused location
 * client. A successful fix goes to onGetCurrentLocation and is then sent to
 * FetchAddressIntentServices with an AddressResultReceiver, which passes the reply to
 * onLoadAddress. Nothing in this class resumes after a permission grant;
 * processingGetCurrentLocation must be called again.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;

import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class LocationV2Utils {
          /**
           * Created once in the constructor and passed with every address request, so all replies
           * for this instance arrive at the same receiver.
           */
          ResultReceiver resultReceiver;
          public interface MapCallBack {
                    void onGetCurrentLocation(Location location);

                    void onLoadAddress(String address);

                    void onStartProcess();

                    void onEndProcess();
          }
          private final Activity mActivity;
          private final Context mContext;
          private final MapCallBack mapCallBack;
          /**
           * Request code passed to requestPermissions; the activity's permission-result callback
           * receives it to tell this request apart.
           */
          public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
          private FusedLocationProviderClient fusedLocationClient;
          /**
           * Replaced by a new source on each getCurrentLocation call, and its token is handed to
           * that location request.
           */
          private CancellationTokenSource cancellationTokenSource;

          /**
           * mActivity backs the location client, the permission request and the service start,
           * while mContext is used for permission checks. Because the constructor calls
           * processingGetCurrentLocation, onStartProcess can fire before the constructor returns.
           */
          public LocationV2Utils(Activity mActivity, Context mContext, MapCallBack mapCallBack) {
                    this.mActivity = mActivity;
                    this.mContext = mContext;
                    this.mapCallBack = mapCallBack;
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);
                    // new Handler() binds to the constructing thread's looper, so replies run on
                    // that thread, and that thread must have a looper, as the main thread does.
                    resultReceiver = new AddressResultReceiver(new Handler());
                    processingGetCurrentLocation();
          }
          public void onStopTokenLocation(){
          }

          public class AddressResultReceiver extends ResultReceiver {

                    public AddressResultReceiver(Handler handler) {
                              super(handler);
                    }

                    /**
                     * On success it prefers the full-address string when present and non-empty.
                     * Otherwise it joins locality, district, state and country with ", ", and
                     * missing parts appear as the text null. Any other result code passes on the
                     * string under the result-data key, which is null when that key is absent.
                     */
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                              super.onReceiveResult(resultCode, resultData);

                              if (resultCode == Constant.SUCCESS_RESULT) {

                                        StringBuilder address = new StringBuilder("");
                                        address.append(resultData.getString("vn.com.cyretro.amiscrm2.LOCAITY"))
                                                .append(", ").append(resultData.getString("vn.com.cyretro.amiscrm2.DISTRICT"))
                                                .append(", ").append(resultData.getString("vn.com.cyretro.amiscrm2.STATE"))
                                                .append(", ").append(resultData.getString("vn.com.cyretro.amiscrm2.COUNTRY"));
                                        if(!resultData.getString("vn.com.cyretro.amiscrm2.FULL_ADDRESS","").isEmpty()){
                                                  mapCallBack.onLoadAddress(resultData.getString("vn.com.cyretro.amiscrm2.FULL_ADDRESS"));
                                        }else{
                                                  mapCallBack.onLoadAddress(address.toString());
                                        }
                              } else {
                                        mapCallBack.onLoadAddress(resultData.getString("vn.com.cyretro.amiscrm2.RESULT_DATA_KEY"));
                              }
                    }
          }

          /**
           * Hands the fix and the receiver to the address service as intent extras; the service
           * runs separately and answers through resultReceiver.
           */
          private void fetchaddressfromlocation(Location location) {
                    Intent intent = new Intent(mActivity, FetchAddressIntentServices.class);
                    intent.putExtra("vn.com.cyretro.amiscrm2.RECEVIER", resultReceiver);
                    intent.putExtra("vn.com.cyretro.amiscrm2.LOCATION_DATA_EXTRA", location);
                    mActivity.startService(intent);

          }
          @SuppressLint("MissingPermission")
          private void getCurrentLocation() {
                    try {

                              mapCallBack.onStartProcess();

                              cancellationTokenSource = new CancellationTokenSource();
                              if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED ||
                                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                                                  == PackageManager.PERMISSION_GRANTED) {

                                        fusedLocationClient.getCurrentLocation(100, cancellationTokenSource.getToken())
                                                  .addOnCompleteListener(task -> {
                                                            // A failed task or a null result means no fix, so
                                                            // only onEndProcess runs, with no location and no
                                                            // address lookup.
                                                            if (task.isSuccessful() && task.getResult() != null) {
                                                                      mapCallBack.onGetCurrentLocation(task.getResult());
                                                                      fetchaddressfromlocation(task.getResult());
                                                            }
                                                            mapCallBack.onEndProcess();
                                                  });
                              }
                    }catch (Exception ex){
                              MISACommon.handleException(ex);
                    }

          }


          /**
           * Requests ACCESS_FINE_LOCATION when neither fine nor coarse location is granted,
           * otherwise fetches the location.
           * Exceptions go to handleException.
           */
          public void processingGetCurrentLocation() {
                    try{
                              if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                                  != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(mActivity,
                                                  new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                  LOCATION_PERMISSION_REQUEST_CODE);
                              } else {
                                        getCurrentLocation();
                              }
                    }catch (Exception ex){
                              MISACommon.handleException(ex);
                    }

          }

}
