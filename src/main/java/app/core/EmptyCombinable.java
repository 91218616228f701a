/*
 * Identity element for combining modifiers: and returns the other operand, apply returns the
 * initial value without calling the operation, and accepts holds for any predicate.
 */
package app.core;


import kotlin.jvm.functions.Function2;
/** The empty modifier: combining with it gives the other one; folding over it returns the initial value. */
public final class EmptyCombinable implements Combinable {
    public static final EmptyCombinable INSTANCE = new EmptyCombinable();

    private EmptyCombinable() {
    }

    @Override
    public Combinable and(Combinable combinable) {
        // For example, INSTANCE.and(m) is m itself, so a chain started from INSTANCE adds no
        // wrapper.
        return combinable;
    }

    @Override
    public Object apply(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public boolean accepts(Action2 predicate) {
        return true;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
