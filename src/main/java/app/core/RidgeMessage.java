/*
 * Empty final class with no fields or methods; it carries only its type.
 */
package app.core;

public final class RidgeMessage {
}
