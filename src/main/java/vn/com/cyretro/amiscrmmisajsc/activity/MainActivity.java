package vn.com.cyretro.amiscrmmisajsc.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stringee.call.StringeeCall;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.AuthEventHandler;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ISMACController;
import vn.com.cyretro.amiscrmmisajsc.common.LanguageUtils;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.versionupdate.InfoVersionUpdate;
import vn.com.cyretro.amiscrmmisajsc.common.versionupdate.QuestionUpdate;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EFont;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.LoadISMACSuccess;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.SettingFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callin.InComingCallActivity;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;
import vn.com.cyretro.ismaclibrary.listener.OnReceivedNotification;

/**
 * Host screen: holds the fragment container, starts the session setup, handles update downloads
 * and in-app updates, and receives login, call and permission callbacks.
 */
public class MainActivity extends BaseActivity implements BaseFragment.FragmentNavigation, ILoginContact.View, IShowBottomBar, MainContract.View {

	public static final String MOVE_FROM_LOGIN = "movefromLogin";
	private MainFragment mMainFragment;
	private LoginPresenter mLoginPresenter;
	private InfoVersionUpdate infoVersionUpdate;
	private DownloadManager downloadManager;
	private ArrayList<Long> listDownload = new ArrayList<>();
	private MainPresenter mainPresenter = null;
	private final int UPDATE_REQUEST_CODE = 1231;
	private AppUpdateManager appUpdateManager;
	Task<AppUpdateInfo> appUpdateInfoTask;
	private InstallStateUpdatedListener installStateListener;
	private FusedLocationProviderClient fusedLocationClient;
	private boolean isFirstResume;
	private OnReceivedNotification onLoadISMACSuccess = notifications -> {
		try {
			EventBus.getDefault().post(new LoadISMACSuccess());
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	};
	// when all queued downloads have finished, ask the user to install the update
	BroadcastReceiver onComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
			// Boxing to Long picks remove(Object), so the id is removed by value; a primitive long
			// would not match remove(int). An id that was never queued, or the -1 default, leaves
			// the list unchanged.
			listDownload.remove(Long.valueOf(downloadId));
			// Runs after every completion broadcast, so the dialog shows whenever the list is
			// empty after removal, including for an id this activity did not enqueue.
			if (listDownload.isEmpty()) {
				new QuestionUpdate(infoVersionUpdate.getVersion(), infoVersionUpdate.getContentUpdate())
						.show(getFragmentManager(), "dialog notify update");
			}
		}
	};
	boolean checkLock;
	private Window window;
	private static final int REQUSET_DOWNLOAD = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// clear cache khi mở lần đầu tiên
		MISACache.getInstance().putBoolean("CACHE_IS_LOGIN", false);
	}

	@Override
	public void onCreateBaseActivity(Bundle savedInstanceState) {
		try {
			fusedLocationClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);
			mainPresenter = new MainPresenter(this, this, this);
			mainPresenter.initAndConnectStringee();


			String loginResponse = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
			ResponseLogin responseLogin = new Gson().fromJson(loginResponse, ResponseLogin.class);
			// When checkNullOrEmptyString reports false for the token, the sync worker is
			// cancelled and LoginActivity is started, and the setup below is skipped.
			if (!StringUtils.checkNullOrEmptyString(responseLogin.getDataObject().getToken())) {
				// Cancel worker
				MISACommon.cancelSyncLocationService(MainActivity.this);
				MISACommon.logViaEmail("RE_LOGIN","1. responseLogin Data null");
				Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				startActivity(intent);
				finish();
				return;
			} else {
				CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
				mLoginPresenter = new LoginPresenter(this, new CompositeDisposable(), this);
				boolean isMoveFromLogin = false;
				Bundle bundle;
				bundle = getIntent().getExtras();
				if (bundle != null) {
					isMoveFromLogin = bundle.getBoolean(MOVE_FROM_LOGIN);
				}

				// The owner is reloaded only when checkNullOrEmptyString reports false for the
				// cached owner info; onSuccessLoadOwner writes the new value back to the cache.
				if (!StringUtils.checkNullOrEmptyString(CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), ""))) {
					mLoginPresenter.onLoadOwner(responseLogin.getDataObject().getId());
				}

				// A different employee id than the cached one means another account signed in. The
				// push token and the demo-environment flag are read before clear() and written
				// back afterwards, so only they survive the wipe. The flag is read from
				// PreSettingManager but written into PrefrenceSetting.
				if (!responseLogin.getDataObject().getEmployeeid().equals(CacheLogin.getInstance().getString("id cache user", ""))) {
					Log.e("Other Account", "clear cache");
					CacheLogin.getInstance().putString("id cache user", responseLogin.getDataObject().getEmployeeid());
					String pushToken = PrefrenceSetting.getInstance().getString(EKeyCache.pushToken.name(), "");
					boolean isTestGlobal = PreSettingManager.getInstance().getBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
					PrefrenceSetting.getInstance().clear();
					PrefrenceSetting.getInstance().putBoolean(EKeyCache.isDemoServiceEnvironment.name(), isTestGlobal);
					PrefrenceSetting.getInstance().putString(EKeyCache.pushToken.name(), pushToken);
					CacheSetting.getInstance().clearAll();
					CacheResponse.getInstance().clearAll();
				}


				// MainFragment is tagged with its class simple name; onBackPressed finds it by
				// that same tag.
				mMainFragment = MainFragment.newInstance(isMoveFromLogin);
				addFragment(mMainFragment, TypeAnimFragment.TYPE_1, MainFragment.class.getSimpleName(), true);
			}
			// Request code 5 is handled in onActivityResult, where result 1 shows a toast.
			checkLock = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingUsePasscode.getKeyCache(), false);
			if (checkLock) {
				Intent intent = new Intent(this, EnterPinActivity.class);
				intent.putExtra("notBackKey", false);
				startActivityForResult(intent, 5);
			}
			// The key, including its trailing space, must match the key the theme setting is
			// written under, or the default 0 is used.
			int theme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
			if (CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name()).equals(EFont.fontDefault.name())) {
				int newThemeStyle = ThemeColorEvent.changeThemeStyleDefault(theme);
				setTheme(newThemeStyle);
			} else {
				int newThemeStyle = ThemeColorEvent.changeThemeStyleNeosans(theme);
				setTheme(newThemeStyle);
			}
			// downloadManager is assigned only here, so downloadFileFromUrl depends on this having
			// run.
			downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			mainPresenter.callServiceGetListStock();
			mainPresenter.callServiceCheckUpdateUserRoleID();
			mainPresenter.callServiceGetFormatNumberConfig();

			// sync location worker

			processSyncLocationWork();
			mainPresenter.callServiceCheckShowSaleDescription();
			mainPresenter.callServiceCheckForgeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The license screen opens at most once while IS_SHOW_CHECK_LICENSE stays true. The flag is
	 * set before the start, so a later failing response does not open it again. The clear-task
	 * flags make the license screen the only activity in the task.
	 */
	private void callServiceCheckLicense() {
		try {
			MainRouter.getInstance(this, EModule.Lead.name()).checkLicense(new ResponeAmisCRM() {
				@Override
				public void onBegin() {

				}

				@Override
				public void onResult(String dataResponeSring) {
					try {
						ResponseAPI res = new ResponseAPI(dataResponeSring);
						if (!res.isSuccessApi()) {
							if ((res.getErrorMessage().equalsIgnoreCase("license_expires")
									|| res.getErrorMessage().equalsIgnoreCase("max_user"))
									&& !CacheLogin.getInstance().getBoolean("IS_SHOW_CHECK_LICENSE", false)) {
								CacheLogin.getInstance().putBoolean("IS_SHOW_CHECK_LICENSE", true);
								Intent intent = new Intent(MainActivity.this, LicenseActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								intent.putExtra("ERROR_TYPE", res.getErrorMessage());
								intent.putExtra("CANCELABLE", false);
								startActivity(intent);
							}
						}
					} catch (Exception ex) {
						MISACommon.handleException(ex);
					}
				}

				@Override
				public void onError(Throwable ex) {

				}
			});
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	//region xử lý update phần mền
	private void checkAppUpdate(boolean isImmidiateUpdate) {
		try {
			if (appUpdateManager != null && installStateListener != null) {
				appUpdateManager.unregisterListener(installStateListener);
			}
			appUpdateManager = AppUpdateManagerFactory.create(this);

			appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

			InstallStateUpdatedListener listener = state -> {
				if (state.installStatus() == InstallStatus.DOWNLOADED) popupSnackbarForCompleteUpdate();
			};

			appUpdateManager.registerListener(listener);
			installStateListener = listener;
			appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
				if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
					popupSnackbarForCompleteUpdate();
				else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
						|| appUpdateInfo.updateAvailability()
						== UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
					if (appUpdateInfo.isUpdateTypeAllowed(isImmidiateUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE)) {
						{
							try {
								appUpdateManager.startUpdateFlowForResult(
										appUpdateInfo,
										// Request the update.
										isImmidiateUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, MainActivity.this, UPDATE_REQUEST_CODE);
							} catch (Exception ex) {
								MISACommon.handleException(ex);
							}
						}
					}
				}
			});
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	/**
	 * LENGTH_INDEFINITE keeps the bar until the user acts. completeUpdate installs the downloaded
	 * update and restarts the app.
	 */
	private void popupSnackbarForCompleteUpdate() {
		Snackbar snackbar = Snackbar.make(findViewById(R.id.container), getString(R.string.new_version_app), Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction(getString(R.string.update_now), view -> appUpdateManager.completeUpdate());
		snackbar.setActionTextColor(getResources().getColor(R.color.white));
		snackbar.show();
	}
	//endregion

	private void processGetISMACNotify() {
		// Every onResume posts this task, but isFirstResume is checked when the task runs, 5000 ms
		// later. All tasks run on the same thread, so the ISMAC view, notification fetch and
		// listener are registered once per activity instance.
		new Handler().postDelayed(() -> {
			try {
				if (!isFirstResume) {
					ISMAC.sendView(this, new UserISMAC(0, 1, "VN", "crm2"), null, ISMACController.APP_CODE);
					// get notification
					ISMACController.getListNotification(MainActivity.this);
					isFirstResume = true;
					ISMAC.setOnReceivedNotification(onLoadISMACSuccess);
				}
			} catch (Exception ex) {
				MISACommon.handleException(ex);
			}
		}, 5000);
	}

	private void processSyncLocationWork() {
		try {
			// cancel work
			MISACommon.cancelSyncLocationService(MainActivity.this);
			//start worker sync location
			MISACommon.startSyncLocationService(MainActivity.this, true);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	//region Call api update device token
	private void processUpdateDeviceToken() {
		try {
			// The update is sent only when checkNullOrEmptyString reports false for the push
			// token. The device is identified by ANDROID_ID with DeviceType 1.
			if (!MISACommon.isNullOrEmpty(PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""))) {
				JsonObject params = new JsonObject();
				params.addProperty(EFieldParam.DeviceType.name(), 1);
				params.addProperty(EFieldParam.DeviceID.name(), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
				params.addProperty("DeviceTokenID", PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""));
				MainRouter.getInstance(MainActivity.this, "").updateDeviceToken(params, new ResponeAmisCRM() {
					@Override
					public void onResult(String dataResponeSring) {

					}

					@Override
					public void onError(Throwable ex) {

					}

					@Override
					public void onBegin() {

					}
				});
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	@Override
	public void addFragment(Fragment fragment, int[] typeAnim, String
			tag, boolean isAddToBackStack) {
		try {
			FragmentUtils.addFragment(getSupportFragmentManager(), R.id.container,
					typeAnim, fragment, tag, isAddToBackStack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//region Download file
	public void downloadFileFromUrl(String url) {
		Uri uri = Uri.parse(url); // Url of the file to download.
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false);
		request.setTitle(getString(R.string.app_name));// Title of the Download Notification
		request.setDescription(getString(R.string.description_notify_download));// Description of the Download Notification
		request.setVisibleInDownloadsUi(true);// Visibility of the download Notification
		// Needs infoVersionUpdate and downloadManager to be set first; the version is part of the
		// folder name. The returned id goes into listDownload so onComplete can tell when every
		// queued file has finished.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + "/PREFIX_NAME_APP" + infoVersionUpdate.getVersion() + "SUBFIX_NAME_APP", "test.apk");// Directory and name of the destination file
		long downloadId = downloadManager.enqueue(request);// enqueue puts the download request in the queue.
		listDownload.add(downloadId);
	}

	//endregion
	public String getTextFromUrl(String url) {
		StringBuilder taskOutput = new StringBuilder();
		URL taskURL;
		try {
			taskURL = new URL(url);

			try (BufferedReader in = new BufferedReader(
					new InputStreamReader(taskURL.openStream()))) {
				String line ;
				while ((line = in.readLine()) != null) {
					taskOutput.append(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return taskOutput.toString();
	}

	//region overide
	// init app
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void initView() {
		try {
			LanguageUtils languageUtils = new LanguageUtils(getApplicationContext());
			languageUtils.loadLocale();
			processUpdateDeviceToken();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getContainerId() {
		return R.id.container;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	boolean doubleBackTOExit = false;

	@Override
	public void onBackPressed() {
		try {
			// With more than one back-stack entry, an open settings fragment handles back itself;
			// otherwise the top entry is popped.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				SettingFragmentV2 settingFragment = (SettingFragmentV2) getSupportFragmentManager().findFragmentByTag(SettingFragmentV2.class.getSimpleName());
				if (settingFragment != null) {
					settingFragment.processOnBackPress();
				} else
					getSupportFragmentManager().popBackStack();
			} else {
				MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
				if (mainFragment != null && mainFragment.isVisible()) {
					// The first press on the visible main screen shows a toast, and a second press
					// within 2000 ms finishes the activity. Each press posts its own reset.
					if (doubleBackTOExit) {
						finish();
					} else {
						ToastUtils.showToastTop(getString(R.string.tv_close_app));
					}
					doubleBackTOExit = true;
					new Handler().postDelayed(() -> {
						doubleBackTOExit = false;
					}, 2000);
					return;
				}
				// Reached only when MainFragment is missing or not visible.
				popFragment();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 5:
				if (resultCode == 1) {
					Toast.makeText(MainActivity.this, "back pressed", Toast.LENGTH_LONG).show();
				}
				break;
			case CallUtils.CALL_REQUEST_MAIN: {
				// Result 115 from the incoming-call screen, while the call came from a
				// notification, closes the whole task rather than returning to this screen.
				if (resultCode == CallUtils.CALL_RESULT_MAIN && MSApplication.Companion.isReceiveCallingFromNotification()) {
					// nhận cuộc gọi từ imac
					Log.d("STRINGEE_", "onActivityResult: ");
					finishAndRemoveTask();
					return;
				}
				break;
			}
			case UPDATE_REQUEST_CODE: {
				if (resultCode != RESULT_OK) {
					if (mainPresenter.isForgeUpdate()) {
						// SnackBar show update app fail
						Snackbar.make(findViewById(R.id.container), getString(R.string.update_app_fail), Snackbar.LENGTH_LONG).show();
					}
				}
				break;
			}
		}
		// Every attached fragment receives every result, so a fragment that started a request
		// through this activity still gets its result.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragmentNest : fragments) {
			fragmentNest.onActivityResult(requestCode, resultCode, data);
		}
	}
	//endregion

	//region method implement MainFragment Navigation
	@Override
	public void replaceFragment(Fragment fragment, int[] typeAnim, String
			tag, boolean isAddToBackStack) {
		try {
			FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.container,
					typeAnim, fragment, tag, isAddToBackStack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void popFragment() {
		try {
			getSupportFragmentManager().popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUSET_DOWNLOAD: {
				if (infoVersionUpdate != null && grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					downloadFileFromUrl(infoVersionUpdate.getLink());
				}
				break;
			}
			case 1000: {
				int fineLocation = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
				int coarseLocation = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);

				// Either fine or coarse permission is enough. A null last location posts no event.
				if (fineLocation != PackageManager.PERMISSION_GRANTED
						&& coarseLocation != PackageManager.PERMISSION_GRANTED) {
					return;//location permission not granted
				}
				fusedLocationClient.getLastLocation().addOnSuccessListener(MainActivity.this, new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {
						if (location != null) {
							EventBus.getDefault().post(new CallBackLocationEvent(location, false));
						}
					}
				});
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		processGetISMACNotify();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mainPresenter != null) {
			mainPresenter.onMainStart();
		}
	}

	@Override
	public void onDestroy() {
		if (mainPresenter != null) {
			mainPresenter.onDetach();
		}
		if (appUpdateManager != null && installStateListener != null) {
			appUpdateManager.unregisterListener(installStateListener);
		}
		// flag nhận cuộc gọi từ notification
		MSApplication.Companion.setReceiveCallingFromNotification(false);
		super.onDestroy();
	}

	@Override
	public void onBeginCallApi(String after) {

	}

	@Override
	public void onGetEnvironmentSuccess() {

	}

	@Override
	public void onGetEnvironmentFalse() {
		AuthEventHandler.onGetEnvironmentFalse(this);
	}

	@Override
	public void onGetEnvironmentPlatformSuccess(boolean isPlatform) {
		AuthEventHandler.onGetEnvironmentPlatformSuccess(this, isPlatform);
	}

	@Override
	public void onErrorCallApi(String message, Throwable ex) {
	}

	@Override
	public void popFragment(String name, boolean isCheckRoleMytask) {
		try {
			getSupportFragmentManager().popBackStack(name, 0);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	//endregion
	@Override
	public void showBottomBar(boolean isShow) {
		if (mMainFragment != null) {
			mMainFragment.showBottomBar(isShow);
		}
	}

	@Override
	public void onSuccessLogin() {
		AuthEventHandler.onSuccessLogin(this);
	}

	@Override
	public void onLoginMisaAmis(LoginResponse loginResponse) {
		AuthEventHandler.onLoginMisaAmis(this, loginResponse);
	}

	@Override
	public void onSuccessForgotPass(JsonObject jsonObject) {
		AuthEventHandler.onSuccessForgotPass(this, jsonObject);
	}

	@Override
	public void openTernantActivity(LoginResponse responseLogin) {
		AuthEventHandler.openTernantActivity(this, responseLogin);
	}

	@Override
	public void onSuccessLoadOwner(OwnerData ownerData) {
		CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), new Gson().toJson(ownerData));
	}

	@Override
	public void onSuccessLogOut() {
		AuthEventHandler.onSuccessLogOut(this);
	}

	@Override
	public void onSuccessCallApi() {
		ApiSuccessNotifier.onSuccessCallApi(this);
	}

	//region xử lý khi force update phần mền
	@Override
	public void onProcessForgeAppUpdate(boolean isForgeUpdate) {
		try {
			checkAppUpdate(isForgeUpdate);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	@Override
	public void openInComingCallActivity(StringeeCall stringeeCall) {
		// mở màn hình nghe cuộc gọi đến khi có thông báo từ imac
		if (CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true) && !MISACache.getInstance().getBoolean("CACHE_IS_LOGIN")) {
			Intent intent = new Intent(this, InComingCallActivity.class);
			intent.putExtra("call_id", stringeeCall.getCallId());
			startActivityForResult(intent, CallUtils.CALL_REQUEST_MAIN);
		}
	}
	//endregion
}
