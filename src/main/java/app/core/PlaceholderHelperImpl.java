/*
 * Final subclass of PlaceholderHelper that adds no members of its own.
 */
package app.core;

public final class PlaceholderHelperImpl extends PlaceholderHelper {
}
