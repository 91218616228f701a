/*
 * Static entry point returning the Set of int arrays from IntArraySetUtils.create.
 */
package app.core;

import java.util.Set;

public abstract class IntArraySetFactory {

    public static Set<int[]> createIntArraySet() {
        return IntArraySetUtils.create();
    }
}
