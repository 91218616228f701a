package app.core;

import libcore.io.Memory;

public abstract class MemoryConstants {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // References the hidden platform Memory class
        Class<Memory> memoryClass = Memory.class;
    }
}
