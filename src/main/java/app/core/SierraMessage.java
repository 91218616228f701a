/*
 * An empty final class that only supplies a type.
 */
package app.core;

public final class SierraMessage {
}
