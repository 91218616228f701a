/*
 * Two-argument lambda that captures a position, four content functions, a callback, options and a
 * changed mask, then replays them into one of three ComposerHolder calls when invoked with a
 * composer and an int. The variant, fixed at construction, picks compose, composeKeyed or
 * composeDefault. Every branch passes the same captured values and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TwoArgFunction extends Lambda implements SuspendFunction2 {
    public final int variant;
    public final int position;
    public final SuspendFunction2 firstContent;
    public final Function3 callback;
    public final SuspendFunction2 secondContent;
    public final SuspendFunction2 thirdContent;
    public final Options2 options;
    public final SuspendFunction2 fourthContent;
    public final int changed;

    public TwoArgFunction(int position, SuspendFunction2 firstContent, Callback6 callback, SuspendFunction2 secondContent, SuspendFunction2 thirdContent, Options2 options, SuspendFunction2 fourthContent, int changed, int variant) {
        // Arity 2 matches invoke's composer and int arguments.
        super(2);
        this.variant = variant;
        this.position = position;
        this.firstContent = firstContent;
        // Stored as Function3, but this constructor only ever assigns a Callback6, so the casts
        // back to Callback6 in invoke succeed.
        this.callback = callback;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.options = options;
        this.fourthContent = fourthContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) intValue).intValue();
                // Bit 0 of the captured changed mask is forced on before HeaderParser.normalize;
                // each branch does the same before its ComposerHolder call.
                int changedFlags = HeaderParser.normalize(this.changed | 1);
                ComposerHolder.compose(this.position, this.firstContent, (Callback6) this.callback, this.secondContent, this.thirdContent, this.options, this.fourthContent, composer2, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Number) intValue).intValue();
                int changedFlags2 = HeaderParser.normalize(this.changed | 1);
                ComposerHolder.composeKeyed(this.position, this.firstContent, (Callback6) this.callback, this.secondContent, this.thirdContent, this.options, this.fourthContent, composer3, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composer;
                ((Number) intValue).intValue();
                int changedFlags3 = HeaderParser.normalize(this.changed | 1);
                ComposerHolder.composeDefault(this.position, this.firstContent, (Callback6) this.callback, this.secondContent, this.thirdContent, this.options, this.fourthContent, composer4, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
