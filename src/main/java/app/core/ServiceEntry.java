/*
 * An immutable pair: a declared service's class name and the permission needed to bind it.
 */
package app.core;

/** A service a package declares: its class name and the permission needed to bind it. */
public final class ServiceEntry {
    public final String name;
    public final String permission;

    public ServiceEntry(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }
}
