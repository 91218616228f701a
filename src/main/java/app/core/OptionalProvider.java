/*
 * Both fields are public with no methods guarding them; pending starts null.
 */
package app.core;

/** A provider whose supplier is given later: provided stays ProviderSentinel.UNSET until then; pending is the work waiting for it. */
public final class OptionalProvider {
    public Object provided = ProviderSentinel.UNSET;
    public Event2 pending;
}
