/*
 * Final class without members; only its type distinguishes an instance.
 */
package app.core;

public final class RobinMessage {
}
