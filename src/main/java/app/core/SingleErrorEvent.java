package app.core;

/** A one-time error a screen shows once (load, format or codec failure). */
public abstract class SingleErrorEvent {
}
