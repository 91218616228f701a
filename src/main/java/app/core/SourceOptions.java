package app.core;

/** Options a source factory may be configured with before creating its sources. */
public final class SourceOptions {
}
