/*
 * Wraps an int focus-direction code, compares and hashes by that value alone, and prints a
 * readable name. Codes 1 through 8 have names, and any other code, such as 0 or a negative, prints
 * as "Invalid FocusDirection".
 */
package app.core;

public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }

    /**
     * Plain int equality, which nameOf uses for every code comparison.
     */
    public static final boolean isSame(int value, int other) {
        return value == other;
    }

    public static String nameOf(int i) {
        String str = "Invalid FocusDirection";
        if (isSame(i, 1)) {
            str = "Next";
        } else if (isSame(i, 2)) {
            str = "Previous";
        } else if (isSame(i, 3)) {
            str = "Left";
        } else if (isSame(i, 4)) {
            str = "Right";
        } else if (isSame(i, 5)) {
            str = "Up";
        } else if (isSame(i, 6)) {
            str = "Down";
        } else if (isSame(i, 7)) {
            str = "Enter";
        } else if (isSame(i, 8)) {
            str = "Exit";
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FocusDirection && this.value == ((FocusDirection) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }
}
