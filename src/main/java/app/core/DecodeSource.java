/*
 * Forwards progress percentages to a listener unless the cancel signal answers true. The three
 * entry points (onProgress, reportProgress and the Action2 invoke) all go through setProgress, so
 * the same checks apply however progress arrives.
 */
package app.core;


import kotlin.Unit;
/** Progress bridge of a decode step: passes percentages to the listener while the task is not cancelled. */
public final class DecodeSource implements Action2 {
    public final CancelSignal cancel;
    public final Action2 listener;
    public final int kind;

    public DecodeSource(CancelSignal cancel, Action2 listener, int kind) {
        this.cancel = cancel;
        this.listener = listener;
        this.kind = kind;
    }

    public void onProgress(int percent) {
        setProgress(percent);
    }

    public void reportProgress(int percent) {
        setProgress(percent);
    }

    public void setProgress(int percent) {
        // Nothing is forwarded without a listener, and a null cancel signal counts as never
        // cancelled.
        if (listener != null && (cancel == null || !Boolean.TRUE.equals(cancel.invoke()))) {
            listener.invoke(percent);
        }
    }

    @Override
    public Object invoke(Object percent) {
        // The argument must be a Number; anything else throws ClassCastException.
        setProgress(((Number) percent).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
