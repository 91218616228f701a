/*
 * Acts as one activity's dependency component: it keeps the activity and the application component
 * and exposes the application's view model providers.
 */
package app.core;

import android.app.Activity;

/** An activity's dependency component: it hands out the application's view model providers. */
public final class ComponentHolder implements FactoryEntryPoint, HostEntryPoint {
    /**
     * A reference to this same holder.
     */
    public final ComponentHolder self = this;
    public final Activity activity;
    public final AppComponent app;

    public ComponentHolder(Activity activity, AppComponent app) {
        this.activity = activity;
        this.app = app;
    }

    /** entries: the view model providers by class name; producer: none (the providers build the view models). */
    public ServiceRegistry2 buildWhitelist() {
        // Builds a fresh registry on each call.
        ServiceRegistry2 services = new ServiceRegistry2(0, false);
        // The provider map comes straight from the application component and is not copied or
        // filtered here.
        services.entries = app.viewModelProviders();
        services.producer = null;
        return services;
    }
}
