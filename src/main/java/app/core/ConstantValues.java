/*
 * Defines five shared corner sizes, 4, 8, 12, 16 and 28, built once through ConstantKeyFactory in
 * a static block. Each is exposed twice: by a size name and by a rank alias.
 */
package app.core;

public abstract class ConstantValues {
    public static final ConstantKey spacingLarge;
    public static final ConstantKey spacingMedium;
    public static final ConstantKey spacingSmall;
    public static final ConstantKey spacingTiny;
    public static final ConstantKey spacingXsmall;

    static {
        // The static block runs before the alias fields declared after it, so those aliases read
        // values that are already set. Moving the aliases above the block would leave them null.
        spacingTiny = ConstantKeyFactory.of(4.0f);
        spacingXsmall = ConstantKeyFactory.of(8.0f);
        spacingSmall = ConstantKeyFactory.of(12.0f);
        spacingMedium = ConstantKeyFactory.of(16.0f);
        spacingLarge = ConstantKeyFactory.of(28.0f);
    }

    /** The five corner sizes of the shape scale, extra small (4) to extra large (28). */
    public static final ConstantKey PRIMARY_VALUE = spacingTiny;
    public static final ConstantKey SECONDARY_VALUE = spacingXsmall;
    public static final ConstantKey TERTIARY_VALUE = spacingSmall;
    public static final ConstantKey QUATERNARY_VALUE = spacingMedium;
    public static final ConstantKey QUINARY_VALUE = spacingLarge;
}
