/*
 * Hosts the login screens in the frame_login container. As the FragmentNavigation implementation,
 * it sends its fragments' add and replace requests to that container and their pop requests to the
 * support back stack. initView picks the first LoginFragment from cached login info, and
 * getLayoutId supplies the activity layout.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;

public class LoginActivity extends BaseActivity implements BaseFragment.FragmentNavigation {
    private Window window;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        // JSON of a stored login response, or the default empty string when nothing is cached.
        String sLoginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        // With no cached login, LoginFragment starts with false and is not added to the back
        // stack.
        if (MISACommon.isNullOrEmpty(sLoginInfo)) {
            replaceFragment(LoginFragment.newInstance(false),
                    TypeAnimFragment.TYPE_1, LoginFragment.class.getSimpleName(), false);
        } else {
            // Otherwise the JSON is parsed and its isAllowLogin flag is passed on; a cached
            // response whose data object reports true opens LoginFragment.newInstance(true).
            ResponseLogin responseLogin = new Gson().fromJson(sLoginInfo, ResponseLogin.class);
            replaceFragment(LoginFragment.newInstance(responseLogin.getDataObject().isAllowLogin()), TypeAnimFragment.TYPE_1, LoginFragment.class.getSimpleName(), false);
        }
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void popFragment() {
        // Pops the top back stack entry; the support FragmentManager runs this asynchronously.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void popFragment(String tag, boolean immediate) {
        // Tag-based popping is delegated to FragmentBackStackHelper with this activity, passing
        // immediate through unchanged.
        FragmentBackStackHelper.popFragment(this, tag, immediate);
    }

    @Override
    public void addFragment(Fragment fragment, int[] type, String tag, boolean addToBackStack) {
        // Add and replace both target frame_login and pass type, tag and the back-stack choice
        // straight to FragmentUtils.
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.frame_login, type, fragment, tag, addToBackStack);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] type, String tag, boolean addToBackStack) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frame_login, type, fragment, tag, addToBackStack);
    }
}
