/*
 * Adapts recorder level callbacks to whatever wave listener the controller holds at that moment.
 */
package app.core;


import kotlin.Unit;
/** Passes a recorder's level readings (one per buffer) on to its controller's wave listener. */
public final class RecordCallback implements Action2 {
    public final RecordController2 controller;
    public final int source;

    public RecordCallback(RecordController2 controller, int source) {
        this.controller = controller;
        this.source = source;
    }

    public void accept(short level) {
        // The listener is read anew on each call. When it is null, the level is dropped.
        Action2 listener = controller.action;
        if (listener != null) {
            listener.invoke(Short.valueOf(level));
        }
    }

    @Override
    public Object invoke(Object level) {
        // Any Number is narrowed to short, so an Integer 40000 arrives as -25536.
        accept(((Number) level).shortValue());
        return kotlin.Unit.INSTANCE;
    }
}
