/*
 * Empty message type; it declares no fields and no methods.
 */
package app.core;

public final class GaleMessage {
}
