// Stand-in for the Stringee VoIP SDK (not served here): an error code with its message.
package com.stringee.exception;

public class StringeeError {
    private final int code;
    private final String message;

    public StringeeError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
