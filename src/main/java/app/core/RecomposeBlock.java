/*
 * Two-argument function that re-invokes a stored renderer with a Composer, chosen by label: 0
 * calls ComposableWrapper.render on the target, 1 calls ListRenderer.render and any other value
 * calls TabRenderer.render. Each branch casts target, firstArg and secondArg to the types its
 * renderer needs and returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class RecomposeBlock extends Lambda implements TwoArgFunction {
    public final int label;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final int changed;

    /**
     * Arity 2 goes to Lambda; changed is the first constructor argument and label is the second.
     */
    public RecomposeBlock(int i, int i2, Object obj, Object obj2, Object obj3) {
        super(2);
        this.label = i2;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second invoke argument is read but not used. Here the OR with 1 is applied
                // after changedFlags, whereas the other branches apply it to changed before the
                // call.
                final int iChangedInstance = HeaderParser.changedFlags(this.changed) | 1;
                final Object obj3 = this.firstArg;
                final Object obj4 = this.secondArg;
                ((ComposableWrapper) this.target).render((Object) obj3, (Object) obj4, composer, iChangedInstance);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iChangedInstance2 = HeaderParser.changedFlags(this.changed | 1);
                SnapState snapState = (SnapState) this.firstArg;
                TwoArgFunction block = (TwoArgFunction) this.secondArg;
                // A label that does not match the stored objects fails with ClassCastException at
                // these casts.
                ListHolder listHolder = (ListHolder) this.target;
                ListRenderer.render(listHolder, snapState, block, composer2, iChangedInstance2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iChangedInstance3 = HeaderParser.changedFlags(this.changed | 1);
                TwoArgFunction block2 = (TwoArgFunction) this.secondArg;
                SubcomposeStateHolder stateHolder = (SubcomposeStateHolder) this.firstArg;
                TabHelper tabHelper = (TabHelper) this.target;
                TabRenderer.render(tabHelper, stateHolder, block2, composer3, iChangedInstance3);
                return Unit.INSTANCE;
        }
    }
}
