/*
 * Test screen that places a phone call to a fixed number through the system dialer intent and logs
 * telephony call-state changes. onCreate requests the CALL_PHONE permission and registers a
 * call-state listener when a ready SIM exists; onDestroy unregisters that listener. The button
 * checks that the permission has been granted before starting the call intent.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amiscrmmisajsc.R;

public class TestActivity extends AppCompatActivity {
    /**
     * Uses MainActivity's simple class name as the tag, so this screen's log lines appear under
     * that name.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOG = 2;

    private TelephonyManager mTelephonyManager;
    private CallStateListener mListener;
    private Button btnCall;
    private long lastPause;
    private Chronometer mChronometer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // The call-state listener is registered only when a telephony manager exists and the SIM
        // is ready. onDestroy unregisters it whenever it was registered.
        if (isTelephonyEnabled()) {
            // The permission request is asynchronous, so the listener below is registered whether
            // or not the user grants it.
            checkForPhonePermission();
            mListener = new CallStateListener();
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        btnCall = findViewById(R.id.btnCall);
        btnCall.setOnClickListener(view -> {
            callNumber();
        });


    }
    private void checkForPhonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    public void callNumber() {
        // Builds a tel URI for the fixed number. The format string keeps the space after "tel:".
        String s = String.format("tel: %s", "0900000001");
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(s));

        // resolveActivity returns null when no installed app handles ACTION_CALL; that case is
        // only logged.
        if (callIntent.resolveActivity(getPackageManager()) != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Without the permission, this tap only asks for it. The grant handler starts
                // nothing, so the call is placed on a later tap.
                checkForPhonePermission();
            } else {
                startActivity(callIntent);
            }
        } else {
            Log.e(TAG, "Can\'t resolve app for ACTION_CALL Intent.");
        }
    }
    private boolean isTelephonyEnabled() {
        // Telephony counts as enabled only when the manager exists and the SIM state is ready; a
        // missing, locked or absent SIM fails the check.
        return mTelephonyManager != null && mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mListener is null when telephony was not enabled in onCreate, so the listener is
        // unregistered only if it was registered.
        if (mTelephonyManager != null && mListener != null) {
            // LISTEN_NONE stops all call-state updates for this listener.
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equalsIgnoreCase(Manifest.permission.CALL_PHONE) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * Tracks whether an off-hook state has been seen, so an idle state can be told apart: a call
     * that went off-hook versus one that never did.
     */
    public class CallStateListener extends PhoneStateListener {
        public boolean isCallOffHook = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("==CALL_STATE_OFFHOOK===", "START");
                    // The flag is never reset to false, so after the first off-hook state every
                    // later idle state takes the "--1" branch.
                    isCallOffHook = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("===CALL_STATE_IDLE==", "END");
                        if(isCallOffHook) {
                            Log.e("==CALL_STATE_IDLE===", "END--------1");
                        }
                        else {
                            Log.e("==CALL_STATE_IDLE===", "END--------2");
                        }


                    break;
            }
        }
    }
}
