package vn.com.cyretro.amiscrmmisajsc.platform.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

/**
 * Activity of the platform login screens. onCreate sets the layout of getFormID, creates the
 * disposables, then the presenter (which may use them), and calls activityGettingStarted;
 * onDestroy disposes the disposables. Also a shared loading dialog and error toast.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    protected P presenter;
    protected CompositeDisposable compositeDisposable;
    /**
     * Subclasses clear it when the screen shows no business data.
     */
    protected boolean isDataScreen = true;
    private CustomProgress dialogLoading;

    @LayoutRes
    public abstract int getFormID();

    /**
     * Name of the screen for tracking, or null.
     */
    public abstract String getTrackName();

    public abstract P getPresenter();

    public abstract CompositeDisposable initCompositeDisposable();

    public abstract void activityGettingStarted();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getFormID());
        compositeDisposable = initCompositeDisposable();
        presenter = getPresenter();
        activityGettingStarted();
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog, once.
     */
    public void showDiloagLoading() {
        try {
            if (dialogLoading == null) {
                dialogLoading = ContextCommon.createProgressDialog(this);
            }
            if (!dialogLoading.isShowing() && !isFinishing()) {
                dialogLoading.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void hideDialogLoading() {
        try {
            if (dialogLoading != null && dialogLoading.isShowing()) {
                dialogLoading.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void showToastError(String message) {
        ToastUtils.showToastTop(message);
    }
}
