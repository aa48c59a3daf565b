/*
 * Contract between the settings screen and its presenter: the View gets load start, the row list
 * and sync success; the Presenter builds rows, syncs and is told when the view detaches.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;

public interface SettingContracts {
	interface View {
		void onStartLoadData();
		void onLoadListItemSetting(List<Object> lstItemReturn);
		void onSuccessLoadData();
	}
	interface Presenter {
		void initListItemSetting();
		void onViewDetach();
		void getTimeUpdateLayout();
		void getModuleDisplay(List<OwnerPermissionObject> lstOwnerPermissionObject);
		void syncData();
	}
}
