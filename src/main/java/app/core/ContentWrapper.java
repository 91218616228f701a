/*
 * An immutable holder of one MultiWrapper, set once through the constructor and exposed as impl.
 */
package app.core;


import androidx.compose.ui.layout.ContentScale;
/** ContentScale (a clip and its source) being received by a view, wrapping the platform content info. */
public final class ContentWrapper {
    public final MultiWrapper impl;

    public ContentWrapper(MultiWrapper impl) {
        this.impl = impl;
    }
}
