package app.core;

/**
 * Defaults used when no alignment or scale is given.
 */
public abstract class Defaults {
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.CENTER;
    public static final Alignment DEFAULT_SCALE = Alignment.FIT;
}
