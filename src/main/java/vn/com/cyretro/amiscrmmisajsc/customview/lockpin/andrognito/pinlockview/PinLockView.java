package vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * @Class Name : PinLockView
 * @Description : Keypad of the PIN lock screen: keys 1 to 9, 0 and delete. The typed digits are
 * kept here; every change goes to the PinLockListener (onPinChange), deleting the last digit
 * gives onEmpty, and the last digit of the PIN's length gives onComplete with the whole PIN.
 * Keys past the PIN's length are ignored.
 */
public class PinLockView extends LinearLayout {

    /**
     * The PIN created in the app has six digits (the six boxes of the create-PIN screen).
     */
    static final int DEFAULT_PIN_LENGTH = 6;
    private static final String DELETE_KEY = "\u232B";
    private static final int KEY_HEIGHT_DP = 64;
    private static final int KEY_TEXT_SP = 26;

    private final StringBuilder pin = new StringBuilder();
    private int pinLength = DEFAULT_PIN_LENGTH;
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE_KEY}};
        int keyHeight = (int) (KEY_HEIGHT_DP * getResources().getDisplayMetrics().density);
        for (String[] row : keys) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_TEXT_SP);
                keyView.setTag(key);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> onKey((String) v.getTag()));
                }
                rowView.addView(keyView, new LayoutParams(0, keyHeight, 1f));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public interface PinLockListener {
        void onComplete(String pin);

        void onEmpty();

        void onPinChange(int pinLength, String intermediatePin);
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
        resetPinLockView();
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
        indicatorDots.updateDot(pin.length());
    }

    /**
     * Clears the typed digits, as after a wrong PIN.
     */
    public void resetPinLockView() {
        pin.setLength(0);
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    private void onKey(String key) {
        if (DELETE_KEY.equals(key)) {
            if (pin.length() == 0) {
                return;
            }
            pin.deleteCharAt(pin.length() - 1);
        } else {
            if (pin.length() >= pinLength) {
                return;
            }
            pin.append(key);
        }
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (pinLockListener == null) {
            return;
        }
        if (pin.length() == 0) {
            pinLockListener.onEmpty();
        } else if (pin.length() == pinLength) {
            pinLockListener.onComplete(pin.toString());
        } else {
            pinLockListener.onPinChange(pin.length(), pin.toString());
        }
    }
}
