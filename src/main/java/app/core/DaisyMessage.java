/*
 * An empty final type with no fields, constructors or behaviour declared.
 */
package app.core;

public final class DaisyMessage {
}
