/*
 * Adapts a speed-change request to a two-argument Kotlin function: invoke ignores both of its
 * arguments and runs an AudioEditTask built from the request's source, target and speed, together
 * with the given progress listener and cancel signal.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The speed-change work run in a background context: changes the speed of the request's source
 * into its target, reporting progress and stopping when cancelled. Returns whether the target
 * was written.
 */
public final class ProcessFunction implements Function2<Object, Object, Object> {
    public final CancelSignal cancelled;
    public final SpeedRepository request;
    public final ProgressListener progress;
    public final Continuation completion;

    public ProcessFunction(CancelSignal cancelled, SpeedRepository request, ProgressListener progress, Continuation completion) {
        this.cancelled = cancelled;
        this.request = request;
        this.progress = progress;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // call() runs the task to the end on the calling thread, and its return value is passed
        // straight back as the function's result.
        return new AudioEditTask(request.sourcePath, request.targetPath, request.speed, progress, cancelled, 1).call();
    }
}
