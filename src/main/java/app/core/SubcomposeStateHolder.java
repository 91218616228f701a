/*
 * Holds the current subcomposition state together with three SubcomposeAction objects, each bound
 * to this holder, for slots 2, 0 and 1. requireLayout returns that state and throws
 * IllegalArgumentException while none is assigned.
 */
package app.core;

public final class SubcomposeStateHolder {
    public SubcompositionState layout;
    public final SubcomposeAction slotTwo = new SubcomposeAction(this, 2);
    public final SubcomposeAction slotZero = new SubcomposeAction(this, 0);
    public final SubcomposeAction slotOne = new SubcomposeAction(this, 1);

    public final SubcompositionState requireLayout() {
        SubcompositionState state = this.layout;
        if (state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout".toString());
        }
        return state;
    }
}
