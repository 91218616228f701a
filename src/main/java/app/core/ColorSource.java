/*
 * Exposes a text foreground through three getters: a packed color value, a brush and an alpha.
 */
package app.core;


import androidx.compose.ui.graphics.Brush;
/** A text foreground: a solid color (value) or a brush, with its alpha. */
public interface ColorSource {
    long getValue();

    Brush getBrush();

    float getAlpha();
}
