/*
 * Each router owns a Retrofit service built over one shared OkHttpClient. Its interceptor adds the
 * token and the non-empty header fields when each request is sent. Subclasses fill the mutable
 * fields endpoint, param, moduleServer and headerParam before calling a helper. get and post
 * recompute baseURL from the module, while the callXxx helpers keep any baseURL already set. Every
 * helper except callPostArrayIntegerAPI goes through execute, which hands ErrorProcess what it
 * needs to replay the call.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.api.ErrorProcess;
import vn.com.cyretro.amiscrmmisajsc.api.RequestAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;

/**
 * Base of every router. A subclass sets baseURL, endpoint and param, then calls one helper; the
 * helper sends baseURL + endpoint through RequestAmisCRM with the stored token and the header
 * fields, gives the body to onResult on the main thread, and hands any failure to
 * ErrorProcess.processError, which re-logs in on 401 and replays the request through the same
 * helper.
 */
public class Router {
    /**
     * Header names written by addHeaders; each is set only when its value is non-empty.
     */
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_COMPANY_CODE = "CompanyCode";
    private static final String HEADER_LAYOUT_CODE = "LayoutCode";
    private static final String HEADER_MODULE = "Module";
    private static final String HEADER_USER_NAME = "UserName";
    /**
     * Retrofit needs a base, but every call passes an absolute @Url, so this is never reached.
     */
    private static final String RETROFIT_BASE = "http://localhost/";
    /**
     * Created once on first use and shared by every router, so all routers share one connection
     * pool and the 60-second timeouts.
     */
    private static OkHttpClient httpClient;

    protected Context context;
    protected String baseURL;
    /**
     * Joined to baseURL with no separator, so it must supply any slash the base lacks.
     */
    protected String endpoint;
    protected String moduleServer;
    protected JsonObject param;
    /**
     * Read by the interceptor on every request, so fields changed after construction still reach
     * later calls.
     */
    protected Header headerParam = new Header();
    /**
     * Read once in the constructor; only updateToken changes it afterwards.
     */
    private String token;
    private final RequestAmisCRM requestAmisCRM;

    public Router(Context context) {
        this.context = context;
        // A login that happens after this router is built is not seen here unless updateToken is
        // called.
        this.token = getStoredToken();
        // newBuilder keeps the shared client's pool and timeouts but adds this router's own
        // interceptor, which is why the service is built per instance.
        this.requestAmisCRM = new Retrofit.Builder()
                .baseUrl(RETROFIT_BASE)
                .client(getHttpClient().newBuilder().addInterceptor(chain -> chain.proceed(addHeaders(chain.request()))).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RequestAmisCRM.class);
    }

    /**
     * Synchronized, so two routers built at once on different threads cannot create two clients.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * The token saved at login, already prefixed with "Bearer ", or "" before any login.
     */
    private static String getStoredToken() {
        String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        if (MISACommon.isNullOrEmpty(loginInfo)) {
            return "";
        }
        // Malformed cached JSON makes Gson throw here, and the exception propagates out of the
        // constructor.
        ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
        return responseLogin.getDataObject() == null ? "" : MISACommon.getStringData(responseLogin.getDataObject().getToken());
    }

    private Request addHeaders(Request request) {
        // Goes through getHeader, which a subclass may override, rather than reading headerParam
        // directly.
        Header header = getHeader();
        Request.Builder builder = request.newBuilder();
        // Before any login the token is empty, so no Authorization header is sent.
        addHeader(builder, HEADER_AUTHORIZATION, token);
        addHeader(builder, HEADER_COMPANY_CODE, header.companyCode);
        addHeader(builder, HEADER_LAYOUT_CODE, header.layoutCode);
        addHeader(builder, HEADER_MODULE, header.f);
        addHeader(builder, HEADER_USER_NAME, header.g);
        return builder.build();
    }

    private static void addHeader(Request.Builder builder, String name, String value) {
        if (!MISACommon.isNullOrEmpty(value)) {
            // header replaces any header of the same name already on the request instead of adding
            // a second one.
            builder.header(name, value);
        }
    }

    /**
     * Despite its name this is not a setter: it returns the module name that picks the base
     * address, and subclasses may override it.
     */
    public String setModule() {
        return moduleServer;
    }

    public Header getHeader() {
        return headerParam;
    }

    /**
     * Replaces the token sent by this router, e.g. after ErrorProcess has logged in again.
     */
    public void updateToken(String token) {
        this.token = token;
    }

    /**
     * GET of endpoint under the base address of this router's module.
     */
    public Disposable get(ResponeAmisCRM respone) {
        // Recomputed on every call, overwriting any baseURL a subclass set.
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        return callGetAPI(respone);
    }

    /**
     * POST of param to endpoint under the base address of this router's module.
     */
    public Disposable post(ResponeAmisCRM respone) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        return callPostAPI(respone);
    }

    private String getURL() {
        // Filled only when still null, so a baseURL set by a subclass or by an earlier get or post
        // is kept. For example, a base ending in "crm/" with endpoint "Account/List" yields a URL
        // ending in "crm/Account/List".
        if (baseURL == null) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        }
        return baseURL + endpoint;
    }

    public Disposable callGetAPI(ResponeAmisCRM respone) {
        String url = getURL();
        // The url is computed once and given both to the request and to ErrorProcess, so a replay
        // after re-login hits the same address.
        return execute(respone, requestAmisCRM.get(url), RequestAmisCRM.TYPE_GET, null, null, null, null, null, url);
    }

    /**
     * GET on the company look-up service, which answers from the root of the host rather than
     * from a module's base address.
     */
    public Disposable callGetAPIOther(ResponeAmisCRM respone) {
        // Unlike getURL, this puts a "/" between the host base and endpoint.
        String url = DevEnvironment.getInstance().getBaseURL() + "/" + endpoint;
        return execute(respone, requestAmisCRM.get(url), RequestAmisCRM.TYPE_GET, null, null, null, null, null, url);
    }

    public Disposable callPostAPI(ResponeAmisCRM respone) {
        String url = getURL();
        // param goes both into the request body and to the error path, so the same body can be
        // sent again.
        return execute(respone, requestAmisCRM.post(url, param), RequestAmisCRM.TYPE_POST, param, null, null, null, null, url);
    }

    public Disposable callPutAPI(ResponeAmisCRM respone) {
        String url = getURL();
        return execute(respone, requestAmisCRM.put(url, param), RequestAmisCRM.TYPE_PUT, param, null, null, null, null, url);
    }

    public Disposable callPostArrayAPI(ResponeAmisCRM respone, List<JsonObject> listParam) {
        String url = getURL();
        return execute(respone, requestAmisCRM.postArrayParam(url, listParam), RequestAmisCRM.TYPE_POST_ARRAY, null, listParam, null, null, null, url);
    }

    public Disposable callPostArrayAPIWeb(ResponeAmisCRM respone, List<JsonObject> listParam) {
        return callPostArrayAPI(respone, listParam);
    }

    public Disposable callPostArrayStringAPIWeb(ResponeAmisCRM respone, List<String> listParam) {
        String url = getURL();
        return execute(respone, requestAmisCRM.postArrayStringParam(url, listParam), RequestAmisCRM.TYPE_POST_ARRAY_STRING, null, null, listParam, null, null, url);
    }

    public Disposable callPostArrayIntegerAPI(ResponeAmisCRM respone, ArrayList<Integer> listParam) {
        // Same begin, result and error steps as execute, written out here; the error handler gets
        // the integer list but no url.
        respone.onBegin();
        return requestAmisCRM.postArrayIntegerParam(getURL(), listParam)
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respone::onResult,
                        throwable -> ErrorProcess.processError(context, throwable, RequestAmisCRM.TYPE_POST_ARRAY_INTEGER, respone, this, listParam));
    }

    public Disposable callPostFieldMap(ResponeAmisCRM respone, Map<String, Object> mapParam) {
        String url = getURL();
        return execute(respone, requestAmisCRM.postFieldMap(url, mapParam), RequestAmisCRM.TYPE_POST_MAP, null, null, null, mapParam, null, url);
    }

    public Disposable callPostUploadAPI(ResponeAmisCRM respone, MultipartBody.Part file) {
        String url = getURL();
        // The file part is kept for the error path, so an upload can be replayed.
        return execute(respone, requestAmisCRM.uploadFile(url, file), RequestAmisCRM.TYPE_UPLOAD, null, null, null, null, file, url);
    }

    public Disposable callDeleteAPI(ResponeAmisCRM respone, List<JsonObject> listParam) {
        String url = getURL();
        return execute(respone, requestAmisCRM.delete(url, listParam), RequestAmisCRM.TYPE_DELETE_ARRAY, null, listParam, null, null, null, url);
    }

    public Disposable callDeleteAPI(ResponeAmisCRM respone, JsonObject object) {
        String url = getURL();
        return execute(respone, requestAmisCRM.delete(url, object), RequestAmisCRM.TYPE_DELETE_OBJECT, object, null, null, null, null, url);
    }

    /**
     * At most one of body, listParam, stringListParam, mapParam and file is non-null, the one
     * matching type. The others are passed as null so ErrorProcess can rebuild the request.
     */
    private Disposable execute(ResponeAmisCRM respone, Observable<ResponseBody> request, int type, JsonObject body, List<JsonObject> listParam,
                               List<String> stringListParam, Map<String, Object> mapParam, MultipartBody.Part file, String url) {
        // Called on the calling thread before subscribing, so the loading state shows before any
        // network work starts.
        respone.onBegin();
        // The request and the body read run on the io scheduler; onResult and the error handler
        // then run on the main thread. Disposing the returned Disposable stops both callbacks.
        return request
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respone::onResult,
                        throwable -> ErrorProcess.processError(context, throwable, type, respone, this, body, listParam, stringListParam, mapParam, file, url));
    }

    /**
     * Values a router sends in the request headers; a null or empty field is not sent.
     */
    public static class Header {
        /**
         * Sent as LayoutCode and CompanyCode when non-empty.
         */
        public String layoutCode;
        public String companyCode;
        /**
         * The server module the router was built for.
         */
        public String f;
        /**
         * The user name, set for the forgotten-password request.
         */
        public String g;
    }
}
