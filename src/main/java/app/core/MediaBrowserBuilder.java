/*
 * Classifies a media service by asking the package manager which service actions the given
 * component answers. The constructor queries up to three actions and stores the outcome in one
 * ServiceConfig. Both config and support point to that object, so they are always the same
 * instance.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Session token of a media service given by component. {@code config} (also read as {@code support}) tells
 * whether the service is only a legacy media browser service, which needs a bitmap loader of its own.
 */
public final class MediaBrowserBuilder {
    public final Context context;
    public final ComponentName component;
    public final ServiceConfig config;
    public final ServiceConfig support;

    public MediaBrowserBuilder(Context context, ComponentName component) {
        this.context = context;
        this.component = component;
        // Legacy means the component answers the platform browser action and neither media3
        // action. The && chain stops at the first media3 match, which skips the later queries.
        boolean legacy = !handles(context, component, "androidx.media3.session.MediaLibraryService")
                && !handles(context, component, "androidx.media3.session.MediaSessionService")
                && handles(context, component, "android.media.browse.MediaBrowserService");
        this.config = new ServiceConfig(legacy);
        this.support = config;
    }

    /**
     * True when a service in the component's package resolves the action and its class name equals
     * the component's. A package with several services therefore matches only the exact class.
     */
    private static boolean handles(Context context, ComponentName component, String action) {
        Intent intent = new Intent(action).setPackage(component.getPackageName());
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            if (info.serviceInfo != null && component.getClassName().equals(info.serviceInfo.name)) {
                return true;
            }
        }
        return false;
    }
}
