/*
 * Plain mutable holder: every field is an untyped Object with no locking, so callers must agree on
 * each field's type and on thread use.
 */
package app.core;

/** A holder of shared pieces (source, delegate, scheduler, configs, queue, the last event) that other classes fill and read. */
public class Pool {
    public Object value;
    public Object source;
    public Object delegate;
    public Object scheduler;
    public Object config;
    public Object currentConfig;
    public Object counter;
    public Object queue;
    public Object event;
    public Object playbackException;
}
