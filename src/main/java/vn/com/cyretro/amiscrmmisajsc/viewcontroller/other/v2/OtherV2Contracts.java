package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.CheckPinModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

/**
 * Contract between the screen and its presenter. Presenter methods do the work, and the View
 * methods are the callbacks that receive results, such as lists of MenuDetailObject or pin state.
 */
public interface OtherV2Contracts {
    interface View {
        void onActionPinUpdate(CheckPinModule checkPinModule);

        void onUpdateCountModulePin(int pin);

        void onLoadListMore(List<MenuDetailObject> listModuleMenu);

        void loadAllListModuleAdjust(List<MenuDetailObject> listModuleMenu);

        void onLoadUserInformation();

        /**
         * checkItemIsLast is passed through unchanged from checkItemReorder.
         */
        void onCheckPin(CheckPinModule checkPinModule, boolean checkItemIsLast);

        void onReloadListMenuModule(List<MenuDetailObject> listModuleMenu);

        void onResetChangePin(List<MenuDetailObject> listModuleMenu);

        void onUpdateNotificationBridge(CallBackCountNotiEvent callBackNotiEvent);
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
