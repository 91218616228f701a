package app.core;


import kotlin.Unit;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Passes a result on. As a future listener (run) it completes the pending result with the done
 * future's value (null when it failed or was cancelled); as a callback (invoke) it hands the
 * value to the next callback.
 */
public final class ResultForwarder implements Runnable, Action2 {
    public final Object source;
    public final Object target;
    public final int kind;

    public ResultForwarder(Object source, Object target, int kind) {
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = ((Future) source).get();
        } catch (CancellationException | ExecutionException e) {
            value = null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            value = null;
        }
        ((PendingResult) target).complete(value);
    }

    @Override
    public Object invoke(Object value) {
        if (target instanceof Action2) {
            return ((Action2) target).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
