/*
 * Makes two Combinables behave as one.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Two modifiers chained: folding visits outer before inner, and both must accept. */
public final class AndCombinable implements Combinable {
    public final Combinable outer;
    public final Combinable inner;

    public AndCombinable(Combinable outer, Combinable inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object apply(Object initial, Function2 operation) {
        // The outer one folds first and its result seeds the inner one, so with outer A and inner
        // B the operation sees A before B.
        return inner.apply(outer.apply(initial, operation), operation);
    }

    @Override
    public boolean accepts(Action2 predicate) {
        // Short-circuits: when the outer one rejects, the inner one is never asked.
        return outer.accepts(predicate) && inner.accepts(predicate);
    }
}
