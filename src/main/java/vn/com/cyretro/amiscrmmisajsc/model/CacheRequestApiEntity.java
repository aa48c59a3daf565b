/*
 * Bundles what describes one API request: an int type, a Router, the ResponeAmisCRM callback and
 * whichever parameter shape the request uses. That shape is a single JsonObject, a list of them, a
 * string list, a map, an int list or a multipart part. Two constructors fill different subsets.
 * The first sets every parameter form except the int list. The second sets only the int list and
 * leaves param, listParam, mapParam, stringListParam and multipartBody null. A reader must
 * therefore null-check each getter, because only the fields of the constructor used are set.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.Router;

public class CacheRequestApiEntity {

    private int type;
    private Router router;
    private JsonObject param;
    private List<JsonObject> listParam;
    private Map<String, Object> mapParam;
    private List<String> stringListParam;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type.
     */
    private ArrayList<Integer> intListParam;
    private ResponeAmisCRM apiInterface;
    private MultipartBody.Part multipartBody;

    /**
     * stringListParam comes before mapParam in the argument list, unlike the field order;
     * intListParam stays null here.
     */
    public CacheRequestApiEntity(int type, Router router, JsonObject param, List<JsonObject> listParam, List<String> stringListParam, Map<String, Object> mapParam, ResponeAmisCRM apiInterface, MultipartBody.Part multipartBody) {
        this.type = type;
        this.router = router;
        this.param = param;
        this.listParam = listParam;
        this.mapParam = mapParam;
        this.stringListParam= stringListParam;
        this.apiInterface = apiInterface;
        this.multipartBody = multipartBody;
    }

    /**
     * For requests whose only payload is a list of ints; every other parameter field, including
     * multipartBody, stays null.
     */
    public CacheRequestApiEntity(int type, Router router, ArrayList<Integer> intListParam, ResponeAmisCRM apiInterface) {
        this.type = type;
        this.router = router;
        this.intListParam=intListParam;
        this.apiInterface = apiInterface;
    }

    public ResponeAmisCRM getApiInterface() {
        return apiInterface;
    }

    public ArrayList<Integer> getIntListParam() {
        return intListParam;
    }

    public List<JsonObject> getListParam() {
        return listParam;
    }

    public Map<String, Object> getMapParam() {
        return mapParam;
    }

    public MultipartBody.Part getMultipartBody() {
        return multipartBody;
    }

    public JsonObject getParam() {
        return param;
    }

    public Router getRouter() {
        return router;
    }

    public List<String> getStringListParam() {
        return stringListParam;
    }

    public int getType() {
        return type;
    }

    public void setApiInterface(ResponeAmisCRM apiInterface) {
        this.apiInterface = apiInterface;
    }

    public void setIntListParam(ArrayList<Integer> intListParam) {
        this.intListParam = intListParam;
    }

    public void setListParam(List<JsonObject> listParam) {
        this.listParam = listParam;
    }

    public void setMapParam(Map<String, Object> mapParam) {
        this.mapParam = mapParam;
    }

    public void setMultipartBody(MultipartBody.Part multipartBody) {
        this.multipartBody = multipartBody;
    }

    public void setParam(JsonObject param) {
        this.param = param;
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    public void setStringListParam(List<String> stringListParam) {
        this.stringListParam = stringListParam;
    }

    public void setType(int type) {
        this.type = type;
    }

}
