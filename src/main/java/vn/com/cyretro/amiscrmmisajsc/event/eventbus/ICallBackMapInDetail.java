package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import com.google.gson.JsonObject;

/**
 * A concrete class, not an interface. It only wraps the dataDetail JsonObject.
 */
public class ICallBackMapInDetail {
    JsonObject dataDetail;
    public ICallBackMapInDetail(JsonObject dataDetail) {
        this.dataDetail =dataDetail;
    }

    public JsonObject getDataDetail() {
        return dataDetail;
    }

    public void setDataDetail(JsonObject dataDetail) {
        this.dataDetail = dataDetail;
    }
    /**
     * class trả về dữ liệu trên map tới phần chi tiết customer
     */

}
