/*
 * Thin final subclass that passes its two ints and its flag unchanged to the ParcelableSpec
 * constructor.
 */
package app.core;

public final class BoundedRange extends ParcelableSpec implements Serializer {
    public BoundedRange(int i, int i2, boolean z) {
        super(i, i2, z);
    }
}
