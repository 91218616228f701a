/*
 * Wraps an RGB color space and applies one of its two transfer functions to a single value, with
 * the choice fixed by the mode given at construction.
 */
package app.core;

import android.graphics.ColorSpace;

public final class ColorSpaceTransfer implements ColorTransfer {
    /**
     * 0 selects the OETF; any other value selects the EOTF.
     */
    public final int mode;
    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace colorSpace, int i) {
        this.mode = i;
        this.colorSpace = colorSpace;
    }

    // Mode 0 applies the opto-electronic transfer function, otherwise the electro-optical one.
    @Override // app.core.ColorTransfer
    public final double transform(double d) {
        switch (this.mode) {
            case 0:
                // Both branches cast to ColorSpace.Rgb, so a color space of any other kind throws
                // ClassCastException here.
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
