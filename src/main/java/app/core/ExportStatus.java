package app.core;

/** Outcome of copying one file to the public download folder. */
public enum ExportStatus {
    SUCCESS,
    SKIPPED_DUPLICATE,
    SOURCE_NOT_FOUND,
    RUNTIME_ENV_BLOCKED,
    FAILED
}
