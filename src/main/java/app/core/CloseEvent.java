package app.core;

/** An event telling a player that its notification was closed (onNotificationClosed). */
public interface CloseEvent {
}
