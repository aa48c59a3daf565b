/*
 * Builds Retrofit clients for APIService. Each call creates a new OkHttp client with 30-second
 * connect and read timeouts and a Gson converter from MISACommon's ISO-date Gson, with the base
 * URL chosen by MisaService at build time. The class also holds two OkHttp interceptors that
 * rewrite requests with the session id cached under "COOKIE" plus device details; the second also
 * adds the logged-in user and company. getHeader exposes the same session id as a header
 * name/value pair.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.api;

import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.User;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class ServiceRetrofit {
    static final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
        @java.lang.Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        }

        @java.lang.Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        }

        @java.lang.Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }};

    /**
     * addHeader appends x-sessionid alongside any existing one, while header() replaces existing
     * values for the other names. The session id is the value loginWithOTP stored encrypted under
     * "COOKIE".
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The Android ID from Settings.Secure identifies the device and is passed through
            // getStringData before it is sent.
            String androidId = Settings.Secure.getString(MSApplication.ApplicationHolder.application.getContentResolver(), "android_id");
            String cookie = CacheLogin.getInstance().getStringDecrypt("COOKIE");
            Request originRequest = chain.request();
            // Rebuilding with the original method and body keeps the request unchanged apart from
            // its headers.
            Request.Builder builder = originRequest.newBuilder()
                    .addHeader("x-sessionid", cookie)
                    .header("Content-Type", "DEFAULT_CONTENT_TYPE")
                    .header("DeviceOS", "Android")
                    .header("DeviceName", Build.MODEL)
                    .header("AppCode", "Recruitment")
                    .header("DeviceId", MISACommon.getStringData(androidId))
                    .method(originRequest.method(), originRequest.body());
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    };

    /**
     * Needs a cached login: the user id and user name come from the LoginResponse JSON stored
     * under "LOGIN_DATA", which is parsed again on every request.
     */
    private static Interceptor interceptorCRMAuth = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String androidId = Settings.Secure.getString(MSApplication.ApplicationHolder.application.getContentResolver(), "android_id");
            LoginResponse loginData = MISACommon.convertJsonToObject(CacheLogin.getInstance().getString("LOGIN_DATA", ""), LoginResponse.class);
            User user = loginData.getData().getUser();
            String cookie = CacheLogin.getInstance().getStringDecrypt("COOKIE");
            Request originRequest = chain.request();
            // DeviceToken is the push token from PreSettingManager, or an empty string when none
            // has been saved.
            Request.Builder builder = originRequest.newBuilder()
                    .addHeader("x-sessionid", cookie)
                    .header("CompanyCode",  CacheLogin.getInstance().getString("COMPANY_CODE", ""))
                    .header("UserId", user.getUserID())
                    .header("UserName", MISACommon.getStringData(user.getUserName()))
                    .header("DeviceId", MISACommon.getStringData(androidId))
                    .header("DeviceToken", PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""))
                    .header("DeviceType", "1")
                    .header("DeviceInfo", Build.MODEL)
                    .header("AppInfo","crm2")
                    .method(originRequest.method(), originRequest.body());
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    };

    /**
     * Returns the same header name and decrypted session id that the interceptors add, for callers
     * that attach headers themselves.
     */
    public static Pair<String, String> getHeader() {
        String cookie = CacheLogin.getInstance().getStringDecrypt("COOKIE");
        return new Pair<>("x-sessionid", cookie);
    }

    /**
     * Builds a client for the CRM auth base URL; unlike newInstance, any exception here reaches
     * the caller.
     */
    public static APIService crmAuthInstance(){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(MisaService.getServiceURL(MisaService.AUTH_CRM))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(MISACommon.createGsonISODate()))
                .client(httpClient.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(APIService.class);
    }

    /**
     * Nothing is cached: each call builds a new client and Retrofit, so a domain or prefix change
     * in CacheLogin takes effect on the next call. An exception during setup, such as a base URL
     * that Retrofit rejects, is passed to handleException and null is returned, so callers must
     * handle null.
     */
    public static APIService newInstance(String endPoint) {
        Retrofit retrofit = null;
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS);
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(MisaService.getServiceURL(endPoint))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(MISACommon.createGsonISODate()))
                    .client(httpClient.build());
            retrofit = builder.build();
            return retrofit.create(APIService.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }
}
