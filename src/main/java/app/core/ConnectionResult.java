/*
 * Describes the outcome of connecting to a services API; only status code 0 counts as success.
 */
package app.core;

import android.app.PendingIntent;

/** Outcome of connecting to a services API: status code (0 = success), optional resolution and message. */
public final class ConnectionResult {
    /**
     * A shared success result with no resolution and no message.
     */
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);

    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int statusCode) {
        this(statusCode, null, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public boolean hasResolution() {
        // A resolution is reported only for failures, so one attached to status 0 is ignored.
        return statusCode != 0 && resolution != null;
    }

    @Override
    public String toString() {
        // For example, "ConnectionResult{statusCode=0, resolution=null, message=null}".
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
