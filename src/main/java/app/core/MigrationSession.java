package app.core;

/** The receive session that is running, if any. */
public final class MigrationSession {
}
