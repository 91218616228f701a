/*
 * A flag holder that chooses between the two service connection modes.
 */
package app.core;

/** How a media service is connected to: legacy browser services need their own bitmap loading; media3 services are bound directly. */
public final class ServiceConfig {
    public final boolean legacy;

    public ServiceConfig(boolean legacy) {
        this.legacy = legacy;
    }

    /** True when the service is a media3 session service reached through a service binding. */
    public boolean usesService() {
        // Simply the negation of legacy, so exactly one mode applies.
        return !legacy;
    }
}
