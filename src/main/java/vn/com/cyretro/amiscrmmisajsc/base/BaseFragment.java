/*
 * Base fragment for the app. onCreateView reads the theme index and font from CacheSetting, loads
 * the locale, and applies the matching theme to the host activity. It then inflates and binds the
 * layout once, caching it in mContentView. initView and the CompositeDisposable are set up only on
 * that first inflation, while initData runs on every onCreateView. onAttach keeps the host as
 * fragmentNavigation when the host implements that interface. The class provides two lazily
 * created loading indicators and hides the keyboard when the view or the fragment is destroyed.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.LanguageUtils;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amiscrmmisajsc.enums.EFont;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;

import unnamed.FragmentBackStackHelper;

public abstract class BaseFragment
        extends Fragment
{

    private final static String TAG = "BaseFragment";

    /**
     * Theme index read from CacheSetting in each onCreateView, 0 when nothing is stored.
     */
    public int  changeTheme;
    /**
     * Set in onAttach only when the host context implements FragmentNavigation; otherwise it stays
     * null.
     */
    public FragmentNavigation fragmentNavigation;
    /**************************
     * FIELDS
     *************************/
    public CompositeDisposable mCompositeDisposable;
    protected boolean        logFirebaseScreenDone = false;
    protected CustomProgressDialog mDialogLoading;
    private   LanguageUtils        languageUtils;

    /**
     * Cached root view; once set, later onCreateView calls return the same instance instead of
     * inflating again.
     */
    private   View                 mContentView;
    private   CustomProgress       progress;
    private   int                  styteTheme;
    private   Window               window;

    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this repeatedly or before
        // showLoading does nothing.
        if (mDialogLoading != null && mDialogLoading.isShowing()) mDialogLoading.dismiss();
    }

    public void hideProgressView() {
        try {
            if (progress != null) {
                progress.dismiss();
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public boolean isInternetAvailable() {
        // requireContext throws when the fragment is not attached; otherwise this uses the same
        // null / not connected / connected logic as BaseActivity.isInternetAvailable.
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof FragmentNavigation) {
                this.fragmentNavigation = (FragmentNavigation) context;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity's window on every fragment creation, not just to this
        // fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The key includes a trailing space and must match the stored key exactly; if it does
            // not, the default 0 is used.
            this.changeTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            String currentFont = CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name());
            languageUtils = new LanguageUtils(getContext());
            languageUtils.loadLocale();
            // The default font selects changeThemeStyleDefault; any other stored font name selects
            // changeThemeStyleNeosans, with the same theme index in both cases.
            if (currentFont.equals(EFont.fontDefault.name())) {
                getActivity().setTheme(ThemeColorEvent.changeThemeStyleDefault(changeTheme));

            } else {
                getActivity().setTheme(ThemeColorEvent.changeThemeStyleNeosans(changeTheme));
            }
            if (mContentView == null) {
                mContentView = inflater.inflate(getLayoutId(), container, false);
                ButterKnife.bind(this, mContentView);
                mCompositeDisposable = new CompositeDisposable();
                initView(mContentView);
            }
            initData();
        }
        catch (Exception e) {
            // If an exception occurs before the first inflation, mContentView is still null and
            // the fragment gets no view.
            e.printStackTrace();
        }
        return mContentView;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyBoard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyBoard(getActivity());
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    public void showLoading() {
        if (mDialogLoading == null) {
            // Created once and kept for reuse; it is cancellable, so the user can dismiss it, and
            // showLoading will show it again.
            mDialogLoading = MISACommon.showProgressDialog(getContext());
            mDialogLoading.setCancelable(true);
        }

        if (!mDialogLoading.isShowing()) {
            mDialogLoading.show();
        }
    }

    public void showProgressView() {
        try {
            if (progress == null) {
                // Kept separate from mDialogLoading; the dialog is created once and shown again on
                // each call.
                progress = ContextCommon.createProgressDialog(getContext());

            }
            progress.show();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public abstract void initData();

    public abstract void initView(View view);

    /**************************
     * KHAI BAO HAM AP DUNG CHUNG CHO CAC FRAGMENT
     *************************/

    public String getCustomTag() {
        // The fully qualified class name, so all instances of the same fragment class share this
        // tag.
        return getClass().getName();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Navigation contract expected from the host activity, which onAttach picks up.
     */
    public interface FragmentNavigation {
        /**
         * Thay Fragment thay the
         */
        void replaceFragment(Fragment fragment, int[] animations, String tagName, boolean isSaveStack);

        /**
         * add Fragment
         */
        void addFragment(Fragment fragment, int[] animations, String tagName, boolean isSaveStack);

        /**
         * Lay fragment khoi Backstack
         */
        default void popFragment(String tagBackStack, boolean isPopAll) {
            // The default implementation passes this navigation object to FragmentBackStackHelper;
            // implementers only have to provide the no-argument popFragment.
            FragmentBackStackHelper.popFragment(this, tagBackStack, isPopAll);
        }

        void popFragment();
    }


}
