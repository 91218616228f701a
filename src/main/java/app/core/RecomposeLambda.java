/*
 * A two-argument function object that calls ContentRenderer.render again with four captured
 * values. It passes the composer it receives as the first argument, plus the captured flags run
 * through HeaderParser.updateChangedFlags.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class RecomposeLambda extends Lambda implements TwoArgFunction {

    public final ContentRenderer owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    public RecomposeLambda(ContentRenderer outer, Object a, Object b, Object c, Object d, int f) {
        // The 2 passed to super is this lambda's arity, matching invoke's two parameters.
        super(2);
        this.owner = outer;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.flags = f;
    }

    @Override
    public final Object invoke(Object execCtx, Object composer) {
        Composer realComposer = (Composer) execCtx;
        ((Number) composer).intValue();
        // Whatever updateChangedFlags returns, bit 0 is forced on. For example, 4 becomes 5.
        int changed = 1 | HeaderParser.updateChangedFlags(this.flags);
        owner.render(
                this.first,
                this.second,
                this.third,
                this.fourth,
                realComposer,
                changed
        );
        return Unit.INSTANCE;
    }
}
