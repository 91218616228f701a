package app.core;

/** The main handle a {@link ResourceHolder} publishes (its primary field). */
public final class PrimaryHandle {
}
