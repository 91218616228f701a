/*
 * An empty final class: no fields, no methods, only its type.
 */
package app.core;

public final class ShoreMessage {
}
