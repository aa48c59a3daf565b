/*
 * Retrofit service in which every method takes the full URL through @Url and returns an RxJava
 * Observable of the raw ResponseBody. Routers therefore choose the endpoint at call time and parse
 * the body themselves. The TYPE_ constants tag queued requests so ErrorProcess can pick the
 * matching Router call when replaying them.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface RequestAmisCRM {

    /**
     * Each value is a distinct int matched in the replay switch, so changing one changes which
     * Router call a queued request gets.
     */
    int TYPE_GET = 0;
    int TYPE_POST = 1;
    int TYPE_UPLOAD = 2;
    int TYPE_DELETE_ARRAY = 3;
    int TYPE_DELETE_OBJECT = 4;
    int TYPE_POST_ARRAY = 5;
    int TYPE_POST_MAP = 6;
    int TYPE_PUT = 7;
    int TYPE_POST_ARRAY_STRING = 8;
    int TYPE_POST_ARRAY_INTEGER = 9;

    @POST
    Observable<ResponseBody> post(@Url String url,
                                  @Body JsonObject object);

    @GET
    Observable<ResponseBody> get(@Url String url);

    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url,
                                        @Part MultipartBody.Part file);

    /**
     * Retrofit's DELETE annotation does not allow a body, so HTTP with hasBody true is used to
     * send one.
     */
    @HTTP(method = "DELETE",
            hasBody = true
    )
    Observable<ResponseBody> delete(@Url String url,
                                    @Body List<JsonObject> object);

    @HTTP(method = "DELETE",
            hasBody = true
    )
    Observable<ResponseBody> delete(@Url String url,
                                    @Body JsonObject object);

    @POST
    Observable<ResponseBody> postArrayParam(@Url String url,
                                            @Body List<JsonObject> object);


    @POST
    Observable<ResponseBody> postArrayStringParam(@Url String url,
                                            @Body List<String> object);

    @POST
    Observable<ResponseBody> postArrayIntegerParam(@Url String url,
                                                  @Body ArrayList<Integer> object);

    /**
     * Form-encoded: each map entry becomes a form field instead of part of a JSON body.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postFieldMap(@Url String url,
                                          @FieldMap Map<String, Object> mapParam);

    @PUT
    Observable<ResponseBody> put(@Url String url,
                                  @Body JsonObject object);
}
