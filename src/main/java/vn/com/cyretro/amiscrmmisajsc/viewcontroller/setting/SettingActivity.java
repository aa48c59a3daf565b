/*
 * Hosts the settings screens. It reads a SettingEnum from the launching intent and shows the
 * matching second-level SettingFragment inside R.id.main_setting. As the FragmentNavigation for
 * its fragments, it hands add, replace and pop to FragmentUtils, FragmentBackStackHelper and the
 * support fragment manager. Fragments report a theme or font change through the setters; while
 * either flag is set, back shows a confirmation dialog that, when accepted, returns RESULT_OK and
 * finishes. It is registered with EventBus from initView to onDestroy, and on Android 10 and up a
 * CheckRestrictionsOpenActivityRunTimeAndroidQ event leads to asking for the draw-over-other-apps
 * permission, whose outcome is shown as a toast.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CheckRestrictionsOpenActivityRunTimeAndroidQ;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements BaseFragment.FragmentNavigation {
    /**
     * Request code that links the launch in requestPermission to the check in onActivityResult;
     * both read this field when they run, so they stay matched.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;

    private BaseDialogView baseDialogView;
    /**
     * Both flags start false and change only through the setters below; while either is true,
     * onBackPressed shows a confirmation instead of going back.
     */
    private boolean isChangeFont = false;
    private boolean isChangeTheme = false;

    /**
     * Asks the user, through a dialog, to allow this app to draw over other apps. The SDK check
     * matches Settings.ACTION_MANAGE_OVERLAY_PERMISSION, which exists from Android 6.0 (M); below
     * that nothing is shown.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.showdialogsave));
            builder.setMessage(getString(R.string.setting_warning_show_when_in_coming_call));
            builder.setPositiveButton(getString(R.string.accept), (dialogInterface, i) -> {

                // The package: URI opens the overlay setting for this app alone; the user's choice
                // is read back in onActivityResult.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);

            });
            // Cancel only closes the dialog; nothing is recorded, so a later event asks again.
            builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                dialogInterface.dismiss();

            });
            AlertDialog alert = builder.create();
            alert.show();
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Without extras no fragment is added and the container stays empty, but the activity
        // still registers for events below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist, the code expects this key to hold a SettingEnum, since
            // settingEnum is used without a null check on the next line.
            SettingEnum settingEnum = (SettingEnum) bundle.getSerializable("enumSettingPutExtra");
            // Opens the setting list at level 2 with AppSettingManager's second-level items for
            // this enum, titled by getNameEnumVi().
            SettingFragment settingFragment = SettingFragment.newInstance(AppSettingManager.getSettingLevelTwo(settingEnum),
                    2, settingEnum.getNameEnumVi());
            // TYPE_NONE means no transition animation; the class simple name is the tag, and isAdd
            // is false.
            addFragment(settingFragment, TypeAnimFragment.TYPE_NONE, SettingFragment.class.getSimpleName(), false);
        }
        // Paired with unregister in onDestroy; the subscriber method is onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outcome is read from Settings.canDrawOverlays rather than from resultCode.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtils.showToast(this, getString(R.string.setting_warning_show_when_in_coming_call_reject));
                } else {
                    ToastUtils.showToast(this, getString(R.string.setting_warning_show_when_in_coming_call_accept));

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // If both flags are set, the theme title wins over the font title.
            if (isChangeTheme || isChangeFont) {
                String title = "";
                if (isChangeTheme) {
                    title = getString(R.string.color_theme_title);
                } else if (isChangeFont) {
                    title = getString(R.string.type_text_title);
                } else {
                    title = getString(R.string.language_title);
                }
                // The same title fills both format arguments of are_you_recreate_app.
                BaseDialogView baseDialogView = new BaseDialogView(this, getString(R.string.are_you_recreate_app, title, title),
                        getString(R.string.app_name));
                // Clears the window background so only the dialog's own layout is drawn.
                baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                baseDialogView.setiClickAskRemoveCommon(new BaseDialogView.IClickAskRemoveCommon() {
                    @Override
                    public void askRemoveCommon(boolean isCancel) {
                        // Cancel closes the dialog and keeps the activity and its flags as they
                        // are. Confirm returns RESULT_OK with an empty intent to the caller and
                        // finishes, without popping any fragment.
                        if (isCancel) {
                            baseDialogView.dismiss();
                        } else {

                            baseDialogView.dismiss();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();

                        }

                    }
                });
                baseDialogView.show();
            } else {
                // With no pending theme or font change, back behaves normally.
                super.onBackPressed();
            }
        } catch (Exception mE) {
            // Any failure while building or showing the dialog goes to handleException, and the
            // back press then has no effect.
            MISACommon.handleException(mE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it may show a dialog. Below Android 10 (Q) the event is
     * ignored; otherwise the dialog appears only while the overlay permission is still missing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(CheckRestrictionsOpenActivityRunTimeAndroidQ callBackfilterNotSetting) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                requestPermission();
            }
        }
    }

    @Override
    public void popFragment() {
        try {
            // popBackStack is queued, not run at once; failures are only printed.
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popFragment(String tag, boolean isAdd) {
        FragmentBackStackHelper.popFragment(this, tag, isAdd);
    }

    @Override
    public void addFragment(Fragment fragment, int[] anim, String tag, boolean isAdd) {
        try {
            // Every fragment from this activity goes into the R.id.main_setting container.
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.main_setting, anim, fragment, tag, isAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] anim, String tag, boolean isAdd) {
        try {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.main_setting, anim, fragment, tag, isAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isChangeFont() {
        return isChangeFont;
    }

    public void setChangeFont(boolean changeFont) {
        isChangeFont = changeFont;
    }

    public boolean isChangeTheme() {
        return isChangeTheme;
    }

    public void setChangeTheme(boolean changeTheme) {
        isChangeTheme = changeTheme;
    }
}
