/*
 * Carries the outcome of a service call: a boolean status, an error code and message, and a
 * payload held as a single string in Data. Any structure inside that string is left to the caller
 * to parse, and Status reads false until set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class ServiceResult {
    private String Data;
    private String ErrorCode;
    private String Message;
    private boolean Status;

    public String getData() {
        return this.Data;
    }

    public String getErrorCode() {
        return this.ErrorCode;
    }

    public String getMessage() {
        return this.Message;
    }

    public boolean isStatus() {
        return this.Status;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public void setErrorCode(String errorCode) {
        this.ErrorCode = errorCode;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setStatus(boolean status) {
        this.Status = status;
    }
}
