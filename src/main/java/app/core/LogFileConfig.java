/*
 * A constant file name only; the directory is picked where the log is written.
 */
package app.core;

/** Name of the event log file the app appends to in its external cache directory. */
public final class LogFileConfig {
    public static final String FILE_NAME = "event_log.txt";

    private LogFileConfig() {
    }
}
