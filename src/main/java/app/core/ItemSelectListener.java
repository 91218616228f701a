/*
 * A single callback; it receives only the row position, not the row itself.
 */
package app.core;

/** Told the position of the row chosen in a list (see ItemClickDispatcher). */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
