/*
 * Base dialog fragment that builds its content from getLayoutInflate and binds it with
 * ButterKnife. Each time the view is created, the locale is reloaded first; it is also reloaded on
 * resume and on configuration changes. onViewCreated then calls onBindView and setViewEvent.
 * onCreateDialog removes the title and sets a rounded white background. onStart sizes the window
 * from the width and height percentages and sets cancelability from onCancelTouchOutSide.
 * onDestroy ends with the subclass's onViewDestroy.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.LanguageUtils;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Percentages of the screen size, 0 by default; the window is resized in onStart only when
     * both are above 0, so they must be set before the dialog starts.
     */
    private int widthPercent;
    private int heightPercent;
    /**
     * Created lazily by whichever of onCreateView, onResume or onConfigurationChanged runs first,
     * then reused by the others.
     */
    private LanguageUtils languageUtils;

    public abstract int getLayoutInflate();

    public abstract void onBindView(Bundle savedInstanceState);

    public abstract void setViewEvent();

    public abstract void onViewDestroy();

    public abstract boolean onCancelTouchOutSide();

    /**
     * Returns null while the fragment has no view, before onCreateView returns or after the view
     * is destroyed.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // getActivity returns null when the fragment is detached; the only shown caller, onStart,
        // catches the resulting exception.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public void runOnUiThread(final Runnable runnable) {
        requireActivity().runOnUiThread(runnable);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        try {
            if (languageUtils == null) {
                languageUtils = new LanguageUtils(getContext());
            }
            // The locale is reloaded before the superclass handles the new configuration.
            languageUtils.loadLocale();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onConfigurationChanged(newConfig);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            if (dialog.getWindow() != null) {
                // requestFeature has to run before content is added to the window, which is why it
                // is done here, as the dialog is created.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_radius_6));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (languageUtils == null) {
                languageUtils = new LanguageUtils(getContext());
            }
            languageUtils.loadLocale();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        View views = inflater.inflate(getLayoutInflate(), container, false);
        ButterKnife.bind(this, views);
        return views;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, when the whole fragment is destroyed, not each time only its
        // view is destroyed.
        onViewDestroy();
    }

    @Override
    public void onResume() {
        try {
            if (languageUtils == null) {
                languageUtils = new LanguageUtils(getContext());
            }
            languageUtils.loadLocale();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics displayMetrics = this.getDisplayMetrics();
            if (this.widthPercent > 0 && this.heightPercent > 0) {
                // Integer arithmetic truncates. For example, with a width of 1080 px at 90%, the
                // width becomes 972; with a height of 1920 px at 50%, the height becomes 960.
                int widthChange = (displayMetrics.widthPixels * this.widthPercent) / 100;
                int heightChange = (displayMetrics.heightPixels * heightPercent) / 100;

                displayMetrics.widthPixels = widthChange;
                displayMetrics.heightPixels = heightChange;
                // Only the local metrics object is changed; the new size reaches the dialog
                // through setLayout.
                this.getDialog().getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }

            // Dialog.setCancelable(false) blocks both the back key and outside touches, so the
            // hook's result controls both.
            this.getDialog().setCancelable(this.onCancelTouchOutSide());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is bound in onCreateView, so subclasses can use bound views here;
        // onBindView always comes before setViewEvent.
        this.onBindView(savedInstanceState);
        this.setViewEvent();
    }

    public void setWidthPercent(int widthPercent) {
        this.widthPercent = widthPercent;
    }

    public void setHeightPercent(int heightPercent) {
        this.heightPercent = heightPercent;
    }
}
