/*
 * Empty final class; it carries nothing but its type.
 */
package app.core;

public final class SlateMessage {
}
