/*
 * Holds only a static registry built with argument 30; the private constructor prevents instances.
 */
package app.core;

/** The download library's event pool: listeners per event name, kept in instance.holder (a HashMap of LinkedLists). */
public final class EventBus {
    public static final ServiceRegistry2 instance = new ServiceRegistry2(30);

    private EventBus() {
    }
}
