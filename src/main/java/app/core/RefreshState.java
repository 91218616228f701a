/*
 * Every state passes false for isDragging. IDLE is the only state whose isAnimating is false, so
 * isAnimating is true for all the others.
 */
package app.core;

/** States of a pull-to-refresh layout; isDragging and isAnimating say what the user and the layout are doing in it. */
public enum RefreshState {
    IDLE(false, false),
    RESET(false, true),
    REFRESHING(false, true),
    LOADING(false, true),
    REBOUND(false, true);

    public final boolean isDragging;
    public final boolean isAnimating;

    RefreshState(boolean isDragging, boolean isAnimating) {
        this.isDragging = isDragging;
        this.isAnimating = isAnimating;
    }
}
