/*
 * Empty final class; instances hold no data and declare no methods.
 */
package app.core;

public final class RiverMessage {
}
