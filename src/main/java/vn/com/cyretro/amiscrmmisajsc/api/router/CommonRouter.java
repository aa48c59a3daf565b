/*
 * Issues common requests for related records, owners and activity through the Router base.
 * getInstance(context, module) puts a module name into the layout code and module path. The
 * setModule and getHeader overrides write COMMON into those same fields each time they are called,
 * replacing what getInstance set. Each request method writes endpoint, and param for POSTs, on the
 * instance before calling get or post.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.RoutingManager;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;

public class CommonRouter extends Router {
    private static CommonRouter mInstance;


    public CommonRouter(Context context) {
        super(context);

    }
    public static CommonRouter getInstance(Context context) {
        mInstance = new CommonRouter(context);
        return mInstance;
    }


    /**
     * Maps the module name through EModule: Routing is sent as "Activity", and other constants
     * keep their name. A name that is not an EModule constant makes valueOf throw; the exception
     * is logged and the raw name is used as is.
     */
    public static CommonRouter getInstance(Context context, String module) {
        mInstance = new CommonRouter(context);
        try {
            EModule eModule = EModule.valueOf(module);
            switch (eModule) {
                case Routing:
                    module = "Activity";
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        mInstance.headerParam.layoutCode = module;
        mInstance.moduleServer = module;
        return mInstance;
    }

    public Disposable getListRelate(String layoutCode, int id, ResponeAmisCRM respone) {
        // Example: layoutCode "Lead" and id 5 give the endpoint Lead/ModuleRelated/5.
        endpoint = layoutCode + "/ModuleRelated/" + id;
        return get(respone);
    }

    @Override
    public String setModule() {
        this.moduleServer = RoutingManager.COMMON;
        return super.setModule();
    }

    public Disposable getOwnerList(JsonObject jsonObject, ResponeAmisCRM respone) {
        endpoint = "Owner/GetOwner";
        this.param = jsonObject;
        return post(respone);
    }

    public Disposable getActiveRelated(int id, ResponeAmisCRM respone) {
        // Example: id 12 gives active/12.
        endpoint = "active/" + id;
        return get(respone);
    }

    @Override
    public Header getHeader() {
        // Set before the base header is built, so that header sees COMMON whatever layout code
        // getInstance stored.
        headerParam.layoutCode = RoutingManager.COMMON;
        return super.getHeader();
    }
}
