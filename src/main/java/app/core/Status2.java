/*
 * Describes a service call's outcome, together with the parcel creator used for it. The short
 * constructor fills in version 1 and no intent or message. code and statusCode always carry the
 * same number, and isSuccess reads code.
 */
package app.core;

import android.app.PendingIntent;

/** The status of a service call: a code (0 is success), an optional message and resolution intent. */
public final class Status2 {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(14);

    public final int versionCode;
    public final int code;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public Status2(int code) {
        this(1, code, null, null);
    }

    public Status2(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.versionCode = versionCode;
        this.code = statusCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    public boolean isSuccess() {
        // Zero and negative codes both count as success: 0 or -1 gives true, while 16 gives false.
        return code <= 0;
    }
}
