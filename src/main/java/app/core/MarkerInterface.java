/*
 * Declares an empty interface, so implementing it adds only a type.
 */
package app.core;

public interface MarkerInterface {}
