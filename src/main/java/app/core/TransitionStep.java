/*
 * Immutable record of one open cascading-menu level, built once with its menu, popup and direction
 * and then only read.
 */
package app.core;

/**
 * One open menu of a cascading popup: the menu, the popup window showing it, and the side its submenus open to
 * (direction: 1 right, 0 left).
 */
public final class TransitionStep {
    public final Menu2 menu;
    public final MenuListPopup popup;
    public final int direction;

    public TransitionStep(Menu2 menu, MenuListPopup popup, int direction) {
        this.menu = menu;
        this.popup = popup;
        this.direction = direction;
    }
}
