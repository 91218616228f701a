/*
 * Empty type with no fields or methods; it carries no data.
 */
package app.core;

public final class IvyMessage {
}
