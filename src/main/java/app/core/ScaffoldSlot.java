/*
 * Names the five regions a scaffold layout places content into.
 */
package app.core;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
