/*
 * Lists the possible results of copying one file to the public download folder.
 */
package app.core;

/** Outcome of copying one file to the public download folder. */
public enum ExportStatus {
    SUCCESS,
    SKIPPED_DUPLICATE,
    SOURCE_NOT_FOUND,
    /** The free saving time is used up (shown with the VIP hint). */
    FREE_TIMEOUT,
    RUNTIME_ENV_BLOCKED,
    FAILED
}
