package app.core;

/** What a model session is created with. */
public final class SessionConfig {
}
