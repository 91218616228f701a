package app.core;

/** Presents a menu and is told when it is prepared or closed; each step does nothing unless implemented. */
public interface MenuPresenter {
    default void onPrepare(Menu2 menu) {
    }

    default void close(Menu2 menu) {
    }

    default void closeMenu(Menu2 menu, boolean allMenusAreClosing) {
    }

    default void setCallback(Selectable callback) {
    }
}
