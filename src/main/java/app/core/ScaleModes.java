/*
 * FIT is read once from ContentScale.Companion at class load and shared, so Java callers skip the
 * companion accessor.
 */
package app.core;

import androidx.compose.ui.layout.ContentScale;

/** Content scales of images: FIT keeps the aspect ratio inside the bounds. */
public final class ScaleModes {
    public static final ContentScale FIT = ContentScale.Companion.getFit();

    private ScaleModes() {
    }
}
