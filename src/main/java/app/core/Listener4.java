package app.core;

/** The menu callback a toolbar hands its menu item clicks to. */
public interface Listener4 {
}
