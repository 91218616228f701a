package app.core;

/**
 * State of a choice dialog whose confirm key hands the chosen text and value to a callback (see
 * DismissClickListener2): the callback, the chosen text and value, and the shown AlertDialog.
 */
public final class BitmapBatch {
    /** A SuspendFunction2 called with (text, value) on confirm; unset until the dialog is built. */
    public Object callback;
    /** The chosen text (a String). */
    public Object text;
    /** The value chosen with the text. */
    public Object value;
    /** The shown androidx AlertDialog; unset until the dialog is built. */
    public Object alertDialog;
}
