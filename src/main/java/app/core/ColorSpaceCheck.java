/*
 * Tells whether an id or a packed model matches a model. Ids 0-63 of registered spaces are looked
 * up in ColorSpaces, and any other value is compared directly.
 */
package app.core;

/** Color model checks: RGB is the packed model of three components with model index 0. */
public final class ColorSpaceCheck {
    public static final long RGB = 3L << 32;

    private ColorSpaceCheck() {
    }

    /** Whether the color space with this id (or this packed model) has the given model. */
    public static boolean isRgbSpace(long idOrModel, long model) {
        // isRgbSpace(0, RGB) reads Srgb's model and returns true. RGB itself (3 << 32) is outside
        // the id range, so it is compared directly and also returns true.
        if (idOrModel >= 0 && idOrModel < ColorSpaces.colorSpaces.length) {
            ColorSpace3 space = ColorSpaces.colorSpaces[(int) idOrModel];
            if (space != null) {
                return space.model == model;
            }
        }
        return idOrModel == model;
    }
}
