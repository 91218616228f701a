/*
 * An empty message class with no fields and no methods.
 */
package app.core;

public final class BrineMessage {
}
