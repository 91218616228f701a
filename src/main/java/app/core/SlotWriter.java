/*
 * close only sets the flag; the shown code never clears it.
 */
package app.core;

/** MessageSchema of a composition's slot table; closed once the changes are applied. */
public final class SlotWriter {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
