/*
 * Empty final class; it holds no fields and defines no methods.
 */
package app.core;

public final class RowanMessage {
}
