/*
 * A mutable holder with no logic of its own; every field stays null until the presenter assigns
 * it.
 */
package app.core;

/** Overflow-menu state of an action menu presenter: its menu, the anchor view, the popup shown and the pending open task. */
public final class ViewUpdate {
    public Menu2 menu;
    public Object anchor;
    public MenuView popup;
    public Object pending;
}
