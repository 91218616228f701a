/*
 * Empty final class with nothing but its type.
 */
package app.core;

public final class SnowMessage {
}
