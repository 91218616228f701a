/*
 * Reads the current ShapeSet from the composer through defaultSpec and returns one shape chosen by
 * a switch on PathUtils.ordinalOf(5). Some branches return the stored shape, some return a fixed
 * shape, and others return a copy of a stored shape with two corners replaced by zero-size
 * FixedCorner values.
 */
package app.core;

public abstract class ResolverKt {
    /**
     * The local key defaults to Defaults.shapes when no value has been provided.
     */
    public static final LocalKey defaultSpec = new LocalKey(Defaults.shapes);

    // Picks a shape from the current shape set by the key's ordinal.
    public static final ColorInfo resolve(UiComposer composer) {
        ShapeSet shapes = (ShapeSet) composer.consume(defaultSpec);
        // The branch depends on PathUtils.ordinalOf(5); any value outside 0 to 10 throws
        // IllegalStateSignal.
        switch (PathUtils.ordinalOf(5)) {
            case 0:
                return shapes.extraLarge;
            case 1:
                return withTrailingOffset(shapes.extraLarge);
            case 2:
                return shapes.extraSmall;
            case 3:
                return withTrailingOffset(shapes.extraSmall);
            case 4:
                return RoundShapes.full;
            case 5:
                return shapes.large;
            case 6:
                {
                    ConstantKey rect = shapes.large;
                    float valueOf = (float) 0.0;
                    // Case 6 copies the large shape with the first and third corner arguments set
                    // to zero and null for the second, passing 6 as the final argument.
                    return ConstantKey.copy(rect, new
                        FixedCorner(valueOf), null, new
                        FixedCorner(valueOf), 6);
                }
            case 7:
                return withTrailingOffset(shapes.large);
            case 8:
                return shapes.medium;
            case 9:
                return RuntimeFlags.gate;
            case 10:
                return shapes.small;
            default:
                throw new IllegalStateSignal();
        }
    }

    /**
     * Copies the shape with null for the first corner argument and zero-size corners for the next
     * two, passing 3 as the final argument.
     */
    public static final ConstantKey withTrailingOffset(ConstantKey shape) {
        float valueOf = (float) 0.0;
        return ConstantKey.copy(shape, null, new
            FixedCorner(valueOf), new FixedCorner(valueOf), 3);
    }
}
