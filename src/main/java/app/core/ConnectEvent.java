package app.core;

/** An event telling a remote-bound player that its connection was made (bound / unbound with bindRemote / unbindRemote). */
public interface ConnectEvent {
}
