package app.core;

/**
 * Always reports itself as stateful, so state changes are passed on to the shape drawable.
 */
public final class StatefulChip extends ShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulChip(ShapeAppearance appearance) {
        super(appearance);
    }
}
