/*
 * Maps a Boolean argument to one of two floats fixed at construction, trueValue for true and
 * falseValue for false. A null argument throws when it is unboxed.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class BooleanToFloatFunction extends Lambda implements Action2 {
    public final float trueValue;
    public final float falseValue;

    public BooleanToFloatFunction(float f, float f2) {
        super(1);
        this.trueValue = f;
        this.falseValue = f2;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Boolean) obj).booleanValue() ? Float.valueOf(this.trueValue) : Float.valueOf(this.falseValue);
    }
}
