/*
 * Final class with no members; nothing but its type is carried.
 */
package app.core;

public final class SapphireMessage {
}
