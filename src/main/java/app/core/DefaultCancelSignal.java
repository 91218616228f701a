/*
 * Returns Boolean.FALSE on every call, so work given this signal is never stopped by it.
 */
package app.core;

/** The default cancel check: never asks to cancel. */
public final class DefaultCancelSignal implements CancelSignal {
    public final int kind;

    public DefaultCancelSignal(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
