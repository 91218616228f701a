/*
 * Holds the shared identity element of modifier chains, so code can start from an empty chain and
 * combine or fold without special cases.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** The empty modifier chain: combining with it gives the other chain, folding over it gives the initial value. */
public final class CombinableConstants {
    public static final Combinable IDENTITY = new Combinable() {
        @Override
        public Combinable and(Combinable other) {
            // Combining identity with a chain returns that chain unchanged.
            return other;
        }

        @Override
        public Object apply(Object initial, Function2 operation) {
            // Folding over no elements never calls the operation.
            return initial;
        }

        @Override
        public boolean accepts(Action2 predicate) {
            // An empty chain satisfies every predicate, as an all-match over nothing does.
            return true;
        }
    };

    private CombinableConstants() {
    }
}
