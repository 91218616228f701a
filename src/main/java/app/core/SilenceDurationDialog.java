/*
 * Fields start as 0 and null; SilenceDialogClickListener reads all three on each button tap.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

/** State of the silence-timeout dialog: the picked timeout in milliseconds, the dialog and the callback that gets it. */
public final class SilenceDurationDialog {
    public long durationMillis;
    public Action2 callback;
    public AlertDialog dialog;
}
