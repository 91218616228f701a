/*
 * Static int table sized by PathUtils.buildArray(5).length, with index 4 set to 1 and the other
 * slots left 0.
 */
package app.core;

public abstract class StateFlags {

    public static final int[] flags;

    static {
        int[] table = new int[PathUtils.buildArray(5).length];
        try {
            table[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        flags = table;
    }
}
