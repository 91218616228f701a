/*
 * Deferred per-screen work chosen by kind; only kind 3 does anything, and every kind returns Unit.
 */
package app.core;

import android.app.Activity;

import java.util.HashMap;

import kotlin.Unit;

/** Work for a screen run later on the main thread; kind 3 is the automatic check for a new app version. */
public final class ActivityAction implements CancelSignal {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            // Built before the request so that the response handler holds the activity; the true
            // and 2 arguments are passed to CloudExportCallback as they are.
            CloudExportCallback onVersion = new CloudExportCallback(true, activity, 2);
            // Posts WS_VERSION with an empty parameter map, expects a VersionInfo body and uses
            // the silent toast type; the response goes to onVersion.
            ApiClient.INSTANCE.postRequest("WS_VERSION", new HashMap<String, Object>(), VersionInfo.class, ToastType.SILENT,
                    new ProgressListener() {
                        @Override
                        public Object invoke(Object response) {
                            return onVersion.invoke(response);
                        }
                    });
        }
        return Unit.INSTANCE;
    }
}
