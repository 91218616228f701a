/*
 * Wraps a progress listener, logging export progress at each new ten-percent step and forwarding
 * every raw value unchanged.
 */
package app.core;

import kotlin.Unit;

public final class ExportProgressListener implements Action2 {
    public final IntCounter counter;
    public final long startTime;
    public final Action2 listener;

    public ExportProgressListener(IntCounter intRef, long j, Action2 action2) {
        this.counter = intRef;
        this.startTime = j;
        this.listener = action2;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        // Rounds down to a multiple of ten, so 47 becomes 40. Only steps from 10 to 90 that exceed
        // the shared max are logged, so 48 after 47 logs nothing and 100 is never logged.
        int i10 = (integer.intValue() / 10) * 10;
        if (10 <= i10 && i10 < 91 && i10 > this.counter.max) {
            this.counter.max = i10;
            long elapsed = System.currentTimeMillis() - this.startTime;
            String msg = "导出进度 " + i10 + "% elapsed=" + elapsed + "ms";
            NullChecks.checkNotNullParameter(msg, "message");
            AudioEngine.log('I', "Executor: ".concat(msg));
        }
        this.listener.invoke(integer);
        return Unit.INSTANCE;
    }
}
