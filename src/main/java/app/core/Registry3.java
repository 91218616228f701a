/*
 * Holds mutable static defaults. instance starts as the same object as factory, and a later
 * reassignment of factory leaves instance unchanged; mt and handler start null.
 */
package app.core;

public abstract class Registry3 {
    public static Factory factory = new Event2();
    public static Pool pool = new AudioClipper(24);
    public static Mp3Transcoder mt;
    public static Mp3Transcoder handler;
    public static Factory instance = factory;

    public static final boolean equalInts(int i, int i2) {
        return i == i2;
    }
}
