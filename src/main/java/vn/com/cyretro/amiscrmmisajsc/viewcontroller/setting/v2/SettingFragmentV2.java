/*
 * Shows the settings screen as a RecyclerView of mixed rows (dividers, a theme-color picker and
 * setting items) driven by a MultiTypeAdapter, with SettingPresenter supplying the rows through
 * the View callbacks. initView shows a shimmer placeholder, registers with EventBus, creates the
 * presenter and binders, then asks for the list; onLoadListItemSetting swaps the placeholder for
 * the list. Row taps open sub-screens, bottom sheets or dialogs and write the choices into
 * CacheSetting. A theme pick posts a ThemeColorEvent that this fragment receives itself, and a
 * changed theme makes Back offer an activity restart.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFont;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.setting.SettingBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.LockFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.SettingModuleFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.displayview.DisplayViewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.rulecontact.RuleContactFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingChooseColor;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingChooseColorBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingDivider;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingDividerBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingItemBinder;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.IMSBottomSheetListener;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.MSBottomSheet;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

/**
 * Acts as an EventBus subscriber from initView until onDestroyView; the BindView fields are
 * assigned by SettingFragmentV2_ViewBinding.
 */
public class SettingFragmentV2 extends BaseFragment implements SettingContracts.View {
	@BindView(R.id.ivBack) AppCompatImageView ivBack;
	@BindView(R.id.rcvListItem) RecyclerView rcvListItem;
	@BindView(R.id.toolbar) RelativeLayout toolbar;
	@BindView(R.id.shimmerFrameLayout) ShimmerFrameLayout shimmerFrameLayout;
	@BindView(R.id.viewShimmer) LinearLayoutCompat viewShimmer;
	private SettingPresenter mPresenter;
	private final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
	/**
	 * Set by the theme picker when the chosen position differs from colorCache; processOnBackPress
	 * reads it to choose between a restart prompt and popping the fragment.
	 */
	private boolean changeThemeColor = false;
	/**
	 * Read once in initView from the key "CHANGE THEME APP SETTING " (default 0) and not
	 * reassigned afterwards, so every pick is compared with the value the screen opened with:
	 * opened with 0, picking 2 sets changeThemeColor true, and picking 0 again sets it back to
	 * false.
	 */
	private int colorCache;
	/**
	 * The activity window, captured in initView before EventBus registration, so OnThemeColorEvent
	 * has it when it recolors the system bars.
	 */
	private Window window;
	private String fontCache;
	/**
	 * Restart-confirmation dialog, held in a field so that its own callback can dismiss it.
	 */
	private BaseDialogView baseDialogView;

	/**
	 * Does nothing when both calendar permissions are granted. Otherwise, if ContextCommon says a
	 * custom explanation should be shown for either permission, it shows DialogPermission naming
	 * the calendar permission; if not, it requests both permissions from the system directly.
	 */
	private void checkPermissionCalendar() {
		try {
			if (!ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) ||
					!ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
				boolean isHaveCalendarWrite = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
				boolean isHaveCalendarRead = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR);
				boolean isShowDialogPermissionWrite = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
				boolean isShowDialogPermissionRead = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_CALENDAR);

				if (isShowDialogPermissionWrite || isShowDialogPermissionRead) {
					StringBuilder strPermission = new StringBuilder();
					if (!isHaveCalendarWrite || !isHaveCalendarRead)
						strPermission.append(getString(R.string.permission_calendar)).append(", ");
					// The label is built with a trailing ", " and the last two characters are cut
					// off, so "<label>, " becomes "<label>".
					DialogPermission.newInstance(getActivity(), strPermission.toString().substring(0, strPermission.length() - 2))
							.show(getChildFragmentManager());
				} else {
					requestCalendartPermission();
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Registers one binder for each row class (SettingDivider, SettingChooseColor, SettingItem) so
	 * that rows of these types can be bound; initView calls it before requesting the list.
	 */
	private void initAdapter() {
		try {
			this.multiTypeAdapter.register(SettingDivider.class, new SettingDividerBinder());
			this.multiTypeAdapter.register(SettingChooseColor.class, new SettingChooseColorBinder(requireContext(), new ItemClickInterface() {
				@Override
				public void onClick(View v, int pos) {
					// A plain color click only shows the tapped position as a toast; theme changes
					// go through the IClickThemeApp callback below.
					ToastUtils.showToastTop(pos + "");
				}

			}, new IClickThemeApp() {
				@Override
				public void onClickThemeApp(View v, int pos, List<EnumTheme> lstEnumTheme, ImageView ivTheme) {
					try {
						changeThemeColor = pos != colorCache;
						// Stores the picked position under the key initView reads colorCache from;
						// the key string, including its trailing space, must match at every use.
						CacheSetting.getInstance().putInt("CHANGE THEME APP SETTING ", pos);
						EnumTheme enumTheme = lstEnumTheme.get(pos);
						// Tints the clicked theme icon with the color resolved from colorCache,
						// the value the screen opened with.
						ivTheme.setColorFilter(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
						// The posted event reaches OnThemeColorEvent in this fragment on the main
						// thread, which recolors the toolbar and system bars and writes the theme
						// key again.
						EventBus.getDefault().post(new ThemeColorEvent(ThemeColorEvent.returnStatusCacheTheme(enumTheme.getThemeColor())));
						requireActivity().setTheme(enumTheme.getStyleTheme());
						// setTheme only affects views inflated afterwards, so every row is rebound
						// to pick up the new style.
						multiTypeAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						MISACommon.handleException(e);
					}
				}
			}));
			this.multiTypeAdapter.register(SettingItem.class,
					new SettingItemBinder(requireContext(), new SettingItemBinder.IOnItemSettingListener() {
						@Override
						public void onItemClick(SettingItem item, int position) {
							processItemSettingClick(item, position);
						}

						@Override
						public void onItemSwitched(SettingItem item, int position) {
							processItemSwitch(item, position);
						}
					}));
			rcvListItem.setAdapter(this.multiTypeAdapter);
			rcvListItem.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
			// setHasFixedSize tells RecyclerView that changes to its contents don't alter its own
			// size.
			rcvListItem.setHasFixedSize(true);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Creates the fragment with an empty argument Bundle; this class reads no arguments.
	 */
	public static SettingFragmentV2 newInstance() {

		Bundle args = new Bundle();

		SettingFragmentV2 fragment = new SettingFragmentV2();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Bottom sheet with three actions: clear settings wipes CacheSetting and restarts the
	 * activity; clear data first asks for confirmation in a BaseDialogView; cancel closes the
	 * sheet.
	 */
	private void openClearCacheDialog() {
		try {
			View view = getLayoutInflater().inflate(R.layout.clear_cache_dialog, null);
			BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
			bottomSheetDialog.setContentView(view);
			FrameLayout frmClearCacheSetting =  bottomSheetDialog.findViewById(R.id.frmClearCacheSetting);
			FrameLayout frmClearCacheData =  bottomSheetDialog.findViewById(R.id.frmClearCacheData);
			FrameLayout frmClearCacheDataNoInterNet =  bottomSheetDialog.findViewById(R.id.frmClearCacheDataNoInterNet);
			FrameLayout frmCancel = bottomSheetDialog.findViewById(R.id.frmCancel);

			frmClearCacheSetting.setOnClickListener(v -> {
				try {
					MISACommon.disableView(v);
					CacheSetting.getInstance().clearAll();
					// finish followed by startActivity with the same intent relaunches the screen
					// with the cleared settings, and overridePendingTransition(0, 0) suppresses
					// the transition animation.
					requireActivity().finish();
					requireActivity().startActivity(requireActivity().getIntent());
					requireActivity().overridePendingTransition(0, 0);
					bottomSheetDialog.dismiss();
				} catch (Exception e) {
					MISACommon.handleException(e);
				}
			});
			frmClearCacheData.setOnClickListener(v -> {
				try {
					MISACommon.disableView(v);
					BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.clear_cache_data_confirm), getString(R.string.app_name));
					baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					baseDialogView.setiClickAskRemoveCommon(new BaseDialogView.IClickAskRemoveCommon() {
						@Override
						public void askRemoveCommon(boolean isRemove) {
							// A true answer only closes the dialog; data is cleared only on a
							// false answer.
							if (isRemove) {
								baseDialogView.dismiss();
							} else {
								baseDialogView.dismiss();
								// The push token and the demo-environment flag are read before
								// PreferenceHelper is cleared; the token is written back to
								// PrefrenceSetting, and the flag is put into PreferenceHelper
								// after the clear, so it remains there after the wipe.
								String pushToken = PrefrenceSetting.getInstance().getString(EKeyCache.pushToken.name(), "");
								boolean isDemoServiceEnvironment = PreSettingManager.getInstance().getBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
								PrefrenceSetting.getInstance().putString(EKeyCache.pushToken.name(), pushToken);
								PreferenceHelper.getInstance().clear();
								PreferenceHelper.getInstance().putBoolean(EKeyCache.isDemoServiceEnvironment.name(), isDemoServiceEnvironment);
								File ANDROID_CRM2LOGGER = new File(requireContext().getFilesDir(), "CRM2LOGGER");
								File ANDROID_CRM2_FILE_LOG = new File(ANDROID_CRM2LOGGER, "Android_Crm2_fileLog.txt");
								// The result of delete is ignored, so a missing log file causes no
								// error.
								ANDROID_CRM2_FILE_LOG.delete();
								requireActivity().finish();
								requireActivity().startActivity(requireActivity().getIntent());
								requireActivity().overridePendingTransition(0, 0);
							}
						}
					});
					baseDialogView.show();
					// The sheet closes as soon as the confirmation is shown, so it is gone
					// whichever answer is given.
					bottomSheetDialog.dismiss();
				} catch (Exception e) {
					MISACommon.handleException(e);
				}
			});
			frmCancel.setOnClickListener(v -> {
				try {
					MISACommon.disableView(v);
					bottomSheetDialog.dismiss();
				} catch (Exception e) {
					MISACommon.handleException(e);
				}
			});
			bottomSheetDialog.show();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Routes a row tap by the item's SettingEnum: three entries push sub-screens with addFragment,
	 * clear cache opens the sheet above, passcode replaces the screen with LockFragment, sync data
	 * goes to the presenter, and any other value is ignored.
	 */
	private void processItemSettingClick(SettingItem item, int position) {
		try {
			switch (item.getSettingEnum()) {
				case moduleSetting:
					fragmentNavigation.addFragment(SettingModuleFragment.newInstance(), TypeAnimFragment.TYPE_1, SettingModuleFragment.class.getSimpleName(), true);
					break;
				case contact:
					fragmentNavigation.addFragment(RuleContactFragment.newInstance(), TypeAnimFragment.TYPE_1, RuleContactFragment.class.getSimpleName(), true);
					break;
				case layout:
					fragmentNavigation.addFragment(DisplayViewFragment.newInstance(), TypeAnimFragment.TYPE_1, DisplayViewFragment.class.getSimpleName(), true);
					break;
				case generalSettingClearCache:
					openClearCacheDialog();
					break;
				case generalSettingHistoryCall:
				// History call and calendar sync share one option sheet, built from the item's own
				// list of SettingBottomSheet choices.
				case generalSettingSyncCalendar:
					MSBottomSheet mSBottomSheet = new MSBottomSheet<>(item.getMainTitle(), false, new IMSBottomSheetListener<SettingBottomSheet>() {
						@Override
						public void onItemsSelected(@NonNull List<? extends SettingBottomSheet> list) {

						}

						@Override
						public void onItemSelected(int i, @NonNull SettingBottomSheet settingBottomSheet) {
							// Selection is exclusive: every option in the item's list is cleared
							// before the chosen one is marked. The row subtitle then shows its
							// display text and the SaveCallAuto name is cached under the item's
							// key, so picking autosave stores "autosave".
							for (SettingBottomSheet bottomSheet : item.getLstSettingCall())
								bottomSheet.setSelected(false);
							settingBottomSheet.setSelected(true);
							item.setSubTitle(settingBottomSheet.getSaveCallAuto().getDisplayText());
							CacheSetting.getInstance().putString(item.getSettingEnum().getKeyCache(), settingBottomSheet.getSaveCallAuto().name());
							multiTypeAdapter.notifyItemChanged(position);
							// Calendar permissions are checked only for calendar sync and only for
							// the showdialogsave or autosave options; any other option changes
							// only the cache.
							if (item.getSettingEnum() == SettingEnum.generalSettingSyncCalendar) {
								if (settingBottomSheet.getSaveCallAuto().name().equalsIgnoreCase(SaveCallAuto.showdialogsave.name()) ||
										settingBottomSheet.getSaveCallAuto().name().equalsIgnoreCase(SaveCallAuto.autosave.name()))
									checkPermissionCalendar();
							}
						}
					}, item.getLstSettingCall());

					mSBottomSheet.show(getChildFragmentManager(), mSBottomSheet.getTag());
					break;
				case generalSettingUsePasscode:
					// LockFragment reports whether the lock is on; the callback sets this row's
					// subtitle to enabled or disabled and refreshes only that position.
					fragmentNavigation.replaceFragment(LockFragment.newInstance(isUseLockApp -> {
						item.setSubTitle(getString(isUseLockApp ? R.string.common_enable : R.string.common_disable));
						multiTypeAdapter.notifyItemChanged(position);
					}), TypeAnimFragment.TYPE_1, LockFragment.class.getSimpleName(), true);
					break;
				case generalSettingSyncData:
					mPresenter.syncData();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * For the three switchable settings, stores the item's checked state as a boolean under its
	 * enum's cache key; the row at the given position is refreshed for every enum, including those
	 * that store nothing.
	 */
	private void processItemSwitch(SettingItem item, int position) {
		try {
			switch (item.getSettingEnum()) {
				case receiveStringeeCalling:
					CacheSetting.getInstance().putBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), item.isChecked());
					break;
				case generalSettingUseMultiBarCode:
					CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingUseMultiBarCode.getKeyCache(), item.isChecked());
					break;
				case generalSettingStockByLot:
					CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingStockByLot.getKeyCache(), item.isChecked());
					break;
				default:
					break;
			}
			multiTypeAdapter.notifyItemChanged(position);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * EventBus delivers each ThemeColorEvent here on the main thread while the fragment is
	 * registered. The event color recolors the toolbar, status bar, window title and navigation
	 * bar and is cached under the theme key. It then selects the default or Neosans style,
	 * depending on whether the cached font is fontDefault.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void OnThemeColorEvent(ThemeColorEvent event) {
		try {
			int color = event.getColor();
			toolbar.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), color));
			window.setStatusBarColor(ContextCompat.getColor(requireActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
			window.setTitleColor(ContextCompat.getColor(requireActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
			window.setNavigationBarColor(ContextCompat.getColor(requireActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
			CacheSetting.getInstance().putInt("CHANGE THEME APP SETTING ", color);
			if (CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name()).equals(EFont.fontDefault.name()))
				requireActivity().setTheme(ThemeColorEvent.changeThemeStyleDefault(color));
			else
				requireActivity().setTheme(ThemeColorEvent.changeThemeStyleNeosans(color));
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	/**
	 * The window is set before EventBus registration, the presenter exists before
	 * initListItemSetting, and initAdapter registers the binders before the list is requested. The
	 * shimmer placeholder stays visible until onLoadListItemSetting.
	 */
	@Override
	public void initView(View view) {
		try {
			shimmerFrameLayout.startShimmerAnimation();
			viewShimmer.setVisibility(View.VISIBLE);
			rcvListItem.setVisibility(View.GONE);

			window = requireActivity().getWindow();
			EventBus.getDefault().register(this);
			mPresenter = new SettingPresenter(this, requireContext());
			colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
			fontCache = CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name());
			initAdapter();
			mPresenter.initListItemSetting();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setting_v2;
	}

	@Override
	public void initData() {
		// The back arrow goes through processOnBackPress, the same path that decides on the
		// restart prompt.
		ivBack.setOnClickListener(v -> {
			try {
				MISACommon.disableView(v);
				processOnBackPress();
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers initView failing before the presenter was created; unregistering
		// pairs with the registration in initView.
		if (mPresenter != null) {
			mPresenter.onViewDetach();
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onLoadListItemSetting(List<Object> lstItemReturn) {
		try {
			multiTypeAdapter.setItems(lstItemReturn);
			multiTypeAdapter.notifyDataSetChanged();
			shimmerFrameLayout.stopShimmerAnimation();
			viewShimmer.setVisibility(View.GONE);
			rcvListItem.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	@Override
	public void onStartLoadData() {
		showProgressView();
	}

	@Override
	public void onStop() {
		// Stops the shimmer whenever the fragment stops, even if the list never arrived.
		super.onStop();
		shimmerFrameLayout.stopShimmerAnimation();
	}

	@Override
	public void onSuccessLoadData() {
		// Hides the progress view shown by onStartLoadData and shows the sync-success toast.
		hideProgressView();
		ToastUtils.showToastTop(getString(R.string.sync_data_success_mes));
	}

	/**
	 * With no theme change it pops the fragment. After a change it asks whether to restart: a
	 * false answer finishes and relaunches the activity with no animation, and a true answer only
	 * closes the dialog and leaves the screen open.
	 */
	public void processOnBackPress() {
		try {
			if (changeThemeColor) {
				String themeColor = getString(R.string.color_theme_title);
				baseDialogView = new BaseDialogView(requireContext(), getString(R.string.are_you_recreate_app, themeColor, themeColor), getString(R.string.app_name));
				baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				baseDialogView.setiClickAskRemoveCommon(new BaseDialogView.IClickAskRemoveCommon() {
					@Override
					public void askRemoveCommon(boolean isRemove) {
						if (!isRemove) {
							requireActivity().finish();
							requireActivity().startActivity(requireActivity().getIntent());
							requireActivity().overridePendingTransition(0, 0);
						}
						baseDialogView.dismiss();
					}
				});
				baseDialogView.show();
			}else {
				fragmentNavigation.popFragment();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
	/**
	 * Requests both calendar permissions with request code 3; because the request is made through
	 * the activity, the result goes to the host activity's onRequestPermissionsResult.
	 */
	private void requestCalendartPermission() {
		ActivityCompat.requestPermissions(requireActivity(),
				new String[]{Manifest.permission.WRITE_CALENDAR,
						Manifest.permission.READ_CALENDAR},
				3);
	}
}
