/*
 * Immutable pair of a selection flag and a position, usually built through its two factories.
 */
package app.core;

public final class Selection2 {
    public final boolean selected;
    public final int position;

    public static Selection2 ofUnselected(int position) {
        return new Selection2(false, position);
    }

    public static Selection2 ofSelected(int position) {
        return new Selection2(true, position);
    }

    /**
     * The index argument is stored as position.
     */
    public Selection2(boolean selected, int index) {
        this.selected = selected;
        this.position = index;
    }
}
