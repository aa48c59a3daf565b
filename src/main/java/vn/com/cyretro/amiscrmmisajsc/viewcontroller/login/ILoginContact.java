/*
 * Declares the login screen contract: the presenter's requests (login, platform login, forgot
 * password, service environment, owner loading, logout) and the view's result callbacks. Most view
 * callbacks have default bodies that hand this view and the result to AuthEventHandler. An
 * implementing screen therefore needs to supply onGetEnvironmentSuccess plus whatever
 * BeginCallAPIAmisCRM requires.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;

import unnamed.AuthEventHandler;

public interface ILoginContact {
    interface Presenter {
        void logOut(JsonObject refresh_token, String url);

        void forGotPassword(String url, JsonObject jToken);

        void getLogin(JsonObject jToken);

        void getServiceEnv(String companyCode);

        void loginPlatform(ObjectLogin objectLogin);

        void onLoadOwner(int userId);

        void processLogout();

    }

    /**
     * Each callback here except onGetEnvironmentSuccess has a default that delegates to
     * AuthEventHandler with this view as the first argument; overriding one replaces that shared
     * handling for one screen.
     */
    interface View extends BeginCallAPIAmisCRM {
        default void onSuccessForgotPass(JsonObject jsonObject) {
            AuthEventHandler.onSuccessForgotPass(this, jsonObject);
        }

        default void onSuccessLogin() {
            AuthEventHandler.onSuccessLogin(this);
        }

        default void openTernantActivity(LoginResponse loginModel_amisCRM) {
            AuthEventHandler.openTernantActivity(this, loginModel_amisCRM);
        }

        default void onSuccessLogOut() {
            AuthEventHandler.onSuccessLogOut(this);
        }

        default void onLoginMisaAmis(LoginResponse loginModel_amisCRM) {
            AuthEventHandler.onLoginMisaAmis(this, loginModel_amisCRM);
        }

        default void onGetEnvironmentPlatformSuccess(boolean success) {
            AuthEventHandler.onGetEnvironmentPlatformSuccess(this, success);
        }

        /**
         * The one callback declared here with no default; LoginPresenter.getServiceEnv calls it
         * after success, failure and exception alike.
         */
        void onGetEnvironmentSuccess();

        default void onSuccessLoadOwner(OwnerData ownerData) {
            AuthEventHandler.onSuccessLoadOwner(this, ownerData);
        }

        default void onGetEnvironmentFalse() {
            AuthEventHandler.onGetEnvironmentFalse(this);
        }
    }
}
