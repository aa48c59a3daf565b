package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.PinLockView;
import vn.com.cyretro.amiscrmmisajsc.databinding.ActivityEnterpinBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * Turns the app passcode on or off. While it is off, the user types a new PIN twice and it is
 * saved with the setting on; while it is on, the current PIN turns it off and forgets the PIN.
 * Either way the new state goes to the listener and the screen closes.
 */
public class LockFragment extends BaseFragment {
    /**
     * The PIN sits in CacheSetting beside the on/off flag, so clearing the settings drops both.
     */
    public static final String KEY_PIN_CODE = "PIN_CODE_LOCK_APP";
    private ILockAppListener lockAppListener;
    private ActivityEnterpinBinding binding;
    private boolean isUseLockApp;
    /**
     * First entry of a new PIN while it waits to be typed again; null otherwise.
     */
    private String pinFirst;

    public interface ILockAppListener {
        void onChangeLockApp(boolean isUseLockApp);
    }

    public static LockFragment newInstance() {
        return newInstance(null);
    }

    public static LockFragment newInstance(ILockAppListener lockAppListener) {
        LockFragment fragment = new LockFragment();
        fragment.lockAppListener = lockAppListener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterpin;
    }

    @Override
    public void initView(View view) {
        try {
            binding = ActivityEnterpinBinding.bind(view);
            isUseLockApp = SettingEnum.generalSettingUsePasscode.getCacheStatus();
            binding.title.setText(isUseLockApp ? R.string.passcode_enter : R.string.passcode_create);
            binding.fingerText.setVisibility(View.GONE);
            binding.fingerView.setVisibility(View.GONE);
            binding.pinlockView.attachIndicatorDots(binding.indicatorDots);
            binding.pinlockView.setPinLockListener(new PinLockView.PinLockListener() {
                @Override
                public void onComplete(String pin) {
                    processPin(pin);
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onPinChange(int pinLength, String intermediatePin) {
                    binding.attempts.setText("");
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void processPin(String pin) {
        try {
            binding.pinlockView.resetPinLockView();
            if (isUseLockApp) {
                if (pin.equals(CacheSetting.getInstance().getString(KEY_PIN_CODE, ""))) {
                    CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingUsePasscode.getKeyCache(), false);
                    CacheSetting.getInstance().clear(KEY_PIN_CODE);
                    finishLock(false);
                } else {
                    binding.attempts.setText(R.string.passcode_wrong);
                }
            } else if (pinFirst == null) {
                pinFirst = pin;
                binding.title.setText(R.string.passcode_confirm);
            } else if (pinFirst.equals(pin)) {
                CacheSetting.getInstance().putString(KEY_PIN_CODE, pin);
                CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingUsePasscode.getKeyCache(), true);
                finishLock(true);
            } else {
                pinFirst = null;
                binding.title.setText(R.string.passcode_create);
                binding.attempts.setText(R.string.passcode_not_match);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void finishLock(boolean isUseLockApp) {
        if (lockAppListener != null) {
            lockAppListener.onChangeLockApp(isUseLockApp);
        }
        fragmentNavigation.popFragment();
    }
}
