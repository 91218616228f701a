/*
 * Adds no members to LifecycleEvent; it only names a subtype.
 */
package app.core;

public interface ExtendedListener extends LifecycleEvent {
}
