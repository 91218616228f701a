/*
 * Migration status that carries only a reason code, kept exactly as given.
 */
package app.core;

/** A failed device migration step; code names the reason (CONNECT, ACCOUNT_MISMATCH, NO_SPACE, INVALID_QR). */
public final class ErrorEvent extends MigrateStatus {
    public final String code;

    public ErrorEvent(String code) {
        this.code = code;
    }
}
