/*
 * Decides at construction whether a component is a media3 session service by asking the package
 * manager which services in its package answer either media3 session action. The answer is fixed
 * in Impl, so a later install or update of that package does not change an existing token.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Token of a media session service named by its component. impl tells whether the service is a
 * legacy browser service (it answers no media3 session action).
 */
public final class ServiceToken {
    public final Impl impl;

    public ServiceToken(Context context, ComponentName component) {
        // Example: a service that declares only MediaLibraryService's action matches the second
        // query, so session is true and impl is not legacy; a service that declares neither action
        // gives legacy true.
        boolean session = handles(context, component, "androidx.media3.session.MediaSessionService")
                || handles(context, component, "androidx.media3.session.MediaLibraryService");
        this.impl = new Impl(component, !session);
    }

    private static boolean handles(Context context, ComponentName component, String action) {
        // Limiting the query to the component's package keeps other apps' services with the same
        // action from matching.
        Intent intent = new Intent(action).setPackage(component.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : services) {
            // Class names are compared exactly; a resolve entry without serviceInfo is skipped
            // rather than dereferenced.
            if (info.serviceInfo != null && component.getClassName().equals(info.serviceInfo.name)) {
                return true;
            }
        }
        return false;
    }

    public static final class Impl {
        public final ComponentName component;
        private final boolean legacy;

        Impl(ComponentName component, boolean legacy) {
            this.component = component;
            this.legacy = legacy;
        }

        public boolean isLegacy() {
            return legacy;
        }
    }
}
