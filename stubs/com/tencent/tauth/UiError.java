// Stand-in for the QQ sign-in SDK's UiError: an error code with its message and detail.
package com.tencent.tauth;

public class UiError {
    /**
     * The SDK names these fields errorCode, errorMessage and errorDetail.
     */
    public final int code;
    public final String message;
    public final String detail;

    public UiError(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "UiError(code=" + code + ", message=" + message + ", detail=" + detail + ")";
    }
}
