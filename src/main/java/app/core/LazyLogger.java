/*
 * Named logger that forwards onEvent, dispatch and report to a delegate picked at call time. That
 * is the delegate field when set, otherwise a no-op logger when silent, otherwise one
 * AsyncLoggerDelegate built on first need and bound to this logger's name and queue. Two loggers
 * are equal when they share a class and a name.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class LazyLogger implements EventSink3 {
    public AsyncLoggerDelegate asyncDelegate;
    public volatile EventSink3 delegate;
    public Method logMethod;
    public Boolean logMethodAvailable;
    public final String name;
    public final Queue queue;
    public final boolean silent;

    public LazyLogger(String name, LinkedBlockingQueue queue, boolean silent) {
        this.name = name;
        this.queue = queue;
        this.silent = silent;
    }

    @Override
    public String describe() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other != null && getClass() == other.getClass() && this.name.equals(((LazyLogger) other).name);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * delegate is checked first on every call, so setting it later takes effect on the next call,
     * and because the field is volatile, other threads see the change.
     */
    public final EventSink3 resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.silent) {
            return NoOpLogger.INSTANCE;
        }
        if (this.asyncDelegate == null) {
            AsyncLoggerDelegate asyncLoggerDelegate = new AsyncLoggerDelegate(3, (byte) 0);
            asyncLoggerDelegate.logger = this;
            asyncLoggerDelegate.name = this.name;
            asyncLoggerDelegate.queue = this.queue;
            this.asyncDelegate = asyncLoggerDelegate;
        }
        return this.asyncDelegate;
    }

    @Override
    public void onEvent(Object arguments) {
        resolveDelegate().onEvent(arguments);
    }

    @Override
    public void dispatch(Object... args) {
        resolveDelegate().dispatch(args);
    }

    @Override
    public void report(Object target, String message) {
        resolveDelegate().report(target, message);
    }

    public final boolean isLogMethodAvailable() {
        Boolean bool = this.logMethodAvailable;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            // Needs delegate set, since a null delegate throws NullPointerException here. The
            // answer, true or false, is cached in logMethodAvailable (and logMethod only when
            // found), so the reflective lookup runs once.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable.booleanValue();
    }
}
