/*
 * A one-method callback that receives each value as a plain Object.
 */
package app.core;

/** Receives the values a producer emits. */
public interface ObserverSink {
    void onNext(Object value);
}
