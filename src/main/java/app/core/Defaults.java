/*
 * Shared constants: CENTER alignment, FIT as the default scale, full opacity and one ShapeSet
 * instance.
 */
package app.core;

public abstract class Defaults {
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.CENTER;
    public static final Alignment DEFAULT_SCALE = Alignment.FIT;
    /** Full opacity. */
    public static final float alpha = 1.0f;
    /** The default shape scale. */
    public static final ShapeSet shapes = new ShapeSet();
}
