package app.core;

/** Options a sized source is created with; it carries no settings of its own yet. */
public final class ExportOptions {
}
