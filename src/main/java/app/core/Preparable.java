/*
 * One method: the caller passes each listener in turn with the batch's flags.
 */
package app.core;

/** Runs once per listener after a batch of events, with the set of event flags the batch held. */
public interface Preparable {
    void prepare(Object listener, SparseKeySet flags);
}
