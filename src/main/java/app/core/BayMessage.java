/*
 * Empty type that has no fields or methods of its own.
 */
package app.core;

public final class BayMessage {
}
