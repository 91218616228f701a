/*
 * Chains combinable elements: and() wraps this element and another in an AndCombinable, except
 * that the IDENTITY constant leaves this element unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface Combinable {
    int NONE = 0;

    default Combinable and(Combinable combinable) {
        return combinable == CombinableConstants.IDENTITY ? this : new AndCombinable(this, combinable);
    }

    Object apply(Object obj, Function2 function2);

    boolean accepts(Action2 action2);
}
