package app.core;

/** The host of a menu grid: invoked with the tapped entry, it opens that entry's screen. */
public interface NavigationHandler extends Action2 {
}
