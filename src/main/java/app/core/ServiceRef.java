/*
 * An immutable holder of one service reference, stored as a plain Object.
 */
package app.core;

/** A reference to the service a bitmap loader loads images for. */
public final class ServiceRef {
    public final Object service;

    public ServiceRef(Object service) {
        this.service = service;
    }
}
