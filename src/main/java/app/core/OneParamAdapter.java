/*
 * kind is fixed at construction and checked on every call; every kind other than 15 does nothing
 * but return Unit, and the value argument is never read.
 */
package app.core;


import kotlin.Unit;
/**
 * One-argument callback without a target, chosen by kind: 15 is the close-account notice's close, which signs out
 * and drops the device data; 13 (a purchase-record row click) does nothing.
 */
public final class OneParamAdapter implements ProgressListener {
    public final int kind;

    public OneParamAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 15) {
            UserSession.clear();
            DeviceHolder.clear();
        }
        return kotlin.Unit.INSTANCE;
    }
}
