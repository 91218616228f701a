/*
 * Declares an empty interface without members, so implementing it adds only a type.
 */
package app.core;

public interface ProfileTag {}
