/*
 * Forwards each failure it receives to the wrapped sink. The position value selects a switch
 * branch, but both branches call onFailure in the same way, so position does not change the
 * outcome.
 */
package app.core;

public final class ForwardingObserver implements FailureListener, FailureHandler {
    public final FailureSink delegate;
    public final int position;

    public ForwardingObserver(FailureSink delegate, int i) {
        this.position = i;
        this.delegate = delegate;
    }

    @Override
    public final void dispatchEvent(Failure failure) {
        int i = this.position;
        FailureSink sink = this.delegate;
        switch (i) {
            case 0:
                sink.onFailure(failure);
                return;
            default:
                sink.onFailure(failure);
                return;
        }
    }
}
