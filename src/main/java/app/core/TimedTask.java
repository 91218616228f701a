/*
 * Runnable base pairing a resolver with a timestamp. Both are public mutable fields set by the
 * constructor.
 */
package app.core;

public abstract class TimedTask implements Runnable {
    public FixedValueResolver task;
    public long timestamp;

    public TimedTask(long value, FixedValueResolver continuation) {
      this.timestamp = value;
      this.task = continuation;
    }
}
