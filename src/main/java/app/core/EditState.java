/*
 * Three edit states; declaration order gives EMPTY, EDIT and PROCESSING the ordinals 0, 1 and 2.
 */
package app.core;

public enum EditState {
    EMPTY,
    EDIT,
    PROCESSING;
    EditState() {}
}
