/*
 * An immutable wrapper of one code; ofCode builds a new instance on each call, so results are
 * compared by getCode, not by identity.
 */
package app.core;

/** The result code of a media session command (0 success, negative errors, 1 cancelled). */
public final class SessionResult {
    public final int code;

    public SessionResult(int code) {
        this.code = code;
    }

    public static SessionResult ofCode(int code) {
        return new SessionResult(code);
    }

    public int getCode() {
        return code;
    }
}
