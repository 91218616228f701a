/*
 * Final class without members; instances carry only their type.
 */
package app.core;

public final class SageMessage {
}
