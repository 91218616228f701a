package app.core;

/** A queue of pending requests a session could report to (FloatSessionBase.setListener does not support one). */
public interface RequestQueue {
}
