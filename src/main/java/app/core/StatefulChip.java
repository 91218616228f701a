/*
 * A shape drawable built from a ShapeAppearanceModel. It always reports itself stateful, so views
 * pass state changes to it.
 */
package app.core;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulChip extends ShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulChip(ShapeAppearanceModel appearance) {
        super(appearance);
    }
}
