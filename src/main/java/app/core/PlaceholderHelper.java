/*
 * Declares an abstract class with no members, so it holds no state or behavior.
 */
package app.core;

public abstract class PlaceholderHelper {
}
