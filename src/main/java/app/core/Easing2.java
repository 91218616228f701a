/*
 * Maps a time value and a drawing scope to a float easing result.
 */
package app.core;

public interface Easing2 {
    float ease(long time, DrawingScope scope);
}
