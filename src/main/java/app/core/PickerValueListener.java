/*
 * Routes a wheel's new value to its dialog by kind; the dialog is cast according to kind, so the
 * kind and the dialog type must match.
 */
package app.core;

import android.widget.NumberPicker;

/**
 * Wheel picker of the record settings dialogs: kinds 0, 1 and 2 set the hours, minutes and seconds of a
 * {@link DurationPickerDialog}; kind 3 sets the silence timeout of a {@link SilenceDurationDialog} in seconds.
 */
public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object dialog;

    public PickerValueListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Seconds become milliseconds in long arithmetic: 45 gives 45000.
        if (kind == 3) {
            ((SilenceDurationDialog) dialog).durationMillis = newValue * 1000L;
        } else {
            ((DurationPickerDialog) dialog).setPart(kind, newValue);
        }
    }
}
