/*
 * Two values; any switch on this type must handle both.
 */
package app.core;

/** How a failed request tells the user: a toast, or nothing. */
public enum ToastType {
    TOAST,
    SILENT
}
