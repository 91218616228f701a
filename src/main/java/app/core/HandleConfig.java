package app.core;

/** Defaults of resource handles. */
public final class HandleConfig {
    public static final int DEFAULT = 0;

    private HandleConfig() {
    }
}
