package app.core;

/**
 * State of the playback-speed dialog whose keys DialogSpeedClickListener serves: the shown
 * AlertDialog and the callback told the chosen speed (a Float).
 */
public final class ReferenceHolder {
    /** The shown androidx AlertDialog; unset until the dialog is shown. */
    public Object alertDialog;
    /** An Action2 called with the chosen speed; unset until the dialog is shown. */
    public Object callback;
}
