/*
 * Filters percentages down to strictly rising ones. The IntRef is passed in, so whoever holds it
 * sees or resets the high-water mark.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Hands a percent on to progress only when it is above the last one handed on (kept in last). */
public final class ProgressRelay implements Function1 {
    public final IntRef last;
    public final int kind;
    public final Function1 progress;

    public ProgressRelay(IntRef last, int kind, Function1 progress) {
        this.last = last;
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object percent) {
        int value = ((Number) percent).intValue();
        // Strictly greater: with last at 40, reports of 40 or 35 are dropped, and 41 is passed on
        // as the original boxed value.
        if (value > last.value) {
            last.value = value;
            progress.invoke(percent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
