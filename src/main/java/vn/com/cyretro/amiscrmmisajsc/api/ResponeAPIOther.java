package vn.com.cyretro.amiscrmmisajsc.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Parsed reply of the company look-up service (tax-code suggest and search). Its envelope is
 * {"success": bool, "data": ..., "message": "..."}; data is kept as JSON text for the caller's
 * Gson.
 */
public class ResponeAPIOther {
    private boolean success;
    private String data = "";
    private String message = "";

    public ResponeAPIOther(String response) {
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            success = jsonObject.has("success") && jsonObject.get("success").getAsBoolean();
            JsonElement dataElement = jsonObject.get("data");
            if (dataElement != null && !dataElement.isJsonNull()) {
                data = dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString();
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                message = jsonObject.get("message").getAsString();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public boolean isSuccessApiOther() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
