/*
 * Wires the PIN pad to its dot row and sends each finished entry to checkPin, which compares it
 * with the PIN stored in CacheSetting. A match returns RESULT_OK to the caller and a miss resets
 * the pad; the next keystroke then clears the error line.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.PinLockView;
import vn.com.cyretro.amiscrmmisajsc.databinding.ActivityEnterpinBinding;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.LockFragment;

/**
 * Passcode lock that MainActivity opens at start while the passcode setting is on. Only the PIN
 * made in LockFragment closes it (RESULT_OK); a wrong one clears the dots. Back ends the app with
 * result 1 instead of showing the screen behind, or does nothing when "notBackKey" is true.
 */
public class EnterPinActivity extends AppCompatActivity {
    public static final String NOT_BACK_KEY = "notBackKey";
    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a back press
     * from an unlock.
     */
    public static final int RESULT_BACK = 1;
    private ActivityEnterpinBinding binding;
    private boolean notBackKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Defaults to false, so back is honoured unless the caller sets the extra.
            notBackKey = getIntent().getBooleanExtra(NOT_BACK_KEY, false);
            binding.title.setText(R.string.passcode_enter);
            // Only the PIN pad is shown; the fingerprint views stay hidden.
            binding.fingerText.setVisibility(View.GONE);
            binding.fingerView.setVisibility(View.GONE);
            binding.pinlockView.attachIndicatorDots(binding.indicatorDots);
            binding.pinlockView.setPinLockListener(new PinLockView.PinLockListener() {
                @Override
                public void onComplete(String pin) {
                    checkPin(pin);
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onPinChange(int pinLength, String intermediatePin) {
                    // Any change to the entry clears the wrong-PIN message left by checkPin.
                    binding.attempts.setText("");
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void checkPin(String pin) {
        // Read at each attempt, so a PIN changed while this screen is open takes effect at once.
        String pinSaved = CacheSetting.getInstance().getString(LockFragment.KEY_PIN_CODE, "");
        if (pinSaved.equals(pin)) {
            setResult(RESULT_OK);
            finish();
        } else {
            // There is no limit on tries; the pad is cleared for the next one.
            binding.pinlockView.resetPinLockView();
            binding.attempts.setText(R.string.passcode_wrong);
        }
    }

    @Override
    public void onBackPressed() {
        if (notBackKey) {
            return;
        }
        setResult(RESULT_BACK);
        // finishAffinity also finishes the activities beneath this one in the task, so the content
        // under the lock is not revealed.
        finishAffinity();
    }
}
