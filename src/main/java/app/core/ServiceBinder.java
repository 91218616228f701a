package app.core;

import android.os.Binder;

/**
 * Carries the owning service so a bound client can reach it through this binder.
 */
public final class ServiceBinder extends Binder {
    public final ServiceOwner owner;

    public ServiceBinder(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }
}
