/*
 * Serves as the payload of OTPResultEntity, holding a boolean success flag and an error type
 * string.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class OTPDataEntity {
    private String ErrorType;
    private boolean Success;

    public String getErrorType() {
        return ErrorType;
    }

    public boolean isErrorType(String errorType) {
        // The comparison ignores case, so a stored "Invalid" matches "invalid". A null ErrorType
        // throws NullPointerException instead of returning false.
        if (ErrorType.equalsIgnoreCase(errorType)) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isSuccess() {
        return Success;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
