/*
 * Wraps one raw JSON reply from the server. The response constructor stores the text and runs
 * mapData, which copies the Data, ValidateInfo, Code, Total, Success, HasDelete, ErrorMessage and
 * IsMaintenance keys into fields, each with a default when its key is absent. Callers then read
 * the fields through getters, test isSuccessApi, or call getErrorFromValidateInfo to get every
 * validation message as one string. The no-argument constructor leaves all fields at their
 * defaults until setters fill them.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.error.convert.ErrorConvertResponse;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class ResponseAPI {
    /**
     * These string and int fields start as empty strings or zero, so their getters return those
     * values, not null, when mapData never sets them or stops early.
     */
    private String data = "";
    private String error = "";
    private String errorMessage = "";
    /**
     * Filled only by mapData from the ValidateInfo key; stays null when mapData is never run.
     */
    private List<ValidateInfo> validateInfos;
    private int code = 0;
    private int total = 0;
    private boolean success;
    private String response;
    private boolean isMaintenance;
    private boolean hasDelete;

    public ResponseAPI() {
    }

    /**
     * Serializes validateInfos back to JSON through getValidateInfo, re-reads it as
     * ErrorConvertResponse items and joins their messages; for example, messages A and B give "A,
     * B", and no entries give an empty string.
     */
    public String getErrorFromValidateInfo() {
        Type type = new TypeToken<List<ErrorConvertResponse>>() {
        }.getType();
        List<ErrorConvertResponse> errorConvertRespons = new Gson().fromJson(getValidateInfo(), type);
        String error = "";
        // Gson yields null for an empty input, which happens when there is no validate info
        if (errorConvertRespons != null && errorConvertRespons.size() > 0) {
            List<String> listErr = new ArrayList<>();
            for (ErrorConvertResponse errorConvertResponse : errorConvertRespons) {
                listErr.add(errorConvertResponse.getErrorMessage());
            }
            error = TextUtils.join(", ", listErr);
        }
        return error;
    }

    public void mapData() {
        try {
            // A JSONException here or in any getter below ends the parse: fields after the failing
            // key keep their prior values, and the exception is only printed.
            JSONObject jsonObject = new JSONObject(response);
            data = jsonObject.has("Data") ? jsonObject.getString("Data") : "";
            validateInfos = GsonHelper.convertJsonToListObject(jsonObject.has("ValidateInfo") ? jsonObject.getString("ValidateInfo") : "", ValidateInfo.class);
            code = jsonObject.has("Code") ? jsonObject.getInt("Code") : 0;
            // The equals(null) check treats an explicit JSON null like a missing key, so "Total":
            // null yields 0 instead of a getInt failure.
            total = jsonObject.has("Total") && !jsonObject.get("Total").equals(null) ? jsonObject.getInt("Total") : 0;
            // The value of Success is read; a missing or non-boolean value reads as false.
            success = jsonObject.optBoolean("Success", false);
            hasDelete = jsonObject.has("HasDelete") ? jsonObject.getBoolean("HasDelete") : false;
            errorMessage = jsonObject.has("ErrorMessage") ? jsonObject.getString("ErrorMessage") : "";
            // Same null guard as Total, so "IsMaintenance": null reads as false.
            isMaintenance = jsonObject.has("IsMaintenance") && !jsonObject.get("IsMaintenance").equals(null) ? jsonObject.getBoolean("IsMaintenance") : false;
            // The error field keeps only the first validation message; getErrorFromValidateInfo
            // returns all of them.
            if (!MISACommon.isNullOrEmpty(validateInfos)) {
                error = validateInfos.get(0).errorMessage;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ResponseAPI(String response) {
        this.response = response;
        mapData();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getValidateInfo() {
        // Returns an empty string, not "[]", when the list is null or empty.
        return !MISACommon.isNullOrEmpty(validateInfos) ? GsonHelper.getInstance().toJson(validateInfos) : "";
    }

    /**
     * SerializedName maps the JSON key ErrorMessage onto errorMessage for each ValidateInfo entry.
     */
    public class ValidateInfo {
        @SerializedName("ErrorMessage")
        public String errorMessage;

    }

    /**
     * Needs both Success true and code 200; either alone is not enough.
     */
    public boolean isSuccessApi() {
        // Example: Success true with the Code key missing leaves code at 0, so this returns false.
        return isSuccess() && getCode() == 200;
    }

    public boolean isMaintenance() {
        return isMaintenance;
    }

    public void setMaintenance(boolean maintenance) {
        isMaintenance = maintenance;
    }

    public boolean isHasDelete() {
        return hasDelete;
    }

    public void setHasDelete(boolean hasDelete) {
        this.hasDelete = hasDelete;
    }
}
