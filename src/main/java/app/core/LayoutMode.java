/*
 * Enumerates two modes, ADAPTIVE and EXPLICIT, with no extra state.
 */
package app.core;

public enum LayoutMode {
    ADAPTIVE,

    EXPLICIT,
}
