/*
 * Immutable holder of three ints; the static keys are the base-36 renderings of 0, 1 and 2, that
 * is "0", "1" and "2".
 */
package app.core;

public final class IndexedTriple implements Storable {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public final int first;
    public final int second;
    public final int third;

    static {
        int level = LooperUtils.SDK_LEVEL;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
    }

    public IndexedTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
