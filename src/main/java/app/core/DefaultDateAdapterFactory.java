/*
 * Declares no members of its own; all behaviour comes from AbstractHolder.
 */
package app.core;

public final class DefaultDateAdapterFactory extends AbstractHolder {
}
