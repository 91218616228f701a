/*
 * Contract a menu chain reports to; each call names the menu concerned.
 */
package app.core;

/** Told when a menu closes (closing: the whole menu chain) and asked whether a submenu opening is handled. */
public interface TransitionListener {
    void dispatchTransition(Menu2 menu, boolean closing);

    boolean isTransitionRunning(Menu2 menu);
}
