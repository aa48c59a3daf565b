package vn.com.cyretro.amiscrmmisajsc.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ActivityErrorBinding;

/**
 * Licence screen, opened when the server answers "license_expires" or "max_user". It only tells
 * the user why the app cannot go on: nothing here leads past it. With CANCELABLE it closes back to
 * the screen that opened it (the login, whose cache is already cleared); without it, closing
 * leaves the app.
 */
public class LicenseActivity extends AppCompatActivity {
    public static final String ERROR_TYPE = "ERROR_TYPE";
    public static final String CANCELABLE = "CANCELABLE";
    private boolean cancelable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityErrorBinding binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            String errorType = getIntent().getStringExtra(ERROR_TYPE);
            cancelable = getIntent().getBooleanExtra(CANCELABLE, false);
            binding.tvErrorMessage.setText(errorType);
            binding.vEmptyState.setRetryTitle(getString(R.string.check_license_close));
            binding.vEmptyState.showMessage(getMessage(errorType), R.drawable.ic_icemptybox, view -> close());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Text for the error the server gave; an unknown one is shown as it came.
     */
    private String getMessage(String errorType) {
        if ("license_expires".equalsIgnoreCase(errorType)) {
            return getString(R.string.license_expires_message);
        } else if ("max_user".equalsIgnoreCase(errorType)) {
            return getString(R.string.license_max_user_message);
        }
        return errorType == null ? "" : errorType;
    }

    private void close() {
        if (cancelable) {
            finish();
        } else {
            // This screen is alone in its task, so the whole app closes.
            finishAffinity();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
