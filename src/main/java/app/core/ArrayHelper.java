package app.core;

public abstract class ArrayHelper {
    public static final Sentinel NO_VALUE = new Sentinel("NO_VALUE", 9);

    // The index is masked with length - 1, so the array length must be a power of two.
    public static final void setElement(Object[] array, long index, Object value) {
        // With length 8, index 13 lands in slot 5; longer indices are truncated to int before
        // masking.
        array[((int) index) & (array.length - 1)] = value;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones, so 1L<<32 hashes to 1.
        return (int) (value ^ (value >>> 32));
    }
}
