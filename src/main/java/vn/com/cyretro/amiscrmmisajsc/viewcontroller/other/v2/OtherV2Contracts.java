package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.CheckPinModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

/**
 * Contract between the screen and its presenter. Presenter methods do the work, and the View
 * methods are the callbacks that receive results, such as lists of MenuDetailObject or pin state.
 * Each screen overrides the callbacks of the requests it makes; the others do nothing.
 */
public interface OtherV2Contracts {
    interface View {
        default void onActionPinUpdate(CheckPinModule checkPinModule) {
        }

        default void onUpdateCountModulePin(int pin) {
        }

        default void onLoadListMore(List<MenuDetailObject> listModuleMenu) {
        }

        default void loadAllListModuleAdjust(List<MenuDetailObject> listModuleMenu) {
        }

        default void onLoadUserInformation() {
        }

        /**
         * checkItemIsLast is passed through unchanged from checkItemReorder.
         */
        default void onCheckPin(CheckPinModule checkPinModule, boolean checkItemIsLast) {
        }

        default void onReloadListMenuModule(List<MenuDetailObject> listModuleMenu) {
        }

        default void onResetChangePin(List<MenuDetailObject> listModuleMenu) {
        }

        default void onUpdateNotificationBridge(CallBackCountNotiEvent callBackNotiEvent) {
        }
    }

    interface Presenter {
        void processingActionPin(CheckPinModule checkPinModule);

        void setNumCountPin(List<MenuDetailObject> listModuleMenu);

        void initListMore();

        void initListMoreAdjust();

        void loadUserInformation();

        void checkItemReorder(CheckPinModule checkPinModule, boolean checkItemIsLast);

        void reloadListMenuModule(List<MenuDetailObject> listModuleMenu);

        void processResetChangePin();

        void saveListMenuModuleToCache(List<MenuDetailObject> listModuleMenu);

        /**
         * The current menu list is passed in alongside the event.
         */
        void processUpdateNotificationBridge(CallBackCountNotiEvent callBackNotiEvent, List<MenuDetailObject> listModuleMenu);

        void onPresenterDetach();
    }
}
