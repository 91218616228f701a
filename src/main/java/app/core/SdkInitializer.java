/*
 * Routes SDK start-up to the application object.
 */
package app.core;

import android.content.Context;

import com.ab.main.app.CxwkApplication;

/** Starts the third-party SDKs once the user has accepted the agreement (the application re-checks the agreement time). */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        // The application context is used, so passing an Activity still works. Any other
        // Application class makes the call a no-op.
        if (app instanceof CxwkApplication) {
            ((CxwkApplication) app).initSdks();
        }
    }
}
