package app.core;

/** A mutable slot for a value handed between threads or callbacks, with optional listener and handler. */
public final class Holder {
    public final int kind;
    public final Object target;
    public Object value;
    public ProgressListener listener;
    public EventHandler2 handler;

    public Holder() {
        this(0, null);
    }

    public Holder(int kind) {
        this(kind, null);
    }

    public Holder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
