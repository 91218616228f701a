/*
 * Single-value enum, so code that switches on it has only INTERACTIVE to handle.
 */
package app.core;

/** How a login error reaches the user; INTERACTIVE shows it on screen. */
public enum ErrorMode {
    INTERACTIVE
}
