/*
 * Models the envelope of a login reply: a code string, a success flag, an environment label and a
 * raw JSON data block. isApiSuccess folds the flag and the parsed code into one check, and
 * getDataObject decodes the raw block into a Data when called. The constants are code strings held
 * with the same type as the code field.
 */
package vn.com.cyretro.amiscrmmisajsc.model.auth;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class ResponseLogin {
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private JsonObject data;
    @SerializedName("Env")
    private String Env;
    @SerializedName("Success")
    private boolean success;


    public Data getDataObject() {
        // Starts from an empty Data so that a parse exception still returns a non-null object with
        // default fields. If this.data is null, Gson's fromJson returns null for a null element,
        // so the result is null in that case.
        Data data = new Data();
        try {
            // A new default Gson is built on each call, so the mapping follows only the
            // annotations and field names in Data.
            Gson gson = new Gson();
            data = gson.fromJson(this.data, Data.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return data;
    }

    public boolean isApiSuccess() {
        // A null or non-numeric code leaves 0, which fails the check. For example, success true
        // with "200" gives true, while " 200" makes parseInt throw, the value stays 0, and the
        // result is false.
        int code = 0;
        try {
            code = Integer.parseInt(this.code);
        } catch (Exception e) {
        }
        if (success && code == 200) {
            return true;
        }
        return false;
    }

    public String getCode() {
        return this.code;
    }

    public JsonObject getData() {
        return this.data;
    }

    public String getEnv() {
        return this.Env;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setEnv(String Env) {
        this.Env = Env;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Kept as strings, the same type as the code field, so they can be compared with getCode()
     * directly.
     */
    public static final String ERROR_COMPANY_CODE_NOT_EXIST = "100";
    public static final String ERROR_USER_NAME_OR_PASS = "102";

    public static final String ERROR_TWO_FACTOR_CODE = "111";
    public static final String ERROR_OCCURRED = "120";
    public static final String ERROR_TWO_FACTOR = "122";
    public static final String ERROR_EMAIL_ACTIVE = "104";
    public static final String ERROR_ACCOUNT_ACTIVE = "108";
    public static final String ERROR_USER_IS_LOCK = "103";
    public static final String ERROR_PHONE_ACTIVE = "106";
    public static final String ERROR_PHONE_OR_EMAIL_IS_NOT_EXIST = "112";
    public static final String ERROR_USER_NOT_FOUND = "113";
    public static final String ERROR_ACCOUNT_ACTIVE_AND_PASS = "130";
    public static final String ERROR_ACCOUNT_ACTIVE_132 = "132";

    public static final String ERROR_EMAIL_ACTIVE_143 = "143";
    public static final String ERROR_USER_IS_LOCKED_OUT = "129";
    public static final String ERROR_USER_IS_NOT_APPORVED = "128";
    public static final String ERROR_PASS_SETUP = "131";

    public static final String ERROR_PHONE_EMAIL_EXIST = "159";

    public static final String ERROR_GET_CODE_MAX = "144";
    public static final String ERROR_INPUT_CODE = "145";

    /**
     * Both of these constants hold 174, so a code of 174 equals either one.
     */
    public static final String ERROR_NEED_USE_MISA_ID = "174";
    public static final String ERROR_HAS_CONNECT_MISA_ID = "174";
    public static final String ERROR_MAPPED_USER_TO_MISA_ID_NOT_FOUNT = "175";
    public static final String ERROR_WRONG_ACTION_CODE = "176";
}
