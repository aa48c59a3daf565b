/*
 * Base screen for the app's activities. onCreate prepares the window and status bar, sets the
 * layout from getLayoutId, binds views with ButterKnife, then calls onCreateBaseActivity and
 * initView in that order. Any exception in that sequence is only printed. The class also offers
 * helpers that check camera and storage permissions, evaluate permission grant results and test
 * for an active network connection.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public
abstract class BaseActivity
        extends AppCompatActivity
{
    private final static String TAG = "BaseActivity";
    /**
     * Static, so one value is shared by every activity in the process; it is set to false when the
     * class loads, and nothing in this class reads it or changes it afterwards.
     */
    public static Boolean       permission;

    static {
        permission = false;
    }

    private Window window;

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getContainerId() {
        return 0;
    }

    public boolean hasCameraPermission(Context context) {
        int permissionCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // Runtime permissions only apply from API 23 (M), so older devices always pass; otherwise
        // it passes unless the check returned PERMISSION_DENIED.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (permissionCamera != PackageManager.PERMISSION_DENIED);
    }

    public boolean hasStoragePermission(Context context) {
        int permissionWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead  = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // && binds tighter than ||, so this reads as SDK below M, or both write and read not
        // denied; either one denied gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (permissionWrite != PackageManager.PERMISSION_DENIED) && (permissionRead != PackageManager.PERMISSION_DENIED);
    }

    /**
     * Reads the active network through the application context: no active network gives false, a
     * network that is not connected gives false, and only a connected one gives true.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            Log.d(TAG, "no internet connection");
            return false;
        } else {
            if (networkInfo.isConnected()) {
                Log.d(TAG, " internet connection available...");
                return true;
            } else {
                Log.d(TAG, " internet connection");
                return false;
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public abstract void onCreateBaseActivity(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Restored fragments are not brought back: the setup below adds the screen's fragments
            // again, also when restored from saved state.
            super.onCreate(null);
            window = getWindow();
            // Set status bar to change icon light or dark
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            MISACommon.setFullStatusBarLight(this);
            // The layout must be set before ButterKnife.bind, because binding looks up views in
            // the inflated content.
            setContentView(getLayoutId());
            // Binding, onCreateBaseActivity and initView run on first creation and when restored
            // from saved state.
            ButterKnife.bind(this);
            onCreateBaseActivity(savedInstanceState);
            initView();
        }
        catch (Exception e) {
            // The exception is printed and swallowed, so the activity can stay open with only part
            // of its setup done.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Kiểm tra quyền
     */
    public boolean validateGrantedPermissions(int[] grantResults) {
        // Returns true only for a non-null, non-empty array that has no PERMISSION_DENIED entry;
        // null or empty input gives false. For example, {GRANTED, DENIED} sets the flag to false
        // at index 1 and stops the loop there.
        boolean permissionGranted = false;

        if (grantResults != null && grantResults.length > 0) {

            permissionGranted = true;

            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    permissionGranted = false;

                    break;

                }
            }
        }
        return permissionGranted;
    }

}
