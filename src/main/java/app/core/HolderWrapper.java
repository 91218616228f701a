package app.core;

/**
 * Stores source and adds nothing else of its own.
 */
public final class HolderWrapper extends BaseComponent2 implements ValueVisitable {
    public final Context22 source;

    public HolderWrapper(Context22 source) {
        this.source = source;
    }
}
