/*
 * A single-method interface through which an object reports whether it is enabled.
 */
package app.core;

public interface Toggleable {
    boolean isEnabled();
}
