/*
 * Declares exactly three choices, with ordinals 0 to 2 in this order.
 */
package app.core;

/** The choice recorded by the export-limit dialog's buttons (see DialogActionClickListener). */
public enum DialogAction {
    WATCH_AD,
    BUY_VIP,
    FREE_SHARE
}
