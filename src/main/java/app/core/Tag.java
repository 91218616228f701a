/*
 * Declares an empty interface with no members to implement or call.
 */
package app.core;

public interface Tag {
}
