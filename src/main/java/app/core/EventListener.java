/*
 * Subclasses implement onEvent; player is a public field set from outside and null until then.
 */
package app.core;

/** Receives the events of a preview player (the player it belongs to is kept in player). */
public abstract class EventListener {
    public PreviewMediaPlayer player;

    public abstract void onEvent(Object event);
}
