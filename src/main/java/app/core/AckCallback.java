package app.core;

/** Told when the user accepted the compliance notice (cancel() runs it). */
public interface AckCallback extends CancelSignal {
}
