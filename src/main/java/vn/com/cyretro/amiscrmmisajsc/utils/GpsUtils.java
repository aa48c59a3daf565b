/*
 * Wraps the fused location provider to send location updates to a GetLocation listener, and to
 * check the device location settings, asking the user to turn them on when needed. The constructor
 * builds one LocationRequest, one settings request made from it, and one LocationCallback.
 * getLocation registers that callback after the permission and network checks, and
 * stopLocationUpdates removes it. The isMylocation field carries the flag from each getLocation
 * call to every location the callback forwards. turnGPSOn reports through onGpsListener or, when
 * settings must change, through a system dialog whose result reaches the activity's
 * onActivityResult.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Lấy vị trí từ gps
 */
public class GpsUtils {
	public static final int REQUEST_PERMESSION_LOCATION = 1001;
	/**
	 * Request code passed to requestPermissions in getLocation, so the activity can match the
	 * permission result to this request.
	 */
	public static final int LOCATION_REQUEST = 1000;
	/**
	 * Request code for the location-settings dialog started in turnGPSOn; the user's answer
	 * arrives in the activity's onActivityResult under this code.
	 */
	public static final int GPS_REQUEST = 1001;
	public static final int GPS_REQUEST_NEW = 100113;

	private FusedLocationProviderClient mFusedLocationClient;
	/**
	 * Set by getLocation and read by the callback, so each delivered location is tagged with the
	 * flag from the most recent getLocation call.
	 */
	private boolean isMylocation;
	/**
	 * One callback instance is reused for every request, which lets stopLocationUpdates remove it
	 * by reference.
	 */
	private LocationCallback locationCallback;
	private LocationRequest locationRequest;
	private GetLocation getLocation;
	/**
	 * Used as the activity for the settings task listeners and for the resolution dialog in
	 * turnGPSOn.
	 */
	private Activity context;

	// doi tuong check gps
	private SettingsClient mSettingsClient;
	private LocationSettingsRequest mLocationSettingsRequest;
	private LocationManager locationManager;

	public GpsUtils(Activity context, GetLocation getLocation) {
		try {
			this.context = context;
			this.getLocation = getLocation;

			// check status
			locationManager =  (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

			mSettingsClient = LocationServices.getSettingsClient(context);
			mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
			locationRequest = LocationRequest.create();
			// Asks for high-accuracy updates about every 10 s, never faster than every 2 s, and
			// only after the device has moved at least 170 m.
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			locationRequest.setInterval(10 * 1000);
			locationRequest.setFastestInterval(2000);
			locationRequest.setSmallestDisplacement(170);

			LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
			// The settings check is built from the same request, so turnGPSOn asks the system for
			// the accuracy that getLocation will use.
			mLocationSettingsRequest = builder.build();
			builder.setAlwaysShow(true);

			locationCallback = new LocationCallback() {
				@Override
				public void onLocationResult(LocationResult locationResult) {
					if (locationResult == null) {
						return;
					}

					// Null entries are skipped; an exception thrown by the listener ends the loop,
					// so later locations in the same batch are not delivered.
					try {
						for (Location location : locationResult.getLocations()) {
							if (location == null)
								continue;
							if (getLocation != null) {
								getLocation.onLocation(location, isMylocation);
							}
						}
					} catch (Exception e) {
						MISACommon.handleException(e);
					}


				}
			};
		} catch (Exception e) {
			// A failure here can leave later fields null; getLocation and turnGPSOn then fail
			// inside their own try blocks and go to handleException.
			MISACommon.handleException(e);
		}
	}

	/**
	 * lay location
	 *
	 * @param activity
	 * @param isMyLocation
	 */
	public void getLocation(Activity activity, boolean isMyLocation) {
		// Updates start only when at least one location permission is held and the network check
		// passes. If both permissions are missing, this call only asks for them, so the caller
		// must call again after they are granted.
		try {

			// check xem app da them quyen chua
			if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
					PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
							PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION
						, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
			} else {
				if (ContextCommon.checkNetworkWithToast(activity)){// check mang internet
					this.isMylocation = isMyLocation;
					// Updates are delivered on the main looper, so GetLocation.onLocation runs on
					// the UI thread.
					mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
							Looper.getMainLooper());
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * dung lay vi tri
	 */
	public void stopLocationUpdates() {
		// The client is null only if the constructor failed before creating it.
		if (mFusedLocationClient != null) {
			mFusedLocationClient.removeLocationUpdates(locationCallback);
		}
	}

	/**
	 * Đối tượng lấy listener của Map
	 */
	public interface GetLocation {
		/**
		 * Lấy vị trí
		 *
		 * @param location
		 * @param isMyLocation
		 */
		void onLocation(Location location, boolean isMyLocation);
	}

	public interface onGpsListener {
		void gpsStatus(boolean isGPSEnable);
	}

    /**
     * bat gps
     */
    public void turnGPSOn(onGpsListener onGpsListener) {
	    // neu da bat gps
        try {
            // If the GPS provider is already on, the listener gets true at once, with no settings
            // check.
            boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGpsProviderEnabled) {
                if (onGpsListener != null) {
                    onGpsListener.gpsStatus(true);
                }
            } else {
                // Listeners are bound to the activity, so Play services removes them when the
                // activity stops.
                mSettingsClient
                        .checkLocationSettings(mLocationSettingsRequest)
                        .addOnSuccessListener(context, new OnSuccessListener<LocationSettingsResponse>() {
                            @Override
                            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                                if (onGpsListener != null) {
                                    onGpsListener.gpsStatus(true);
                                }
                            }
                        })
                        .addOnFailureListener(context, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // The failure path never calls onGpsListener. The dialog's outcome
                                // comes back only through onActivityResult, and status codes other
                                // than the two below are ignored.
                                int statusCode = ((ApiException) e).getStatusCode();
                                switch (statusCode) {
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        // Location settings are not satisfied, but this can be fixed
                                        // by showing the user a dialog.
                                        try {
                                            // Show the dialog by calling startResolutionForResult(),
                                            // and check the result in onActivityResult().
                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            // Shows the system dialog asking the user to turn
                                            // location on; the result returns to the activity with
                                            // request code GPS_REQUEST.
                                            rae.startResolutionForResult(context, GPS_REQUEST);
                                        } catch (IntentSender.SendIntentException sie) {
                                            Log.i(TAG, "PendingIntent unable to execute request.");
                                        }
                                        break;
                                    // This case cannot be fixed from a dialog, so the user is only
                                    // told, by log and toast, to change it in Settings.
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                                "fixed here. Fix in Settings.";
                                        Log.e(TAG, errorMessage);

                                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                                }

                            }
                        });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

}
