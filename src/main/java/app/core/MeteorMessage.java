/*
 * An empty final class: no fields, no methods, no behaviour beyond Object's.
 */
package app.core;

public final class MeteorMessage {
}
