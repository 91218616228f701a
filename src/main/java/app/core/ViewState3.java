/*
 * The volume screen's counterpart of ViewState, with EDIT in place of PREVIEW.
 */
package app.core;

/** What the volume screen shows: no source yet, the editor, or work in progress. */
public enum ViewState3 {
    EMPTY,
    EDIT,
    PROCESSING
}
