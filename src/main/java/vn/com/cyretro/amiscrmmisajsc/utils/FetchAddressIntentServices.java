/*
 * Runs one intent at a time on the IntentService worker thread. onHandleIntent takes the receiver
 * and the location from extras under the package-prefixed keys. It asks the Geocoder for at most
 * one address and sends its parts back in a Bundle. Senders and readers must use these exact key
 * strings for the extras and the result fields.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Turns the location handed in by LocationV2Utils into an address (reverse geocoding) and replies
 * through the handed-in ResultReceiver: code 1 with the locality, district, province, country and
 * full address line, or code 0 with a message under RESULT_DATA_KEY. Declared as a service in the
 * manifest.
 */
public class FetchAddressIntentServices extends IntentService {

    private static final String PACKAGE_NAME = "vn.com.cyretro.amiscrm2";
    private static final String RECEIVER = PACKAGE_NAME + ".RECEVIER";
    private static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    private static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    private static final String LOCALITY = PACKAGE_NAME + ".LOCAITY";
    private static final String DISTRICT = PACKAGE_NAME + ".DISTRICT";
    private static final String STATE = PACKAGE_NAME + ".STATE";
    private static final String COUNTRY = PACKAGE_NAME + ".COUNTRY";
    private static final String FULL_ADDRESS = PACKAGE_NAME + ".FULL_ADDRESS";
    private static final int SUCCESS_RESULT = 1;
    private static final int FAILURE_RESULT = 0;

    public FetchAddressIntentServices() {
        super("FetchAddressIntentServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may hand in a null intent when it restarts the service.
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        // Without a receiver there is nowhere to reply, so even the geocoding is skipped.
        if (receiver == null) {
            return;
        }
        Bundle bundle = new Bundle();
        try {
            List<Address> addresses = null;
            // A missing location or no Geocoder backend leaves addresses null, which leads to the
            // failure reply below instead of an exception.
            if (location != null && Geocoder.isPresent()) {
                // This lookup blocks, which is acceptable here only because onHandleIntent runs
                // off the main thread.
                addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
            if (addresses == null || addresses.isEmpty()) {
                bundle.putString(RESULT_DATA_KEY, getString(R.string.not_found_data));
                receiver.send(FAILURE_RESULT, bundle);
                return;
            }
            Address address = addresses.get(0);
            // Falls back to the sub-locality when the locality is null; if both are null, null is
            // stored.
            bundle.putString(LOCALITY, address.getLocality() != null ? address.getLocality() : address.getSubLocality());
            bundle.putString(DISTRICT, address.getSubAdminArea());
            bundle.putString(STATE, address.getAdminArea());
            bundle.putString(COUNTRY, address.getCountryName());
            // getMaxAddressLineIndex is -1 when the address has no lines, so an empty string is
            // sent rather than calling getAddressLine(0).
            bundle.putString(FULL_ADDRESS, address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
            receiver.send(SUCCESS_RESULT, bundle);
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Errors such as a geocoder I/O failure are reported with the same message as an empty
            // result, so the receiver sees code 0 in both cases.
            bundle.putString(RESULT_DATA_KEY, getString(R.string.not_found_data));
            receiver.send(FAILURE_RESULT, bundle);
        }
    }
}
