/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.core;

public final class OspreyMessage {
}
