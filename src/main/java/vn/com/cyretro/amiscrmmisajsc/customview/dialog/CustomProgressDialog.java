/*
 * Shows a dimmed, centered, untitled progress dialog that switches from a spinner to a done icon
 * with a message, and can close itself one second after success. The message-taking constructor
 * configures the window, shows the dialog and sets the progress_dialog layout. setMessage and
 * showDoneStatus then toggle views from that layout, so they expect that constructor to have been
 * used. After its delay, showDoneStatus cancels the dialog and then notifies the DoneListener.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class CustomProgressDialog extends ProgressDialog {

    private DoneListener doneListener;
    private Context mContext;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    public CustomProgressDialog(Context context, CharSequence message,
                                boolean indeterminate, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        super(context);
        try {
            this.mContext = context;
            // ColorDrawable(0) is fully transparent, so only the layout's content is drawn, while
            // the dim amount of 0.2 lightly darkens the screen behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Window features must be requested before any content is added, which is why this
            // step comes ahead of show and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(cancelable);
            setOnCancelListener(cancelListener);
            getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);

            // Because show() runs before setContentView, the constructor itself makes the dialog
            // visible and callers need not call show.
            show();
            setContentView(R.layout.progress_dialog);
            // A null or empty message starts the dialog in spinner mode; any text starts it in
            // done mode showing that text.
            if (null == message || message.length() == 0) {

                findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
                findViewById(R.id.ivDone).setVisibility(View.GONE);
            } else {

                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
                TextView txt = (TextView) findViewById(R.id.message);
                txt.setText(message);

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // Null or empty text is ignored and the current view is kept. Any other text switches to
        // the done icon and plays anim_done on it.
        if (message != null && message.length() > 0) {
            Animation myFadeInAnimation = AnimationUtils.loadAnimation(
                    getContext(), R.anim.anim_done);
            findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
            findViewById(R.id.rlProgress).setVisibility(View.GONE);
            findViewById(R.id.ivDone).startAnimation(myFadeInAnimation);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    public void showDoneStatus() {
        try {

            setMessage("Thành công");
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the dialog was closed during the one-second wait, neither cancel nor
                        // onDone runs. cancel() also triggers the OnCancelListener passed to the
                        // constructor.
                        if (isShowing()) {
                            cancel();
                            if (doneListener != null)
                                doneListener.onDone();
                        }

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public DoneListener getDoneListener() {
        return doneListener;
    }

    public void setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public interface DoneListener {
        void onDone();
    }
}
