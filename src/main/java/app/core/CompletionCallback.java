/*
 * Receives the value a dialog hands on after it is dismissed.
 */
package app.core;

/** Told the value a dialog's key hands on once the dialog is closed (see DismissClickListener). */
public interface CompletionCallback {
    void onComplete(Object value);
}
