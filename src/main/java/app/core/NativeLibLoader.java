/*
 * Records the outcome of loading the runtime host libraries. loadRuntimeHostLibs sets the phase,
 * delegates to NativeLoader.load and copies its error text; describe() formats all three volatile
 * fields into one line for logs.
 */
package app.core;

/**
 * Load state of the runtime host libraries that hold MediaRuntimeHelper's native check. Their real names are
 * not in the sources; the names below are placeholders.
 */
public final class NativeLibLoader {
    public static volatile LoadPhase phase;
    public static volatile String lastError = "";
    public static volatile boolean loaded;

    public static String primaryLibName() {
        return "runtime_host_primary";
    }

    public static String secondaryLibName() {
        return "runtime_host_secondary";
    }

    /** Loads library set {@code set} (0) at start-up; false, with the error kept, when it can't be loaded. */
    public static boolean loadRuntimeHostLibs(int set) {
        // The phase is set before loading, so it reads BOOTSTRAP even after a failed load. Before
        // the first call, describe() prints "phase=null".
        phase = LoadPhase.BOOTSTRAP;
        loaded = NativeLoader.load(set);
        // Copied right after the load, so it is empty after a success.
        lastError = NativeLoader.lastError;
        return loaded;
    }

    public static String describe() {
        return "phase=" + phase + " loaded=" + loaded + " error=" + lastError;
    }
}
