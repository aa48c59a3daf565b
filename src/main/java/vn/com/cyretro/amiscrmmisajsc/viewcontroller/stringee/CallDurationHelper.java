package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee;

import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Model đếm thời gian cuộc gọi
 */
public class CallDurationHelper extends TimerTask {
    private int timeDuration;

    private ICallDurationListener mCallBack;
    private Timer callTimer = null;

    public CallDurationHelper(ICallDurationListener mCallBack) {
        try {
            this.mCallBack = mCallBack;
            timeDuration = 0;
            callTimer = new Timer();
            // The timer starts as soon as the object is built. The first tick comes after one
            // second and then every second after that. java.util.Timer runs run() on its own
            // background thread, not the UI thread.
            callTimer.scheduleAtFixedRate(this, 1000, 1000);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void run() {
        // The pre-increment makes the first report 1, then 2, 3 and so on. The listener never
        // receives 0.
        mCallBack.TimerCallBack(++timeDuration);
    }

    public interface ICallDurationListener {
        /**
         * Hàm trả ra view đếm thời gian cuộc gọi
         *
         * @param seconds thời gian gọi
         */
        void TimerCallBack(int seconds);
    }
}
