/*
 * Describes one of two primitive array pools by a kind code: kind 0 means byte arrays and any
 * other kind means int arrays, and every method switches on that code to give the element size,
 * pool name, array length or a new array.
 */
package app.core;

public final class ArrayPoolType {
    public final int kind;

    public ArrayPoolType(int i) {
        this.kind = i;
    }

    public final int getElementBytes() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String getPoolName() {
        switch (this.kind) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }

    /**
     * obj must be an array of the kind's type, or the cast throws ClassCastException.
     */
    public final int lengthOf(Object obj) {
        switch (this.kind) {
            case 0:
                return ((byte[]) obj).length;
            default:
                return ((int[]) obj).length;
        }
    }

    public final Object newArray(int i) {
        switch (this.kind) {
            case 0:
                return new byte[i];
            default:
                return new int[i];
        }
    }
}
