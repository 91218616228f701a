/*
 * One-method callback interface; implementers put their reaction to the broadcast in handle.
 */
package app.core;

/** Something a broadcast tells to act (ActionReceiver type 0): handle runs its action. */
public interface ActionHandler {
    void handle();
}
