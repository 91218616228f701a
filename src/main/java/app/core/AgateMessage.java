/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package app.core;

public final class AgateMessage {
}
