/*
 * Loads setup data through GETs: grid filters, table fields, form layouts and lead conversion
 * data. It also posts feedback to a separate host. setModule puts SETUP in the module path. Each
 * method writes endpoint on the shared instance before its call, and insertFeedBack also rewrites
 * baseURL and param, so a later call on the same object starts from those values.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.RoutingManager;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;

public class SetupRouter extends Router {
    private static SetupRouter mInstance;

    public SetupRouter(Context context) {
        super(context);
    }

    public static SetupRouter getInstance(Context context) {
        mInstance = new SetupRouter(context);
        return mInstance;
    }

    /**
     * get Data Filter
     */
    public Disposable getDataFilter(String layoutCode, ResponeAmisCRM respone) {
        endpoint = "gridlayout/user/" + layoutCode + "/false";
        return get(respone);
    }

    /**
     * get Data Setting
     */
    public Disposable getDataSetting(String layoutCode, ResponeAmisCRM respone) {
        endpoint = "tablefield/" + layoutCode;
        return get(respone);
    }

    public Disposable getFormLayout(String layoutCode, ResponeAmisCRM respone) {
        endpoint = layoutCode + "/formlayout";
        // For the Report layout no request is made and null is returned, although endpoint is
        // already set; callers must accept a null Disposable.
        if (!layoutCode.equals(EModule.Report.name()))
            return get(respone);
        return null;
    }

    public Disposable getFormLayoutContactAndAccount(String layoutCode, String moduleName, int idLead, ResponeAmisCRM respone) {
        // Example: layoutCode Contact, moduleName Lead and idLead 7 give
        // Convert/data?module_des=Contact&module_source=Lead&id=7.
        endpoint = "Convert/data?module_des=" + layoutCode + "&module_source=" + moduleName + "&id=" + idLead;
        return get(respone);
    }

    public Disposable getFormLayoutDeaultConvert(ResponeAmisCRM respone) {
        endpoint = "formlayout/SettingDefaultFormLayout";
        return get(respone);
    }

    public Disposable insertFeedBack(JsonObject jsonObject, ResponeAmisCRM respone) {
        // This base URL has no trailing slash and the endpoint below starts with one, so joined
        // they form a single separator.
        baseURL = "https://crm.example";
        param = jsonObject;
        endpoint = "/feedback/CUVOService.svc/json/InsertFeedback";
        return callPostAPI(respone);
    }

    @Override
    public String setModule() {
        this.moduleServer = RoutingManager.SETUP;
        return super.setModule();
    }

}
