package app.core;

/** A result to be completed later: the producer completes source, consumers wait on future. */
public final class Deferred {
    public final Context2 source = new Context2();
    public final Context2 future = source;
    public final Chain chain;
    public RecordEvent result;

    public Deferred() {
        this.chain = null;
    }

    public Deferred(Chain chain) {
        this.chain = chain;
    }
}
