/*
 * Serves as an empty response body with a fixed toString, and holds static helpers that throw
 * IllegalStateException. fail wraps the message in fixed runtime-error wording, report forwards to
 * fail, and throwIllegalState throws the message unchanged.
 */
package app.core;

/**
 * Two uses. As a gateway response class it is an empty body: the server's answer to a notice request whose data
 * nothing reads (WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE). Its static helpers raise the composition runtime's internal
 * errors; each always throws.
 */
public final class NoticeResponse {
    /** An internal error of the composition runtime (a broken invariant of the slot table). */
    public static void fail(String message) {
        // For message "x" the thrown text contains "(x)" within the fixed wording. None of these
        // helpers returns normally, so callers can treat a call as the end of a path.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + "). Please report to Google or use "
                + "https://goo.gle/compose-feedback");
    }

    /** Same as {@link #fail}. */
    public static void report(String message) {
        fail(message);
    }

    /** A misuse of the runtime by its caller. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public String toString() {
        // There are no fields, so every instance prints the same text.
        return "NoticeResponse()";
    }
}
