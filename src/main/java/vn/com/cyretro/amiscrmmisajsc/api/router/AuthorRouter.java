/*
 * Sends login, token and logout requests as POSTs through the Router base, with AUTH as layout
 * code and the given company code and module in the header and server path. Each method sets
 * endpoint and param on the instance before calling post, so those values carry over to later
 * calls on the same object.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.RoutingManager;

public class AuthorRouter extends Router {
    private static AuthorRouter mInstance;

    public AuthorRouter(Context context, String codeCompany, String module) {
        super(context);
        headerParam.layoutCode = RoutingManager.AUTH;
        headerParam.companyCode = codeCompany;
        this.moduleServer = module;
    }

    /**
     * Builds a new router on every call and stores it in mInstance; no earlier instance is reused.
     */
    public static AuthorRouter getInstance(Context context, String codeCompany, String module) {
        mInstance = new AuthorRouter(context, codeCompany, module);
        return mInstance;
    }


    /**
     * Does not set endpoint, so it posts to whatever endpoint the instance already holds.
     */
    public Disposable postLogin(JsonObject jsonObject, ResponeAmisCRM respone) {
        this.param = jsonObject;
        return post(respone);
    }

    public Disposable getToken(JsonObject jsonObject, ResponeAmisCRM respone) {
        this.endpoint = "mobile/";
        this.param = jsonObject;
        return post(respone);
    }

    public Disposable logOut(JsonObject jsonObject, ResponeAmisCRM respone) {
        this.endpoint = "logout";
        this.param = jsonObject;
        return post(respone);
    }
}
