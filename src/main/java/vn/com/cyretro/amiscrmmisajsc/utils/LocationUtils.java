/*
 * Geographic helpers for map screens. They look up coordinates from an address and an address from
 * coordinates through the platform Geocoder, shift a point by a distance in metres, and test
 * whether a point lies inside a map circle. They also turn a vector resource into a marker icon,
 * animate a map camera, and hand an address or coordinate to an external maps activity. Lookups
 * come in blocking, callback and RxJava forms, and the Rx forms run the Geocoder on the io
 * scheduler and deliver on the Android main thread. The class has no fields, so the instance
 * methods share no state and newInstance only supplies a receiver for them.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class LocationUtils {
    /**
     * Receives one coordinate from the callback form of getLocationFromAddress, which passes null
     * when the Geocoder returns a null list.
     */
    public interface CallBackLatLng {
        void getLatLng(LatLng latLng);
    }

    /**
     * Receives the Geocoder's list from both getListLocationFromAddress overloads, which may be
     * empty in the blocking overload.
     */
    public interface GetListLocationCallback {
        void onSuccess(List<Address> addressList);
    }

    /**
     * Returns true when at least one other installed app requests ACCESS_MOCK_LOCATION. Each
     * installed app's requested permissions are scanned, and the caller's own package is skipped.
     * From Android O on, an app is counted only when its category is defined. A package that
     * vanishes between the two PackageManager calls is logged and skipped.
     */
    public static boolean areThereMockPermissionApps(Context context) {
        int count = 0;
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : applications) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
                //Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (String requestedPermission : requestedPermissions) {
                        if (requestedPermission.equals("android.permission.ACCESS_MOCK_LOCATION") &&
                                !applicationInfo.packageName.equals(context.getPackageName())) {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (applicationInfo.category != ApplicationInfo.CATEGORY_UNDEFINED) {
                                    count++;
                                }
                            } else {
                                count++;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Got exception ", e.getMessage());
            }
        }
        // count can exceed one, since each matching app and each matching permission entry adds to
        // it; only whether it is positive matters.
        return count > 0;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it for a
     * marker icon; Bitmap.createBitmap throws when that width or height is not positive.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Shifts a point on a sphere of radius 6378000 m, north and east together when positive and
     * south and west when negative. The latitude offset in degrees is distance / radius * 180 /
     * pi. The longitude offset is divided by cos(latitude) because east-west degrees shrink away
     * from the equator. Example: 1000 m from latitude 0 gives about 0.008983 degrees on both axes,
     * and from latitude 60, where cos is 0.5, the longitude offset doubles to about 0.017966.
     */
    public static LatLng locationMinMax(final boolean positive, LatLng startLocation, double distanceInMeters) {

        double EARTH_RADIUS = 6378000;

        final double dn = distanceInMeters * (positive ? 1 : -1);
        final double latOffset = (dn / EARTH_RADIUS) * (180 / Math.PI);
        final double lngOffset = latOffset / Math.cos((Math.PI / 180.0) * startLocation.latitude);
        final double newLat, newLng;
        newLat = startLocation.latitude + latOffset;
        newLng = startLocation.longitude + lngOffset;
        return new LatLng(newLat, newLng);
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0], and the point counts
     * as inside when that is not more than the radius, so the edge counts as inside. Example:
     * radius 100 with distance 100.0 gives true, and 100.5 gives false. Any exception during the
     * check returns false.
     */
    public boolean checkMarkerInRadius(LatLng LatLngLocation, CircleOptions circleOptions) {
        try {
            //latLong marker in radius circle
            float[] results = new float[2];
            Location.distanceBetween(LatLngLocation.latitude, LatLngLocation.longitude,
                    circleOptions.getCenter().latitude, circleOptions.getCenter().longitude,
                    results);
            if ((results[0] > circleOptions.getRadius())) {
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
        return true;
    }

    /**
     * Blocking lookup of up to five matches, run on the caller's thread. When
     * StringUtils.checkNullOrEmptyString(strAddress) is false or ContextCommon.checkNetwork fails,
     * the callback receives an empty list and no Geocoder call is made. If the lookup throws, the
     * exception is handled and the callback is not called.
     */
    public void getListLocationFromAddress(Context context, String strAddress, GetListLocationCallback callback) {
        try {
            Geocoder coder = new Geocoder(context);
            List<Address> address = new ArrayList<>();
            if (StringUtils.checkNullOrEmptyString(strAddress) && ContextCommon.checkNetwork(context)) {
                address = coder.getFromLocationName(strAddress, 5);
            }
            callback.onSuccess(address);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Asynchronous single-result lookup that delivers the first of up to five matches. The
     * callback gets null for a null result list. It is not called for an empty list, a failed
     * precondition or a failed lookup, whose error is only printed.
     */
    public void getLocationFromAddress(Context context, String strAddress, CallBackLatLng callBackLatLng) {
        Geocoder coder = new Geocoder(context);
        if (StringUtils.checkNullOrEmptyString(strAddress) && ContextCommon.checkNetwork(context)) {
            BehaviorSubject<String> subjectAddress = BehaviorSubject.create();
            subjectAddress.onNext(strAddress);
            // BehaviorSubject keeps the last value, so the subscriber added here still receives
            // strAddress. The lookup runs on the io scheduler and the result arrives on the main thread.
            subjectAddress.map(stringAddress -> {
                return coder.getFromLocationName(strAddress, 5);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(addresses -> {
                // If no location is found for the address
                if (addresses == null) {
                    callBackLatLng.getLatLng(null);
                } else if (addresses.size() > 0) {
                    Address addressLocation = addresses.get(0);
                    callBackLatLng.getLatLng(new LatLng(addressLocation.getLatitude(), addressLocation.getLongitude()));
                }
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Asynchronous list lookup with the same precondition as the blocking overload, delivering the
     * list on the main thread. The subscription is added to disposable, so disposing or clearing
     * it drops a pending delivery. Nothing is delivered when the precondition fails, and lookup
     * errors are only printed.
     */
    public void getListLocationFromAddress(Context context, String strAddress, GetListLocationCallback callback, CompositeDisposable disposable) {
        try {
            Geocoder coder = new Geocoder(context);
            if (StringUtils.checkNullOrEmptyString(strAddress) && ContextCommon.checkNetwork(context)) {
                BehaviorSubject<String> subjectAddress = BehaviorSubject.create();
                subjectAddress.onNext(strAddress);
                disposable.add(subjectAddress.map(stringAddress -> {
                    return coder.getFromLocationName(stringAddress, 5);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(addressList -> {
                    callback.onSuccess(addressList);
                }, Throwable::printStackTrace));
                // Completion is sent after subscribing, so the replayed address is still delivered
                // before the stream ends; a BehaviorSubject completed first would give a later
                // subscriber only the completion.
                subjectAddress.onComplete();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Blocking single-result variant that returns the first of up to five matches. It returns null
     * when the precondition fails, when the Geocoder returns null or an empty list, or when it
     * throws IOException. Other exceptions are not caught here and reach the caller.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        try {
            LatLng latLng = null;
            Geocoder coder = new Geocoder(context);
            List<Address> addressList;
            if (StringUtils.checkNullOrEmptyString(strAddress) && ContextCommon.checkNetwork(context)) {
                addressList = coder.getFromLocationName(strAddress, 5);
                if (addressList == null) {
                    return latLng;
                }
                if (addressList.size() > 0) {
                    Address location = addressList.get(0);
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
            return latLng;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Animates the camera to centre on latLng at zoom level 14. The builder starts from defaults,
     * so the current bearing and tilt are not carried over.
     */
    public static void ZoomMap(GoogleMap mMap, LatLng latLng, int type) {
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng) //location
                .zoom(14)   //zoom
                .build()));
    }

    /**
     * Opens an external maps activity that searches for strAddress, using a geo URI at 0,0 with
     * the address as the q query and limited to the one package set on the intent. Uri.encode
     * escapes spaces and commas so the address stays a single parameter. Nothing happens when no
     * activity resolves, and failures are handled rather than thrown.
     */
    public static void getLocaionByAddress(Context context, String strAddress) {
        try {
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(strAddress));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mapIntent);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Starts navigation to the coordinate in the package named on the intent. The doubles use
     * Java's default string form, so 21.0 and 105.8 give q=21.0,105.8. Nothing happens when no
     * activity resolves the intent.
     */
    public static void getLocationByGeo(Context context, double latitude, double longitude) {
        try {
            String url = "google.navigation:q=" + latitude + "," + longitude;
            Uri gmmIntentUri = Uri.parse(url);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mapIntent);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Blocking reverse lookup that asks for a single result and returns its first address line.
     * The not-found resource string is kept when the lookup throws IOException, returns null or
     * returns an empty list.
     */
    public static String getTextLocationFromAddress(Context context, double latitude, double longitude) {
        String address = context.getString(R.string.not_fond_location_mes);
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            List<Address> addressList = null;
            try {
                addressList = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addressList != null && addressList.size() > 0)
                address = addressList.get(0).getAddressLine(0);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return address;
    }

    /**
     * Reverse lookup wrapped in a Single that always emits onSuccess and never an error. It runs
     * on the subscribing thread, so the caller chooses the scheduler. The text is the first
     * address line of the single result. If that line is empty, the text is locality, sub-admin
     * area, admin area and country joined by ", ", with absent parts appearing as the text null.
     * When the lookup throws or finds nothing, the not-found resource string is emitted.
     */
    public static Single<String> getTextLocationFromAddressRx(Context context, double latitude, double longitude) {
        return Single.create(emitter -> {
            try {
                StringBuilder strReturnedAddress = new StringBuilder("");
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (Exception ex) {
                    // A failed lookup leaves addresses null, so the else branch below sees this
                    // message already present, and its emptiness check keeps it from being
                    // appended twice.
                    strReturnedAddress.append(context.getString(R.string.not_found_when_get_address_location));
                }
                if (addresses != null && addresses.size() != 0) {
                    Address returnedAddress = addresses.get(0);
                    String address = "";
                    try {
                        address = returnedAddress.getAddressLine(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!MISACommon.isNullOrEmpty(address)) {
                        strReturnedAddress.append(address);
                    } else {
                        strReturnedAddress.append(returnedAddress.getLocality());
                        strReturnedAddress.append(", ");
                        strReturnedAddress.append(returnedAddress.getSubAdminArea());
                        strReturnedAddress.append(", ");
                        strReturnedAddress.append(returnedAddress.getAdminArea());
                        strReturnedAddress.append(", ");
                        strReturnedAddress.append(returnedAddress.getCountryName());
                    }
                } else {
                    if (MISACommon.isNullOrEmpty(strReturnedAddress.toString())) {
                        strReturnedAddress.append(context.getString(R.string.not_found_when_get_address_location));
                    }
                }
                emitter.onSuccess(strReturnedAddress.toString());
            } catch (Exception ex) {
                emitter.onSuccess(context.getString(R.string.not_found_when_get_address_location));
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Each call returns a new instance; no instance holds state.
     */
    public static LocationUtils newInstance() {
        return new LocationUtils();
    }
}
