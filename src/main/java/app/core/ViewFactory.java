/*
 * The five defaults form a cycle: createLoader calls createSnapshotPolicy, which goes on through
 * createPlayerMessage, buildLoader and createStreamDecoder and then back to createLoader. An
 * implementation must override at least one of them; otherwise any call loops until
 * StackOverflowError. Whichever method is overridden ends the chain, so a call to any of the
 * others reaches it.
 */
package app.core;

/**
 * Builds a loader from the loader registry. Implementations override one of the methods below;
 * each default passes the call on to the next, so any of them reaches the one overridden.
 */
public interface ViewFactory {
    default Object createLoader(ToolbarBinding registry) {
        return createSnapshotPolicy(registry);
    }

    default Object createSnapshotPolicy(ToolbarBinding registry) {
        return createPlayerMessage(registry);
    }

    default Object createPlayerMessage(ToolbarBinding registry) {
        return buildLoader(registry);
    }

    default Object buildLoader(ToolbarBinding registry) {
        return createStreamDecoder(registry);
    }

    default Object createStreamDecoder(ToolbarBinding registry) {
        // Here the cycle closes by calling createLoader again.
        return createLoader(registry);
    }
}
