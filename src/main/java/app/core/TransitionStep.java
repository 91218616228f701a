package app.core;

/** One open menu of a cascading popup: the menu and the popup window showing it. */
public final class TransitionStep {
    public final Menu2 menu;
    public final Object popup;

    public TransitionStep(Menu2 menu, Object popup) {
        this.menu = menu;
        this.popup = popup;
    }
}
