package app.core;

/** Builds the media notification of a session service. */
public interface NotificationFactory {
}
