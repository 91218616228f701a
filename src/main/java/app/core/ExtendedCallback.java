/*
 * Marker subtype of BaseCallback that declares no members of its own.
 */
package app.core;

public interface ExtendedCallback extends BaseCallback {
}
