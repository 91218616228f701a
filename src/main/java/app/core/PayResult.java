/*
 * Mutable holder whose three string fields start null; the constructor sets none of them.
 */
package app.core;

/** Result of an Alipay payment (resultStatus, result and memo of the SDK's answer map); kind 28 is the only one built. */
public final class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(int kind, byte unused) {
    }
}
