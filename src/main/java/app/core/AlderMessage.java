/*
 * Empty type with no fields or methods, so its instances hold no data.
 */
package app.core;

public final class AlderMessage {
}
