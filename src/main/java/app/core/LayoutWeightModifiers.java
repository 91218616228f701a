/*
 * Supplies a Compose layout weight modifier with a constant weight of 1.0 and fill enabled,
 * checking that the weight is positive before building the element.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeightModifiers {
    public static final LayoutWeightModifiers INSTANCE = new LayoutWeightModifiers();

    public static Combinable weight() {
        float weight = 1.0f;
        if (!(weight > (float) 0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        return new LayoutWeightElement(MathUtils.clampWeight(weight, Float.MAX_VALUE), true);
    }
}
