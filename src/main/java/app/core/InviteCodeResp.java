/*
 * Gson may fill code from any of three JSON names. The field starts empty, so a reply without any
 * of those names leaves an empty string.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The data of WS_GET_INVITE_CODE: the signed-in user's own invite code.
 */
public final class InviteCodeResp {
    @SerializedName(value = "code", alternate = {"inviteCode", "invite_code"})
    private String code = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "InviteCodeResp(code=" + code + ")";
    }
}
