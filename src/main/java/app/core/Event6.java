/*
 * Declares two no-argument callbacks that implementers run when asked.
 */
package app.core;

/** Something a visitor acts on: an event it fires, or a draw scope whose own content is drawn first. */
public interface Event6 {
    void fire();

    void drawContent();
}
