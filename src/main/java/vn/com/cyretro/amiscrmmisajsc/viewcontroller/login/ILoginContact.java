package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;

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

    interface View extends BeginCallAPIAmisCRM {
        void onSuccessForgotPass(JsonObject jsonObject);

        void onSuccessLogin();

        void openTernantActivity(LoginResponse loginModel_amisCRM);

        void onSuccessLogOut();

        void onLoginMisaAmis(LoginResponse loginModel_amisCRM);

        void onGetEnvironmentPlatformSuccess(boolean success);

        void onGetEnvironmentSuccess();

        void onSuccessLoadOwner(OwnerData ownerData);

        void onGetEnvironmentFalse();
    }
}
