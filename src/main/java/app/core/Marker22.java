/*
 * Has no methods or constants and acts purely as a type tag.
 */
package app.core;

public interface Marker22 {
}
