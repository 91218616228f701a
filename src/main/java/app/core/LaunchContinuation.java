/*
 * Holds the state of one suspending call to loadAudioInternal. Resuming stores the incoming result
 * and calls that function again with this object, so it can carry on from the saved step.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Suspension state for {@link AudioDetailViewModel#loadAudioInternal}. */
public final class LaunchContinuation extends ContinuationBase {
    /**
     * The top bit marks a resumption, and the lower bits hold the step to continue from.
     */
    public int label;
    /**
     * cursor and pathKey keep values that must survive a suspension point.
     */
    public AudioDetailViewModel cursor;
    public Object result;
    public String pathKey;
    public final AudioDetailViewModel owner;

    public LaunchContinuation(AudioDetailViewModel audioDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = audioDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The third argument is always null when resuming; the state comes from this object
        // instead.
        return AudioDetailViewModel.loadAudioInternal(this.owner, this, null);
    }
}
