/*
 * Static precondition helpers grouped by the exception they raise: argument checks throw
 * IllegalArgumentException, state checks IllegalStateException, null checks NullPointerException
 * and index checks IndexOutOfBoundsException. The shorter names (argument, require, check, verify,
 * checkTrue, notNull) only forward to these.
 */
package app.core;

/** Argument, state and null assertions. */
public final class Check {
    private Check() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing while the
     * exception is built.
     */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void argument(boolean condition) {
        checkArgument(condition);
    }

    public static void require(boolean condition) {
        checkArgument(condition);
    }

    public static void require(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void check(boolean condition) {
        checkState(condition);
    }

    public static void verify(boolean condition) {
        checkState(condition);
    }

    public static void checkTrue(boolean condition) {
        checkState(condition);
    }

    public static void checkTrueWithMessage(boolean condition, Object message) {
        checkState(condition, message);
    }

    /**
     * Returns its argument so the check can sit inside an expression, as in this.x =
     * checkNotNull(x).
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T notNull(T value, Object message) {
        return checkNotNull(value, message);
    }

    /**
     * The valid range is 0 to size - 1: with size 3, index 2 passes while 3 or -1 throw, and size
     * 0 rejects every index.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
