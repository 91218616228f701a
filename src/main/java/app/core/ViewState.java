/*
 * Exactly one of these holds at a time, and ViewStateHolder starts at EMPTY.
 */
package app.core;

/** What an editing screen shows: no source yet, the source's preview, or work in progress. */
public enum ViewState {
    EMPTY,
    PREVIEW,
    PROCESSING
}
