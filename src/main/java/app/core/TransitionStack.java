/*
 * Pairs a chain's fixed root menu with a listener that stays null until assigned.
 */
package app.core;

/** A menu chain: its root menu and the listener told of closes and submenu openings. */
public final class TransitionStack {
    public final Menu2 root;
    public TransitionListener listener;

    public TransitionStack(Menu2 root) {
        this.root = root;
    }
}
