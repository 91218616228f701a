/*
 * Holds six immutable int values set once in the constructor, with no behaviour of its own.
 */
package app.core;

/**
 * Six integer values.
 */
public final class IntTuple6 {
    /**
     * Six integers stored as they are given; nothing here checks or relates them.
     */
    public final int value0;
    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;

    public IntTuple6(int value0, int value1, int value2, int value3, int value4, int value5) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
}
