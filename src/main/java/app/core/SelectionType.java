/*
 * A three-state marker for the export list's current selection kind.
 */
package app.core;

/** What the export list's selection holds: nothing yet, files, or folders (never both). */
public enum SelectionType {
    NONE,
    FILE,
    FOLDER
}
