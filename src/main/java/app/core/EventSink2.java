package app.core;

/**
 * A visitable sink that takes Event6 values through dispatch.
 */
public interface EventSink2 extends ValueVisitable {
    void dispatch(Event6 predicate);
}
