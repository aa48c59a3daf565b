/*
 * Wraps ProgressDialog with a custom layout that shows either a spinner or a done icon with a
 * message. The five-argument constructor configures and shows the window, then installs
 * view_progress. setMessage switches the view to the done state. showDoneStatus uses it to show a
 * success text, then cancels the dialog after one second and calls the DoneListener if one is set.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Popup chờ xử lý
 */
public class CustomProgress extends ProgressDialog {

    /**
     * Context activity
     */
    private Context mContext;
    /**
     * Hàm khởi tạo
     *
     * @param context truyền thông tin của activity
     */
    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * set message cho popup chờ
     * @param message noi dung
     */
    @Override
    public void setMessage(CharSequence message) {
        // A null or empty message leaves the view unchanged, so text cannot be cleared through
        // this method; any other text hides the spinner, shows the done icon and replaces the
        // message.
        if (message != null && message.length() > 0) {
            findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
            findViewById(R.id.rlProgress).setVisibility(View.GONE);
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * Hiển thị trạng thái hoàn thành của progress
     */
    public void showDoneStatus(){
        try{
            setMessage("Thành công");
            // A Handler built with no arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                try {
                    // If the dialog was already dismissed within that second, neither cancel nor
                    // the listener runs. cancel also notifies the OnCancelListener passed to the
                    // constructor.
                    if(this.isShowing()){
                        cancel();
                        if (doneListener != null){
                            doneListener.onDone();
                        }
                    }

                }catch (Exception ex){
                    MISACommon.handleException(ex);
                }
            }, 1000);
        }
        catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm khởi tạo
     *
     * @param context truyền thông tin của activity
     */
    public CustomProgress(final Context context, CharSequence message, boolean indeterminate, boolean cancelable, OnCancelListener cancelListener) {
        // Order matters here. requestWindowFeature must run before show, because Android rejects
        // it once content exists. setContentView runs after show so that it replaces the layout
        // ProgressDialog installs while creating itself.
        super(context);
        try {
            mContext = context;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(cancelable);
            setOnCancelListener(cancelListener);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // This dims the content behind the dialog by 20 percent. The attributes are written
            // back with setAttributes so that both this change and the centre gravity take effect.
            lp.dimAmount = 0.20f;
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);
            show();
            setContentView(R.layout.view_progress);
            if(message == null || message.length() == 0) {
                findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
                findViewById(R.id.ivDone).setVisibility(View.GONE);
            }
            else {
                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
            TextView text = findViewById(R.id.message);
            text.setText(message);

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //region > Interface

    /**
     * Interface lắng nghe sự kiện khi progress hoàn thành
     */
    public interface DoneListener{
        void onDone();
    }
    //endregion

    //region Declare

    private DoneListener doneListener;

    //endregion

    //region Set
    /**
     * Hàm set listener khi progress hoàn thành
     */
    public void setDoneListener(DoneListener doneListener) {
        // The field is read only when the delayed task runs, so a listener set within the second
        // after showDoneStatus is still called; setting null turns the callback off.
        this.doneListener = doneListener;
    }
//endregion
}
