/*
 * Wraps the Compose Image call with a null content description, for images that accessibility
 * services should skip. Null alignment and scale are replaced before the call.
 */
package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;

/** An image without description; a null alignment or scale and an alpha of 0 mean the defaults (centre, fit, 1). */
public final class DecorativeImage {
    private DecorativeImage() {
    }

    public static void Image(Painter painter, Modifier modifier, Alignment alignment, ContentScale scale, float alpha,
                             ColorFilter colorFilter, Composer composer, int changed) {
        // An alpha of exactly 0 is drawn at 1, so fully transparent drawing has to come from the
        // modifier. Alignment and scale fall back to centre and fit.
        ImageKt.Image(painter, null, modifier, alignment == null ? Alignment.Companion.getCenter() : alignment,
                scale == null ? ContentScale.Companion.getFit() : scale, alpha == 0f ? 1f : alpha, colorFilter, composer, 0, 0);
    }
}
