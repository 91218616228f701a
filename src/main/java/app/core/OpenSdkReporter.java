/*
 * Formats and logs one line per call.
 */
package app.core;

import com.tencent.open.log.SLog;

/** Trace points of the QQ sign-in flow, written to the sign-in SDK log as "event: key=value, ...". */
public final class OpenSdkReporter {
    private OpenSdkReporter() {
    }

    public static void trace(String event, Object... keyValues) {
        StringBuilder sb = new StringBuilder(event).append(':');
        // Reads the arguments in pairs and drops an odd last key, so trace("e", "a", 1, "b") logs
        // "e: a=1" and a call with no pairs logs "e:".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(i == 0 ? " " : ", ").append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        SLog.i("openSDK_LOG.Trace", sb.toString());
    }
}
