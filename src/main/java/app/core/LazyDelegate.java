/*
 * ReadSource that forwards every read to another ReadSource. That source is kept in a MutableState
 * built by Futures.lazy from the constructor argument. Each method calls getValue, casts the
 * result to ReadSource and passes its arguments through unchanged.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;

public final class LazyDelegate implements ReadSource {
    public final MutableState lazy;

    public LazyDelegate(ReadSource s) {
        lazy = Futures.lazy(s);
    }

    @Override
    public final int readFirst(FontConfig config) {
        // If the stored value is not a ReadSource, this cast throws ClassCastException.
        return ((ReadSource) lazy.getValue()).readFirst(config);
    }

    @Override
    public final int readSecond(FontConfig config, LayoutDirection direction) {
        return ((ReadSource) lazy.getValue()).readSecond(config, direction);
    }

    @Override
    public final int readThird(FontConfig config) {
        return ((ReadSource) lazy.getValue()).readThird(config);
    }

    @Override
    public final int readFourth(FontConfig config, LayoutDirection direction) {
        return ((ReadSource) lazy.getValue()).readFourth(config, direction);
    }
}
