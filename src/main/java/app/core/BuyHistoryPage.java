/*
 * Response model whose list payload is read from the JSON field datas, with client-only flags and
 * two accessors over the inherited success and code.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A gateway response: status, code and message, the payload (data, or datas for a list), and the
 * client-side flags set while the failure is handled.
 */
public class BuyHistoryPage extends DataResponse<Object> {
    @SerializedName("datas")
    public ArrayList items;
    /**
     * Transient, so Gson neither reads nor writes these flags.
     */
    public transient boolean silent;
    public transient boolean handled;
    public transient boolean retryable;
    public transient String requestToken;

    public boolean getEnabled() {
        return success;
    }

    /**
     * A null code gives 0 instead of throwing on unboxing.
     */
    public int getCount() {
        return code == null ? 0 : code;
    }
}
