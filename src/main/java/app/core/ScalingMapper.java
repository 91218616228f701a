/*
 * A one-argument function on a number in a ColorSpace2: kind 0 clamps the value into the space's
 * range and then encodes it, and any other kind decodes and then clamps.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ScalingMapper  extends Lambda implements UnaryFunction {



    public final int kind;

    public final ColorSpace2 source;



    public ScalingMapper(ColorSpace2 source,  int kind) {

        // Declares arity 1 to the Kotlin Lambda base.
        super( 1 );

        this.kind = kind;

        this.source = source;


    }

    @Override
    public Object invoke( Object value) {
        // Example with range 0 to 1: kind 0 maps 1.5 to the encoding of 1.0, and other kinds bring
        // any decoded value back into 0 to 1.
        switch (kind) {
            case 0: {
                // clamp to the range, then apply the forward transfer
                double linear = ((Number) value).doubleValue();

                ColorSpace2 space = this.source;
                return space.encodeTransfer.transform(MathUtils.clamp(linear, space.rangeMin, space.rangeMax));
            }
            default: {
                // apply the inverse transfer, then clamp to the range
                double encoded = ((Number) value).doubleValue();

                ColorSpace2 space = this.source;
                return MathUtils.clamp(space.decodeTransfer.transform(encoded), space.rangeMin, space.rangeMax);
            }
        }

    }

}
