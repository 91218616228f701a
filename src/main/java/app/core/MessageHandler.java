/*
 * A single method taking a message type and an untyped payload; the implementer decides how to
 * handle each type.
 */
package app.core;

/** Receives player messages: a message type and its payload. */
public interface MessageHandler {
    void handleMessage(int messageType, Object message);
}
