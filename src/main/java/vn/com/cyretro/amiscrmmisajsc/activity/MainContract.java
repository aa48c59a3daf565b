/*
 * Declares the two sides of the main screen's view–presenter pairing. The view receives the
 * force-update result and an incoming call to show. The presenter starts the background service
 * checks, the call-client connection and the lifecycle resets.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import com.stringee.call.StringeeCall;

public interface MainContract {
    interface View{
        void onProcessForgeAppUpdate(boolean isForgeUpdate);

        void openInComingCallActivity(StringeeCall call);
    }

    interface Presenter{
        void callServiceCheckForgeUpdate();
        void callServiceCheckShowSaleDescription();

        void callServiceCheckUpdateUserRoleID();

        void callServiceGetFormatNumberConfig();

        void callServiceGetListStock();

        void initAndConnectStringee();

        void onDetach();

        void onMainStart();
    }
}
