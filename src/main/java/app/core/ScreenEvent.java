package app.core;

/** A one-time event a screen shows (e.g. ShowSaveSkipped: a tip that a save was skipped). */
public abstract class ScreenEvent {
}
