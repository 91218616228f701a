/*
 * Adapts a two-argument call, a Boolean flag and a String message, into notifyStateChanged on the
 * held CourseRecorder, with the flag mapped to 1 or -1.
 */
package app.core;

import kotlin.Unit;

public final class LogMessageConsumer implements SuspendFunction2 {
    public final int kind;
    public final CourseRecorder listener;

    public LogMessageConsumer(CourseRecorder listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object flag, Object text) {
        int i = this.kind;
        // Arguments that are not a Boolean and a String throw ClassCastException; a null flag
        // throws NullPointerException when unboxed.
        boolean booleanValue = ((Boolean) flag).booleanValue();
        String message = (String) text;
        switch (i) {
            case 0:
                // A null message fails here, before the listener is called.
                Intrinsics.checkNotNullParameter(message, "message");
                // true gives 1 and false gives -1, so the listener gets a signed state plus the
                // text.
                int intValue = Integer.valueOf(booleanValue ? 1 : -1).intValue();
                this.listener.notifyStateChanged(intValue, message);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                int intValue2 = Integer.valueOf(booleanValue ? 1 : -1).intValue();
                this.listener.notifyStateChanged(intValue2, message);
                return Unit.INSTANCE;
        }
    }
}
