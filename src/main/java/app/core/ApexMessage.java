/*
 * Empty type with no fields or methods; it holds no data.
 */
package app.core;

public final class ApexMessage {
}
